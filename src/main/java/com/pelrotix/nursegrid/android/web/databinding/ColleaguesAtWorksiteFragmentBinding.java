/*
 * Exposes the list, search box and scroll container of the colleagues_at_worksite_fragment layout
 * as final fields typed to their view classes. The static inflate methods build the view tree from
 * that layout, and bind wraps a tree that already exists. Each of these paths ends in the data
 * binding library, which creates the concrete binding and hands the three views to the protected
 * constructor.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Abstract so that the data binding library can supply the subclass that finds the three views;
 * the fields are set once and never change.
 */
public abstract class ColleaguesAtWorksiteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView colleaguesAtWorksiteRecyclerView;

  @NonNull
  public final SearchView searchView;

  /**
   * The field is a NestedScrollView; its name comes from the swipeRefresh id in the layout, not
   * from its type.
   */
  @NonNull
  public final NestedScrollView swipeRefresh;

  protected ColleaguesAtWorksiteFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView colleaguesAtWorksiteRecyclerView, SearchView searchView,
      NestedScrollView swipeRefresh) {
    // The local field count passes straight to ViewDataBinding, which uses it to size its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.colleaguesAtWorksiteRecyclerView = colleaguesAtWorksiteRecyclerView;
    this.searchView = searchView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ColleaguesAtWorksiteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. With attachToRoot true the new tree is added to
    // root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColleaguesAtWorksiteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.colleagues_at_worksite_fragment through DataBindingUtil
    // and casts the result to this type.
    return ViewDataBinding.<ColleaguesAtWorksiteFragmentBinding>inflateInternal(inflater, R.layout.colleagues_at_worksite_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ColleaguesAtWorksiteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColleaguesAtWorksiteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add getRoot() to a container before it is shown.
    return ViewDataBinding.<ColleaguesAtWorksiteFragmentBinding>inflateInternal(inflater, R.layout.colleagues_at_worksite_fragment, null, false, component);
  }

  public static ColleaguesAtWorksiteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ColleaguesAtWorksiteFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view; the cast only holds when that view was inflated
    // from this same layout.
    return (ColleaguesAtWorksiteFragmentBinding)bind(component, view, R.layout.colleagues_at_worksite_fragment);
  }
}
