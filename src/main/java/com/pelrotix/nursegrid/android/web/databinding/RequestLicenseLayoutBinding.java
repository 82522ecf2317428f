/*
 * Declares the binding contract for request_license_layout: non-null references to its nineteen
 * views and a bindable LicenseDetailsViewModel variable. The views cover the license name,
 * country, state, state board and city parts of the form, with their titles, arrows, dividers and
 * validation error texts. The static inflate and bind factories either inflate that layout or
 * attach to a view already inflated from it, and each one without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to a deprecated overload that does the work. The view
 * model is set through the abstract setViewModel and read back with getViewModel.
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

import com.google.android.material.textfield.TextInputEditText;
import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel;

public abstract class RequestLicenseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText cityTextEdit;

  @NonNull
  public final TextView cityTitle;

  @NonNull
  public final ImageView countryArrow;

  /**
   * Typed as a plain TextView, unlike the TextInputEditText fields, so callers get only TextView
   * methods on it.
   */
  @NonNull
  public final TextView countryTextEdit;

  @NonNull
  public final TextView countryValidationErrorView;

  @NonNull
  public final View dividerCity;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView licenseNameValidationErrorView;

  @NonNull
  public final RelativeLayout licenseStateLayout;

  @NonNull
  public final TextInputEditText nameTextEdit;

  @NonNull
  public final RelativeLayout portfolioCountryLayout;

  @NonNull
  public final LinearLayout requestLicenseFormLayout;

  @NonNull
  public final ImageView stateArrow;

  @NonNull
  public final View stateBoardDivider;

  @NonNull
  public final TextInputEditText stateBoardTextEdit;

  @NonNull
  public final TextView stateBoardTitle;

  @NonNull
  public final TextView stateBoardValidationErrorView;

  @NonNull
  public final TextView stateSelectText;

  @NonNull
  public final TextView stateValidationErrorView;

  @Bindable
  protected LicenseDetailsViewModel mViewModel;

  protected RequestLicenseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText cityTextEdit, TextView cityTitle, ImageView countryArrow,
      TextView countryTextEdit, TextView countryValidationErrorView, View dividerCity,
      ImageView infoIcon, TextView licenseNameValidationErrorView,
      RelativeLayout licenseStateLayout, TextInputEditText nameTextEdit,
      RelativeLayout portfolioCountryLayout, LinearLayout requestLicenseFormLayout,
      ImageView stateArrow, View stateBoardDivider, TextInputEditText stateBoardTextEdit,
      TextView stateBoardTitle, TextView stateBoardValidationErrorView, TextView stateSelectText,
      TextView stateValidationErrorView) {
    // The views arrive in alphabetical order of their field names, and callers must keep exactly
    // this order, because swapping two arguments of the same type would still compile and would
    // put the wrong view in a field.
    super(_bindingComponent, _root, _localFieldCount);
    this.cityTextEdit = cityTextEdit;
    this.cityTitle = cityTitle;
    this.countryArrow = countryArrow;
    this.countryTextEdit = countryTextEdit;
    this.countryValidationErrorView = countryValidationErrorView;
    this.dividerCity = dividerCity;
    this.infoIcon = infoIcon;
    this.licenseNameValidationErrorView = licenseNameValidationErrorView;
    this.licenseStateLayout = licenseStateLayout;
    this.nameTextEdit = nameTextEdit;
    this.portfolioCountryLayout = portfolioCountryLayout;
    this.requestLicenseFormLayout = requestLicenseFormLayout;
    this.stateArrow = stateArrow;
    this.stateBoardDivider = stateBoardDivider;
    this.stateBoardTextEdit = stateBoardTextEdit;
    this.stateBoardTitle = stateBoardTitle;
    this.stateBoardValidationErrorView = stateBoardValidationErrorView;
    this.stateSelectText = stateSelectText;
    this.stateValidationErrorView = stateValidationErrorView;
  }

  /**
   * Implemented by the concrete binding for this layout; the parameter may be null.
   */
  public abstract void setViewModel(@Nullable LicenseDetailsViewModel viewModel);

  @Nullable
  public LicenseDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RequestLicenseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, like every overload here that has no component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestLicenseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates request_license_layout under LayoutInflater rules and returns the
    // binding made for it; with attachToRoot true the new view is also added to root.
    return ViewDataBinding.<RequestLicenseLayoutBinding>inflateInternal(inflater, R.layout.request_license_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RequestLicenseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestLicenseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the root view gets no container layout params until a caller
    // adds it somewhere.
    return ViewDataBinding.<RequestLicenseLayoutBinding>inflateInternal(inflater, R.layout.request_license_layout, null, false, component);
  }

  public static RequestLicenseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestLicenseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from request_license_layout; the base bind looks up the
    // binding for that layout id and the cast narrows its type.
    return (RequestLicenseLayoutBinding)bind(component, view, R.layout.request_license_layout);
  }
}
