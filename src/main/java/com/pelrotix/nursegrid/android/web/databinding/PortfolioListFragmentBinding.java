/*
 * Declares typed view handles for the portfolio list fragment layout, along with the static entry
 * points that inflate or bind it. Each overload without a component delegates to one that takes
 * DataBindingUtil's default component. That overload calls the base class with the
 * portfolio_list_fragment layout id and returns the concrete instance.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;

public abstract class PortfolioListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabEmptyLayoutBinding emptyTabLayout;

  @NonNull
  public final TextView loadingTextView;

  @NonNull
  public final RecyclerView portfoliosListView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores the views that the concrete binding extracted; the field count tells the base class how
   * many local fields to observe.
   */
  protected PortfolioListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabEmptyLayoutBinding emptyTabLayout, TextView loadingTextView,
      RecyclerView portfoliosListView, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTabLayout = emptyTabLayout;
    this.loadingTextView = loadingTextView;
    this.portfoliosListView = portfoliosListView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static PortfolioListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PortfolioListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; the root argument may be
    // null.
    return ViewDataBinding.<PortfolioListFragmentBinding>inflateInternal(inflater, R.layout.portfolio_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PortfolioListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PortfolioListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the view itself.
    return ViewDataBinding.<PortfolioListFragmentBinding>inflateInternal(inflater, R.layout.portfolio_list_fragment, null, false, component);
  }

  @NonNull
  public static PortfolioListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PortfolioListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; the cast relies on that view having come from
    // portfolio_list_fragment.
    return (PortfolioListFragmentBinding)bind(component, view, R.layout.portfolio_list_fragment);
  }
}
