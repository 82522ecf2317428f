/*
 * Declares a typed handle to the portfolio empty-state layout, which holds five tappable text
 * options, a separator view and a nullable MyProfileViewModel slot that a concrete subclass fills
 * through setViewModel. Callers get an instance from the static inflate methods, which inflate
 * R.layout.my_portfolio_empty_state_layout, or from bind, which wraps a view that is already
 * inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel;

public abstract class MyPortfolioEmptyStateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addCertificationsOption;

  @NonNull
  public final TextView addEducationsOption;

  @NonNull
  public final TextView addLicensesOption;

  @NonNull
  public final TextView addOtherCredentialsOption;

  @NonNull
  public final TextView addWorkHistoryOption;

  @NonNull
  public final View currentTitleSeparator;

  /**
   * Holds the model last passed to setViewModel and is null until then; Bindable lets
   * notifyPropertyChanged announce a change to it.
   */
  @Bindable
  protected MyProfileViewModel mViewModel;

  /**
   * Receives view references that the subclass has already resolved from the inflated tree;
   * _localFieldCount, the number of observed fields the subclass tracks, goes to ViewDataBinding
   * unchanged.
   */
  protected MyPortfolioEmptyStateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addCertificationsOption, TextView addEducationsOption,
      TextView addLicensesOption, TextView addOtherCredentialsOption, TextView addWorkHistoryOption,
      View currentTitleSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCertificationsOption = addCertificationsOption;
    this.addEducationsOption = addEducationsOption;
    this.addLicensesOption = addLicensesOption;
    this.addOtherCredentialsOption = addOtherCredentialsOption;
    this.addWorkHistoryOption = addWorkHistoryOption;
    this.currentTitleSeparator = currentTitleSeparator;
  }

  /**
   * Abstract so that the concrete binding can store the model and also mark itself dirty and
   * schedule a rebind.
   */
  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  @Nullable
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyPortfolioEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPortfolioEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the inflated view is not added to root, as with LayoutInflater.
    return ViewDataBinding.<MyPortfolioEmptyStateLayoutBinding>inflateInternal(inflater, R.layout.my_portfolio_empty_state_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MyPortfolioEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPortfolioEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the returned root is detached and the caller must
    // place it in a hierarchy.
    return ViewDataBinding.<MyPortfolioEmptyStateLayoutBinding>inflateInternal(inflater, R.layout.my_portfolio_empty_state_layout, null, false, component);
  }

  public static MyPortfolioEmptyStateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPortfolioEmptyStateLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of a my_portfolio_empty_state_layout inflation.
    return (MyPortfolioEmptyStateLayoutBinding)bind(component, view, R.layout.my_portfolio_empty_state_layout);
  }
}
