package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details.CertificationDetailsViewModel;
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel;

/**
 * Base binding for request_portfolio_layout. It holds the layout's views and the four included
 * form bindings: license, certification, school and field of study. It also holds two view-model
 * variables whose setters pass them on to the license and certification forms.
 */
public abstract class RequestPortfolioLayoutBinding extends ViewDataBinding {
  public final Button backButton;

  public final RequestCertificationLayoutBinding requestCertificationLayoutView;

  public final RequestFieldOfStudyLayoutBinding requestFieldOfStudyLayoutView;

  public final RequestLicenseLayoutBinding requestLicenseLayoutView;

  public final LinearLayout requestPortfolioFormLayout;

  public final ImageView requestReceivedIcon;

  public final RelativeLayout requestReceivedStatusLayout;

  public final TextView requestReceivedTitle;

  public final RequestSchoolLayoutBinding requestSchoolLayoutView;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  @Bindable
  protected LicenseDetailsViewModel mLicenseViewModel;

  @Bindable
  protected CertificationDetailsViewModel mCertificationViewModel;

  /**
   * _localFieldCount is the number of observed fields. The implementation passes 4, one per
   * included form binding.
   */
  protected RequestPortfolioLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, RequestCertificationLayoutBinding requestCertificationLayoutView,
      RequestFieldOfStudyLayoutBinding requestFieldOfStudyLayoutView,
      RequestLicenseLayoutBinding requestLicenseLayoutView, LinearLayout requestPortfolioFormLayout,
      ImageView requestReceivedIcon, RelativeLayout requestReceivedStatusLayout,
      TextView requestReceivedTitle, RequestSchoolLayoutBinding requestSchoolLayoutView,
      Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.requestCertificationLayoutView = requestCertificationLayoutView;
    this.requestFieldOfStudyLayoutView = requestFieldOfStudyLayoutView;
    this.requestLicenseLayoutView = requestLicenseLayoutView;
    this.requestPortfolioFormLayout = requestPortfolioFormLayout;
    this.requestReceivedIcon = requestReceivedIcon;
    this.requestReceivedStatusLayout = requestReceivedStatusLayout;
    this.requestReceivedTitle = requestReceivedTitle;
    this.requestSchoolLayoutView = requestSchoolLayoutView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public LicenseDetailsViewModel getLicenseViewModel() {
    return mLicenseViewModel;
  }

  public CertificationDetailsViewModel getCertificationViewModel() {
    return mCertificationViewModel;
  }

  /**
   * Null is allowed. The null is then passed to the license form on the next bind.
   */
  public abstract void setLicenseViewModel(@Nullable LicenseDetailsViewModel licenseViewModel);

  public abstract void setCertificationViewModel(
      @Nullable CertificationDetailsViewModel certificationViewModel);

  @NonNull
  public static RequestPortfolioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent to avoid causing dependency issues in Data Binding modules that include
   * the actual base binding classes but not the base binding library itself.
   */
  @Deprecated
  @NonNull
  public static RequestPortfolioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, a non-null root only supplies layout parameters, following
    // LayoutInflater rules.
    return ViewDataBinding.<RequestPortfolioLayoutBinding>inflateInternal(inflater, R.layout.request_portfolio_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RequestPortfolioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent to avoid causing dependency issues in Data Binding modules that include
   * the actual base binding classes but not the base binding library itself.
   */
  @Deprecated
  @NonNull
  public static RequestPortfolioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_* attributes on the layout's root element are not applied.
    return ViewDataBinding.<RequestPortfolioLayoutBinding>inflateInternal(inflater, R.layout.request_portfolio_layout, null, false, component);
  }

  public static RequestPortfolioLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent to avoid causing dependency issues in Data Binding modules that include
   * the actual base binding classes but not the base binding library itself.
   */
  @Deprecated
  public static RequestPortfolioLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated request_portfolio_layout.
    return (RequestPortfolioLayoutBinding)bind(component, view, R.layout.request_portfolio_layout);
  }
}
