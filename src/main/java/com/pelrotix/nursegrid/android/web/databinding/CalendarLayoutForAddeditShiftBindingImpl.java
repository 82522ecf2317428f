/*
 * Implements the month binding for calendar_layout_for_addedit_shift. setMonth stores the string,
 * sets a dirty bit and requests a rebind, and executeBindings later copies the value into
 * textMonthLabel. A long bit mask, read and written under the instance lock, records pending work:
 * 0x1 marks a month change and 0x2 a full invalidation. Construction maps the layout's views into
 * a five-slot array, hands them to the base class, and invalidates everything so the first binding
 * pass fills the label.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class CalendarLayoutForAddeditShiftBindingImpl extends CalendarLayoutForAddeditShiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 go to views looked up by id. Slots 0 and 1 hold the root layout and the
        // month label, the two views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar_day_picker, 2);
        sViewsWithIds.put(R.id.calendar_header, 3);
        sViewsWithIds.put(R.id.days_of_week, 4);
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CalendarLayoutForAddeditShiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, matching indices 0 to 4 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CalendarLayoutForAddeditShiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelrotix.nursegrid.android.web.ui.calendar_component.DayPickerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.calendarLayout.setTag(null);
        this.textMonthLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced; 0x2 alone still
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 8 is accepted; any other id returns false. A non-String value for id 8 throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the generated id of the month variable
        if (8 == variableId) {
            setMonth((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMonth(@Nullable String Month) {
        // The field is written outside the lock; only the dirty-bit update is synchronized.
        this.mMonth = Month;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setMonth that arrives during this
        // pass sets a new bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMonth = this.mMonth;

        // 0x3 covers both a month change and a full invalidation. For example, after setMonth
        // alone dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the label is set; a null month is
        // passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMonthLabel, mMonth);
        }
    }
}
