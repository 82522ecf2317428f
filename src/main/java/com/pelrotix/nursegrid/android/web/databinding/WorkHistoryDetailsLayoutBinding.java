/*
 * Gives typed access to the work history details layout through 52 public final view fields and a
 * @Bindable slot for a WorkHistoryViewModel. A subclass passes the views to the protected
 * constructor and implements setViewModel, and getViewModel reads the slot back. Static inflate
 * and bind factories create or attach the binding against R.layout.work_history_details_layout,
 * with the default component filled in by the short overloads. The view fields are assigned once
 * in the constructor and cannot be repointed afterwards.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history.WorkHistoryViewModel;

public abstract class WorkHistoryDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TextView bannerMessageText;

  @NonNull
  public final CheckBox currentlyWorkHereCheckbox;

  @NonNull
  public final TextView detailsLabel;

  /**
   * Despite the name this is a plain TextView, not an editable field; employerNameTextEdit,
   * jobTitleTextEdit, settingTextEdit and specialtyTextEdit are plain TextViews too.
   */
  @NonNull
  public final TextView employerAddressTextEdit;

  @NonNull
  public final TextView employerErrorView;

  /**
   * A RelativeLayout, like the containers for job title, setting, specialty and the update banner.
   */
  @NonNull
  public final RelativeLayout employerNameLayout;

  /**
   * Typed as a bare View, as are removeButtonSeparator, settingSeparator and specialtySeparator,
   * so only View methods apply without a cast.
   */
  @NonNull
  public final View employerNameSeparator;

  @NonNull
  public final TextView employerNameTextEdit;

  @NonNull
  public final TextView employerNameTitle;

  @NonNull
  public final TextView employmentTypeErrorView;

  @NonNull
  public final AppCompatSpinner employmentTypeText;

  @NonNull
  public final TextView employmentTypeTitle;

  @NonNull
  public final ImageView endDateClearButton;

  @NonNull
  public final TextView endDateErrorView;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView endDateTitle;

  @NonNull
  public final Switch healthcareRelatedJobSwitch;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final TextInputEditText jobDescriptionTextEdit;

  @NonNull
  public final TextView jobDescriptionTitle;

  @NonNull
  public final LinearLayout jobHeadlineLayout;

  @NonNull
  public final TextInputEditText jobHeadlineTextEdit;

  @NonNull
  public final TextView jobHeadlineTitle;

  @NonNull
  public final ImageView jobTitleArrow;

  @NonNull
  public final TextInputEditText jobTitleEditView;

  @NonNull
  public final TextView jobTitleErrorView;

  @NonNull
  public final RelativeLayout jobTitleLayout;

  @NonNull
  public final TextView jobTitleTextEdit;

  @NonNull
  public final TextView jobTitleView;

  @NonNull
  public final View removeButtonSeparator;

  @NonNull
  public final Button removeWorkHistoryButton;

  @NonNull
  public final TextView settingErrorView;

  @NonNull
  public final View settingSeparator;

  @NonNull
  public final TextView settingTextEdit;

  @NonNull
  public final ImageView settingTitleArrow;

  @NonNull
  public final RelativeLayout settingTitleLayout;

  @NonNull
  public final TextView settingTitleView;

  @NonNull
  public final TextView specialtyErrorView;

  @NonNull
  public final View specialtySeparator;

  @NonNull
  public final TextView specialtyTextEdit;

  @NonNull
  public final ImageView specialtyTitleArrow;

  @NonNull
  public final RelativeLayout specialtyTitleLayout;

  @NonNull
  public final TextView specialtyTitleView;

  @NonNull
  public final ImageView startDateClearButton;

  @NonNull
  public final TextView startDateErrorView;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView startDateTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout updateBannerCellView;

  @NonNull
  public final ScrollView workHistoryScrollView;

  @Bindable
  protected WorkHistoryViewModel mViewModel;

  /**
   * Parameters are in alphabetical order of field name, and many share the TextView type, so
   * swapping two still compiles but wires the wrong view; a subclass must pass them in exactly
   * this order.
   */
  protected WorkHistoryDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bannerIcon, TextView bannerMessageText,
      CheckBox currentlyWorkHereCheckbox, TextView detailsLabel, TextView employerAddressTextEdit,
      TextView employerErrorView, RelativeLayout employerNameLayout, View employerNameSeparator,
      TextView employerNameTextEdit, TextView employerNameTitle, TextView employmentTypeErrorView,
      AppCompatSpinner employmentTypeText, TextView employmentTypeTitle,
      ImageView endDateClearButton, TextView endDateErrorView, TextView endDateText,
      TextView endDateTitle, Switch healthcareRelatedJobSwitch, ImageView iconArrow,
      TextInputEditText jobDescriptionTextEdit, TextView jobDescriptionTitle,
      LinearLayout jobHeadlineLayout, TextInputEditText jobHeadlineTextEdit,
      TextView jobHeadlineTitle, ImageView jobTitleArrow, TextInputEditText jobTitleEditView,
      TextView jobTitleErrorView, RelativeLayout jobTitleLayout, TextView jobTitleTextEdit,
      TextView jobTitleView, View removeButtonSeparator, Button removeWorkHistoryButton,
      TextView settingErrorView, View settingSeparator, TextView settingTextEdit,
      ImageView settingTitleArrow, RelativeLayout settingTitleLayout, TextView settingTitleView,
      TextView specialtyErrorView, View specialtySeparator, TextView specialtyTextEdit,
      ImageView specialtyTitleArrow, RelativeLayout specialtyTitleLayout,
      TextView specialtyTitleView, ImageView startDateClearButton, TextView startDateErrorView,
      TextView startDateText, TextView startDateTitle, Toolbar toolbar, TextView toolbarTitle,
      RelativeLayout updateBannerCellView, ScrollView workHistoryScrollView) {
    // The base class takes the root and the observed-field count before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerIcon = bannerIcon;
    this.bannerMessageText = bannerMessageText;
    this.currentlyWorkHereCheckbox = currentlyWorkHereCheckbox;
    this.detailsLabel = detailsLabel;
    this.employerAddressTextEdit = employerAddressTextEdit;
    this.employerErrorView = employerErrorView;
    this.employerNameLayout = employerNameLayout;
    this.employerNameSeparator = employerNameSeparator;
    this.employerNameTextEdit = employerNameTextEdit;
    this.employerNameTitle = employerNameTitle;
    this.employmentTypeErrorView = employmentTypeErrorView;
    this.employmentTypeText = employmentTypeText;
    this.employmentTypeTitle = employmentTypeTitle;
    this.endDateClearButton = endDateClearButton;
    this.endDateErrorView = endDateErrorView;
    this.endDateText = endDateText;
    this.endDateTitle = endDateTitle;
    this.healthcareRelatedJobSwitch = healthcareRelatedJobSwitch;
    this.iconArrow = iconArrow;
    this.jobDescriptionTextEdit = jobDescriptionTextEdit;
    this.jobDescriptionTitle = jobDescriptionTitle;
    this.jobHeadlineLayout = jobHeadlineLayout;
    this.jobHeadlineTextEdit = jobHeadlineTextEdit;
    this.jobHeadlineTitle = jobHeadlineTitle;
    this.jobTitleArrow = jobTitleArrow;
    this.jobTitleEditView = jobTitleEditView;
    this.jobTitleErrorView = jobTitleErrorView;
    this.jobTitleLayout = jobTitleLayout;
    this.jobTitleTextEdit = jobTitleTextEdit;
    this.jobTitleView = jobTitleView;
    this.removeButtonSeparator = removeButtonSeparator;
    this.removeWorkHistoryButton = removeWorkHistoryButton;
    this.settingErrorView = settingErrorView;
    this.settingSeparator = settingSeparator;
    this.settingTextEdit = settingTextEdit;
    this.settingTitleArrow = settingTitleArrow;
    this.settingTitleLayout = settingTitleLayout;
    this.settingTitleView = settingTitleView;
    this.specialtyErrorView = specialtyErrorView;
    this.specialtySeparator = specialtySeparator;
    this.specialtyTextEdit = specialtyTextEdit;
    this.specialtyTitleArrow = specialtyTitleArrow;
    this.specialtyTitleLayout = specialtyTitleLayout;
    this.specialtyTitleView = specialtyTitleView;
    this.startDateClearButton = startDateClearButton;
    this.startDateErrorView = startDateErrorView;
    this.startDateText = startDateText;
    this.startDateTitle = startDateTitle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.updateBannerCellView = updateBannerCellView;
    this.workHistoryScrollView = workHistoryScrollView;
  }

  /**
   * Left to the subclass, which stores the model into mViewModel.
   */
  public abstract void setViewModel(@Nullable WorkHistoryViewModel viewModel);

  @Nullable
  public WorkHistoryViewModel getViewModel() {
    // Returns null if no model has been set.
    return mViewModel;
  }

  @NonNull
  public static WorkHistoryDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkHistoryDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view stays
    // unattached.
    return ViewDataBinding.<WorkHistoryDetailsLayoutBinding>inflateInternal(inflater, R.layout.work_history_details_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WorkHistoryDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkHistoryDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout parameters are applied, and the caller must attach the
    // root.
    return ViewDataBinding.<WorkHistoryDetailsLayoutBinding>inflateInternal(inflater, R.layout.work_history_details_layout, null, false, component);
  }

  public static WorkHistoryDetailsLayoutBinding bind(@NonNull View view) {
    // Unlike inflate, this carries no @NonNull on its result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkHistoryDetailsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from work_history_details_layout.
    return (WorkHistoryDetailsLayoutBinding)bind(component, view, R.layout.work_history_details_layout);
  }
}
