/*
 * Declares typed handles for the privacy data fragment layout, including a nested toolbar binding,
 * plus static factories to inflate or bind it. Overloads that lack a component pass
 * DataBindingUtil's default component onward. The final overloads give the privacy_data_fragment
 * layout id to the base class, which returns the concrete instance.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public abstract class PrivacyDataFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView blockedColleagues;

  @NonNull
  public final View blockedColsSeparator;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView requestData;

  @NonNull
  public final ToolbarLayoutBinding toolbarWrapper;

  /**
   * Stores the handles in parameter order. Several parameters share the TextView type, so swapping
   * two of them would still compile.
   */
  protected PrivacyDataFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView blockedColleagues, View blockedColsSeparator, TextView privacyPolicy,
      TextView requestData, ToolbarLayoutBinding toolbarWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockedColleagues = blockedColleagues;
    this.blockedColsSeparator = blockedColsSeparator;
    this.privacyPolicy = privacyPolicy;
    this.requestData = requestData;
    this.toolbarWrapper = toolbarWrapper;
  }

  @NonNull
  public static PrivacyDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivacyDataFragmentBinding>inflateInternal(inflater, R.layout.privacy_data_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PrivacyDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller adds the view.
    return ViewDataBinding.<PrivacyDataFragmentBinding>inflateInternal(inflater, R.layout.privacy_data_fragment, null, false, component);
  }

  @NonNull
  public static PrivacyDataFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyDataFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from privacy_data_fragment.
    return (PrivacyDataFragmentBinding)bind(component, view, R.layout.privacy_data_fragment);
  }
}
