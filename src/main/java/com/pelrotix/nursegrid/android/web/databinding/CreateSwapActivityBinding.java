/*
 * Declares the binding for the create_swap_activity layout: a frame to host fragments and the
 * binding of an included toolbar layout. The static factories inflate create_swap_activity or wrap
 * a view already inflated from it, all ending in ViewDataBinding.inflateInternal or bind with that
 * layout id and DataBindingUtil's default component when none is given. There are no bindable
 * variables, so the fields set in the constructor are the whole state.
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

public abstract class CreateSwapActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A nested binding object rather than a view, so its own views are reached through it, and it
   * follows this binding's lifecycle owner and rebinds.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  /**
   * _localFieldCount is 1 in the subclass, the slot used to watch the included toolbar binding.
   */
  protected CreateSwapActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, ToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static CreateSwapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateSwapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, which suits an activity that hands the root view to setContentView.
    return ViewDataBinding.<CreateSwapActivityBinding>inflateInternal(inflater, R.layout.create_swap_activity, null, false, component);
  }

  @NonNull
  public static CreateSwapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateSwapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateSwapActivityBinding>inflateInternal(inflater, R.layout.create_swap_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CreateSwapActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateSwapActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CreateSwapActivityBinding)bind(component, view, R.layout.create_swap_activity);
  }
}
