/*
 * Keeps the create-swap calendar screen in step with its view model by copying the LiveData month
 * name into the included calendar binding. Bits in a dirty long mark the view model, the month
 * name and a full refresh. executeBindings reads and clears them and re-reads the month name when
 * any of these is set. It then calls setMonth on the child and runs the child's own pending
 * bindings in the same pass. Refreshes, pending-state checks and the lifecycle owner are all
 * passed on to the child binding.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.BR;

@SuppressLint({"RestrictedApi", "UnsafeExperimentalUsageError"})
public class CreateSwapFragmentBindingImpl extends CreateSwapFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two slots: the root at index 0 contains the include tagged
        // calendar_layout_with_labels_and_scroll_img, whose binding goes to index 1 using that
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"calendar_layout_with_labels_and_scroll_img"},
            new int[] {1},
            new int[] {com.pelrotix.nursegrid.android.web.R.layout.calendar_layout_with_labels_and_scroll_img});
        // No views are looked up by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CreateSwapFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A 2-entry bindings array: 0 is the root LinearLayout and 1 is the included calendar
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CreateSwapFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.pelrotix.nursegrid.android.web.databinding.CalendarLayoutWithLabelsAndScrollImgBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.calendarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the child too means a full refresh also redraws the calendar, not just the
        // month label.
        calendarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings is what runs
        // it.
        if (calendarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.swap.CreateSwapCalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.swap.CreateSwapCalendarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside the 0xe mask, so a new view model makes the next pass re-read
            // its month name.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    // Forwarding the owner lets the child observe its own LiveData under the same lifecycle as
    // this binding.
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        calendarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCalendarLayout((com.pelrotix.nursegrid.android.web.databinding.CalendarLayoutWithLabelsAndScrollImgBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMonthName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCalendarLayout(com.pelrotix.nursegrid.android.web.databinding.CalendarLayoutWithLabelsAndScrollImgBinding CalendarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is outside the 0xe mask, so a child change only triggers a pass
                    // whose visible work is executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthName(androidx.lifecycle.LiveData<java.lang.String> ViewModelMonthName, int fieldId) {
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelMonthName = null;
        java.lang.String viewModelMonthNameGetValue = null;
        com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.swap.CreateSwapCalendarViewModel viewModel = mViewModel;

        // 0xe joins the month-name bit 0x2, the view-model bit 0x4 and the refresh bit 0x8. For
        // example, a new month name gives 0x2, 0x2 & 0xe is nonzero, and setMonth receives the new
        // value.
        if ((dirtyFlags & 0xeL) != 0) {



                    // read viewModel != null ? viewModel.getMonthName() : null
                    viewModelMonthName = (viewModel != null) ? viewModel.getMonthName() : null;
                    // Slot 1 now observes the current model's month name. When the model is null
                    // it observes nothing, and the value passed to setMonth is null.
                    updateLiveDataRegistration(1, viewModelMonthName);


                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelMonthName != null) {
                            // read viewModel.monthName.getValue()
                            viewModelMonthNameGetValue = viewModelMonthName.getValue();
                        }
                    }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.calendarLayout.setMonth(viewModelMonthNameGetValue);
        }
        // Runs the child after setMonth, so the calendar applies the new month in this same pass.
        executeBindingsOn(calendarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): calendarLayout
        flag 1 (0x2L): viewModel.monthName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
