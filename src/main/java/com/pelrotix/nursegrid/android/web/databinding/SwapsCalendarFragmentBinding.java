/*
 * Declares the binding for swaps_calendar_fragment: a handle on the header TextView, the bindings
 * of two included layouts and a bindable CalendarShiftsViewModel. All the inflate and bind
 * factories pass R.layout.swaps_calendar_fragment to ViewDataBinding and use DataBindingUtil's
 * default component unless one is given. Subclasses implement setViewModel.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.calendar.tabs.CalendarShiftsViewModel;

public abstract class SwapsCalendarFragmentBinding extends ViewDataBinding {
  /**
   * The included layouts are exposed as their own binding types rather than as raw views, so their
   * child views are reached through these objects.
   */
  @NonNull
  public final DayPickerViewLayoutBinding dayPickerLayout;

  @NonNull
  public final CalendarEmptyViewLayoutBinding emptyStateLayout;

  @NonNull
  public final TextView headerText;

  /**
   * getViewModel reads this field, and a subclass's setViewModel writes it.
   */
  @Bindable
  protected CalendarShiftsViewModel mViewModel;

  /**
   * The arguments follow the field order, and _localFieldCount sizes the observable slots kept by
   * ViewDataBinding.
   */
  protected SwapsCalendarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DayPickerViewLayoutBinding dayPickerLayout, CalendarEmptyViewLayoutBinding emptyStateLayout,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayPickerLayout = dayPickerLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.headerText = headerText;
  }

  public abstract void setViewModel(@Nullable CalendarShiftsViewModel viewModel);

  @Nullable
  public CalendarShiftsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SwapsCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwapsCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SwapsCalendarFragmentBinding>inflateInternal(inflater, R.layout.swaps_calendar_fragment, parent, attachToParent, component);
  }

  /**
   * With no parent, the root gets no layout parameters until it is added to a container.
   */
  @NonNull
  public static SwapsCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwapsCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SwapsCalendarFragmentBinding>inflateInternal(inflater, R.layout.swaps_calendar_fragment, null, false, component);
  }

  public static SwapsCalendarFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwapsCalendarFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (SwapsCalendarFragmentBinding)bind(component, view, R.layout.swaps_calendar_fragment);
  }
}
