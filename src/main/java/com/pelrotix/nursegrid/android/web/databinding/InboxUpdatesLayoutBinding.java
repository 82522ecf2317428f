/*
 * Declares the binding type for inbox_updates_layout. It exposes a swipe-refresh container, a view
 * pager with a page indicator, a divider, a recycler view, and an included empty-state layout held
 * as its own TabEmptyLayoutBinding. The protected constructor stores these once. The static
 * inflate and bind overloads resolve to inflateInternal or the base bind with
 * R.layout.inbox_updates_layout, and the shorter ones supply DataBindingUtil's default component.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.ft.PageIndicatorView;
import com.pelrotix.nursegrid.android.web.R;

public abstract class InboxUpdatesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView comBrazeContentCardsRecycler;

  @NonNull
  public final View divider;

  /**
   * Holds the binding of the included empty-state layout rather than a raw view, so its children
   * are reached through this object.
   */
  @NonNull
  public final TabEmptyLayoutBinding emptyTabLayout;

  @NonNull
  public final ViewPager remindersViewpager;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final PageIndicatorView tabIndicator;

  protected InboxUpdatesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView comBrazeContentCardsRecycler, View divider, TabEmptyLayoutBinding emptyTabLayout,
      ViewPager remindersViewpager, SwipeRefreshLayout swipeRefresh,
      PageIndicatorView tabIndicator) {
    // _localFieldCount is the number of observed fields the subclass tracks;
    // InboxUpdatesLayoutBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.comBrazeContentCardsRecycler = comBrazeContentCardsRecycler;
    this.divider = divider;
    this.emptyTabLayout = emptyTabLayout;
    this.remindersViewpager = remindersViewpager;
    this.swipeRefresh = swipeRefresh;
    this.tabIndicator = tabIndicator;
  }

  @NonNull
  public static InboxUpdatesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers without their own can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InboxUpdatesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID decides which binding the library builds, and the result is typed as this
    // class, so the two must stay in step.
    return ViewDataBinding.<InboxUpdatesLayoutBinding>inflateInternal(inflater, R.layout.inbox_updates_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InboxUpdatesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InboxUpdatesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment mean a container's layout params are not applied to the
    // root.
    return ViewDataBinding.<InboxUpdatesLayoutBinding>inflateInternal(inflater, R.layout.inbox_updates_layout, null, false, component);
  }

  public static InboxUpdatesLayoutBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InboxUpdatesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by the inbox_updates_layout ID and casts it to
    // this type.
    return (InboxUpdatesLayoutBinding)bind(component, view, R.layout.inbox_updates_layout);
  }
}
