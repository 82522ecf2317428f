/*
 * Declares typed handles to the onboarding add-colleague layout: a search area, match count and
 * no-match texts, a result list, invite and join controls, a status icon and text, and the binding
 * of an included toolbar. It declares no variables, so it serves only to reach views. The static
 * inflate and bind overloads all resolve to onboarding_add_colleague_layout, and those without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class OnboardingAddColleagueLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelSearchText;

  @NonNull
  public final LinearLayout colleagueSearchRl;

  @NonNull
  public final TextView filterCountText;

  /**
   * A nested binding rather than a view; reach its views through its own fields. The subclass
   * forwards invalidation, lifecycle owner and pending bindings to it.
   */
  @NonNull
  public final ToolbarLayoutBinding includedToolbar;

  @NonNull
  public final LinearLayout inviteColleagueLayout;

  @NonNull
  public final LinearLayout joinWorksiteBtn;

  @NonNull
  public final RecyclerView recyclerViewColleagueSearch;

  @NonNull
  public final ImageView responseStatusIcon;

  @NonNull
  public final RelativeLayout searchMainRl;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView statusButtonText;

  @NonNull
  public final TextView textNoMatches;

  /**
   * Arguments are stored in parameter order; several TextView and LinearLayout parameters share a
   * type, so swapping two compiles yet wires the wrong view.
   */
  protected OnboardingAddColleagueLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelSearchText, LinearLayout colleagueSearchRl,
      TextView filterCountText, ToolbarLayoutBinding includedToolbar,
      LinearLayout inviteColleagueLayout, LinearLayout joinWorksiteBtn,
      RecyclerView recyclerViewColleagueSearch, ImageView responseStatusIcon,
      RelativeLayout searchMainRl, SearchView searchView, TextView statusButtonText,
      TextView textNoMatches) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelSearchText = cancelSearchText;
    this.colleagueSearchRl = colleagueSearchRl;
    this.filterCountText = filterCountText;
    this.includedToolbar = includedToolbar;
    this.inviteColleagueLayout = inviteColleagueLayout;
    this.joinWorksiteBtn = joinWorksiteBtn;
    this.recyclerViewColleagueSearch = recyclerViewColleagueSearch;
    this.responseStatusIcon = responseStatusIcon;
    this.searchMainRl = searchMainRl;
    this.searchView = searchView;
    this.statusButtonText = statusButtonText;
    this.textNoMatches = textNoMatches;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, receives the inflated tree.
   */
  @NonNull
  public static OnboardingAddColleagueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingAddColleagueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here decides what is inflated; component is passed through unchanged.
    return ViewDataBinding.<OnboardingAddColleagueLayoutBinding>inflateInternal(inflater, R.layout.onboarding_add_colleague_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, via the component overload below.
   */
  @NonNull
  public static OnboardingAddColleagueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingAddColleagueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingAddColleagueLayoutBinding>inflateInternal(inflater, R.layout.onboarding_add_colleague_layout, null, false, component);
  }

  /**
   * For a view tree already inflated from onboarding_add_colleague_layout.
   */
  public static OnboardingAddColleagueLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingAddColleagueLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from this layout, whose binding is this type.
    return (OnboardingAddColleagueLayoutBinding)bind(component, view, R.layout.onboarding_add_colleague_layout);
  }
}
