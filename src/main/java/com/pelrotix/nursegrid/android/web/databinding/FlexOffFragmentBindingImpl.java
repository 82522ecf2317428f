/*
 * Keeps the flex-off layout in step with a FlexOrCallShiftViewModel through a 13-bit dirty mask
 * held in mDirtyFlags. Each of eleven LiveData properties owns one bit, from 0x1 to 0x400. The
 * model reference owns 0x800, and a full refresh owns 0x1000. setViewModel, invalidateAll and the
 * per-property change handlers only set bits and request a rebind. executeBindings later takes the
 * mask and clears it under the object lock, re-reads and re-registers only the LiveData whose own
 * bit or one of the two global bits is set, and writes those values into the matching views. The
 * constructor resolves the views once and ends by invalidating everything, so the first pass fills
 * every bound view.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class FlexOffFragmentBindingImpl extends FlexOffFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // With no included layouts, mapBindings gets null for them.
    sIncludes = null;
    // Maps the ids of views that have no binding expression to slots 11 to 17 of the bindings
    // array. Slot 0 holds the root, and slots 1 to 10 hold the views with expressions, which are
    // found by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_button, 11);
    sViewsWithIds.put(R.id.response_status_icon, 12);
    sViewsWithIds.put(R.id.banner_outside_primary_warning, 13);
    sViewsWithIds.put(R.id.header_layout, 14);
    sViewsWithIds.put(R.id.event_details_section, 15);
    sViewsWithIds.put(R.id.details_worksite, 16);
    sViewsWithIds.put(R.id.details_shift_attributes, 17);
  }
  /**
   * Slot 0 of the bindings array; the base class exposes no field for the root layout.
   */
  @NonNull
  private final LinearLayout boundRootView;

  public FlexOffFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the size of the bindings array, covering slots 0 to 17, the highest slot used by
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private FlexOffFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 11 is the number of observed LiveData sources; it matches localFieldId 0 to 10 in
    // onFieldChange and the ids passed to updateLiveDataRegistration. For example, bindings[8]
    // becomes detailsHospital and bindings[13] becomes bannerOutsidePrimaryWarning.
    super(bindingComponent, root, 11
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.LinearLayout) bindings[17]
      , (android.widget.TextView) bindings[10]
      , (android.widget.LinearLayout) bindings[16]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[6]
      , (android.widget.LinearLayout) bindings[15]
      , (android.widget.TextView) bindings[5]
      , (android.widget.RelativeLayout) bindings[14]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.RelativeLayout) bindings[1]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.TextView) bindings[2]
      );
    // The views found by tag in slots 1 to 10 have their tags cleared once the references are
    // held, so the tags carry nothing after mapping.
    this.detailsHospital.setTag(null);
    this.detailsPod.setTag(null);
    this.detailsShiftAttributesText.setTag(null);
    this.eventDate.setTag(null);
    this.eventDepartment.setTag(null);
    this.eventTime.setTag(null);
    this.boundRootView = (LinearLayout) bindings[0];
    this.boundRootView.setTag(null);
    this.outsideWorksiteWarningLayout.setTag(null);
    this.patientListButton.setTag(null);
    this.shiftTypeIcon.setTag(null);
    this.statusButtonText.setTag(null);
    // Records this binding on the root view so that later lookups of the same root find this
    // instance.
    setRootTag(root);
    // Sets 0x1000 so that the first executeBindings reads every property, whether or not a model
    // has been set by then.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because every read and write mask below includes 0x1000, so
        // this bit alone selects all eleven blocks and the earlier bits add nothing.
        mDirtyFlags = 0x1000L;
    }
    // Schedules executeBindings to run later instead of running it now, so several invalidations
    // before the pass cost a single refresh.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit, including the 0x1000 set by the constructor, means a pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than 13, so a caller can tell that the variable does not
    // belong to this layout.
    boolean variableSet = true;
    // 13 is the binding id of the viewModel variable
    if (13 == variableId) {
      setViewModel((com.pelrotix.nursegrid.android.web.ui.swap_details.swap_processed_pending.swap_type_flex_off.FlexOrCallShiftViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The model is stored before the bit is set, so a pass that sees 0x800 always reads the new
   * reference. Because 0x800 is in every mask, the next pass re-reads all eleven LiveData from the
   * new model and moves each registration id onto the new LiveData. With a null model every source
   * is null: observers are dropped, text views get null, and integer targets get 0.
   */
  public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.swap_details.swap_processed_pending.swap_type_flex_off.FlexOrCallShiftViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    // Tells listeners on this binding that property 13, the view model, changed.
    notifyPropertyChanged(13);
    // Only schedules the refresh; the views change when executeBindings runs.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDepartmentName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelOutsidePrimaryWorksiteWarning((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelShiftTypeImgSrc((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 3 :
        return onChangeViewModelManagedShiftTypeVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 4 :
        return onChangeViewModelOriginatorDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelShiftAttributes((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewModelResponseStatusButtonVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 7 :
        return onChangeViewModelManagedShiftType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 8 :
        return onChangeViewModelFacilityName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 9 :
        return onChangeViewModelOriginatorTimeRange((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 10 :
        return onChangeViewModelSwapStatusText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDepartmentName(androidx.lifecycle.LiveData<java.lang.String> ViewModelDepartmentName, int fieldId) {
    // A LiveData change arrives with fieldId 0, and only that case marks bit 0x1. Every handler
    // below follows the same pattern with its own bit, from 0x2 up to 0x400.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Returning true is what leads onFieldChange's caller to schedule a rebind.
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOutsidePrimaryWorksiteWarning(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelOutsidePrimaryWorksiteWarning, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShiftTypeImgSrc(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelShiftTypeImgSrc, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelManagedShiftTypeVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelManagedShiftTypeVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOriginatorDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelOriginatorDate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShiftAttributes(androidx.lifecycle.LiveData<java.lang.String> ViewModelShiftAttributes, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelResponseStatusButtonVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelResponseStatusButtonVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelManagedShiftType(androidx.lifecycle.LiveData<java.lang.String> ViewModelManagedShiftType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFacilityName(androidx.lifecycle.LiveData<java.lang.String> ViewModelFacilityName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOriginatorTimeRange(androidx.lifecycle.LiveData<java.lang.String> ViewModelOriginatorTimeRange, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSwapStatusText(androidx.lifecycle.LiveData<java.lang.String> ViewModelSwapStatusText, int fieldId) {
    // Marks 0x400, so only the swapStatusText read and the statusButtonText write run on the next
    // pass, unless a global bit is also set.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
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
    // These defaults, null for text and 0 for integers, are what the views receive when the model
    // or one of its LiveData is null.
    int viewModelOutsidePrimaryWorksiteWarningGetValue = 0;
    java.lang.String viewModelFacilityNameGetValue = null;
    java.lang.String viewModelDepartmentNameGetValue = null;
    java.lang.String viewModelManagedShiftTypeGetValue = null;
    int viewModelResponseStatusButtonVisibilityGetValue = 0;
    int viewModelManagedShiftTypeVisibilityGetValue = 0;
    java.lang.String viewModelOriginatorDateGetValue = null;
    int viewModelShiftTypeImgSrcGetValue = 0;
    java.lang.String viewModelOriginatorTimeRangeGetValue = null;
    java.lang.String viewModelSwapStatusTextGetValue = null;
    java.lang.String viewModelShiftAttributesGetValue = null;
    com.pelrotix.nursegrid.android.web.ui.swap_details.swap_processed_pending.swap_type_flex_off.FlexOrCallShiftViewModel viewModel = mViewModel;

    // 0x1fff covers all 13 bits; with none set, no property is read and none of the view writes
    // below pass their masks either.
    if ((dirtyFlags & 0x1fffL) != 0) {
      // 0x1801 is the departmentName bit 0x1 together with 0x800 and 0x1000. For example, a pass
      // with dirtyFlags 0x1 enters this block, but 0x1 & 0x1802 is 0, so the warning block is
      // skipped.
      if ((dirtyFlags & 0x1801L) != 0) {
        androidx.lifecycle.LiveData<java.lang.String> viewModelDepartmentName = null;
        if (viewModel != null) {
          // read viewModel.departmentName
          viewModelDepartmentName = viewModel.getDepartmentName();
        }
        // Observes this LiveData under id 0, so its changes return through onFieldChange case 0.
        // Passing null removes any observer held under that id.
        updateLiveDataRegistration(0, viewModelDepartmentName);
        if (viewModelDepartmentName != null) {
          // read viewModel.departmentName.getValue()
          viewModelDepartmentNameGetValue = viewModelDepartmentName.getValue();
        }
      }
      if ((dirtyFlags & 0x1802L) != 0) {
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOutsidePrimaryWorksiteWarning = null;
        if (viewModel != null) {
          // read viewModel.outsidePrimaryWorksiteWarning
          viewModelOutsidePrimaryWorksiteWarning = viewModel.getOutsidePrimaryWorksiteWarning();
        }
        updateLiveDataRegistration(1, viewModelOutsidePrimaryWorksiteWarning);
        // read viewModel.outsidePrimaryWorksiteWarning.getValue()
        viewModelOutsidePrimaryWorksiteWarningGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
            viewModelOutsidePrimaryWorksiteWarning != null ? viewModelOutsidePrimaryWorksiteWarning.getValue() : null);
      }
      if ((dirtyFlags & 0x1804L) != 0) {
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelShiftTypeImgSrc = null;
        if (viewModel != null) {
          // read viewModel.shiftTypeImgSrc
          viewModelShiftTypeImgSrc = viewModel.getShiftTypeImgSrc();
        }
        // The value is used as a drawable resource id for shiftTypeIcon.
        updateLiveDataRegistration(2, viewModelShiftTypeImgSrc);
        // read viewModel.shiftTypeImgSrc.getValue()
        viewModelShiftTypeImgSrcGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
            viewModelShiftTypeImgSrc != null ? viewModelShiftTypeImgSrc.getValue() : null);
      }
      if ((dirtyFlags & 0x1808L) != 0) {
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelManagedShiftTypeVisibility = null;
        if (viewModel != null) {
          // read viewModel.managedShiftTypeVisibility
          viewModelManagedShiftTypeVisibility = viewModel.getManagedShiftTypeVisibility();
        }
        // This source drives only the visibility of eventDepartment; that view's text comes from
        // managedShiftType, under bit 0x80.
        updateLiveDataRegistration(3, viewModelManagedShiftTypeVisibility);
        // read viewModel.managedShiftTypeVisibility.getValue()
        viewModelManagedShiftTypeVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
            viewModelManagedShiftTypeVisibility != null ? viewModelManagedShiftTypeVisibility.getValue() : null);
      }
      if ((dirtyFlags & 0x1810L) != 0) {
        androidx.lifecycle.LiveData<java.lang.String> viewModelOriginatorDate = null;
        if (viewModel != null) {
          // read viewModel.originatorDate
          viewModelOriginatorDate = viewModel.getOriginatorDate();
        }
        updateLiveDataRegistration(4, viewModelOriginatorDate);
        if (viewModelOriginatorDate != null) {
          // read viewModel.originatorDate.getValue()
          viewModelOriginatorDateGetValue = viewModelOriginatorDate.getValue();
        }
      }
      if ((dirtyFlags & 0x1820L) != 0) {
        androidx.lifecycle.LiveData<java.lang.String> viewModelShiftAttributes = null;
        if (viewModel != null) {
          // read viewModel.shiftAttributes
          viewModelShiftAttributes = viewModel.getShiftAttributes();
        }
        updateLiveDataRegistration(5, viewModelShiftAttributes);
        if (viewModelShiftAttributes != null) {
          // read viewModel.shiftAttributes.getValue()
          viewModelShiftAttributesGetValue = viewModelShiftAttributes.getValue();
        }
      }
      if ((dirtyFlags & 0x1840L) != 0) {
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelResponseStatusButtonVisibility = null;
        if (viewModel != null) {
          // read viewModel.responseStatusButtonVisibility
          viewModelResponseStatusButtonVisibility = viewModel.getResponseStatusButtonVisibility();
        }
        // This source drives the visibility of patientListButton.
        updateLiveDataRegistration(6, viewModelResponseStatusButtonVisibility);
        // read viewModel.responseStatusButtonVisibility.getValue()
        viewModelResponseStatusButtonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
            viewModelResponseStatusButtonVisibility != null ? viewModelResponseStatusButtonVisibility.getValue() : null);
      }
      if ((dirtyFlags & 0x1880L) != 0) {
        androidx.lifecycle.LiveData<java.lang.String> viewModelManagedShiftType = null;
        if (viewModel != null) {
          // read viewModel.managedShiftType
          viewModelManagedShiftType = viewModel.getManagedShiftType();
        }
        // This source supplies the text of eventDepartment, not of detailsPod.
        updateLiveDataRegistration(7, viewModelManagedShiftType);
        if (viewModelManagedShiftType != null) {
          // read viewModel.managedShiftType.getValue()
          viewModelManagedShiftTypeGetValue = viewModelManagedShiftType.getValue();
        }
      }
      if ((dirtyFlags & 0x1900L) != 0) {
        androidx.lifecycle.LiveData<java.lang.String> viewModelFacilityName = null;
        if (viewModel != null) {
          // read viewModel.facilityName
          viewModelFacilityName = viewModel.getFacilityName();
        }
        // This source supplies the text of detailsHospital.
        updateLiveDataRegistration(8, viewModelFacilityName);
        if (viewModelFacilityName != null) {
          // read viewModel.facilityName.getValue()
          viewModelFacilityNameGetValue = viewModelFacilityName.getValue();
        }
      }
      if ((dirtyFlags & 0x1a00L) != 0) {
        androidx.lifecycle.LiveData<java.lang.String> viewModelOriginatorTimeRange = null;
        if (viewModel != null) {
          // read viewModel.originatorTimeRange
          viewModelOriginatorTimeRange = viewModel.getOriginatorTimeRange();
        }
        updateLiveDataRegistration(9, viewModelOriginatorTimeRange);
        if (viewModelOriginatorTimeRange != null) {
          // read viewModel.originatorTimeRange.getValue()
          viewModelOriginatorTimeRangeGetValue = viewModelOriginatorTimeRange.getValue();
        }
      }
      if ((dirtyFlags & 0x1c00L) != 0) {
        androidx.lifecycle.LiveData<java.lang.String> viewModelSwapStatusText = null;
        if (viewModel != null) {
          // read viewModel.swapStatusText
          viewModelSwapStatusText = viewModel.getSwapStatusText();
        }
        // This source supplies the text of statusButtonText.
        updateLiveDataRegistration(10, viewModelSwapStatusText);
        if (viewModelSwapStatusText != null) {
          // read viewModel.swapStatusText.getValue()
          viewModelSwapStatusTextGetValue = viewModelSwapStatusText.getValue();
        }
      }
    }
    // The writes run after all reads, and each is gated by the same mask as its read, so a view is
    // touched only when its source was re-read in this pass.
    if ((dirtyFlags & 0x1900L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsHospital, viewModelFacilityNameGetValue);
    }
    if ((dirtyFlags & 0x1801L) != 0) {
      // detailsPod shows departmentName, under bit 0x1.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsPod, viewModelDepartmentNameGetValue);
    }
    if ((dirtyFlags & 0x1820L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsShiftAttributesText, viewModelShiftAttributesGetValue);
    }
    if ((dirtyFlags & 0x1810L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDate, viewModelOriginatorDateGetValue);
    }
    if ((dirtyFlags & 0x1880L) != 0) {
      // eventDepartment's text and its visibility come from two bits, 0x80 and 0x8, so either one
      // can change without the other.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDepartment, viewModelManagedShiftTypeGetValue);
    }
    if ((dirtyFlags & 0x1808L) != 0) {
      this.eventDepartment.setVisibility(viewModelManagedShiftTypeVisibilityGetValue);
    }
    if ((dirtyFlags & 0x1a00L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTime, viewModelOriginatorTimeRangeGetValue);
    }
    if ((dirtyFlags & 0x1802L) != 0) {
      // The integer is passed straight to setVisibility, so the model must supply a View
      // visibility constant.
      this.outsideWorksiteWarningLayout.setVisibility(viewModelOutsidePrimaryWorksiteWarningGetValue);
    }
    if ((dirtyFlags & 0x1840L) != 0) {
      // Gated by 0x40, the responseStatusButtonVisibility bit.
      this.patientListButton.setVisibility(viewModelResponseStatusButtonVisibilityGetValue);
    }
    if ((dirtyFlags & 0x1804L) != 0) {
      // Takes the id read under bit 0x4; 0 results when the model or its LiveData is null.
      this.shiftTypeIcon.setImageResource(viewModelShiftTypeImgSrcGetValue);
    }
    if ((dirtyFlags & 0x1c00L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusButtonText, viewModelSwapStatusTextGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.departmentName
      flag 1 (0x2L): viewModel.outsidePrimaryWorksiteWarning
      flag 2 (0x4L): viewModel.shiftTypeImgSrc
      flag 3 (0x8L): viewModel.managedShiftTypeVisibility
      flag 4 (0x10L): viewModel.originatorDate
      flag 5 (0x20L): viewModel.shiftAttributes
      flag 6 (0x40L): viewModel.responseStatusButtonVisibility
      flag 7 (0x80L): viewModel.managedShiftType
      flag 8 (0x100L): viewModel.facilityName
      flag 9 (0x200L): viewModel.originatorTimeRange
      flag 10 (0x400L): viewModel.swapStatusText
      flag 11 (0x800L): viewModel
      flag 12 (0x1000L): invalidateAll
    flag mapping end*/
}
