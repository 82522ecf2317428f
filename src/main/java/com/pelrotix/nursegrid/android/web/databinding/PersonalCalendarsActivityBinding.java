/*
 * Abstract data-binding holder for the personal-calendars activity layout. It keeps the layout's
 * views, two nested bindings for included layouts, and a bindable view-model field whose setter a
 * subclass implements. Each static inflate or bind overload without a component argument fetches
 * the default component from DataBindingUtil. It then passes it to the matching overload, which
 * hands it with the personal_calendars_activity layout id to inflateInternal or to the base bind.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.personal_calendar.PersonalCalendarViewModel;

public abstract class PersonalCalendarsActivityBinding extends ViewDataBinding {

  /**
   * Binding of an included layout, held as a nested binding rather than a single view.
   */
  @NonNull
  public final CalendarEmptyViewLayoutBinding emptyStateLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Button managerButton;

  @NonNull
  public final ImageView ngLogo;

  @NonNull
  public final TextView ngName;

  @NonNull
  public final TextView ngSecondaryName;

  @NonNull
  public final RelativeLayout ngWorksiteRl;

  @NonNull
  public final FrameLayout personalCalendarFrameLayout;

  @NonNull
  public final TextView personalCalendarHeader;

  @NonNull
  public final ScrollView personalCalendarListLl;

  @NonNull
  public final LinearLayout personalCalendarMainLl;

  @NonNull
  public final RecyclerView personalCalendarsList;

  /**
   * Binding of the included toolbar layout.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until that has been called.
   */
  @Bindable
  protected PersonalCalendarViewModel mViewModel;

  protected PersonalCalendarsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarEmptyViewLayoutBinding emptyStateLayout, FrameLayout fragmentContainer,
      Button managerButton, ImageView ngLogo, TextView ngName, TextView ngSecondaryName,
      RelativeLayout ngWorksiteRl, FrameLayout personalCalendarFrameLayout,
      TextView personalCalendarHeader, ScrollView personalCalendarListLl,
      LinearLayout personalCalendarMainLl, RecyclerView personalCalendarsList,
      ToolbarLayoutBinding toolbarLayout) {
    // _localFieldCount is the number of observable slots the subclass tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateLayout = emptyStateLayout;
    this.fragmentContainer = fragmentContainer;
    this.managerButton = managerButton;
    this.ngLogo = ngLogo;
    this.ngName = ngName;
    this.ngSecondaryName = ngSecondaryName;
    this.ngWorksiteRl = ngWorksiteRl;
    this.personalCalendarFrameLayout = personalCalendarFrameLayout;
    this.personalCalendarHeader = personalCalendarHeader;
    this.personalCalendarListLl = personalCalendarListLl;
    this.personalCalendarMainLl = personalCalendarMainLl;
    this.personalCalendarsList = personalCalendarsList;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * The subclass stores the value in mViewModel and schedules a rebind of the views that depend on
   * it.
   */
  public abstract void setViewModel(@Nullable PersonalCalendarViewModel viewModel);

  @Nullable
  public PersonalCalendarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PersonalCalendarsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then inflates through the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalCalendarsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library build the concrete subclass for this layout; its result is
    // typed as this abstract class.
    return ViewDataBinding.<PersonalCalendarsActivityBinding>inflateInternal(inflater, R.layout.personal_calendars_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalCalendarsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalCalendarsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<PersonalCalendarsActivityBinding>inflateInternal(inflater, R.layout.personal_calendars_activity, null, false, component);
  }

  public static PersonalCalendarsActivityBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalCalendarsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind chooses the binding class from the layout id; the cast gives it back as this
    // type.
    return (PersonalCalendarsActivityBinding)bind(component, view, R.layout.personal_calendars_activity);
  }
}
