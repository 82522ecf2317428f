/*
 * Data-binding base for open_shift_layout. It exposes the layout's views as public final fields
 * and keeps the bound OpenShiftViewModel in mViewModel. The constructor receives the views already
 * resolved from the tree and assigns them in one pass. The static inflate and bind overloads
 * decide how the tree is obtained and delegate to ViewDataBinding, which builds the concrete
 * subclass. Setting the view model goes through the abstract setViewModel, so the subclass decides
 * how a new model is stored and when the layout is rebound; getViewModel only reads the field
 * back.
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
import com.pelrotix.nursegrid.android.web.ui.open_shifts.OpenShiftViewModel;

@SuppressWarnings("unused")
public abstract class OpenShiftLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView bannerOutsidePrimaryWarning;

  @NonNull
  public final TextView bannerOverlapWarning;

  /**
   * Held as a plain View, so only View methods such as visibility changes apply without a cast.
   */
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
   * Only the container is held here. Views of a fragment placed in it are not fields of this
   * binding.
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
  public final LinearLayout outsideWorksiteWarningLayout;

  @NonNull
  public final LinearLayout overlapWarningLayout;

  @NonNull
  public final ImageView responseStatusIcon;

  @NonNull
  public final RelativeLayout responseStatusRl;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout shiftDetailsWrapper;

  @NonNull
  public final RelativeLayout shiftInfoText;

  @NonNull
  public final ImageView shiftTypeIcon;

  @NonNull
  public final TextView shiftTypeText;

  @NonNull
  public final LinearLayout statusButton;

  @NonNull
  public final TextView statusButtonText;

  @NonNull
  public final LinearLayout swapGiveawayLLId;

  @NonNull
  public final LinearLayout swapLLId;

  @NonNull
  public final TextView youAcceptedText;

  @Bindable
  protected OpenShiftViewModel mViewModel;

  /**
   * Takes 37 views in the same alphabetical order as the fields and assigns each one once. A
   * subclass that passes them in another order would bind the wrong view to any field of the same
   * type, for example swapping eventDate and eventTime.
   */
  protected OpenShiftLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bannerOutsidePrimaryWarning, TextView bannerOverlapWarning, View bottomButtonSeparator,
      ImageView buttonGiveawayImage, TextView buttonGiveawayText, LinearLayout buttonPrimary,
      ImageView buttonSwapImage, TextView buttonSwapText, FragmentContainerView colleaguesHeaderFragment,
      TextView detailsHospital, TextView detailsPod, LinearLayout detailsShiftAttributes,
      TextView detailsShiftAttributesText, LinearLayout detailsWorksite, TextView eventDate,
      LinearLayout eventDetailsSection, TextView eventTime, LinearLayout giveawayLLId,
      RelativeLayout headerLayout, TextView label, TextView noteDate, TextView noteText,
      LinearLayout notesDetailsLl, LinearLayout outsideWorksiteWarningLayout,
      LinearLayout overlapWarningLayout, ImageView responseStatusIcon, RelativeLayout responseStatusRl,
      NestedScrollView scroll, LinearLayout shiftDetailsWrapper, RelativeLayout shiftInfoText,
      ImageView shiftTypeIcon, TextView shiftTypeText, LinearLayout statusButton,
      TextView statusButtonText, LinearLayout swapGiveawayLLId, LinearLayout swapLLId,
      TextView youAcceptedText) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will track
    // for change callbacks.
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
    this.eventDetailsSection = eventDetailsSection;
    this.eventTime = eventTime;
    this.giveawayLLId = giveawayLLId;
    this.headerLayout = headerLayout;
    this.label = label;
    this.noteDate = noteDate;
    this.noteText = noteText;
    this.notesDetailsLl = notesDetailsLl;
    this.outsideWorksiteWarningLayout = outsideWorksiteWarningLayout;
    this.overlapWarningLayout = overlapWarningLayout;
    this.responseStatusIcon = responseStatusIcon;
    this.responseStatusRl = responseStatusRl;
    this.scroll = scroll;
    this.shiftDetailsWrapper = shiftDetailsWrapper;
    this.shiftInfoText = shiftInfoText;
    this.shiftTypeIcon = shiftTypeIcon;
    this.shiftTypeText = shiftTypeText;
    this.statusButton = statusButton;
    this.statusButtonText = statusButtonText;
    this.swapGiveawayLLId = swapGiveawayLLId;
    this.swapLLId = swapLLId;
    this.youAcceptedText = youAcceptedText;
  }

  /**
   * Abstract, so each concrete binding decides how the model is stored and applied to the views.
   */
  public abstract void setViewModel(@Nullable OpenShiftViewModel viewModel);

  @Nullable
  public OpenShiftViewModel getViewModel() {
    // Returns the field's current reference, which may be null before any model is set.
    return mViewModel;
  }

  @NonNull
  public static OpenShiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpenShiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates open_shift_layout into root, attaches it only when attachToRoot is
    // true, and returns the binding for the new tree.
    return ViewDataBinding.<OpenShiftLayoutBinding>inflateInternal(inflater, R.layout.open_shift_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OpenShiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpenShiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false, so the tree comes
    // back detached.
    return ViewDataBinding.<OpenShiftLayoutBinding>inflateInternal(inflater, R.layout.open_shift_layout, null, false, component);
  }

  public static OpenShiftLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OpenShiftLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from open_shift_layout. The layout id lets ViewDataBinding pick the
    // concrete class, and the cast narrows its result.
    return (OpenShiftLayoutBinding)bind(component, view, R.layout.open_shift_layout);
  }
}
