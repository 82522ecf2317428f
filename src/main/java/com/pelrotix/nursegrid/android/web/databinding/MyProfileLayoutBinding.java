/*
 * Declares the binding for the profile screen layout. It holds one final reference to each
 * included section's binding and a view model slot that the concrete subclass fills. The static
 * inflate overloads build the view tree from my_profile_layout and return its binding, and bind
 * wraps a tree that is already inflated. Overloads without a component pass DataBindingUtil's
 * default component to the overload that takes one. The section fields are assigned once in the
 * constructor, so callers can use them as soon as inflate or bind returns.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel;

public abstract class MyProfileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MyProfileBasicInformationBinding basicInformationLayout;

  @NonNull
  public final MyPortfolioEmptyStateLayoutBinding myPortfolioEmptyLayout;

  @NonNull
  public final MyCertificationsLayoutBinding myProfileCertificationsLayout;

  @NonNull
  public final MyEducationsLayoutBinding myProfileEducationsLayout;

  @NonNull
  public final MyLicensesLayoutBinding myProfileLicensesLayout;

  @NonNull
  public final MyOtherQualificationsLayoutBinding myProfileOtherQualificationsLayout;

  @NonNull
  public final MyWorkHistoryLayoutBinding myProfileWorkHistoriesLayout;

  @NonNull
  public final MyProfilePhotoSectionBinding profilePhotoLayout;

  /**
   * Set by the subclass's setViewModel and returned unchanged by getViewModel, so it is null until
   * a model is set.
   */
  @Bindable
  protected MyProfileViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields, by local id, this binding
   * tracks. The section bindings arrive already built, in the order the parameters list them.
   */
  protected MyProfileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyProfileBasicInformationBinding basicInformationLayout,
      MyPortfolioEmptyStateLayoutBinding myPortfolioEmptyLayout,
      MyCertificationsLayoutBinding myProfileCertificationsLayout,
      MyEducationsLayoutBinding myProfileEducationsLayout, MyLicensesLayoutBinding myProfileLicensesLayout,
      MyOtherQualificationsLayoutBinding myProfileOtherQualificationsLayout,
      MyWorkHistoryLayoutBinding myProfileWorkHistoriesLayout, MyProfilePhotoSectionBinding profilePhotoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicInformationLayout = basicInformationLayout;
    this.myPortfolioEmptyLayout = myPortfolioEmptyLayout;
    this.myProfileCertificationsLayout = myProfileCertificationsLayout;
    this.myProfileEducationsLayout = myProfileEducationsLayout;
    this.myProfileLicensesLayout = myProfileLicensesLayout;
    this.myProfileOtherQualificationsLayout = myProfileOtherQualificationsLayout;
    this.myProfileWorkHistoriesLayout = myProfileWorkHistoriesLayout;
    this.profilePhotoLayout = profilePhotoLayout;
  }

  /**
   * Abstract so the concrete binding decides how a new model is recorded and whether it schedules
   * a rebind.
   */
  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  @Nullable
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates my_profile_layout and returns the binding created for that tree,
    // typed as this class.
    return ViewDataBinding.<MyProfileLayoutBinding>inflateInternal(inflater, R.layout.my_profile_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MyProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root has no container layout parameters
    // until the caller adds it somewhere.
    return ViewDataBinding.<MyProfileLayoutBinding>inflateInternal(inflater, R.layout.my_profile_layout, null, false, component);
  }

  public static MyProfileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyProfileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated my_profile_layout tree, or the lookup for that layout
    // id will not yield this type and the cast fails.
    return (MyProfileLayoutBinding)bind(component, view, R.layout.my_profile_layout);
  }
}
