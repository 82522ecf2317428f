/*
 * Declares the typed view holder for the create_swap_fragment layout. Its content is an included
 * calendar layout, exposed as its own binding, together with a bindable
 * CreateSwapCalendarViewModel. CreateSwapFragmentBindingImpl fills the fields and feeds the month
 * name into the included binding. The static methods inflate the layout or attach to an existing
 * view.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.swap.CreateSwapCalendarViewModel;

@SuppressLint("RestrictedApi")
public abstract class CreateSwapFragmentBinding extends ViewDataBinding {
  /**
   * Child binding for the included calendar layout. The parent forwards refreshes and the
   * lifecycle owner to it.
   */
  @NonNull
  public final CalendarLayoutWithLabelsAndScrollImgBinding calendarLayout;

  /**
   * Null until setViewModel is called. While it is null, the month given to the calendar is null.
   */
  @Bindable
  protected CreateSwapCalendarViewModel mViewModel;

  /**
   * The subclass passes 2 local fields: the calendar binding and the month-name LiveData.
   */
  protected CreateSwapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarLayoutWithLabelsAndScrollImgBinding calendarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
  }

  public abstract void setViewModel(@Nullable CreateSwapCalendarViewModel viewModel);

  @Nullable
  public CreateSwapCalendarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CreateSwapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateSwapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateSwapFragmentBinding>inflateInternal(inflater, R.layout.create_swap_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CreateSwapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateSwapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attaching.
    return ViewDataBinding.<CreateSwapFragmentBinding>inflateInternal(inflater, R.layout.create_swap_fragment, null, false, component);
  }

  public static CreateSwapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateSwapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a create_swap_fragment layout, because the lookup is keyed on
    // that layout id.
    return (CreateSwapFragmentBinding)bind(component, view, R.layout.create_swap_fragment);
  }
}
