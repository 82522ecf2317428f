/*
 * Exposes the views of the add-colleagues screen to the code that drives it, among them a search
 * view, a result recycler, a tab strip with a view pager and a nested binding for an included
 * intro layout. The binding has no variables or view model; callers read the public final fields
 * directly after inflate or bind. All static factories go through ViewDataBinding with
 * R.layout.add_colleagues_activity, using the default binding component unless one is passed.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrotix.nursegrid.android.web.R;

public abstract class AddColleaguesActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelSearchText;

  /**
   * Typed as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View colleaguesHeaderBackground;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView filterCountText;

  /**
   * A nested binding for an included layout; its own views are reached through this object, not
   * through fields here.
   */
  @NonNull
  public final OnboardingSearchIntroBinding inviteIntro;

  @NonNull
  public final RecyclerView recyclerViewColleagueSearch;

  @NonNull
  public final ConstraintLayout searchMainRl;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final TextView textNoMatches;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Each argument is stored once; the concrete subclass decides which mapped view goes to which
   * parameter.
   */
  protected AddColleaguesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelSearchText, View colleaguesHeaderBackground, View divider,
      TextView filterCountText, OnboardingSearchIntroBinding inviteIntro,
      RecyclerView recyclerViewColleagueSearch, ConstraintLayout searchMainRl,
      SearchView searchView, TabLayout slidingTabs, TextView textNoMatches, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelSearchText = cancelSearchText;
    this.colleaguesHeaderBackground = colleaguesHeaderBackground;
    this.divider = divider;
    this.filterCountText = filterCountText;
    this.inviteIntro = inviteIntro;
    this.recyclerViewColleagueSearch = recyclerViewColleagueSearch;
    this.searchMainRl = searchMainRl;
    this.searchView = searchView;
    this.slidingTabs = slidingTabs;
    this.textNoMatches = textNoMatches;
    this.viewpager = viewpager;
  }

  @NonNull
  public static AddColleaguesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddColleaguesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<AddColleaguesActivityBinding>inflateInternal(inflater, R.layout.add_colleagues_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AddColleaguesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddColleaguesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no container layout parameters.
    return ViewDataBinding.<AddColleaguesActivityBinding>inflateInternal(inflater, R.layout.add_colleagues_activity, null, false, component);
  }

  @NonNull
  public static AddColleaguesActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddColleaguesActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated add_colleagues_activity layout for the cast to hold.
    return (AddColleaguesActivityBinding)bind(component, view, R.layout.add_colleagues_activity);
  }
}
