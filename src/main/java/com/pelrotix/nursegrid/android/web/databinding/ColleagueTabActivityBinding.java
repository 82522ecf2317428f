/*
 * Holds typed references to the views of colleague_tab_activity: the root RelativeLayout, a
 * TabLayout, a divider view, a ViewPager and the binding of the included toolbar. The static
 * inflate and bind factories pass the layout id and a component to the ViewDataBinding runtime and
 * cast the result to this type.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrotix.nursegrid.android.web.R;

public abstract class ColleagueTabActivityBinding extends ViewDataBinding {
  /**
   * The concrete binding fills this field from slot 0, which is the root of the inflated tree.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout slidingTabs;

  /**
   * This is a binding for the included toolbar rather than a view; the toolbar's views are reached
   * through its own fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarWrapper;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stores each reference once. _localFieldCount reserves the observer slots the subclass needs,
   * and one slot is used for the toolbar.
   */
  protected ColleagueTabActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, View divider, TabLayout slidingTabs,
      ToolbarLayoutBinding toolbarWrapper, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.slidingTabs = slidingTabs;
    this.toolbarWrapper = toolbarWrapper;
    this.viewpager = viewpager;
  }

  /**
   * Inflates into the parent using the default component. With attachToRoot false, the parent only
   * supplies layout params.
   */
  @NonNull
  public static ColleagueTabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates colleague_tab_activity through inflateInternal with an explicit component.
   */
  @NonNull
  @Deprecated
  public static ColleagueTabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ColleagueTabActivityBinding>inflateInternal(inflater, R.layout.colleague_tab_activity, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, so the caller must add getRoot() itself.
   */
  @NonNull
  public static ColleagueTabActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ColleagueTabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ColleagueTabActivityBinding>inflateInternal(inflater, R.layout.colleague_tab_activity, null, false, component);
  }

  /**
   * Wraps an existing root view of colleague_tab_activity using the default component.
   */
  @NonNull
  public static ColleagueTabActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ColleagueTabActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ColleagueTabActivityBinding)bind(component, view, R.layout.colleague_tab_activity);
  }
}
