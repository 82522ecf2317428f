/*
 * Gives typed access to the views of the flex_off_fragment layout and to the
 * FlexOrCallShiftViewModel shown in it. It holds final references to seventeen views of the layout
 * and a bindable view-model field. setViewModel is left abstract, so a subclass decides how a new
 * model reaches the views. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated; the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). Callers get an instance from one
 * of these factories and then set a view model on it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.swap_details.swap_processed_pending.swap_type_flex_off.FlexOrCallShiftViewModel;

public abstract class FlexOffFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView bannerOutsidePrimaryWarning;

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
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout outsideWorksiteWarningLayout;

  @NonNull
  public final RelativeLayout patientListButton;

  @NonNull
  public final ImageView responseStatusIcon;

  @NonNull
  public final ImageView shiftTypeIcon;

  @NonNull
  public final LinearLayout statusButton;

  @NonNull
  public final TextView statusButtonText;

  @Bindable
  protected FlexOrCallShiftViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks (the implementation
   * passes 11). Each view argument arrives already resolved from the layout and is stored
   * unchanged in the field of the same name.
   */
  protected FlexOffFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bannerOutsidePrimaryWarning, TextView detailsHospital, TextView detailsPod,
      LinearLayout detailsShiftAttributes, TextView detailsShiftAttributesText,
      LinearLayout detailsWorksite, TextView eventDate, TextView eventDepartment,
      LinearLayout eventDetailsSection, TextView eventTime, RelativeLayout headerLayout,
      LinearLayout outsideWorksiteWarningLayout, RelativeLayout patientListButton,
      ImageView responseStatusIcon, ImageView shiftTypeIcon, LinearLayout statusButton,
      TextView statusButtonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerOutsidePrimaryWarning = bannerOutsidePrimaryWarning;
    this.detailsHospital = detailsHospital;
    this.detailsPod = detailsPod;
    this.detailsShiftAttributes = detailsShiftAttributes;
    this.detailsShiftAttributesText = detailsShiftAttributesText;
    this.detailsWorksite = detailsWorksite;
    this.eventDate = eventDate;
    this.eventDepartment = eventDepartment;
    this.eventDetailsSection = eventDetailsSection;
    this.eventTime = eventTime;
    this.headerLayout = headerLayout;
    this.outsideWorksiteWarningLayout = outsideWorksiteWarningLayout;
    this.patientListButton = patientListButton;
    this.responseStatusIcon = responseStatusIcon;
    this.shiftTypeIcon = shiftTypeIcon;
    this.statusButton = statusButton;
    this.statusButtonText = statusButtonText;
  }

  /**
   * Abstract so that the subclass can mark its bindings dirty and schedule a refresh, on top of
   * storing the model.
   */
  public abstract void setViewModel(@Nullable FlexOrCallShiftViewModel viewModel);

  @Nullable
  public FlexOrCallShiftViewModel getViewModel() {
    // Returns the stored reference as is; null means no model has been set yet.
    return mViewModel;
  }

  @NonNull
  public static FlexOffFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the layout root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlexOffFragmentBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false means the returned binding's root is not yet in any
    // view hierarchy.
    return ViewDataBinding.<FlexOffFragmentBinding>inflateInternal(inflater, R.layout.flex_off_fragment, null, false, component);
  }

  @NonNull
  public static FlexOffFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent, when given, supplies layout params for the root even if attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlexOffFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FlexOffFragmentBinding>inflateInternal(inflater, R.layout.flex_off_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FlexOffFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated flex_off_fragment layout, because the layout id is
    // passed along for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlexOffFragmentBinding bind(@NonNull View view, Object component) {
    // The cast holds because the lookup is keyed to R.layout.flex_off_fragment, whose binding type
    // is this class.
    return (FlexOffFragmentBinding)bind(component, view, R.layout.flex_off_fragment);
  }
}
