/*
 * Binds the views of a day-selection screen, including a nested day-picker binding, to the
 * LiveData fields of a SelectDaysViewModel. Each observed source owns one bit in mDirtyFlags, as
 * listed in the flag mapping at the end. The change callbacks set bits, and setViewModel and
 * invalidateAll set the bits that force everything to refresh. executeBindings takes and clears
 * the bits, re-reads only the affected LiveData, re-registers their observers and pushes the
 * values into text and visibility setters. It then runs the nested binding.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class SelectDaysFragmentBindingImpl extends SelectDaysFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 18 view slots in total. Slot 1 is the LinearLayout that hosts the included
        // day_picker_view_layout, and the binding of that include is placed in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"day_picker_view_layout"},
            new int[] {9},
            new int[] {R.layout.day_picker_view_layout});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions are mapped to slots 10 to 17, so they are
        // reachable as fields but are never written by executeBindings.
        sViewsWithIds.put(R.id.bottom_sheet_bar, 10);
        sViewsWithIds.put(R.id.response_status_icon, 11);
        sViewsWithIds.put(R.id.status_button_text, 12);
        sViewsWithIds.put(R.id.recycler_view_matching_colleague_position, 13);
        sViewsWithIds.put(R.id.seperator, 14);
        sViewsWithIds.put(R.id.text_view_others_requesting, 15);
        sViewsWithIds.put(R.id.text_view_no_others_requesting_message, 16);
        sViewsWithIds.put(R.id.recycler_view_others_requesting, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public SelectDaysFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills an 18-element array using the two static
        // tables; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SelectDaysFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 10 is the number of observable slots (local field ids 0 to 9) that
        // updateLiveDataRegistration and onFieldChange use. Slot 3 is the nested day-picker
        // binding.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.pelrotix.nursegrid.android.web.databinding.DayPickerViewLayoutBinding) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[14]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tag removes the marker that mapBindings used to find the view, so the
        // view's tag is free for other uses.
        this.bottomSheet.setTag(null);
        this.bottomSheetTitle.setTag(null);
        // Links the nested binding to this one, so a rebind that the day picker requests runs
        // through this parent.
        setContainedBinding(this.dayPickerLayout);
        this.drawerPillView.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.slidingLayout.setTag(null);
        this.ssBannerLl.setTag(null);
        this.textViewCoverageFull.setTag(null);
        this.textViewRequestingLabel.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of bit 11 rather than OR. Bit 11 sits inside every mask in
                // executeBindings (for example 0x800 & 0xc01 = 0x800), so the next pass re-reads
                // and re-applies every source.
                mDirtyFlags = 0x800L;
        }
        // The nested binding is invalidated as well; otherwise its own views would keep stale
        // values after a full refresh.
        dayPickerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any bit is set here or if the nested binding still has work,
            // so both are checked.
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
            // Only this variable id is accepted. Any other id leaves the view model unchanged and
            // returns false so the caller knows the variable does not belong to this layout.
            if (13 == variableId) {
                setViewModel((com.pelrotix.nursegrid.android.web.ui.self_scheduling.select_days.SelectDaysViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.self_scheduling.select_days.SelectDaysViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 10 (0x400) is in every view-model mask, so replacing the view model makes all
            // nine LiveData sources be looked up again on the new object.
            mDirtyFlags |= 0x400L;
        }
        // Observers of this binding's own view-model property are told it changed. The rebind
        // request then schedules executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the lifecycle owner down lets the nested binding observe its own LiveData under
        // the same lifecycle.
        dayPickerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration; each case maps a
        // slot to its dirty bit. A true result means the change requires a rebind, and unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCalendarHeader((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedDayTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBottomSheetVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeDayPickerLayout((com.pelrotix.nursegrid.android.web.databinding.DayPickerViewLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelOverlapVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelCalendarSchedulingTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelColleagueWithPositionRequestText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCalendarSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCoverageFullTextVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelAvailableRequestPositionText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCalendarHeader(androidx.lifecycle.LiveData<java.lang.String> ViewModelCalendarHeader, int fieldId) {
        // Only field id 0, a change of the whole value, sets the bit; any other field id is
        // ignored and returns false. The same rule holds for each of the change handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDayTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSelectedDayTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomSheetVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBottomSheetVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDayPickerLayout(com.pelrotix.nursegrid.android.web.databinding.DayPickerViewLayoutBinding DayPickerLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOverlapVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelOverlapVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalendarSchedulingTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelCalendarSchedulingTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColleagueWithPositionRequestText(androidx.lifecycle.LiveData<java.lang.String> ViewModelColleagueWithPositionRequestText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalendarSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelCalendarSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverageFullTextVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCoverageFullTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvailableRequestPositionText(androidx.lifecycle.LiveData<java.lang.String> ViewModelAvailableRequestPositionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset under the lock. A change that arrives while the views are
        // being updated therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCalendarHeaderGetValue = null;
        java.lang.String viewModelSelectedDayTitleGetValue = null;
        // Visibility results default to 0, which is View.VISIBLE, and text defaults to null. A
        // missing view model or LiveData thus shows the view and clears its text.
        int viewModelBottomSheetVisibilityGetValueInt0ViewVISIBLE = 0;
        int viewModelOverlapVisibilityGetValueInt0ViewVISIBLE = 0;
        java.lang.String viewModelCalendarSchedulingTitleGetValue = null;
        java.lang.String viewModelColleagueWithPositionRequestTextGetValue = null;
        java.lang.String viewModelCalendarSubtitleGetValue = null;
        int viewModelCoverageFullTextVisibilityGetValueInt0ViewVISIBLE = 0;
        java.lang.String viewModelAvailableRequestPositionTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCalendarHeader = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSelectedDayTitle = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBottomSheetVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOverlapVisibility = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelColleagueWithPositionRequestText = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCoverageFullTextVisibility = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAvailableRequestPositionText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCalendarSchedulingTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCalendarSubtitle = null;
        com.pelrotix.nursegrid.android.web.ui.self_scheduling.select_days.SelectDaysViewModel viewModel = mViewModel;

        // 0xff7 covers bits 0 to 11 except bit 3 (0x8, the day picker). If only the nested binding
        // reported a change, no LiveData is re-read.
        if ((dirtyFlags & 0xff7L) != 0) {


            // The mask is this source's own bit plus 0x400 (new view model) and 0x800 (full
            // invalidation). A new calendarHeader value sets 0x1, and 0x1 & 0xc01 is non-zero, so
            // it is re-read. A change to selectedDayTitle (0x2) gives 0x2 & 0xc01 = 0, so this
            // block is skipped.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.calendarHeader
                        viewModelCalendarHeader = viewModel.getCalendarHeader();
                    }
                    // This runs even when the view model is null. Passing null drops the observer
                    // in slot 0, so LiveData from a discarded view model can no longer mark this
                    // binding dirty; a non-null value is observed in that slot in place of any
                    // earlier one.
                    updateLiveDataRegistration(0, viewModelCalendarHeader);


                    if (viewModelCalendarHeader != null) {
                        // read viewModel.calendarHeader.getValue()
                        viewModelCalendarHeaderGetValue = viewModelCalendarHeader.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedDayTitle
                        viewModelSelectedDayTitle = viewModel.getSelectedDayTitle();
                    }
                    updateLiveDataRegistration(1, viewModelSelectedDayTitle);


                    if (viewModelSelectedDayTitle != null) {
                        // read viewModel.selectedDayTitle.getValue()
                        viewModelSelectedDayTitleGetValue = viewModelSelectedDayTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bottomSheetVisibility
                        viewModelBottomSheetVisibility = viewModel.getBottomSheetVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelBottomSheetVisibility);


                    // safeUnbox turns a null Integer into 0, so a LiveData that holds no value yet
                    // leaves the bottom sheet visible.
                    if (viewModelBottomSheetVisibility != null) {
                        // read viewModel.bottomSheetVisibility.getValue()
                        viewModelBottomSheetVisibilityGetValueInt0ViewVISIBLE = ViewDataBinding.safeUnbox(viewModelBottomSheetVisibility.getValue());
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.overlapVisibility
                        viewModelOverlapVisibility = viewModel.getOverlapVisibility();
                    }
                    // Slot 4 is used because slot 3 belongs to the day-picker binding; the slot
                    // numbers must match the cases in onFieldChange.
                    updateLiveDataRegistration(4, viewModelOverlapVisibility);


                    if (viewModelOverlapVisibility != null) {
                        // read viewModel.overlapVisibility.getValue()
                        viewModelOverlapVisibilityGetValueInt0ViewVISIBLE = ViewDataBinding.safeUnbox(viewModelOverlapVisibility.getValue());
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.calendarSchedulingTitle
                        viewModelCalendarSchedulingTitle = viewModel.getCalendarSchedulingTitle();
                    }
                    updateLiveDataRegistration(5, viewModelCalendarSchedulingTitle);


                    if (viewModelCalendarSchedulingTitle != null) {
                        // read viewModel.calendarSchedulingTitle.getValue()
                        viewModelCalendarSchedulingTitleGetValue = viewModelCalendarSchedulingTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.colleagueWithPositionRequestText
                        viewModelColleagueWithPositionRequestText = viewModel.getColleagueWithPositionRequestText();
                    }
                    updateLiveDataRegistration(6, viewModelColleagueWithPositionRequestText);


                    if (viewModelColleagueWithPositionRequestText != null) {
                        // read viewModel.colleagueWithPositionRequestText.getValue()
                        viewModelColleagueWithPositionRequestTextGetValue = viewModelColleagueWithPositionRequestText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.calendarSubtitle
                        viewModelCalendarSubtitle = viewModel.getCalendarSubtitle();
                    }
                    updateLiveDataRegistration(7, viewModelCalendarSubtitle);


                    if (viewModelCalendarSubtitle != null) {
                        // read viewModel.calendarSubtitle.getValue()
                        viewModelCalendarSubtitleGetValue = viewModelCalendarSubtitle.getValue();
                    }
            }
            // 0xd00 is 0x100 for coverageFullTextVisibility combined with the 0xc00 refresh bits.
            if ((dirtyFlags & 0xd00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.coverageFullTextVisibility
                        viewModelCoverageFullTextVisibility = viewModel.getCoverageFullTextVisibility();
                    }
                    updateLiveDataRegistration(8, viewModelCoverageFullTextVisibility);


                    if (viewModelCoverageFullTextVisibility != null) {
                        // read viewModel.coverageFullTextVisibility.getValue()
                        viewModelCoverageFullTextVisibilityGetValueInt0ViewVISIBLE = ViewDataBinding.safeUnbox(viewModelCoverageFullTextVisibility.getValue());
                    }
            }
            // 0xe00 is 0x200 for availableRequestPositionText combined with the 0xc00 refresh
            // bits.
            if ((dirtyFlags & 0xe00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.availableRequestPositionText
                        viewModelAvailableRequestPositionText = viewModel.getAvailableRequestPositionText();
                    }
                    updateLiveDataRegistration(9, viewModelAvailableRequestPositionText);


                    if (viewModelAvailableRequestPositionText != null) {
                        // read viewModel.availableRequestPositionText.getValue()
                        viewModelAvailableRequestPositionTextGetValue = viewModelAvailableRequestPositionText.getValue();
                    }
            }
        }
        // The write phase reuses the read-phase masks, so a view is touched only when its value
        // was just re-read. The other locals stay at their defaults and are not applied.
        if ((dirtyFlags & 0xc04L) != 0) {

            this.bottomSheet.setVisibility(viewModelBottomSheetVisibilityGetValueInt0ViewVISIBLE);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetTitle, viewModelSelectedDayTitleGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Only the nested binding's variable is set here; its views change when its bindings
            // run at the end of this method.
            this.dayPickerLayout.setCalendarHeader(viewModelCalendarHeaderGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.dayPickerLayout.setCalendarSubtitle(viewModelCalendarSubtitleGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // drawerPillView shows the available-position text; with a null value
            // TextViewBindingAdapter clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.drawerPillView, viewModelAvailableRequestPositionTextGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCalendarSchedulingTitleGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // The overlap visibility value is applied to the ssBannerLl container, so it hides or
            // shows everything inside that layout.
            this.ssBannerLl.setVisibility(viewModelOverlapVisibilityGetValueInt0ViewVISIBLE);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.textViewCoverageFull.setVisibility(viewModelCoverageFullTextVisibilityGetValueInt0ViewVISIBLE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewRequestingLabel, viewModelColleagueWithPositionRequestTextGetValue);
        }
        // This runs last, after calendarHeader and calendarSubtitle are handed over, so the day
        // picker shows the new values in the same pass.
        executeBindingsOn(dayPickerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.calendarHeader
        flag 1 (0x2L): viewModel.selectedDayTitle
        flag 2 (0x4L): viewModel.bottomSheetVisibility
        flag 3 (0x8L): dayPickerLayout
        flag 4 (0x10L): viewModel.overlapVisibility
        flag 5 (0x20L): viewModel.calendarSchedulingTitle
        flag 6 (0x40L): viewModel.colleagueWithPositionRequestText
        flag 7 (0x80L): viewModel.calendarSubtitle
        flag 8 (0x100L): viewModel.coverageFullTextVisibility
        flag 9 (0x200L): viewModel.availableRequestPositionText
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
