/*
 * Defines the view fields for the search_by_location_fragment layout: a search box, an intro and
 * empty state, a scrolling list of places, and a not-found message with a help button. Callers get
 * an instance in one of two ways. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view already inflated from the
 * layout. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated counterpart. The subclass
 * built for this layout decides which inflated view fills each field.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;

public abstract class SearchByLocationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout colleagueSearchRl;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Button doNotSeeHelp;

  @NonNull
  public final TextView doNotSeeMessage;

  @NonNull
  public final RelativeLayout googlePlaceSearchEmptyState;

  @NonNull
  public final ImageView imageSearchIntro;

  @NonNull
  public final ImageView locationSearchBanner;

  @NonNull
  public final TextView locationsDescription;

  @NonNull
  public final RecyclerView placesList;

  @NonNull
  public final LinearLayout recyckerviewLl;

  @NonNull
  public final ScrollView scroll;

  /**
   * This is the appcompat SearchView, not android.widget.SearchView, so any cast or import that
   * uses it must name the androidx type.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textSearchIntroCta;

  @NonNull
  public final TextView textSearchIntroTitle;

  @NonNull
  public final TextView textSearchIntroTitle2;

  @NonNull
  public final TextView worksiteNotFoundView;

  /**
   * The parameters follow the alphabetical order of the field names, not the order of the views in
   * the layout. Six of them are TextViews and two are RelativeLayouts, so a subclass that passes
   * them out of order still compiles but assigns the wrong view to a field.
   */
  protected SearchByLocationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout colleagueSearchRl, View dividerView, Button doNotSeeHelp,
      TextView doNotSeeMessage, RelativeLayout googlePlaceSearchEmptyState,
      ImageView imageSearchIntro, ImageView locationSearchBanner, TextView locationsDescription,
      RecyclerView placesList, LinearLayout recyckerviewLl, ScrollView scroll, SearchView searchView,
      TextView textSearchIntroCta, TextView textSearchIntroTitle, TextView textSearchIntroTitle2,
      TextView worksiteNotFoundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colleagueSearchRl = colleagueSearchRl;
    this.dividerView = dividerView;
    this.doNotSeeHelp = doNotSeeHelp;
    this.doNotSeeMessage = doNotSeeMessage;
    this.googlePlaceSearchEmptyState = googlePlaceSearchEmptyState;
    this.imageSearchIntro = imageSearchIntro;
    this.locationSearchBanner = locationSearchBanner;
    this.locationsDescription = locationsDescription;
    this.placesList = placesList;
    this.recyckerviewLl = recyckerviewLl;
    this.scroll = scroll;
    this.searchView = searchView;
    this.textSearchIntroCta = textSearchIntroCta;
    this.textSearchIntroTitle = textSearchIntroTitle;
    this.textSearchIntroTitle2 = textSearchIntroTitle2;
    this.worksiteNotFoundView = worksiteNotFoundView;
  }

  @NonNull
  public static SearchByLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchByLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The detached inflate uses a null parent and no attach. Parent-dependent layout attributes
    // stay unresolved until the root is added somewhere.
    return ViewDataBinding.<SearchByLocationFragmentBinding>inflateInternal(inflater, R.layout.search_by_location_fragment, null, false, component);
  }

  @NonNull
  public static SearchByLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchByLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root at once, so root must not be null in that
    // case.
    return ViewDataBinding.<SearchByLocationFragmentBinding>inflateInternal(inflater, R.layout.search_by_location_fragment, root, attachToRoot, component);
  }

  public static SearchByLocationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchByLocationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by search_by_location_fragment, so the view passed in must come from
    // that layout for the cast to hold.
    return (SearchByLocationFragmentBinding)bind(component, view, R.layout.search_by_location_fragment);
  }
}
