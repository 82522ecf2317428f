/*
 * Connects a FrameLayout root and its included day picker layout to a MyEventsCalendarViewModel,
 * passing the value of the view model's calendar header LiveData down to the included binding.
 * Setting the view model, or a change in the header LiveData, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock, re-points
 * the LiveData observation and forwards the header string. Invalidation, pending-binding checks
 * and the lifecycle owner are passed on to the included binding so that both refresh together.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyEventsCalendarFragmentBindingImpl extends MyEventsCalendarFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root index 0 includes one layout, day_picker_view_layout, whose binding is placed in
        // slot 1 of the array that mapBindings returns.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"day_picker_view_layout"},
            new int[] {1},
            new int[] {com.pelrotix.nursegrid.android.web.R.layout.day_picker_view_layout});
        // No other ids need lookup: slot 0 is the root and slot 1 is the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MyEventsCalendarFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MyEventsCalendarFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 2, matching onFieldChange: field 0 is the included binding and
        // field 1 is the header LiveData.
        super(bindingComponent, root, 2
            , (com.pelrotix.nursegrid.android.web.databinding.DayPickerViewLayoutBinding) bindings[1]
            );
        // Registers the included binding as field 0, so its changes come back through
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.dayPickerLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass must run before anything else has set a flag, so the header is read once
        // at creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits with flag 3; 0x8 lies inside the 0xe
                // mask, so the next pass re-reads the header even with no view model.
                mDirtyFlags = 0x8L;
        }
        dayPickerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included binding also counts, because executeBindings here drives
        // it.
        if (dayPickerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 is the only variable this binding accepts; any other id returns false, so the
        // caller knows nothing was set.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.calendar.tabs.calendar_fragments.my_events.MyEventsCalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.calendar.tabs.calendar_fragments.my_events.MyEventsCalendarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2, inside the 0xe mask, makes the next pass fetch the header from the new view
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own LiveData observations follow the
        // same lifecycle.
        dayPickerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDayPickerLayout((com.pelrotix.nursegrid.android.web.databinding.DayPickerViewLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCalendarHeader((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDayPickerLayout(com.pelrotix.nursegrid.android.web.databinding.DayPickerViewLayoutBinding DayPickerLayout, int fieldId) {
        // Only fieldId 0 marks the binding dirty; returning true tells the caller a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalendarHeader(androidx.lifecycle.LiveData<java.lang.String> ViewModelCalendarHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared in one locked step, so a change that arrives during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrotix.nursegrid.android.web.ui.calendar.tabs.calendar_fragments.my_events.MyEventsCalendarViewModel viewModel = mViewModel;
        java.lang.String viewModelCalendarHeaderGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCalendarHeader = null;

        // 0xe covers flags 1, 2 and 3 (header, view model, full invalidation); flag 0 alone skips
        // this block. For example, after setViewModel the flags are 0x4, and 0x4 & 0xe = 0x4, so
        // the header is read again.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.calendarHeader
                    viewModelCalendarHeader = viewModel.getCalendarHeader();
                }
                // Points field 1's observation at the current LiveData, which is null when there
                // is no view model, so later header emissions reach
                // onChangeViewModelCalendarHeader.
                updateLiveDataRegistration(1, viewModelCalendarHeader);


                // With a null view model or a null LiveData the header stays null, and null is
                // what gets passed down.
                if (viewModelCalendarHeader != null) {
                    // read viewModel.calendarHeader.getValue()
                    viewModelCalendarHeaderGetValue = viewModelCalendarHeader.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.dayPickerLayout.setCalendarHeader(viewModelCalendarHeaderGetValue);
        }
        // Runs the included binding's pending work straight away, so the header it just received
        // is applied in this same pass.
        executeBindingsOn(dayPickerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dayPickerLayout
        flag 1 (0x2L): viewModel.calendarHeader
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
