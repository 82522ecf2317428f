/*
 * Binds the day_picker_view_layout layout to code, exposing its calendar views (header, subtitle,
 * progress bar, day picker and seven weekday labels) as public final fields. Three bindable
 * values, a header string, a subtitle string and an int visibility, are held here but only written
 * by a subclass through the abstract setters. Every inflate and bind factory first falls back to
 * DataBindingUtil's default component. It then ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.day_picker_view_layout.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.calendar_component.DayPickerView;

public abstract class DayPickerViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DayPickerView calendarDayPicker;

  @NonNull
  public final RelativeLayout calendarHeaderLayout;

  @NonNull
  public final TextView calendarHeaderTv;

  @NonNull
  public final ProgressBar calendarProgressBar;

  @NonNull
  public final TextView calendarSubtitleTv;

  @NonNull
  public final LinearLayout daysOfWeek;

  @NonNull
  public final TextView fifthDay;

  @NonNull
  public final TextView firstDay;

  @NonNull
  public final TextView fourthDay;

  @NonNull
  public final TextView secondDay;

  @NonNull
  public final TextView seventhDay;

  @NonNull
  public final TextView sixthDay;

  @NonNull
  public final TextView thirdDay;

  @Bindable
  protected String mCalendarSubtitle;

  /**
   * As an int this holds 0 until its setter runs, whereas the two String fields start as null.
   */
  @Bindable
  protected int mCalendarLayoutVisibility;

  @Bindable
  protected String mCalendarHeader;

  /**
   * Views are assigned once and never change; _localFieldCount is the number of observable fields
   * the subclass registers.
   */
  protected DayPickerViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DayPickerView calendarDayPicker, RelativeLayout calendarHeaderLayout,
      TextView calendarHeaderTv, ProgressBar calendarProgressBar, TextView calendarSubtitleTv,
      LinearLayout daysOfWeek, TextView fifthDay, TextView firstDay, TextView fourthDay,
      TextView secondDay, TextView seventhDay, TextView sixthDay, TextView thirdDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarDayPicker = calendarDayPicker;
    this.calendarHeaderLayout = calendarHeaderLayout;
    this.calendarHeaderTv = calendarHeaderTv;
    this.calendarProgressBar = calendarProgressBar;
    this.calendarSubtitleTv = calendarSubtitleTv;
    this.daysOfWeek = daysOfWeek;
    this.fifthDay = fifthDay;
    this.firstDay = firstDay;
    this.fourthDay = fourthDay;
    this.secondDay = secondDay;
    this.seventhDay = seventhDay;
    this.sixthDay = sixthDay;
    this.thirdDay = thirdDay;
  }

  /**
   * Implementations must store the value in mCalendarSubtitle so the getter below reflects it;
   * null is accepted.
   */
  public abstract void setCalendarSubtitle(@Nullable String calendarSubtitle);

  @Nullable
  public String getCalendarSubtitle() {
    return mCalendarSubtitle;
  }

  /**
   * Primitive parameter, so unlike the String setters there is no null case to handle.
   */
  public abstract void setCalendarLayoutVisibility(int calendarLayoutVisibility);

  public int getCalendarLayoutVisibility() {
    return mCalendarLayoutVisibility;
  }

  /**
   * Implementations must store the value in mCalendarHeader; the getter returns null until then.
   */
  public abstract void setCalendarHeader(@Nullable String calendarHeader);

  @Nullable
  public String getCalendarHeader() {
    return mCalendarHeader;
  }

  /**
   * With attachToRoot false, root only supplies layout params for the inflated view.
   */
  @NonNull
  public static DayPickerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end here or in the two-argument variant below, both pinned to
   * day_picker_view_layout, so the returned binding always matches that layout.
   */
  @NonNull
  @Deprecated
  public static DayPickerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DayPickerViewLayoutBinding>inflateInternal(inflater, R.layout.day_picker_view_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is detached and has no parent layout params.
   */
  @NonNull
  public static DayPickerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DayPickerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DayPickerViewLayoutBinding>inflateInternal(inflater, R.layout.day_picker_view_layout, null, false, component);
  }

  /**
   * Wraps an existing view; it must come from day_picker_view_layout or the cast in the next
   * method fails.
   */
  @NonNull
  public static DayPickerViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DayPickerViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DayPickerViewLayoutBinding)bind(component, view, R.layout.day_picker_view_layout);
  }
}
