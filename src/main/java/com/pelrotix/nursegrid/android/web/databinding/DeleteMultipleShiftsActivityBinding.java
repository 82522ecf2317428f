/*
 * Gives typed access to the delete-multiple-shifts activity layout: its fragment container, the
 * included toolbar binding and a bindable CalendarOptionsViewModel. The static inflate and bind
 * methods resolve to ViewDataBinding.inflateInternal or bind, using the default
 * DataBindingComponent unless one is passed in. A concrete subclass implements setViewModel and
 * does the rebinding.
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
import com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsViewModel;

/**
 * Binding for delete_multiple_shifts_activity: the included toolbar, whose title follows the
 * view model, and the container of the calendar fragment.
 */
public abstract class DeleteMultipleShiftsActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The binding of the included toolbar layout, not a plain view. Its title is driven from this
   * binding's view model.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel. It is null until a view
   * model is set.
   */
  @Bindable
  protected CalendarOptionsViewModel mViewModel;

  protected DeleteMultipleShiftsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      FrameLayout fragmentContainer,
      ToolbarLayoutBinding toolbarLayout) {
    // _localFieldCount tells the base class how many observed objects the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable CalendarOptionsViewModel viewModel);

  @Nullable
  public CalendarOptionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeleteMultipleShiftsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one has been registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteMultipleShiftsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for the inflated root.
    return ViewDataBinding.<DeleteMultipleShiftsActivityBinding>inflateInternal(inflater, R.layout.delete_multiple_shifts_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DeleteMultipleShiftsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteMultipleShiftsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root to a view hierarchy.
    return ViewDataBinding.<DeleteMultipleShiftsActivityBinding>inflateInternal(inflater, R.layout.delete_multiple_shifts_activity, null, false, component);
  }

  public static DeleteMultipleShiftsActivityBinding bind(@NonNull View view) {
    // Delegates with the default component, following the same rules as the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a delete_multiple_shifts_activity layout, because the result is cast to
   * this type.
   */
  @Deprecated
  public static DeleteMultipleShiftsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeleteMultipleShiftsActivityBinding)bind(component, view, R.layout.delete_multiple_shifts_activity);
  }
}
