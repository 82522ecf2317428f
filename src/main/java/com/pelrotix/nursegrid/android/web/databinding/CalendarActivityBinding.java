/*
 * Holds references to the calendar screen's views, set once in the constructor by the subclass,
 * and offers static factories. The inflate overloads all reach inflateInternal with
 * calendar_activity. The shorter ones fill in DataBindingUtil's default component, and the
 * one-argument form leaves the root without a parent. bind attaches to a view tree that already
 * exists.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Binding for calendar_activity: the container the calendar fragments go into and the empty
 * state shown while the user has no worksite.
 */
public abstract class CalendarActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAddAWorksite;

  @NonNull
  public final ImageView calendarEmptyImage;

  @NonNull
  public final LinearLayout calendarEmptyLl;

  @NonNull
  public final LinearLayout calendarLl;

  @NonNull
  public final TextView emptyCalendarSubtitle;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The parameters are in alphabetical order by field name, not in layout order, so the subclass
   * must match this list when it unpacks its bindings array.
   */
  protected CalendarActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      Button buttonAddAWorksite,
      ImageView calendarEmptyImage,
      LinearLayout calendarEmptyLl,
      LinearLayout calendarLl,
      TextView emptyCalendarSubtitle,
      FrameLayout fragmentContainer) {
    // _localFieldCount is the number of observed objects; the calendar binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddAWorksite = buttonAddAWorksite;
    this.calendarEmptyImage = calendarEmptyImage;
    this.calendarEmptyLl = calendarEmptyLl;
    this.calendarLl = calendarLl;
    this.emptyCalendarSubtitle = emptyCalendarSubtitle;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static CalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates only to supply the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, which must then be non-null.
    return ViewDataBinding.<CalendarActivityBinding>inflateInternal(inflater, R.layout.calendar_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is created without parent layout params and left unattached.
    return ViewDataBinding.<CalendarActivityBinding>inflateInternal(inflater, R.layout.calendar_activity, null, false, component);
  }

  public static CalendarActivityBinding bind(@NonNull View view) {
    // Uses the default component and the same cast as the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a calendar_activity layout, because the result is cast to
   * this type.
   */
  @Deprecated
  public static CalendarActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CalendarActivityBinding)bind(component, view, R.layout.calendar_activity);
  }
}
