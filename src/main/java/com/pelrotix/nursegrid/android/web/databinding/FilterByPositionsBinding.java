/*
 * Binds filter_by_positions, whose only field is a FrameLayout container. The static inflate and
 * bind methods delegate to ViewDataBinding, which returns the concrete subclass that fills
 * fragmentContainer through the protected constructor.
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

public abstract class FilterByPositionsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Passes the local field count up to ViewDataBinding and keeps the one container view.
   */
  protected FilterByPositionsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static FilterByPositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. A null root with attachToRoot false leaves
    // the tree detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterByPositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.filter_by_positions and returns the typed binding.
    return ViewDataBinding.<FilterByPositionsBinding>inflateInternal(inflater, R.layout.filter_by_positions, root, attachToRoot, component);
  }

  @NonNull
  public static FilterByPositionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, with root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterByPositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterByPositionsBinding>inflateInternal(inflater, R.layout.filter_by_positions, null, false, component);
  }

  public static FilterByPositionsBinding bind(@NonNull View view) {
    // Wraps an existing root of filter_by_positions instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterByPositionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, so the cast narrows it to this class.
    return (FilterByPositionsBinding)bind(component, view, R.layout.filter_by_positions);
  }
}
