/*
 * Drives the month label of calendar_layout_with_labels_and_scroll_img. setMonth records the
 * string, raises dirty bit 0x1 and requests a rebind; executeBindings copies the value into
 * textMonthLabel on the next pass. invalidateAll sets bit 0x2 to force that write even without a
 * month change, and the constructor calls it once after mapping the four views. All reads and
 * writes of the dirty mask happen under the instance lock.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class CalendarLayoutWithLabelsAndScrollImgBindingImpl extends CalendarLayoutWithLabelsAndScrollImgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2 is the weekday row and slot 3 the day picker; slots 0 and 1, the root and the
        // month label, are not looked up by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.days_of_week, 2);
        sViewsWithIds.put(R.id.calendar_day_picker, 3);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CalendarLayoutWithLabelsAndScrollImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count for indices 0 to 3 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CalendarLayoutWithLabelsAndScrollImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelrotix.nursegrid.android.web.ui.calendar_component.DayPickerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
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
                // Replaces the mask with 0x2 rather than adding to it; executeBindings still sees
                // it through the 0x3 test.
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
     * Returns true only for id 8, after routing the value through setMonth; a non-String value
     * there fails the cast.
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
        this.mMonth = Month;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable month property hear about the change before the rebind is
        // scheduled.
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
        // Taking and zeroing the mask together means a change made during this pass leaves a fresh
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMonth = this.mMonth;

        // True for a month change (0x1), a full invalidation (0x2) or both; for example 0x2 & 0x3
        // = 0x2 on the first pass, so the label gets the current value even if it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMonthLabel, mMonth);
        }
    }
}
