/*
 * Declares the second license step's input and error views, along with the view model these views
 * are bound to, and provides static ways to inflate or wrap that layout. The subclass passes the
 * views to the protected constructor and implements setViewModel. The overloads without a
 * component forward the default component to the deprecated ones, which inflate or bind
 * R.layout.add_license_step2_layout.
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

import com.google.android.material.textfield.TextInputEditText;
import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license.AddLicenseViewModel;

/**
 * Base binding for the second license step: the license number input and its validation message.
 */
public abstract class AddLicenseStep2LayoutBinding extends ViewDataBinding {
  /**
   * The editable field that the subclass fills from the view model's licenseNumber.
   */
  @NonNull
  public final TextInputEditText licenseNumberTextView;

  @NonNull
  public final TextView licenseNumberValidationErrorView;

  /**
   * Stored only by the subclass's setViewModel; it stays null until that is called.
   */
  @Bindable
  protected AddLicenseViewModel mViewModel;

  protected AddLicenseStep2LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText licenseNumberTextView, TextView licenseNumberValidationErrorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licenseNumberTextView = licenseNumberTextView;
    this.licenseNumberValidationErrorView = licenseNumberValidationErrorView;
  }

  /**
   * Implementations must also flag a rebind so that the views pick up the new model.
   */
  public abstract void setViewModel(@Nullable AddLicenseViewModel viewModel);

  @Nullable
  public AddLicenseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddLicenseStep2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddLicenseStep2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddLicenseStep2LayoutBinding>inflateInternal(inflater, R.layout.add_license_step2_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddLicenseStep2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root and no parent layout params are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddLicenseStep2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddLicenseStep2LayoutBinding>inflateInternal(inflater, R.layout.add_license_step2_layout, null, false, component);
  }

  @NonNull
  public static AddLicenseStep2LayoutBinding bind(@NonNull View view) {
    // Expects the root view of add_license_step2_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddLicenseStep2LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddLicenseStep2LayoutBinding)bind(component, view, R.layout.add_license_step2_layout);
  }
}
