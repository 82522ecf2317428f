/*
 * Gives typed access to the review_published_schedule_fragment layout: a bottom sheet with a title
 * and a RecyclerView, an included day picker exposed as its own DayPickerViewLayoutBinding, and a
 * bindable SelectDaysViewModel. The static inflate and bind methods delegate to ViewDataBinding
 * with this layout id. setViewModel is abstract so the subclass can store the model, mark bindings
 * dirty and schedule a rebind. getViewModel returns whatever was last set, which may be null.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.select_days.SelectDaysViewModel;

public abstract class ReviewPublishedScheduleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final TextView bottomSheetTitle;

  /**
   * This is the included layout's binding, not a View. The subclass runs its bindings inside this
   * binding's own pass.
   */
  @NonNull
  public final DayPickerViewLayoutBinding dayPickerLayout;

  @NonNull
  public final RecyclerView recyclerViewBottomSheet;

  /**
   * Written only by the subclass's setViewModel and read during binding passes. It stays null
   * until a model is set.
   */
  @Bindable
  protected SelectDaysViewModel mViewModel;

  protected ReviewPublishedScheduleFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomSheet, TextView bottomSheetTitle,
      DayPickerViewLayoutBinding dayPickerLayout, RecyclerView recyclerViewBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.bottomSheetTitle = bottomSheetTitle;
    this.dayPickerLayout = dayPickerLayout;
    this.recyclerViewBottomSheet = recyclerViewBottomSheet;
  }

  /**
   * The implementation must store the model and request a rebind, or the day picker header never
   * updates.
   */
  public abstract void setViewModel(@Nullable SelectDaysViewModel viewModel);

  @Nullable
  public SelectDaysViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ReviewPublishedScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root, otherwise root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewPublishedScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null. It is passed through unchanged as the adapter component.
    return ViewDataBinding.<ReviewPublishedScheduleFragmentBinding>inflateInternal(inflater, R.layout.review_published_schedule_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewPublishedScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewPublishedScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout params are taken from a container.
    return ViewDataBinding.<ReviewPublishedScheduleFragmentBinding>inflateInternal(inflater, R.layout.review_published_schedule_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated review_published_schedule_fragment.
   */
  public static ReviewPublishedScheduleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewPublishedScheduleFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library producing this class's subclass for the layout id.
    return (ReviewPublishedScheduleFragmentBinding)bind(component, view, R.layout.review_published_schedule_fragment);
  }
}
