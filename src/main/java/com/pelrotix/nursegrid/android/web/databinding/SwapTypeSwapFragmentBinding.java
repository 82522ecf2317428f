/*
 * Declares typed handles to the views of the swap_type_swap_fragment layout, plus a bindable
 * SwapTypeSwapViewModel slot and the static factories that build the binding. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.swap_type_swap_fragment. When the caller passes no component, DataBindingUtil's default
 * component is filled in. The protected constructor receives each view already looked up and
 * stores it in a final field, so the handles stay fixed for the binding's life, while subclasses
 * supply setViewModel.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.swap_details.swap_processed_pending.swap_type_swap.SwapTypeSwapViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because the setter for the view model is left to a subclass.
 */
public abstract class SwapTypeSwapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView bannerOutsidePrimaryWarning;

  @NonNull
  public final TextView bannerOverlapWarning;

  @NonNull
  public final View bottomButtonSeparator;

  @NonNull
  public final ImageView buttonGiveawayImage;

  @NonNull
  public final TextView buttonGiveawayText;

  @NonNull
  public final LinearLayout buttonPrimary;

  @NonNull
  public final ImageView buttonSwapImage;

  @NonNull
  public final TextView buttonSwapText;

  /**
   * A FragmentContainerView, so this layout hosts a child fragment inside its own hierarchy.
   */
  @NonNull
  public final FragmentContainerView colleaguesHeaderFragment;

  @NonNull
  public final TextView detailsHospital;

  @NonNull
  public final TextView detailsPod;

  @NonNull
  public final LinearLayout detailsShiftAttributes;

  @NonNull
  public final TextView detailsShiftAttributesText;

  @NonNull
  public final LinearLayout detailsWorksite;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventDepartment;

  @NonNull
  public final LinearLayout eventDetailsSection;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final LinearLayout giveawayLLId;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView noteDate;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout notesDetailsLl;

  @NonNull
  public final LinearLayout offerByLl;

  /**
   * CircleImageView comes from the de.hdodenhof circle image library rather than from the platform
   * widgets.
   */
  @NonNull
  public final CircleImageView offeredByColleagueIcon;

  @NonNull
  public final TextView offeredByColleagueName;

  @NonNull
  public final CircleImageView offeredByPlaceholder;

  @NonNull
  public final LinearLayout outsideWorksiteWarningLayout;

  @NonNull
  public final LinearLayout overlapWarningLayout;

  @NonNull
  public final RelativeLayout patientListButton;

  @NonNull
  public final ImageView responseStatusIcon;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout shiftDetailsWrapper;

  @NonNull
  public final RelativeLayout shiftInfoText;

  @NonNull
  public final ImageView shiftTypeIcon;

  @NonNull
  public final LinearLayout statusButton;

  @NonNull
  public final TextView statusButtonText;

  @NonNull
  public final LinearLayout swapGiveawayLLId;

  @NonNull
  public final LinearLayout swapLLId;

  @NonNull
  public final TextView targetShiftDate;

  @NonNull
  public final TextView targetShiftDepartment;

  @NonNull
  public final RelativeLayout targetShiftDetailsRl;

  @NonNull
  public final ImageView targetShiftIcon;

  @NonNull
  public final TextView targetShiftTime;

  @NonNull
  public final TextView youAcceptedText;

  @NonNull
  public final LinearLayout youOfferedLl;

  @Bindable
  protected SwapTypeSwapViewModel mViewModel;

  /**
   * The parameters come in the same order as the fields, alphabetical by field name. Many
   * neighbouring parameters share a type, so a caller that swaps two of them compiles fine but
   * puts a view into the wrong field.
   */
  protected SwapTypeSwapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bannerOutsidePrimaryWarning, TextView bannerOverlapWarning,
      View bottomButtonSeparator, ImageView buttonGiveawayImage, TextView buttonGiveawayText,
      LinearLayout buttonPrimary, ImageView buttonSwapImage, TextView buttonSwapText,
      FragmentContainerView colleaguesHeaderFragment, TextView detailsHospital, TextView detailsPod,
      LinearLayout detailsShiftAttributes, TextView detailsShiftAttributesText,
      LinearLayout detailsWorksite, TextView eventDate, TextView eventDepartment,
      LinearLayout eventDetailsSection, TextView eventTime, LinearLayout giveawayLLId,
      RelativeLayout headerLayout, TextView label, TextView noteDate, TextView noteText,
      LinearLayout notesDetailsLl, LinearLayout offerByLl, CircleImageView offeredByColleagueIcon,
      TextView offeredByColleagueName, CircleImageView offeredByPlaceholder,
      LinearLayout outsideWorksiteWarningLayout, LinearLayout overlapWarningLayout,
      RelativeLayout patientListButton, ImageView responseStatusIcon, NestedScrollView scroll,
      LinearLayout shiftDetailsWrapper, RelativeLayout shiftInfoText, ImageView shiftTypeIcon,
      LinearLayout statusButton, TextView statusButtonText, LinearLayout swapGiveawayLLId,
      LinearLayout swapLLId, TextView targetShiftDate, TextView targetShiftDepartment,
      RelativeLayout targetShiftDetailsRl, ImageView targetShiftIcon, TextView targetShiftTime,
      TextView youAcceptedText, LinearLayout youOfferedLl) {
    // _localFieldCount tells ViewDataBinding how many observable slots to keep for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerOutsidePrimaryWarning = bannerOutsidePrimaryWarning;
    this.bannerOverlapWarning = bannerOverlapWarning;
    this.bottomButtonSeparator = bottomButtonSeparator;
    this.buttonGiveawayImage = buttonGiveawayImage;
    this.buttonGiveawayText = buttonGiveawayText;
    this.buttonPrimary = buttonPrimary;
    this.buttonSwapImage = buttonSwapImage;
    this.buttonSwapText = buttonSwapText;
    this.colleaguesHeaderFragment = colleaguesHeaderFragment;
    this.detailsHospital = detailsHospital;
    this.detailsPod = detailsPod;
    this.detailsShiftAttributes = detailsShiftAttributes;
    this.detailsShiftAttributesText = detailsShiftAttributesText;
    this.detailsWorksite = detailsWorksite;
    this.eventDate = eventDate;
    this.eventDepartment = eventDepartment;
    this.eventDetailsSection = eventDetailsSection;
    this.eventTime = eventTime;
    this.giveawayLLId = giveawayLLId;
    this.headerLayout = headerLayout;
    this.label = label;
    this.noteDate = noteDate;
    this.noteText = noteText;
    this.notesDetailsLl = notesDetailsLl;
    this.offerByLl = offerByLl;
    this.offeredByColleagueIcon = offeredByColleagueIcon;
    this.offeredByColleagueName = offeredByColleagueName;
    this.offeredByPlaceholder = offeredByPlaceholder;
    this.outsideWorksiteWarningLayout = outsideWorksiteWarningLayout;
    this.overlapWarningLayout = overlapWarningLayout;
    this.patientListButton = patientListButton;
    this.responseStatusIcon = responseStatusIcon;
    this.scroll = scroll;
    this.shiftDetailsWrapper = shiftDetailsWrapper;
    this.shiftInfoText = shiftInfoText;
    this.shiftTypeIcon = shiftTypeIcon;
    this.statusButton = statusButton;
    this.statusButtonText = statusButtonText;
    this.swapGiveawayLLId = swapGiveawayLLId;
    this.swapLLId = swapLLId;
    this.targetShiftDate = targetShiftDate;
    this.targetShiftDepartment = targetShiftDepartment;
    this.targetShiftDetailsRl = targetShiftDetailsRl;
    this.targetShiftIcon = targetShiftIcon;
    this.targetShiftTime = targetShiftTime;
    this.youAcceptedText = youAcceptedText;
    this.youOfferedLl = youOfferedLl;
  }

  /**
   * Declared here so that callers holding only this base type can still set the view model.
   */
  public abstract void setViewModel(@Nullable SwapTypeSwapViewModel viewModel);

  @Nullable
  public SwapTypeSwapViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToParent false, the parent is used only so the inflated root gets layout parameters
   * that fit that container.
   */
  @NonNull
  public static SwapTypeSwapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwapTypeSwapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<SwapTypeSwapFragmentBinding>inflateInternal(inflater, R.layout.swap_type_swap_fragment, parent, attachToParent, component);
  }

  /**
   * With no parent, the root gets no layout parameters from a container until it is added to one.
   */
  @NonNull
  public static SwapTypeSwapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwapTypeSwapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SwapTypeSwapFragmentBinding>inflateInternal(inflater, R.layout.swap_type_swap_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static SwapTypeSwapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component; the non-deprecated ones pass
   * DataBindingUtil's default.
   */
  @Deprecated
  public static SwapTypeSwapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (SwapTypeSwapFragmentBinding)bind(component, view, R.layout.swap_type_swap_fragment);
  }
}
