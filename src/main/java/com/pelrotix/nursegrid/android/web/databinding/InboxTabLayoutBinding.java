/*
 * Declares the binding type for inbox_tab_layout. It exposes the tab container, divider, fragment
 * container, tab strip and view pager as final fields set by the protected constructor. The static
 * inflate and bind overloads resolve to inflateInternal or the base bind with
 * R.layout.inbox_tab_layout, and the shorter ones add DataBindingUtil's default component.
 * InboxTabLayoutBindingImpl decides which inflated view fills each field.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrotix.nursegrid.android.web.R;

public abstract class InboxTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout colleaguesTabRl;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final ViewPager viewpager;

  protected InboxTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout colleaguesTabRl, View divider, FrameLayout fragmentContainer,
      TabLayout slidingTabs, ViewPager viewpager) {
    // _localFieldCount is the number of observed fields the subclass tracks;
    // InboxTabLayoutBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.colleaguesTabRl = colleaguesTabRl;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
    this.slidingTabs = slidingTabs;
    this.viewpager = viewpager;
  }

  @NonNull
  public static InboxTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers without their own can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InboxTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID decides which binding the library builds, and the result is typed as this
    // class, so the two must stay in step.
    return ViewDataBinding.<InboxTabLayoutBinding>inflateInternal(inflater, R.layout.inbox_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InboxTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InboxTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment means a container's layout params are not applied to the
    // root.
    return ViewDataBinding.<InboxTabLayoutBinding>inflateInternal(inflater, R.layout.inbox_tab_layout, null, false, component);
  }

  public static InboxTabLayoutBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InboxTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by the inbox_tab_layout ID and casts it to this
    // type.
    return (InboxTabLayoutBinding)bind(component, view, R.layout.inbox_tab_layout);
  }
}
