/*
 * Exposes the views of the add_portfolio_step3_layout layout as final fields: a completion
 * spinner, issue and expiration date fields, their clear buttons, error views and labels. It also
 * holds two bindable view model slots, one typed for adding a license and one for adding a
 * certification. Callers get an instance from the static inflate or bind methods, which all
 * resolve through ViewDataBinding against the same layout resource. A subclass such as
 * AddPortfolioStep3LayoutBindingImpl finds the views, passes them to the constructor and
 * implements both setters. The getters return whatever the last setter stored, or null before any
 * set.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.add_certification.AddCertificationViewModel;
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license.AddLicenseViewModel;

public abstract class AddPortfolioStep3LayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addLicenseStep3Layout;

  @NonNull
  public final AppCompatSpinner completionSpinnerView;

  @NonNull
  public final ImageView expirationDateClearButton;

  @NonNull
  public final TextView expirationDateErrorMessage;

  @NonNull
  public final TextView expirationDateErrorView;

  @NonNull
  public final TextView expirationDateView;

  @NonNull
  public final ImageView issueDateClearButton;

  @NonNull
  public final TextView issueDateErrorView;

  @NonNull
  public final TextView issueDateView;

  @NonNull
  public final TextView selectExpirationDateOptionalView;

  @NonNull
  public final TextView selectExpirationTitleView;

  @NonNull
  public final TextView selectIssueDateOptionalView;

  @NonNull
  public final TextView selectIssueDateTitleView;

  @NonNull
  public final LinearLayout selectLicenseNameGroupView;

  @Bindable
  protected AddLicenseViewModel mViewModel;

  @Bindable
  protected AddCertificationViewModel mViewModelCert;

  /**
   * Receives views the subclass has already located; _localFieldCount goes straight to
   * ViewDataBinding, and the Impl passes 0 because it observes no fields.
   */
  protected AddPortfolioStep3LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addLicenseStep3Layout, AppCompatSpinner completionSpinnerView,
      ImageView expirationDateClearButton, TextView expirationDateErrorMessage,
      TextView expirationDateErrorView, TextView expirationDateView, ImageView issueDateClearButton,
      TextView issueDateErrorView, TextView issueDateView, TextView selectExpirationDateOptionalView,
      TextView selectExpirationTitleView, TextView selectIssueDateOptionalView,
      TextView selectIssueDateTitleView, LinearLayout selectLicenseNameGroupView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLicenseStep3Layout = addLicenseStep3Layout;
    this.completionSpinnerView = completionSpinnerView;
    this.expirationDateClearButton = expirationDateClearButton;
    this.expirationDateErrorMessage = expirationDateErrorMessage;
    this.expirationDateErrorView = expirationDateErrorView;
    this.expirationDateView = expirationDateView;
    this.issueDateClearButton = issueDateClearButton;
    this.issueDateErrorView = issueDateErrorView;
    this.issueDateView = issueDateView;
    this.selectExpirationDateOptionalView = selectExpirationDateOptionalView;
    this.selectExpirationTitleView = selectExpirationTitleView;
    this.selectIssueDateOptionalView = selectIssueDateOptionalView;
    this.selectIssueDateTitleView = selectIssueDateTitleView;
    this.selectLicenseNameGroupView = selectLicenseNameGroupView;
  }

  /**
   * Implemented by the subclass; setVariable with the viewModel id also routes here.
   */
  public abstract void setViewModel(@Nullable AddLicenseViewModel viewModel);

  @Nullable
  public AddLicenseViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModelCert(@Nullable AddCertificationViewModel viewModel);

  @Nullable
  public AddCertificationViewModel getViewModelCert() {
    return mViewModelCert;
  }

  /**
   * Fills in the default binding component from DataBindingUtil and delegates to the four-argument
   * overload.
   */
  @NonNull
  public static AddPortfolioStep3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPortfolioStep3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<AddPortfolioStep3LayoutBinding>inflateInternal(inflater, R.layout.add_portfolio_step3_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent by way of the two-argument overload, which passes a null root and
   * attachToRoot false.
   */
  @NonNull
  public static AddPortfolioStep3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPortfolioStep3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddPortfolioStep3LayoutBinding>inflateInternal(inflater, R.layout.add_portfolio_step3_layout, null, false, component);
  }

  /**
   * Binds to a view already inflated from add_portfolio_step3_layout rather than inflating a new
   * one.
   */
  @NonNull
  public static AddPortfolioStep3LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPortfolioStep3LayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (AddPortfolioStep3LayoutBinding)bind(component, view, R.layout.add_portfolio_step3_layout);
  }
}
