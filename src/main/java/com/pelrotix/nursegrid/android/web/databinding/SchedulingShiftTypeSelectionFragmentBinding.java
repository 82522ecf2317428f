/*
 * Gives typed access to the views of the scheduling_shift_type_selection_fragment layout, and
 * creates the binding either by inflating that layout or by attaching to a view already inflated
 * from it. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id.
 * Both bind overloads end in ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), which is null unless a default was set. The class is
 * abstract, so each factory returns whichever concrete binding the data binding library maps to
 * this layout id.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;

public abstract class SchedulingShiftTypeSelectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView departmentText;

  @NonNull
  public final LinearLayout endDateBanner;

  @NonNull
  public final TextView endDateBannerText;

  @NonNull
  public final TextView hospitalText;

  @NonNull
  public final RecyclerView recyclerViewShiftType;

  @NonNull
  public final View seperator;

  /**
   * Only subclasses can call this. They must pass each view in the parameter order shown;
   * endDateBannerText and hospitalText are both TextViews, so swapping them would still compile
   * but would wire the wrong view. _localFieldCount goes to the base class unchanged.
   */
  protected SchedulingShiftTypeSelectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView departmentText, LinearLayout endDateBanner,
      TextView endDateBannerText, TextView hospitalText, RecyclerView recyclerViewShiftType,
      View seperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.departmentText = departmentText;
    this.endDateBanner = endDateBanner;
    this.endDateBannerText = endDateBannerText;
    this.hospitalText = hospitalText;
    this.recyclerViewShiftType = recyclerViewShiftType;
    this.seperator = seperator;
  }

  @NonNull
  public static SchedulingShiftTypeSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SchedulingShiftTypeSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached. Layout attributes that need
    // a parent are not resolved until the caller adds the view to one.
    return ViewDataBinding.<SchedulingShiftTypeSelectionFragmentBinding>inflateInternal(inflater, R.layout.scheduling_shift_type_selection_fragment, null, false, component);
  }

  @NonNull
  public static SchedulingShiftTypeSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SchedulingShiftTypeSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, root must be non-null, as LayoutInflater requires.
    return ViewDataBinding.<SchedulingShiftTypeSelectionFragmentBinding>inflateInternal(inflater, R.layout.scheduling_shift_type_selection_fragment, root, attachToRoot, component);
  }

  public static SchedulingShiftTypeSelectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SchedulingShiftTypeSelectionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from scheduling_shift_type_selection_fragment, because
    // the lookup is keyed by that layout id.
    return (SchedulingShiftTypeSelectionFragmentBinding)bind(component, view, R.layout.scheduling_shift_type_selection_fragment);
  }
}
