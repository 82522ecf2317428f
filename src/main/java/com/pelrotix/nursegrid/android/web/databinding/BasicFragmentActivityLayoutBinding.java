/*
 * Binds the basic_fragment_activity_layout layout, exposing a frame that serves as a fragment
 * container and a nested ToolbarLayoutBinding for its included toolbar. It declares no bindable
 * variables. A subclass passes the located frame and the toolbar binding to the protected
 * constructor. Callers get instances through the static inflate and bind methods. Overloads
 * without a component add DataBindingUtil's default component and delegate to the matching
 * overload, and those call into ViewDataBinding with the same layout resource.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public abstract class BasicFragmentActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ToolbarLayoutBinding includedToolbar;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the frame and toolbar binding are stored
   * unchanged.
   */
  protected BasicFragmentActivityLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, ToolbarLayoutBinding includedToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.includedToolbar = includedToolbar;
  }

  @NonNull
  public static BasicFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasicFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view stays
    // detached.
    return ViewDataBinding.<BasicFragmentActivityLayoutBinding>inflateInternal(inflater, R.layout.basic_fragment_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BasicFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasicFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasicFragmentActivityLayoutBinding>inflateInternal(inflater, R.layout.basic_fragment_activity_layout, null, false, component);
  }

  @NonNull
  public static BasicFragmentActivityLayoutBinding bind(@NonNull View view) {
    // Binds to a view already inflated from basic_fragment_activity_layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasicFragmentActivityLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (BasicFragmentActivityLayoutBinding)bind(component, view, R.layout.basic_fragment_activity_layout);
  }
}
