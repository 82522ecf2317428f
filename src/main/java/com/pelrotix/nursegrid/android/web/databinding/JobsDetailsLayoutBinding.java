/*
 * Exposes typed references to every identified view of jobs_details_layout, the binding of its
 * included toolbar, and the nullable JobsViewModel variable. Callers get an instance through an
 * inflate overload, which inflates R.layout.jobs_details_layout, or through bind, which wraps a
 * view already inflated from that layout. Every route ends in ViewDataBinding, which builds the
 * concrete subclass. That subclass passes each located view into the protected constructor, which
 * keeps it in a final field so later code reads views without findViewById. setViewModel is
 * abstract, so the subclass decides how a new model is recorded.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.jobs.JobsViewModel;

public abstract class JobsDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutCompanyLayout;

  @NonNull
  public final TextView aboutCompanyView;

  @NonNull
  public final LinearLayout additionalInfoLayout;

  @NonNull
  public final TextView additionalInfoView;

  @NonNull
  public final LinearLayout allQualificationsLayout;

  @NonNull
  public final TextView allQualificationsView;

  @NonNull
  public final TextView applyButtonText;

  @NonNull
  public final TextView benefitsMessageView;

  @NonNull
  public final LinearLayout departmentLayout;

  @NonNull
  public final TextView departmentNameView;

  @NonNull
  public final TextView employerNameTextview;

  @NonNull
  public final LinearLayout fullJobDescriptionLayout;

  @NonNull
  public final TextView fullJobDescriptionView;

  @NonNull
  public final TextView jobNameTextview;

  @NonNull
  public final TextView jobPostdateTextview;

  @NonNull
  public final TextView jobTypeTextview;

  @NonNull
  public final TextView jobViewedTextview;

  @NonNull
  public final LinearLayout jobsPreviewLayout;

  @NonNull
  public final TextView locationNameTextview;

  @NonNull
  public final LinearLayout payBenefitLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final TextView payMessageView;

  @NonNull
  public final TextView payView;

  @NonNull
  public final TextView profileSharedTextview;

  @NonNull
  public final TextView requiredQualificationMessageView;

  @NonNull
  public final LinearLayout requiredQualificationsLayout;

  @NonNull
  public final LinearLayout responsibilitiesLayout;

  @NonNull
  public final TextView responsibilitiesView;

  @NonNull
  public final LinearLayout shareMyProfileLayout;

  @NonNull
  public final RelativeLayout shareMyProfileLayoutButton;

  @NonNull
  public final TextView shiftTypeTextview;

  /**
   * Binding of the included toolbar layout, not a plain view; the subclass forwards invalidation,
   * the lifecycle owner and pending-binding checks to it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @Bindable
  protected JobsViewModel mViewModel;

  /**
   * Receives _localFieldCount from the subclass and each view already located in the inflated
   * tree. Arguments follow the alphabetical order of the field names, not the order of views in
   * the layout, so each argument must match its field by both type and position.
   */
  protected JobsDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutCompanyLayout, TextView aboutCompanyView,
      LinearLayout additionalInfoLayout, TextView additionalInfoView,
      LinearLayout allQualificationsLayout, TextView allQualificationsView,
      TextView applyButtonText, TextView benefitsMessageView, LinearLayout departmentLayout,
      TextView departmentNameView, TextView employerNameTextview,
      LinearLayout fullJobDescriptionLayout, TextView fullJobDescriptionView,
      TextView jobNameTextview, TextView jobPostdateTextview, TextView jobTypeTextview,
      TextView jobViewedTextview, LinearLayout jobsPreviewLayout, TextView locationNameTextview,
      LinearLayout payBenefitLayout, LinearLayout payLayout, TextView payMessageView,
      TextView payView, TextView profileSharedTextview, TextView requiredQualificationMessageView,
      LinearLayout requiredQualificationsLayout, LinearLayout responsibilitiesLayout,
      TextView responsibilitiesView, LinearLayout shareMyProfileLayout,
      RelativeLayout shareMyProfileLayoutButton, TextView shiftTypeTextview,
      ToolbarLayoutBinding toolbarLayout) {
    // The base constructor must run first; it records the root view and sizes its tracking for the
    // given number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutCompanyLayout = aboutCompanyLayout;
    this.aboutCompanyView = aboutCompanyView;
    this.additionalInfoLayout = additionalInfoLayout;
    this.additionalInfoView = additionalInfoView;
    this.allQualificationsLayout = allQualificationsLayout;
    this.allQualificationsView = allQualificationsView;
    this.applyButtonText = applyButtonText;
    this.benefitsMessageView = benefitsMessageView;
    this.departmentLayout = departmentLayout;
    this.departmentNameView = departmentNameView;
    this.employerNameTextview = employerNameTextview;
    this.fullJobDescriptionLayout = fullJobDescriptionLayout;
    this.fullJobDescriptionView = fullJobDescriptionView;
    this.jobNameTextview = jobNameTextview;
    this.jobPostdateTextview = jobPostdateTextview;
    this.jobTypeTextview = jobTypeTextview;
    this.jobViewedTextview = jobViewedTextview;
    this.jobsPreviewLayout = jobsPreviewLayout;
    this.locationNameTextview = locationNameTextview;
    this.payBenefitLayout = payBenefitLayout;
    this.payLayout = payLayout;
    this.payMessageView = payMessageView;
    this.payView = payView;
    this.profileSharedTextview = profileSharedTextview;
    this.requiredQualificationMessageView = requiredQualificationMessageView;
    this.requiredQualificationsLayout = requiredQualificationsLayout;
    this.responsibilitiesLayout = responsibilitiesLayout;
    this.responsibilitiesView = responsibilitiesView;
    this.shareMyProfileLayout = shareMyProfileLayout;
    this.shareMyProfileLayoutButton = shareMyProfileLayoutButton;
    this.shiftTypeTextview = shiftTypeTextview;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Abstract so that the concrete binding, which also maps the same variable in setVariable,
   * decides what storing a model triggers.
   */
  public abstract void setViewModel(@Nullable JobsViewModel viewModel);

  @Nullable
  public JobsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static JobsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static JobsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.jobs_details_layout and returns the binding created for
    // it. The view is added to root only when attachToRoot is true; otherwise a non-null root only
    // supplies layout params.
    return ViewDataBinding.<JobsDetailsLayoutBinding>inflateInternal(inflater, R.layout.jobs_details_layout, root, attachToRoot, component);
  }

  @NonNull
  public static JobsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and the caller must add
    // binding.getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static JobsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false: the layout gets no parent layout params and is not
    // attached anywhere.
    return ViewDataBinding.<JobsDetailsLayoutBinding>inflateInternal(inflater, R.layout.jobs_details_layout, null, false, component);
  }

  /**
   * For a tree already inflated from jobs_details_layout without data binding; view must be the
   * root of that layout.
   */
  public static JobsDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static JobsDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding class registered for R.layout.jobs_details_layout and builds it
    // over view; the cast narrows the general ViewDataBinding result.
    return (JobsDetailsLayoutBinding)bind(component, view, R.layout.jobs_details_layout);
  }
}
