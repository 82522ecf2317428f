/*
 * Gives typed access to the add_worksite_activity layout: a toolbar, its title text view and a
 * frame used as a fragment container. It declares no bindable variables, so it only exposes views.
 * A subclass passes the located views to the protected constructor, and callers get instances
 * through the static inflate and bind methods. Every overload that takes no component supplies
 * DataBindingUtil's default component and delegates to its matching overload. Those overloads call
 * into ViewDataBinding with the same layout resource.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public abstract class AddWorksiteActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the three views are stored unchanged in the
   * final fields.
   */
  protected AddWorksiteActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static AddWorksiteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddWorksiteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates add_worksite_activity; when attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<AddWorksiteActivityBinding>inflateInternal(inflater, R.layout.add_worksite_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AddWorksiteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddWorksiteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot, so the returned view hierarchy is detached.
    return ViewDataBinding.<AddWorksiteActivityBinding>inflateInternal(inflater, R.layout.add_worksite_activity, null, false, component);
  }

  @NonNull
  public static AddWorksiteActivityBinding bind(@NonNull View view) {
    // Binds to a view already inflated from add_worksite_activity, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddWorksiteActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the inherited bind returns the base ViewDataBinding type.
    return (AddWorksiteActivityBinding)bind(component, view, R.layout.add_worksite_activity);
  }
}
