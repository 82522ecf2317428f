/*
 * Typed holder for the add_edit_shift_activity layout. It holds the fragment container and the
 * included toolbar binding in final fields, each set once by a subclass constructor. All the
 * static inflate and bind overloads end in the base class helpers with that layout id. The
 * overloads that take no component fill in DataBindingUtil's default component.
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

public abstract class AddEditShiftActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * This is a binding for the included toolbar layout, not a plain view, so the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding includedToolbar;

  /**
   * _localFieldCount goes straight to the base class. Subclasses pass the number of child bindings
   * or observables they track.
   */
  protected AddEditShiftActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, ToolbarLayoutBinding includedToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.includedToolbar = includedToolbar;
  }

  @NonNull
  public static AddEditShiftActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortest form: no parent, not attached, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddEditShiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddEditShiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method, where inflateInternal inflates the
    // layout id and returns the binding made for it.
    return ViewDataBinding.<AddEditShiftActivityBinding>inflateInternal(inflater, R.layout.add_edit_shift_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddEditShiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with a null parent and attachToRoot false, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.<AddEditShiftActivityBinding>inflateInternal(inflater, R.layout.add_edit_shift_activity, null, false, component);
  }

  public static AddEditShiftActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddEditShiftActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated. The cast assumes the view was inflated from
    // add_edit_shift_activity.
    return (AddEditShiftActivityBinding)bind(component, view, R.layout.add_edit_shift_activity);
  }
}
