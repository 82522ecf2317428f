/*
 * Abstract binding type for the self-scheduling activity layout. It holds the fragment container,
 * the included toolbar binding and a bindable view model, and its static inflate and bind
 * factories all resolve to R.layout.self_scheduling_activity, using the default binding component
 * unless one is given.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.SelfSchedulingViewModel;

public abstract class SelfSchedulingActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final StringToolbarLayoutBinding includedToolbar;

  /**
   * Written only through the abstract setViewModel; getViewModel returns null until a view model
   * is set.
   */
  @Bindable
  protected SelfSchedulingViewModel mViewModel;

  protected SelfSchedulingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, StringToolbarLayoutBinding includedToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.includedToolbar = includedToolbar;
  }

  public abstract void setViewModel(@Nullable SelfSchedulingViewModel viewModel);

  @Nullable
  public SelfSchedulingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SelfSchedulingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelfSchedulingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into the given parent, attaching it only if attachToRoot
    // is true, and creates the binding for it.
    return ViewDataBinding.<SelfSchedulingActivityBinding>inflateInternal(inflater, R.layout.self_scheduling_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SelfSchedulingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelfSchedulingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<SelfSchedulingActivityBinding>inflateInternal(inflater, R.layout.self_scheduling_activity, null, false, component);
  }

  public static SelfSchedulingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelfSchedulingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from self_scheduling_activity for the cast
    // to the binding type to hold.
    return (SelfSchedulingActivityBinding)bind(component, view, R.layout.self_scheduling_activity);
  }
}
