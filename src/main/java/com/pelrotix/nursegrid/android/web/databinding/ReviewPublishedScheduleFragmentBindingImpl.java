/*
 * Concrete binding for review_published_schedule_fragment. It wires in the included day picker and
 * pushes the view model's calendarHeader LiveData value into it. Setting the view model, or a
 * change in the observed LiveData, sets a dirty bit and requests a rebind. executeBindings then
 * snapshots and clears the flags under the lock, re-registers the LiveData observer, and passes
 * the current header string to the day picker before running the day picker's own bindings.
 * invalidateAll and setLifecycleOwner are forwarded to the included binding so the two stay in
 * step.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class ReviewPublishedScheduleFragmentBindingImpl extends ReviewPublishedScheduleFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots in total: root 0, the include in slot 1, and views in slots 2 to 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The include sits directly under the root (index 0) and is stored in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"day_picker_view_layout"},
        new int[] {1},
        new int[] {R.layout.day_picker_view_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_sheet, 2);
    sViewsWithIds.put(R.id.bottom_sheet_title, 3);
    sViewsWithIds.put(R.id.recycler_view_bottom_sheet, 4);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public ReviewPublishedScheduleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count 5 must match the highest slot index plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ReviewPublishedScheduleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are two local fields. Field 0 is the included binding and field 1 is the
    // calendarHeader LiveData, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.pelrotix.nursegrid.android.web.databinding.DayPickerViewLayoutBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the include as contained, so its rebind requests are routed through this binding.
    setContainedBinding(this.dayPickerLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The bits are 0x1 day picker changed, 0x2 header changed, 0x4 view model set and 0x8
        // invalidate all.
        mDirtyFlags = 0x8L;
    }
    // The include is invalidated too, so a full rebind refreshes both layouts.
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
    // Pending work in the include counts as pending here as well.
    if (dayPickerLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 13 is accepted, the same id that setViewModel passes to notifyPropertyChanged. Any
    // other id returns false.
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
      // Sets the view-model bit. It falls inside the 0xe mask, so the next pass rereads the
      // header.
      mDirtyFlags |= 0x4L;
    }
    // Notifies listeners of the bindable property before the rebind is scheduled.
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding needs the owner too, or its own LiveData observers stay inactive.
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
    // Only fieldId 0 marks the binding dirty. Any other field id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x1 lies outside the 0xe mask. A day-picker change alone skips rereading the
          // header, but executeBindingsOn still runs.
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
    // The flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelCalendarHeaderGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelCalendarHeader = null;
    com.pelrotix.nursegrid.android.web.ui.self_scheduling.select_days.SelectDaysViewModel viewModel = mViewModel;

    // 0xe is 0x2, 0x4 and 0x8 combined. For example, after setViewModel the flags are 0x4, and 0x4
    // & 0xe is nonzero, so the header is reread.
    if ((dirtyFlags & 0xeL) != 0) {


        if (viewModel != null) {
          // read viewModel.calendarHeader
          viewModelCalendarHeader = viewModel.getCalendarHeader();
        }
        // Runs even when viewModelCalendarHeader is null, which drops the previous observer once
        // the model or its LiveData is cleared.
        updateLiveDataRegistration(1, viewModelCalendarHeader);


        if (viewModelCalendarHeader != null) {
          // read viewModel.calendarHeader.getValue()
          viewModelCalendarHeaderGetValue = viewModelCalendarHeader.getValue();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Receives null when the model, the LiveData or its current value is null.
        this.dayPickerLayout.setCalendarHeader(viewModelCalendarHeaderGetValue);
    }
    // Runs after the header is set, so the include binds with the new value in the same pass.
    executeBindingsOn(dayPickerLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
