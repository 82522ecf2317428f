/*
 * Declares the last license step's binding: the container that hosts the attachments fragment and
 * the view model the layout is bound to. It also provides the usual inflate and bind entry points
 * for R.layout.add_license_step4_layout. The overloads without a component forward the default
 * component to the deprecated ones, which call ViewDataBinding. The subclass supplies the
 * container through the protected constructor and implements setViewModel.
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
import androidx.fragment.app.FragmentContainerView;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license.AddLicenseViewModel;

/**
 * Base binding for the last license step. Only the container of the attachments fragment is held.
 */
public abstract class AddLicenseStep4LayoutBinding extends ViewDataBinding {
  /**
   * The container view; the fragment it hosts is not reached through this binding.
   */
  @NonNull
  public final FragmentContainerView addAttachmentsFragment;

  /**
   * Stored only by the subclass's setViewModel; it stays null until then.
   */
  @Bindable
  protected AddLicenseViewModel mViewModel;

  /**
   * The single view is stored as the subclass passes it; _localFieldCount goes on to the base
   * class.
   */
  protected AddLicenseStep4LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView addAttachmentsFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAttachmentsFragment = addAttachmentsFragment;
  }

  /**
   * Implementations store the model into mViewModel and request a rebind.
   */
  public abstract void setViewModel(@Nullable AddLicenseViewModel viewModel);

  @Nullable
  public AddLicenseViewModel getViewModel() {
    // Returns the last model stored, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static AddLicenseStep4LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddLicenseStep4LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddLicenseStep4LayoutBinding>inflateInternal(inflater, R.layout.add_license_step4_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddLicenseStep4LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddLicenseStep4LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddLicenseStep4LayoutBinding>inflateInternal(inflater, R.layout.add_license_step4_layout, null, false, component);
  }

  @NonNull
  public static AddLicenseStep4LayoutBinding bind(@NonNull View view) {
    // Expects the root view of add_license_step4_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddLicenseStep4LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddLicenseStep4LayoutBinding)bind(component, view, R.layout.add_license_step4_layout);
  }
}
