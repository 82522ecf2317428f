/*
 * Binds the select_days_fragment layout to a SelectDaysViewModel. The layout holds a sliding panel
 * with a bottom sheet, two RecyclerViews for requesting colleagues, banner and status texts, and a
 * nested day picker binding. The view model is kept in a @Bindable field that the getter reads.
 * Storing it and pushing it into views is left to the abstract setter that a subclass implements.
 * The static inflate overloads go through ViewDataBinding.inflateInternal with this layout id, the
 * bind overloads wrap an already inflated view, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() down to the deprecated ones.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.select_days.SelectDaysViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class SelectDaysFragmentBinding extends ViewDataBinding {
  @Bindable
  protected SelectDaysViewModel mViewModel;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView bottomSheetBar;

  @NonNull
  public final TextView bottomSheetTitle;

  /**
   * This is a binding for an included layout, not a view, so its own fields are reached through
   * it, for example dayPickerLayout's views.
   */
  @NonNull
  public final DayPickerViewLayoutBinding dayPickerLayout;

  @NonNull
  public final TextView drawerPillView;

  @NonNull
  public final RecyclerView recyclerViewMatchingColleaguePosition;

  @NonNull
  public final RecyclerView recyclerViewOthersRequesting;

  @NonNull
  public final ImageView responseStatusIcon;

  @NonNull
  public final View seperator;

  /**
   * The panel type comes from the slidinguppanel library. bottomSheet is a separate field, so code
   * can reach the sheet contents without going through this layout.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final LinearLayout ssBannerLl;

  @NonNull
  public final TextView statusButtonText;

  @NonNull
  public final TextView textViewCoverageFull;

  @NonNull
  public final TextView textViewNoOthersRequestingMessage;

  @NonNull
  public final TextView textViewOthersRequesting;

  @NonNull
  public final TextView textViewRequestingLabel;

  /**
   * The views are passed in alphabetical order of the field names. The ten TextViews, two
   * RecyclerViews and two LinearLayouts are easy to swap without a compile error, so a subclass
   * must keep this exact order.
   */
  protected SelectDaysFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheet, ImageView bottomSheetBar, TextView bottomSheetTitle,
      DayPickerViewLayoutBinding dayPickerLayout, TextView drawerPillView,
      RecyclerView recyclerViewMatchingColleaguePosition,
      RecyclerView recyclerViewOthersRequesting, ImageView responseStatusIcon, View seperator,
      SlidingUpPanelLayout slidingLayout, LinearLayout ssBannerLl, TextView statusButtonText,
      TextView textViewCoverageFull, TextView textViewNoOthersRequestingMessage,
      TextView textViewOthersRequesting, TextView textViewRequestingLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.bottomSheetBar = bottomSheetBar;
    this.bottomSheetTitle = bottomSheetTitle;
    this.dayPickerLayout = dayPickerLayout;
    this.drawerPillView = drawerPillView;
    this.recyclerViewMatchingColleaguePosition = recyclerViewMatchingColleaguePosition;
    this.recyclerViewOthersRequesting = recyclerViewOthersRequesting;
    this.responseStatusIcon = responseStatusIcon;
    this.seperator = seperator;
    this.slidingLayout = slidingLayout;
    this.ssBannerLl = ssBannerLl;
    this.statusButtonText = statusButtonText;
    this.textViewCoverageFull = textViewCoverageFull;
    this.textViewNoOthersRequestingMessage = textViewNoOthersRequestingMessage;
    this.textViewOthersRequesting = textViewOthersRequesting;
    this.textViewRequestingLabel = textViewRequestingLabel;
  }

  @Nullable
  public SelectDaysViewModel getViewModel() {
    // Returns only what the subclass setter stored, and null before the first call.
    return mViewModel;
  }

  /**
   * Each subclass decides how the value is stored in mViewModel and which views rebind when it
   * changes.
   */
  public abstract void setViewModel(@Nullable SelectDaysViewModel viewModel);

  @NonNull
  public static SelectDaysFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectDaysFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root must be added to a hierarchy by
    // the caller.
    return ViewDataBinding.<SelectDaysFragmentBinding>inflateInternal(inflater, R.layout.select_days_fragment, null, false, component);
  }

  @NonNull
  public static SelectDaysFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectDaysFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root, which must then be non-null.
    return ViewDataBinding.<SelectDaysFragmentBinding>inflateInternal(inflater, R.layout.select_days_fragment, root, attachToRoot, component);
  }

  public static SelectDaysFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectDaysFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses select_days_fragment, so the cast holds only for a view inflated from that
    // layout.
    return (SelectDaysFragmentBinding)bind(component, view, R.layout.select_days_fragment);
  }
}
