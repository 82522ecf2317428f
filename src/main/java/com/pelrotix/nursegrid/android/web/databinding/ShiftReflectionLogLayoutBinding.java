/*
 * Holds typed references to the views of the shift_reflection_log_layout layout, plus a slot for a
 * ShiftReflectionsLogViewModel. One of these references is a nested ToolbarLayoutBinding for an
 * included toolbar. As an abstract class, it relies on a subclass to pass the views to the
 * protected constructor and to implement setViewModel, while getViewModel only returns the
 * protected field. The static inflate overloads build a new view tree and bind wraps an existing
 * one. Each ends in a ViewDataBinding call keyed by the same layout resource, and the result is
 * cast to this type.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.ShiftReflectionsLogViewModel;

public abstract class ShiftReflectionLogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat completedShiftReflectionLayout;

  @NonNull
  public final RecyclerView completedShiftReflectionsList;

  /**
   * Unlike the other fields, this is a binding rather than a view. Its own fields give access to
   * the toolbar's views.
   */
  @NonNull
  public final ToolbarLayoutBinding includedToolbar;

  @NonNull
  public final TextView monthNameView;

  @NonNull
  public final LinearLayoutCompat monthNavigationBar;

  @NonNull
  public final ImageView nextMonthView;

  @NonNull
  public final LinearLayoutCompat noShiftReflectionLayout;

  @NonNull
  public final RecyclerView noShiftReflectionsList;

  @NonNull
  public final ImageView previousMonthView;

  @NonNull
  public final TextView shiftReflectionEmptyMessage;

  @NonNull
  public final LinearLayoutCompat shiftReflectionEmptyState;

  @Bindable
  protected ShiftReflectionsLogViewModel mViewModel;

  /**
   * The count goes to ViewDataBinding unchanged, and each other argument is assigned, without
   * checks, to the field of the same name.
   */
  protected ShiftReflectionLogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat completedShiftReflectionLayout,
      RecyclerView completedShiftReflectionsList, ToolbarLayoutBinding includedToolbar,
      TextView monthNameView, LinearLayoutCompat monthNavigationBar, ImageView nextMonthView,
      LinearLayoutCompat noShiftReflectionLayout, RecyclerView noShiftReflectionsList,
      ImageView previousMonthView, TextView shiftReflectionEmptyMessage,
      LinearLayoutCompat shiftReflectionEmptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completedShiftReflectionLayout = completedShiftReflectionLayout;
    this.completedShiftReflectionsList = completedShiftReflectionsList;
    this.includedToolbar = includedToolbar;
    this.monthNameView = monthNameView;
    this.monthNavigationBar = monthNavigationBar;
    this.nextMonthView = nextMonthView;
    this.noShiftReflectionLayout = noShiftReflectionLayout;
    this.noShiftReflectionsList = noShiftReflectionsList;
    this.previousMonthView = previousMonthView;
    this.shiftReflectionEmptyMessage = shiftReflectionEmptyMessage;
    this.shiftReflectionEmptyState = shiftReflectionEmptyState;
  }

  /**
   * The subclass decides whether storing a model also marks the binding for a rebind.
   */
  public abstract void setViewModel(@Nullable ShiftReflectionsLogViewModel viewModel);

  @Nullable
  public ShiftReflectionsLogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShiftReflectionLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot true the new tree is added to root; with
    // false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShiftReflectionLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates shift_reflection_log_layout and builds the binding class registered for
    // it. That class must extend this type for the cast to hold.
    return ViewDataBinding.<ShiftReflectionLogLayoutBinding>inflateInternal(inflater, R.layout.shift_reflection_log_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShiftReflectionLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached and takes no layout parameters from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShiftReflectionLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShiftReflectionLogLayoutBinding>inflateInternal(inflater, R.layout.shift_reflection_log_layout, null, false, component);
  }

  public static ShiftReflectionLogLayoutBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShiftReflectionLogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's protected static bind with this layout's id so the library can pick
    // the matching binding class. The cast relies on that class extending this one.
    return (ShiftReflectionLogLayoutBinding)bind(component, view, R.layout.shift_reflection_log_layout);
  }
}
