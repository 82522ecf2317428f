/*
 * Data-binding base for open_shifts_calendar_fragment. It holds a header TextView and two nested
 * bindings, one for the day picker and one for the empty-state layout, together with the
 * CalendarShiftsViewModel it is bound to. The inflate overloads create the tree and the bind
 * overloads wrap one that exists. Each passes the layout id to ViewDataBinding, which builds the
 * concrete subclass. The view model is written only through the abstract setViewModel and read
 * back with getViewModel.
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

@SuppressWarnings("unused")
public abstract class OpenShiftsCalendarFragmentBinding extends ViewDataBinding {
  /**
   * Typed as its own binding, so the day picker's views are reached through dayPickerLayout rather
   * than as fields here; the same holds for emptyStateLayout.
   */
  @NonNull
  public final DayPickerViewLayoutBinding dayPickerLayout;

  @NonNull
  public final CalendarEmptyViewLayoutBinding emptyStateLayout;

  @NonNull
  public final TextView headerText;

  @Bindable
  protected CalendarShiftsViewModel mViewModel;

  /**
   * Receives the nested bindings already built, so their views exist before this constructor
   * stores them.
   */
  protected OpenShiftsCalendarFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DayPickerViewLayoutBinding dayPickerLayout,
      CalendarEmptyViewLayoutBinding emptyStateLayout, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayPickerLayout = dayPickerLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.headerText = headerText;
  }

  /**
   * The concrete subclass decides how the model is stored and when the views refresh.
   */
  public abstract void setViewModel(@Nullable CalendarShiftsViewModel viewModel);

  @Nullable
  public CalendarShiftsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OpenShiftsCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpenShiftsCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it only when attachToRoot is true,
    // and returns the binding for the new tree.
    return ViewDataBinding.<OpenShiftsCalendarFragmentBinding>inflateInternal(inflater, R.layout.open_shifts_calendar_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OpenShiftsCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpenShiftsCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach returns a detached tree that the caller must add itself.
    return ViewDataBinding.<OpenShiftsCalendarFragmentBinding>inflateInternal(inflater, R.layout.open_shifts_calendar_fragment, null, false, component);
  }

  public static OpenShiftsCalendarFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OpenShiftsCalendarFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from open_shifts_calendar_fragment, whose id selects
    // the concrete binding.
    return (OpenShiftsCalendarFragmentBinding)bind(component, view, R.layout.open_shifts_calendar_fragment);
  }
}
