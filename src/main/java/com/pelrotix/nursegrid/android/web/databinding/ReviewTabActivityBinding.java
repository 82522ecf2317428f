/*
 * Declares the base binding for review_tab_activity: public references to the divider, the
 * included toolbar binding, the tab strip and the pager, plus a bindable view-model field. The
 * static inflate and bind overloads all go to the data binding library with this layout id; the
 * ones without a component use DataBindingUtil's default component. Subclasses implement
 * setViewModel, which is expected to store the model and schedule a rebind.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.SelfSchedulingViewModel;

public abstract class ReviewTabActivityBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ToolbarLayoutBinding includedToolbar;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected SelfSchedulingViewModel mViewModel;

  protected ReviewTabActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ToolbarLayoutBinding includedToolbar, TabLayout slidingTabs,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.includedToolbar = includedToolbar;
    this.slidingTabs = slidingTabs;
    this.viewpager = viewpager;
  }

  /**
   * Implementations store the model and mark the binding dirty; getViewModel only returns what was
   * stored.
   */
  public abstract void setViewModel(@Nullable SelfSchedulingViewModel viewModel);

  @Nullable
  public SelfSchedulingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ReviewTabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, and the parent is used for layout parameters even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewTabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates review_tab_activity and returns the binding created for that
    // layout.
    return ViewDataBinding.<ReviewTabActivityBinding>inflateInternal(inflater, R.layout.review_tab_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewTabActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewTabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the view.
    return ViewDataBinding.<ReviewTabActivityBinding>inflateInternal(inflater, R.layout.review_tab_activity, null, false, component);
  }

  public static ReviewTabActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewTabActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that has already been inflated from review_tab_activity; the cast relies
    // on that layout id.
    return (ReviewTabActivityBinding)bind(component, view, R.layout.review_tab_activity);
  }
}
