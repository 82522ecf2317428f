/*
 * Holds direct references to the carousel layout's views: a view pager, a tab indicator and a row
 * of log-in and sign-up buttons under a ConstraintLayout root. Both inflate overloads end in bind,
 * and a caller may also pass an inflated root straight to bind. bind resolves every child once, so
 * callers read the public fields instead of looking views up again.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrotix.nursegrid.android.web.R;

public final class CarouselLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view that was handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLogIn;

  @NonNull
  public final Button buttonSignUp;

  @NonNull
  public final LinearLayout buttonsLl;

  @NonNull
  public final ViewPager screenViewpager;

  @NonNull
  public final TabLayout tabIndicator;

  private CarouselLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonLogIn,
      @NonNull Button buttonSignUp, @NonNull LinearLayout buttonsLl,
      @NonNull ViewPager screenViewpager, @NonNull TabLayout tabIndicator) {
    this.rootView = rootView;
    this.buttonLogIn = buttonLogIn;
    this.buttonSignUp = buttonSignUp;
    this.buttonsLl = buttonsLl;
    this.screenViewpager = screenViewpager;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout params without
    // adding the view, so addView below attaches it exactly once; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.carousel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the id of the first child not
      // found; lookups search below rootView, not rootView itself.
      id = R.id.button_log_in;
      Button buttonLogIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogIn == null) {
        break missingId;
      }

      id = R.id.button_sign_up;
      Button buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.buttons_ll;
      LinearLayout buttonsLl = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLl == null) {
        break missingId;
      }

      id = R.id.screen_viewpager;
      ViewPager screenViewpager = ViewBindings.findChildViewById(rootView, id);
      if (screenViewpager == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new CarouselLayoutBinding((ConstraintLayout) rootView, buttonLogIn, buttonSignUp,
          buttonsLl, screenViewpager, tabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
