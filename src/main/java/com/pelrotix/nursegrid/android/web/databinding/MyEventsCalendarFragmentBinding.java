/*
 * Holds the binding of the included day picker layout and the MyEventsCalendarViewModel for the
 * events calendar fragment layout, and offers static ways to obtain an instance. The overloads
 * without a component argument pass the default binding component to the deprecated overloads,
 * which inflate the layout resource or, through bind, wrap an inflated view. Subclasses supply
 * setViewModel.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.calendar.tabs.calendar_fragments.my_events.MyEventsCalendarViewModel;

public abstract class MyEventsCalendarFragmentBinding extends ViewDataBinding {
  @NonNull
  public final DayPickerViewLayoutBinding dayPickerLayout;

  @Bindable
  protected MyEventsCalendarViewModel mViewModel;

  /**
   * The included day picker arrives as its own binding object, so its views are reached through
   * dayPickerLayout rather than fields here.
   */
  protected MyEventsCalendarFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DayPickerViewLayoutBinding dayPickerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayPickerLayout = dayPickerLayout;
  }

  /**
   * Implementations store the view model, so getViewModel returns the last value set, which is
   * null until a setter runs.
   */
  public abstract void setViewModel(MyEventsCalendarViewModel viewModel);

  public MyEventsCalendarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyEventsCalendarFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyEventsCalendarFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the layout's top view.
    return ViewDataBinding.<MyEventsCalendarFragmentBinding>inflateInternal(inflater, R.layout.my_events_calendar_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyEventsCalendarFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyEventsCalendarFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<MyEventsCalendarFragmentBinding>inflateInternal(inflater, R.layout.my_events_calendar_fragment, null, false, component);
  }

  public static MyEventsCalendarFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyEventsCalendarFragmentBinding bind(@NonNull View view, Object component) {
    // Expects a view inflated from the events calendar fragment layout; the cast narrows the base
    // class result.
    return (MyEventsCalendarFragmentBinding)bind(component, view, R.layout.my_events_calendar_fragment);
  }
}
