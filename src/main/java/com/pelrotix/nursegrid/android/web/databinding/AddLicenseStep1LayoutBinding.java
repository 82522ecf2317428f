/*
 * Declares the binding for the first add license step. It holds views for choosing a license name
 * and state, a group wrapping the name choice and an error text view, plus an AddLicenseViewModel
 * variable. AddLicenseLayoutBindingImpl sets that view model from its own in executeBindings
 * whenever the parent's view-model bit or full-invalidation bit is set. Instances come from
 * inflate or bind with the add_license_step1_layout id, and setViewModel is left to a subclass.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license.AddLicenseViewModel;

public abstract class AddLicenseStep1LayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addLicenseStep1Layout;

  @NonNull
  public final TextView licenseNameView;

  @NonNull
  public final TextView licenseStateExistsErrorView;

  @NonNull
  public final TextView licenseStateView;

  @NonNull
  public final LinearLayout selectLicenseNameGroupView;

  @NonNull
  public final TextView selectLicenseStateView;

  @NonNull
  public final TextView selectLicenseView;

  @Bindable
  protected AddLicenseViewModel mViewModel;

  /**
   * Views are stored exactly as passed, so a subclass must supply them in this parameter order.
   */
  protected AddLicenseStep1LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addLicenseStep1Layout, TextView licenseNameView,
      TextView licenseStateExistsErrorView, TextView licenseStateView,
      LinearLayout selectLicenseNameGroupView, TextView selectLicenseStateView,
      TextView selectLicenseView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLicenseStep1Layout = addLicenseStep1Layout;
    this.licenseNameView = licenseNameView;
    this.licenseStateExistsErrorView = licenseStateExistsErrorView;
    this.licenseStateView = licenseStateView;
    this.selectLicenseNameGroupView = selectLicenseNameGroupView;
    this.selectLicenseStateView = selectLicenseStateView;
    this.selectLicenseView = selectLicenseView;
  }

  /**
   * The parent screen calls this with its own view model, including when that value is null.
   */
  public abstract void setViewModel(@Nullable AddLicenseViewModel viewModel);

  @Nullable
  public AddLicenseViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static AddLicenseStep1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true, the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddLicenseStep1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddLicenseStep1LayoutBinding>inflateInternal(inflater, R.layout.add_license_step1_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddLicenseStep1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddLicenseStep1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, since root is null, so the caller must add getRoot() to a parent.
    return ViewDataBinding.<AddLicenseStep1LayoutBinding>inflateInternal(inflater, R.layout.add_license_step1_layout, null, false, component);
  }

  public static AddLicenseStep1LayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from add_license_step1_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddLicenseStep1LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddLicenseStep1LayoutBinding)bind(component, view, R.layout.add_license_step1_layout);
  }
}
