/*
 * Keeps the month label text in step with the presenter. setPresenter registers for the
 * presenter's change callbacks and sets a dirty bit, and onFieldChange maps each callback to its
 * own bit. executeBindings later takes and clears all bits under the lock and, if any of the three
 * is set, reads getMonthYear and writes it to textMonthLabel. Every read and write of the dirty
 * flags happens inside synchronized(this), so a change that arrives while bindings run sets fresh
 * bits for the next pass.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelrotix.nursegrid.android.web.R;

public class ReducedOpacityMyCalendarFragmentBindingImpl extends ReducedOpacityMyCalendarFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no expression go to array slots 2, 3 and 4; slots 0 and 1,
        // the container and the month label, are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.calendar_header, 2);
        sViewsWithIds.put(R.id.days_of_week, 3);
        sViewsWithIds.put(R.id.calendar_day_picker, 4);
    }

    public ReducedOpacityMyCalendarFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, one slot for each view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReducedOpacityMyCalendarFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, slot 0, which setPresenter and onFieldChange use
        // for the presenter.
        super(bindingComponent, root, 1
            , (com.pelrotix.nursegrid.android.web.ui.calendar_component.DayPickerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the tags that were used to locate these two views.
        this.container.setTag(null);
        this.textMonthLabel.setTag(null);
        setRootTag(root);
        // Sets flag 0x4 so the first executeBindings writes the label even before any presenter
        // exists, in that case writing null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10, the same id setPresenter announces, is accepted; any other id
        // returns false and changes nothing.
        if (10 == variableId) {
            setPresenter((com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.calendar.ReducedOpacityMyCalendarPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.calendar.ReducedOpacityMyCalendarPresenter Presenter) {
        // Registering in slot 0 replaces any earlier presenter's listener, so only the current
        // presenter's changes reach onFieldChange.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.calendar.ReducedOpacityMyCalendarPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.calendar.ReducedOpacityMyCalendarPresenter Presenter, int fieldId) {
        // Id 0 means the whole presenter changed and sets the same bit as a new presenter; id 9
        // sets the monthYear bit. Returning true asks for a rebind, and any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 9: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means a change arriving after this point
            // sets new bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.calendar.ReducedOpacityMyCalendarPresenter presenter = mPresenter;
        java.lang.String presenterMonthYear = null;

        // Mask 0x7 covers all three flags, so any of them triggers a refresh; for example a
        // monthYear change sets 0x2, 0x2 & 0x7 = 2, and the label is rewritten. With a null
        // presenter the text written is null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (presenter != null) {
                    // read presenter.monthYear
                    presenterMonthYear = presenter.getMonthYear();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.textMonthLabel, presenterMonthYear);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.monthYear
        flag 2 (0x4L): null
    flag mapping end*/
}
