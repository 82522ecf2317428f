/*
 * Holds direct references to the views of the personal_event_location_layout, including a nested
 * ToolbarLayoutBinding. It also offers static ways to inflate or bind that layout. The abstract
 * class takes every view through its constructor and stores it in a final field. Each overload
 * without a component argument passes DataBindingUtil's default component on to the deprecated
 * overload that takes one.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Abstract: a concrete subclass supplies the view instances, usually from inflate or bind.
 */
public abstract class PersonalEventLocationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout colleagueSearchRl;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout emptySearchResultsRl;

  @NonNull
  public final RecyclerView eventLocationsList;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView imageSearchIntro;

  @NonNull
  public final TextView noResultsFound;

  @NonNull
  public final TextView recentLocationTitle;

  @NonNull
  public final RecyclerView recentLocationsList;

  @NonNull
  public final RelativeLayout recentLocationsRl;

  @NonNull
  public final TextView searchLocationItem;

  @NonNull
  public final RelativeLayout searchResultsRl;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textSearchIntroTitle;

  /**
   * The toolbar is a binding of its own, so its views are reached through this field, not
   * directly.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  /**
   * _localFieldCount is passed on to ViewDataBinding. The view arguments are stored as they are,
   * with no checks, and are expected to match the layout.
   */
  protected PersonalEventLocationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout colleagueSearchRl, View divider,
      RelativeLayout emptySearchResultsRl, RecyclerView eventLocationsList,
      FrameLayout fragmentContainer, TextView headerTitle, ImageView imageSearchIntro,
      TextView noResultsFound, TextView recentLocationTitle, RecyclerView recentLocationsList,
      RelativeLayout recentLocationsRl, TextView searchLocationItem, RelativeLayout searchResultsRl,
      SearchView searchView, TextView textSearchIntroTitle, ToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colleagueSearchRl = colleagueSearchRl;
    this.divider = divider;
    this.emptySearchResultsRl = emptySearchResultsRl;
    this.eventLocationsList = eventLocationsList;
    this.fragmentContainer = fragmentContainer;
    this.headerTitle = headerTitle;
    this.imageSearchIntro = imageSearchIntro;
    this.noResultsFound = noResultsFound;
    this.recentLocationTitle = recentLocationTitle;
    this.recentLocationsList = recentLocationsList;
    this.recentLocationsRl = recentLocationsRl;
    this.searchLocationItem = searchLocationItem;
    this.searchResultsRl = searchResultsRl;
    this.searchView = searchView;
    this.textSearchIntroTitle = textSearchIntroTitle;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static PersonalEventLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalEventLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the parent's layout parameters are not applied.
    // The caller adds the view itself.
    return ViewDataBinding.<PersonalEventLocationLayoutBinding>inflateInternal(inflater, R.layout.personal_event_location_layout, null, false, component);
  }

  @NonNull
  public static PersonalEventLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, root supplies the layout parameters but the
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalEventLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalEventLocationLayoutBinding>inflateInternal(inflater, R.layout.personal_event_location_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalEventLocationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalEventLocationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from personal_event_location_layout, the layout id passed to
    // bind.
    return (PersonalEventLocationLayoutBinding)bind(component, view, R.layout.personal_event_location_layout);
  }
}
