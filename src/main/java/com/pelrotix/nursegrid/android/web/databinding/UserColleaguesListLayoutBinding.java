/*
 * Declares the binding for a colleagues list tab and the ways to obtain it. The nested
 * OnboardingSearchIntroBinding and the three views come from the subclass, which maps them out of
 * the inflated tree. They are stored in public final fields for callers to show, hide or fill. The
 * inflate overloads and bind resolve user_colleagues_list_layout through the base class, adding
 * DataBindingUtil's default component when none is passed.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pelrotix.nursegrid.android.web.R;

/**
 * Views of user_colleagues_list_layout, the list of a colleagues tab: the list, its no-match
 * message, the empty-state intro and the loading card.
 */
public abstract class UserColleaguesListLayoutBinding extends ViewDataBinding {
  /**
   * Slot 4 of the mapped views, found by id cp_cardview.
   */
  @NonNull
  public final CardView cpCardview;

  /**
   * A binding for the included onboarding_search_intro, so its own views are reached through it.
   */
  @NonNull
  public final OnboardingSearchIntroBinding inviteIntro;

  /**
   * Slot 3, found by id recycler_view_colleague_search.
   */
  @NonNull
  public final RecyclerView recyclerViewColleagueSearch;

  /**
   * Slot 2, found by id text_no_matches.
   */
  @NonNull
  public final TextView textNoMatches;

  protected UserColleaguesListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cpCardview, OnboardingSearchIntroBinding inviteIntro, RecyclerView recyclerViewColleagueSearch, TextView textNoMatches) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpCardview = cpCardview;
    this.inviteIntro = inviteIntro;
    this.recyclerViewColleagueSearch = recyclerViewColleagueSearch;
    this.textNoMatches = textNoMatches;
  }

  @NonNull
  public static UserColleaguesListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserColleaguesListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and it becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<UserColleaguesListLayoutBinding>inflateInternal(inflater, R.layout.user_colleagues_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UserColleaguesListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserColleaguesListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserColleaguesListLayoutBinding>inflateInternal(inflater, R.layout.user_colleagues_list_layout, null, false, component);
  }

  public static UserColleaguesListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserColleaguesListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from user_colleagues_list_layout.
    return (UserColleaguesListLayoutBinding)bind(component, view, R.layout.user_colleagues_list_layout);
  }
}
