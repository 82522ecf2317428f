/*
 * Exposes typed access to the swap details activity layout: a frame layout used as the fragment
 * container and the binding of an included toolbar layout. The static inflate and bind overloads
 * all resolve to the same layout resource and return the concrete binding for it.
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

public abstract class SwapDetailsActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Holds the binding object for the included toolbar layout rather than a plain view.
   */
  public final ToolbarLayoutBinding toolbarLayout;

  protected SwapDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, ToolbarLayoutBinding toolbarLayout) {
    // _localFieldCount tells the base class how many observed fields the concrete binding will
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static SwapDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, so callers without a custom component can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwapDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates swap_details_activity and returns its binding; attachToRoot decides whether the new
    // view is added to root.
    return ViewDataBinding.<SwapDetailsActivityBinding>inflateInternal(inflater, R.layout.swap_details_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SwapDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwapDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<SwapDetailsActivityBinding>inflateInternal(inflater, R.layout.swap_details_activity, null, false, component);
  }

  @NonNull
  public static SwapDetailsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwapDetailsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view of swap_details_activity instead of inflating a new one, and
    // casts the result to this type.
    return (SwapDetailsActivityBinding)bind(component, view, R.layout.swap_details_activity);
  }
}
