/*
 * Holds a nullable ReminderTimesViewModel for the reminder_times_fragment layout and offers static
 * factories that either inflate that layout or bind to a view already built from it. Every factory
 * passes through ViewDataBinding, which returns the concrete binding for the layout id, cast to
 * this type. The abstract setter is how callers supply the model; the shown subclass stores it and
 * schedules a rebind.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.notification_options.reminder_times.ReminderTimesViewModel;

public abstract class ReminderTimesFragmentBinding extends ViewDataBinding {
  @Bindable
  protected ReminderTimesViewModel mViewModel;

  protected ReminderTimesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ReminderTimesViewModel viewModel);

  @Nullable
  public ReminderTimesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ReminderTimesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered on DataBindingUtil. With attachToRoot false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReminderTimesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.reminder_times_fragment and returns the binding created
    // for that layout.
    return ViewDataBinding.<ReminderTimesFragmentBinding>inflateInternal(inflater, R.layout.reminder_times_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReminderTimesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReminderTimesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned view is detached and has no parent layout parameters.
    return ViewDataBinding.<ReminderTimesFragmentBinding>inflateInternal(inflater, R.layout.reminder_times_fragment, null, false, component);
  }

  public static ReminderTimesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReminderTimesFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for this view against the reminder_times_fragment layout id and casts
    // the result.
    return (ReminderTimesFragmentBinding)bind(component, view, R.layout.reminder_times_fragment);
  }
}
