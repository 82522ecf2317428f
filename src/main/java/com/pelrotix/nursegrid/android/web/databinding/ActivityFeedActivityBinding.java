/*
 * Declares the views of activity_feed_activity: the feed RecyclerView, the empty-state
 * TabEmptyLayoutBinding, and the SwipeRefreshLayout that is the layout root. The static factories
 * come in pairs. The overloads without a component fetch DataBindingUtil's default and forward it,
 * and the others hand the layout id to ViewDataBinding, whose concrete result,
 * ActivityFeedActivityBindingImpl, fills these fields.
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
import com.pelrotix.nursegrid.android.web.R;

/**
 * Views of activity_feed_activity, the inbox "Schedule & shifts" tab: the feed list and the
 * empty state, inside a pull-to-refresh root.
 */
public abstract class ActivityFeedActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView activityFeedRecyclerview;

  /**
   * A view binding over the empty-state view, not a View itself. The Impl sets it to null when
   * that view is absent from the inflated tree.
   */
  @NonNull
  public final TabEmptyLayoutBinding emptyTabLayout;

  /**
   * Root of the layout, taken from slot 0 of the mapped views.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  protected ActivityFeedActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView activityFeedRecyclerview, TabEmptyLayoutBinding emptyTabLayout, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityFeedRecyclerview = activityFeedRecyclerview;
    this.emptyTabLayout = emptyTabLayout;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ActivityFeedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedActivityBinding>inflateInternal(inflater, R.layout.activity_feed_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_* attributes are not resolved against one, and the caller
    // must attach the view.
    return ViewDataBinding.<ActivityFeedActivityBinding>inflateInternal(inflater, R.layout.activity_feed_activity, null, false, component);
  }

  public static ActivityFeedActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_feed_activity. The base-type result of
    // ViewDataBinding.bind is cast to this class.
    return (ActivityFeedActivityBinding)bind(component, view, R.layout.activity_feed_activity);
  }
}
