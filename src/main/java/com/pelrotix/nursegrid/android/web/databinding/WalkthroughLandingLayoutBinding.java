/*
 * Holds typed references to the fourteen views of R.layout.walkthrough_landing_layout together
 * with a LandingFragmentViewModel, and builds instances of itself by inflating that layout or by
 * binding an already inflated view. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, supplying
 * DataBindingUtil.getDefaultComponent() where no component is given. Views are fixed by the
 * constructor; the model is written by a subclass's setViewModel and read by getViewModel.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel;

public abstract class WalkthroughLandingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout exitLayout;

  @NonNull
  public final TextView locationIcon;

  @NonNull
  public final SearchView locationSearchView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayout searchByNameLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View seperator;

  @NonNull
  public final TextView skipThisStepTextview;

  @NonNull
  public final ImageView skipWalkthroughButton;

  @NonNull
  public final ImageView step1ImageLayout;

  @NonNull
  public final ImageView stepBarImage;

  @NonNull
  public final LinearLayout textLl;

  @NonNull
  public final TextView walkthroughMessage;

  @NonNull
  public final TextView walkthroughTitle;

  @NonNull
  public final LinearLayout worksiteLocationSearchLayout;

  /**
   * Null until setViewModel runs on the subclass; getViewModel returns whatever was stored last.
   */
  @Bindable
  protected LandingFragmentViewModel mViewModel;

  /**
   * Arguments after _localFieldCount are matched to fields by position, so a subclass must pass
   * the views in this order; several share a type, so a swap would still compile and bind the
   * wrong view.
   */
  protected WalkthroughLandingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout exitLayout, TextView locationIcon,
      SearchView locationSearchView, Button nextButton, LinearLayout searchByNameLayout,
      View seperator, TextView skipThisStepTextview, ImageView skipWalkthroughButton,
      ImageView step1ImageLayout, ImageView stepBarImage, LinearLayout textLl,
      TextView walkthroughMessage, TextView walkthroughTitle,
      LinearLayout worksiteLocationSearchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exitLayout = exitLayout;
    this.locationIcon = locationIcon;
    this.locationSearchView = locationSearchView;
    this.nextButton = nextButton;
    this.searchByNameLayout = searchByNameLayout;
    this.seperator = seperator;
    this.skipThisStepTextview = skipThisStepTextview;
    this.skipWalkthroughButton = skipWalkthroughButton;
    this.step1ImageLayout = step1ImageLayout;
    this.stepBarImage = stepBarImage;
    this.textLl = textLl;
    this.walkthroughMessage = walkthroughMessage;
    this.walkthroughTitle = walkthroughTitle;
    this.worksiteLocationSearchLayout = worksiteLocationSearchLayout;
  }

  /**
   * Abstract, so a concrete subclass decides how setting the model updates the views; null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable LandingFragmentViewModel viewModel);

  @Nullable
  public LandingFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WalkthroughLandingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalkthroughLandingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalkthroughLandingLayoutBinding>inflateInternal(inflater, R.layout.walkthrough_landing_layout, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false through the overload below, leaving the caller to
   * place the returned root view.
   */
  @NonNull
  public static WalkthroughLandingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalkthroughLandingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WalkthroughLandingLayoutBinding>inflateInternal(inflater, R.layout.walkthrough_landing_layout, null, false, component);
  }

  public static WalkthroughLandingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalkthroughLandingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the bound view to this class; the base result is cast back to
    // WalkthroughLandingLayoutBinding for the typed fields.
    return (WalkthroughLandingLayoutBinding)bind(component, view, R.layout.walkthrough_landing_layout);
  }
}
