/*
 * Declares the binding for the notification options screen: a switch, a fragment container, an
 * included toolbar binding and a bindable view model. A subclass must implement setViewModel.
 * getViewModel simply returns whatever was last stored in mViewModel, which is null until a model
 * is set. The static inflate and bind overloads follow the same pattern as the other bindings: the
 * short forms delegate with DataBindingUtil's default component to the component-taking forms for
 * R.layout.notification_options_activity.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.notification_options.NotificationOptionsViewModel;

public abstract class NotificationOptionsActivityBinding extends ViewDataBinding {
  @NonNull
  public final Switch enableNotificationSwitch;

  @NonNull
  public final FrameLayout fragmentContainer;

  @Bindable
  protected NotificationOptionsViewModel mViewModel;

  /**
   * A nested binding for the included toolbar layout, so the toolbar's own views are reached
   * through this field, not as direct children.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarWrapper;

  protected NotificationOptionsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch enableNotificationSwitch, FrameLayout fragmentContainer,
      ToolbarLayoutBinding toolbarWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enableNotificationSwitch = enableNotificationSwitch;
    this.fragmentContainer = fragmentContainer;
    this.toolbarWrapper = toolbarWrapper;
  }

  /**
   * Implementations store the model and schedule a rebind; with null, the next rebind shows
   * default values.
   */
  public abstract void setViewModel(@Nullable NotificationOptionsViewModel viewModel);

  @Nullable
  public NotificationOptionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationOptionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationOptionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-only overloads, this one attaches the result to root when attachToRoot is
    // true.
    return ViewDataBinding.<NotificationOptionsActivityBinding>inflateInternal(inflater, R.layout.notification_options_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationOptionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationOptionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationOptionsActivityBinding>inflateInternal(inflater, R.layout.notification_options_activity, null, false, component);
  }

  public static NotificationOptionsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationOptionsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a notification_options_activity inflation, or the cast to this
    // type cannot hold.
    return (NotificationOptionsActivityBinding)bind(component, view, R.layout.notification_options_activity);
  }
}
