/*
 * Gives typed access to the review_selections_fragment layout: a bottom sheet with a drag-bar
 * icon, a title, an "add another" text, a RecyclerView and a no-shifts message. It also holds an
 * included day picker binding and a bindable SelectDaysViewModel. The static inflate methods
 * create the layout, and bind wraps an already inflated root. All of them delegate to
 * ViewDataBinding with R.layout.review_selections_fragment. The constructor only stores the views
 * it is given, and the model is set through the abstract setViewModel.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class ReviewSelectionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final TextView bottomSheetAddAnotherTextView;

  @NonNull
  public final ImageView bottomSheetBar;

  @NonNull
  public final TextView bottomSheetTitle;

  /**
   * This is the included layout's binding rather than a View, so its own views are reached through
   * it.
   */
  @NonNull
  public final DayPickerViewLayoutBinding dayPickerLayout;

  @NonNull
  public final RecyclerView recyclerViewBottomSheet;

  /**
   * Kept beside recyclerViewBottomSheet. Nothing in this class toggles which of the two is
   * visible, so callers must do it.
   */
  @NonNull
  public final TextView textNoShifts;

  /**
   * Written only through setViewModel and read by getViewModel. It is null until set.
   */
  @Bindable
  protected SelectDaysViewModel mViewModel;

  protected ReviewSelectionsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomSheet, TextView bottomSheetAddAnotherTextView,
      ImageView bottomSheetBar, TextView bottomSheetTitle,
      DayPickerViewLayoutBinding dayPickerLayout, RecyclerView recyclerViewBottomSheet,
      TextView textNoShifts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.bottomSheetAddAnotherTextView = bottomSheetAddAnotherTextView;
    this.bottomSheetBar = bottomSheetBar;
    this.bottomSheetTitle = bottomSheetTitle;
    this.dayPickerLayout = dayPickerLayout;
    this.recyclerViewBottomSheet = recyclerViewBottomSheet;
    this.textNoShifts = textNoShifts;
  }

  /**
   * The implementation is expected to store the model and request a rebind so bound views refresh.
   */
  public abstract void setViewModel(@Nullable SelectDaysViewModel viewModel);

  @Nullable
  public SelectDaysViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ReviewSelectionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root, otherwise root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewSelectionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null. It is passed through unchanged as the adapter component.
    return ViewDataBinding.<ReviewSelectionsFragmentBinding>inflateInternal(inflater, R.layout.review_selections_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewSelectionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewSelectionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout params are taken from a container.
    return ViewDataBinding.<ReviewSelectionsFragmentBinding>inflateInternal(inflater, R.layout.review_selections_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated review_selections_fragment.
   */
  public static ReviewSelectionsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewSelectionsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library producing this class's subclass for the layout id.
    return (ReviewSelectionsFragmentBinding)bind(component, view, R.layout.review_selections_fragment);
  }
}
