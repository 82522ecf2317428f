/*
 * Declares the typed view fields for the list_layout screen under the data binding framework,
 * instead of the plain view binding used by the item layouts. The class is abstract, and its
 * constructor is protected. Instances come back from ViewDataBinding's inflateInternal and bind
 * helpers and are cast to this type. The overloads without a component argument pass
 * DataBindingUtil's default component, while the deprecated overloads take one explicitly. Unlike
 * the item bindings, these factories do no null checks of their own.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Abstract, so callers hold this type while the framework supplies the concrete instance.
 */
public abstract class ListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView allPortfolios;

  @NonNull
  public final RelativeLayout colleagueSearchRl;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Button doNotSeePortfolioHelp;

  @NonNull
  public final TextView doNotSeePortfolioMessage;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView loadingTextView;

  @NonNull
  public final RelativeLayout noSearchResultLayout;

  @NonNull
  public final TextView noSearchResultsText;

  @NonNull
  public final LinearLayout requestPortfolioLayout;

  @NonNull
  public final SearchView searchEditText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView unavailableTextView;

  /**
   * Forwards the binding component, root view and local field count to ViewDataBinding, which
   * keeps them, then stores each child view as given.
   */
  protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView allPortfolios, RelativeLayout colleagueSearchRl, View dividerView,
      Button doNotSeePortfolioHelp, TextView doNotSeePortfolioMessage,
      FrameLayout fragmentContainer, ImageView loadingImage, LinearLayout loadingLayout,
      TextView loadingTextView, RelativeLayout noSearchResultLayout, TextView noSearchResultsText,
      LinearLayout requestPortfolioLayout, SearchView searchEditText, Toolbar toolbar,
      TextView toolbarTitle, TextView unavailableTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allPortfolios = allPortfolios;
    this.colleagueSearchRl = colleagueSearchRl;
    this.dividerView = dividerView;
    this.doNotSeePortfolioHelp = doNotSeePortfolioHelp;
    this.doNotSeePortfolioMessage = doNotSeePortfolioMessage;
    this.fragmentContainer = fragmentContainer;
    this.loadingImage = loadingImage;
    this.loadingLayout = loadingLayout;
    this.loadingTextView = loadingTextView;
    this.noSearchResultLayout = noSearchResultLayout;
    this.noSearchResultsText = noSearchResultsText;
    this.requestPortfolioLayout = requestPortfolioLayout;
    this.searchEditText = searchEditText;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.unavailableTextView = unavailableTextView;
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component DataBindingUtil holds as its default, so the result is the same as the
    // deprecated overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding both happen inside the framework helper, which also handles attaching
    // to root; nothing here checks that root is non-null.
    return ViewDataBinding.<ListLayoutBinding>inflateInternal(inflater, R.layout.list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form passes null and false on to inflateInternal, through the component
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so the root's XML layout attributes produce no layout
    // params until the caller adds it somewhere.
    return ViewDataBinding.<ListLayoutBinding>inflateInternal(inflater, R.layout.list_layout, null, false, component);
  }

  @NonNull
  public static ListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind is looked up by the list_layout layout id; the result is cast, so a
    // view from another layout cannot be bound as this type.
    return (ListLayoutBinding)bind(component, view, R.layout.list_layout);
  }
}
