/*
 * Gives typed references to the views of the facility_search_fragment layout, so callers reach
 * them as fields instead of looking each one up by id. The static inflate and bind methods pass
 * the work to ViewDataBinding. ViewDataBinding builds a new view tree or wraps an existing one,
 * and returns the concrete subclass, which fills these fields through the protected constructor.
 * Every field is final and set only in that constructor, so a binding stays tied to the one view
 * tree it was created for.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Abstract, so instances come only from inflate or bind, which return a subclass that supplies the
 * mapped views.
 */
public abstract class FacilitySearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View colleagueSearchRl;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Button doNotSeeHelp;

  @NonNull
  public final TextView doNotSeeMessage;

  @NonNull
  public final TextView emptyStateCta;

  @NonNull
  public final ImageView emptyStateImage;

  @NonNull
  public final RelativeLayout emptyStateLayout;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final RecyclerView facilitiesList;

  @NonNull
  public final ImageView imageSearchIntro;

  @NonNull
  public final LinearLayout letUsKnowLayout;

  /**
   * The only nullable field. It wraps the let_us_know_view subtree in its own
   * ListItemAddGooglePlaceBinding and is null when that view is absent from the bound tree, so
   * callers must check it before use.
   */
  @Nullable
  public final ListItemAddGooglePlaceBinding letUsKnowView;

  @NonNull
  public final ImageView locationSearchBanner;

  @NonNull
  public final ImageView locationSearchView;

  @NonNull
  public final TextView locationsDescription;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView requestEmptyImage;

  @NonNull
  public final TextView requestEmptyMessage;

  @NonNull
  public final TextView requestEmptyTitle;

  @NonNull
  public final TextView searchLoadingText;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textSearchIntroCta;

  @NonNull
  public final TextView textSearchIntroTitle;

  /**
   * Takes the views in the same order as the fields are declared. Many parameters share a type,
   * such as the eleven TextViews, so swapping two of them still compiles but points fields at the
   * wrong views. _localFieldCount goes to ViewDataBinding as the number of observable fields the
   * subclass tracks.
   */
  protected FacilitySearchFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View colleagueSearchRl, @NonNull View dividerView,
      @NonNull Button doNotSeeHelp, @NonNull TextView doNotSeeMessage,
      @NonNull TextView emptyStateCta, @NonNull ImageView emptyStateImage,
      @NonNull RelativeLayout emptyStateLayout, @NonNull TextView emptyStateTitle,
      @NonNull RecyclerView facilitiesList, @NonNull ImageView imageSearchIntro,
      @NonNull LinearLayout letUsKnowLayout, @Nullable ListItemAddGooglePlaceBinding letUsKnowView,
      @NonNull ImageView locationSearchBanner, @NonNull ImageView locationSearchView,
      @NonNull TextView locationsDescription, @NonNull RelativeLayout relativeLayout,
      @NonNull ImageView requestEmptyImage, @NonNull TextView requestEmptyMessage,
      @NonNull TextView requestEmptyTitle, @NonNull TextView searchLoadingText,
      @NonNull SearchView searchView, @NonNull TextView textSearchIntroCta,
      @NonNull TextView textSearchIntroTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colleagueSearchRl = colleagueSearchRl;
    this.dividerView = dividerView;
    this.doNotSeeHelp = doNotSeeHelp;
    this.doNotSeeMessage = doNotSeeMessage;
    this.emptyStateCta = emptyStateCta;
    this.emptyStateImage = emptyStateImage;
    this.emptyStateLayout = emptyStateLayout;
    this.emptyStateTitle = emptyStateTitle;
    this.facilitiesList = facilitiesList;
    this.imageSearchIntro = imageSearchIntro;
    this.letUsKnowLayout = letUsKnowLayout;
    this.letUsKnowView = letUsKnowView;
    this.locationSearchBanner = locationSearchBanner;
    this.locationSearchView = locationSearchView;
    this.locationsDescription = locationsDescription;
    this.relativeLayout = relativeLayout;
    this.requestEmptyImage = requestEmptyImage;
    this.requestEmptyMessage = requestEmptyMessage;
    this.requestEmptyTitle = requestEmptyTitle;
    this.searchLoadingText = searchLoadingText;
    this.searchView = searchView;
    this.textSearchIntroCta = textSearchIntroCta;
    this.textSearchIntroTitle = textSearchIntroTitle;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true the inflated tree is
   * added to root. With a null root and attachToRoot false the tree stays detached.
   */
  @NonNull
  public static FacilitySearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FacilitySearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.facility_search_fragment and returns its binding. The
    // explicit type argument lets the result come back as this class without a cast.
    return ViewDataBinding.<FacilitySearchFragmentBinding>inflateInternal(inflater, R.layout.facility_search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FacilitySearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so it goes through the overload below with root null and attachToRoot false.
    // As with any LayoutInflater call without a root, the layout_ attributes on the top element
    // are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FacilitySearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FacilitySearchFragmentBinding>inflateInternal(inflater, R.layout.facility_search_fragment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one. The view must be the root of
   * facility_search_fragment.
   */
  public static FacilitySearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FacilitySearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns a ViewDataBinding keyed by the layout id, so the cast
    // narrows it to this class.
    return (FacilitySearchFragmentBinding)bind(component, view, R.layout.facility_search_fragment);
  }
}
