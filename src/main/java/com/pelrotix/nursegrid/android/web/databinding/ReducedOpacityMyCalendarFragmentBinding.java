/*
 * Declares the typed handle for the reduced-opacity calendar layout: five view references plus a
 * presenter slot that the concrete subclass fills through setPresenter. The static inflate
 * overloads either inflate the layout and wrap it, while bind wraps a view tree that is already
 * inflated. The shorter overloads only supply DataBindingUtil's default component and forward to
 * the longer ones. The view fields are fixed at construction, while mPresenter can change over the
 * object's life.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.calendar_component.DayPickerView;
import com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.calendar.ReducedOpacityMyCalendarPresenter;

public abstract class ReducedOpacityMyCalendarFragmentBinding extends ViewDataBinding {
  @NonNull
  public final DayPickerView calendarDayPicker;

  @NonNull
  public final RelativeLayout calendarHeader;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout daysOfWeek;

  @NonNull
  public final TextView textMonthLabel;

  /**
   * Written only by the subclass's setPresenter and read back by getPresenter; it stays null until
   * a presenter is set.
   */
  @Bindable
  protected ReducedOpacityMyCalendarPresenter mPresenter;

  protected ReducedOpacityMyCalendarFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DayPickerView calendarDayPicker, RelativeLayout calendarHeader,
      LinearLayout container, LinearLayout daysOfWeek, TextView textMonthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarDayPicker = calendarDayPicker;
    this.calendarHeader = calendarHeader;
    this.container = container;
    this.daysOfWeek = daysOfWeek;
    this.textMonthLabel = textMonthLabel;
  }

  /**
   * Abstract because the concrete binding must also register for the presenter's change callbacks,
   * set a dirty flag and schedule a rebind, not only store the field.
   */
  public abstract void setPresenter(@Nullable ReducedOpacityMyCalendarPresenter presenter);

  @Nullable
  public ReducedOpacityMyCalendarPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ReducedOpacityMyCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false gives a detached tree; a non-null root still supplies
    // the layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReducedOpacityMyCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReducedOpacityMyCalendarFragmentBinding>inflateInternal(inflater, R.layout.reduced_opacity_my_calendar_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReducedOpacityMyCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReducedOpacityMyCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is always detached and the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ReducedOpacityMyCalendarFragmentBinding>inflateInternal(inflater, R.layout.reduced_opacity_my_calendar_fragment, null, false, component);
  }

  public static ReducedOpacityMyCalendarFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReducedOpacityMyCalendarFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from reduced_opacity_my_calendar_fragment,
    // since bind picks the binding class by that layout id.
    return (ReducedOpacityMyCalendarFragmentBinding)bind(component, view, R.layout.reduced_opacity_my_calendar_fragment);
  }
}
