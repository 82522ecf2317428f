/*
 * Abstract base that holds the DayPickerView, the month label TextView and the week-day label row
 * for its subclass, plus a DeleteMultipleEventsViewModel slot. The subclass sets the views once
 * through the constructor and stores the model through setViewModel, and getViewModel returns
 * whatever was stored. The static inflate and bind methods create the binding from
 * calendar_fragment, with the short overloads supplying DataBindingUtil's default component.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.calendar_component.DayPickerView;
import com.pelrotix.nursegrid.android.web.ui.delete_multiple_events.calendar_fragment.DeleteMultipleEventsViewModel;

/**
 * Binding for calendar_fragment: a month label, the week-day labels and the month list. The
 * view model is held for the layout; none of its values is bound to a view.
 */
public abstract class CalendarFragmentBinding extends ViewDataBinding {
  @NonNull
  public final DayPickerView dayPicker;

  @NonNull
  public final TextView monthLabel;

  @NonNull
  public final LinearLayout weekDayLabels;

  /**
   * Null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected DeleteMultipleEventsViewModel mViewModel;

  /**
   * The views are passed in field order; _localFieldCount tells the base class how many observed
   * objects the subclass registers.
   */
  protected CalendarFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      DayPickerView dayPicker,
      TextView monthLabel,
      LinearLayout weekDayLabels) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayPicker = dayPicker;
    this.monthLabel = monthLabel;
    this.weekDayLabels = weekDayLabels;
  }

  /**
   * Each subclass decides what a new model triggers; the base only declares the setter.
   */
  public abstract void setViewModel(@Nullable DeleteMultipleEventsViewModel viewModel);

  @Nullable
  public DeleteMultipleEventsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the tree is added to root, so root must not be null in that case.
    return ViewDataBinding.<CalendarFragmentBinding>inflateInternal(inflater, R.layout.calendar_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless and unattached, so the caller places the returned root.
    return ViewDataBinding.<CalendarFragmentBinding>inflateInternal(inflater, R.layout.calendar_fragment, null, false, component);
  }

  public static CalendarFragmentBinding bind(@NonNull View view) {
    // Applies the default component; the cast rule of the overload below still holds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a calendar_fragment layout, because the result is cast to
   * this type.
   */
  @Deprecated
  public static CalendarFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CalendarFragmentBinding)bind(component, view, R.layout.calendar_fragment);
  }
}
