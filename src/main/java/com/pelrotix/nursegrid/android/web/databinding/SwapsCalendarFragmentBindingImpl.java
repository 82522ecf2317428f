/*
 * Concrete binding for swaps_calendar_fragment: it shows the view model's calendarHeader text both
 * in headerText and in the included day picker. setViewModel sets bits in mDirtyFlags and requests
 * a rebind, and change callbacks from the day picker or the header LiveData also set bits.
 * executeBindings then snapshots and clears the bits, and re-reads the header when any bit other
 * than the day picker's is set. It runs the day picker's own pending bindings on every pass. The
 * empty-state include is bound once from its view and is not observed.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SwapsCalendarFragmentBindingImpl extends SwapsCalendarFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root FrameLayout, 1 headerText, 2 the empty-state view and 3 the
        // day picker include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"day_picker_view_layout"},
            new int[] {3},
            new int[] {com.pelrotix.nursegrid.android.web.R.layout.day_picker_view_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.empty_state_layout, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SwapsCalendarFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SwapsCalendarFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local observable fields: 0 is the day picker binding and 1 the header
        // LiveData registered in executeBindings. The empty-state view in slot 2 is wrapped with
        // CalendarEmptyViewLayoutBinding.bind, which gives null when mapBindings found no view
        // there.
        super(bindingComponent, root, 2
            , (com.pelrotix.nursegrid.android.web.databinding.DayPickerViewLayoutBinding) bindings[3]
            , (bindings[2] != null) ? com.pelrotix.nursegrid.android.web.databinding.CalendarEmptyViewLayoutBinding.bind((View) bindings[2]) : null
            , (android.widget.TextView) bindings[1]
            );
        setContainedBinding(this.dayPickerLayout);
        this.headerText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the whole-binding flag. With it set, dirtyFlags & 0xe is nonzero,
                // so the next executeBindings re-reads the header.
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
        if (dayPickerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the variable id this binding treats as the view model. Any other id leaves the
        // binding unchanged and returns false.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.calendar.tabs.CalendarShiftsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.calendar.tabs.CalendarShiftsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Listeners are told that property 13 changed before the rebind that picks up the new
        // model is requested.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dayPickerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDayPickerLayout((com.pelrotix.nursegrid.android.web.databinding.DayPickerViewLayoutBinding) object, fieldId);
            case 1 :
                // The unchecked cast holds because executeBindings only ever registers slot 1 with
                // the header LiveData.
                return onChangeViewModelCalendarHeader((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDayPickerLayout(com.pelrotix.nursegrid.android.web.databinding.DayPickerViewLayoutBinding DayPickerLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCalendarHeader(androidx.lifecycle.LiveData<java.lang.String> ViewModelCalendarHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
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
            // The flags are copied and cleared under the lock, so changes that arrive during
            // binding set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelCalendarHeader = null;
        java.lang.String viewModelCalendarHeaderGetValue = null;
        com.pelrotix.nursegrid.android.web.ui.calendar.tabs.CalendarShiftsViewModel viewModel = mViewModel;

        // 0xe covers flags 1 to 3: header, view model and whole binding. For example, after only a
        // day picker change dirtyFlags is 0x1, and 0x1 & 0xe is 0, so the header is neither
        // re-read nor re-set.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.calendarHeader
                    viewModelCalendarHeader = viewModel.getCalendarHeader();
                }
                // This moves the slot-1 observer onto the current LiveData, or drops it when the
                // view model is null. LiveData changes reach onChangeViewModelCalendarHeader only
                // while a lifecycle owner is set.
                updateLiveDataRegistration(1, viewModelCalendarHeader);


                if (viewModelCalendarHeader != null) {
                    // read viewModel.calendarHeader.getValue()
                    viewModelCalendarHeaderGetValue = viewModelCalendarHeader.getValue();
                }
        }
        // When the view model or its LiveData is null, the value stays null and both targets
        // receive null.
        if ((dirtyFlags & 0xeL) != 0) {

            this.dayPickerLayout.setCalendarHeader(viewModelCalendarHeaderGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelCalendarHeaderGetValue);
        }
        // This runs outside the flag check, so the day picker's own changes are bound on every
        // pass.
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
