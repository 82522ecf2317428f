/*
 * Declares the binding for the work history section. It gives direct references to the title row,
 * two separators, the add and edit icons, the list view and a see-all button. The static inflate
 * overloads create the tree from my_work_history_layout, and bind wraps an existing one; overloads
 * without a component delegate with DataBindingUtil's default. Each view field is final and set
 * once in the constructor, and the view model slot is declared here for the concrete subclass to
 * fill.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel;

public abstract class MyWorkHistoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addWorkHistoryImageview;

  /**
   * Typed as plain View, so callers can change its visibility or layout but have no
   * widget-specific methods on it.
   */
  @NonNull
  public final View currentTitleSeparator;

  @NonNull
  public final ImageView editWorkHistoryImageview;

  @NonNull
  public final Button seeAllWorkHistoryView;

  /**
   * Only the view reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView workHistoryRecyclerView;

  @NonNull
  public final TextView workHistoryTitle;

  @NonNull
  public final LinearLayout workHistoryTitleLayout;

  @NonNull
  public final View workHistoryTitleSeparator;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected MyProfileViewModel mViewModel;

  /**
   * The subclass must pass views in exactly this parameter order. Swapping two of the same type,
   * such as the two ImageViews or the two separators, would compile but wire the wrong view.
   */
  protected MyWorkHistoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addWorkHistoryImageview, View currentTitleSeparator, ImageView editWorkHistoryImageview,
      Button seeAllWorkHistoryView, RecyclerView workHistoryRecyclerView, TextView workHistoryTitle,
      LinearLayout workHistoryTitleLayout, View workHistoryTitleSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addWorkHistoryImageview = addWorkHistoryImageview;
    this.currentTitleSeparator = currentTitleSeparator;
    this.editWorkHistoryImageview = editWorkHistoryImageview;
    this.seeAllWorkHistoryView = seeAllWorkHistoryView;
    this.workHistoryRecyclerView = workHistoryRecyclerView;
    this.workHistoryTitle = workHistoryTitle;
    this.workHistoryTitleLayout = workHistoryTitleLayout;
    this.workHistoryTitleSeparator = workHistoryTitleSeparator;
  }

  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  @Nullable
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyWorkHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyWorkHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates my_work_history_layout and returns the binding created for that
    // tree.
    return ViewDataBinding.<MyWorkHistoryLayoutBinding>inflateInternal(inflater, R.layout.my_work_history_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MyWorkHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyWorkHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to add the root.
    return ViewDataBinding.<MyWorkHistoryLayoutBinding>inflateInternal(inflater, R.layout.my_work_history_layout, null, false, component);
  }

  public static MyWorkHistoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyWorkHistoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of an inflated my_work_history_layout.
    return (MyWorkHistoryLayoutBinding)bind(component, view, R.layout.my_work_history_layout);
  }
}
