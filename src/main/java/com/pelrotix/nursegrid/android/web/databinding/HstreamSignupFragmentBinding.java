/*
 * Abstract data-binding holder for hstream_signup_fragment. It exposes the layout's views as
 * public final fields assigned once by a concrete subclass, plus one bindable
 * LandingFragmentViewModel for the layout to read. The static inflate and bind factories pass
 * R.layout.hstream_signup_fragment to ViewDataBinding, and the overloads without a component
 * supply DataBindingUtil.getDefaultComponent(). A caller inflates or binds first, then hands over
 * the model through setViewModel, which is abstract here; getViewModel returns the stored model,
 * or null before one is set.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class HstreamSignupFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button buttonCreateHstream;

  @NonNull
  public final Button buttonHstreamLogin;

  @NonNull
  public final TextView contactSupportText;

  @NonNull
  public final ImageView hstreamBannerImageView;

  @NonNull
  public final ConstraintLayout landingScreenRl;

  @NonNull
  public final TextView optionEmployerSso;

  @NonNull
  public final TextView signupMessageText;

  @NonNull
  public final TextView signupTitleText;

  /**
   * Same field name as the root sliding layout in FragmentProfileBinding, but the two belong to
   * unrelated binding classes.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final ListView ssoNetworksListview;

  @NonNull
  public final TextView termsAndConditionText;

  @NonNull
  public final TextView titleAppName;

  @Bindable
  protected LandingFragmentViewModel mViewModel;

  /**
   * Takes every view in field order; _localFieldCount goes to the base class unchanged, and it
   * sets how many observed local fields are tracked.
   */
  protected HstreamSignupFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, Button buttonCreateHstream, Button buttonHstreamLogin,
      TextView contactSupportText, ImageView hstreamBannerImageView,
      ConstraintLayout landingScreenRl, TextView optionEmployerSso, TextView signupMessageText,
      TextView signupTitleText, SlidingUpPanelLayout slidingLayout, ListView ssoNetworksListview,
      TextView termsAndConditionText, TextView titleAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.buttonCreateHstream = buttonCreateHstream;
    this.buttonHstreamLogin = buttonHstreamLogin;
    this.contactSupportText = contactSupportText;
    this.hstreamBannerImageView = hstreamBannerImageView;
    this.landingScreenRl = landingScreenRl;
    this.optionEmployerSso = optionEmployerSso;
    this.signupMessageText = signupMessageText;
    this.signupTitleText = signupTitleText;
    this.slidingLayout = slidingLayout;
    this.ssoNetworksListview = ssoNetworksListview;
    this.termsAndConditionText = termsAndConditionText;
    this.titleAppName = titleAppName;
  }

  /**
   * Abstract: the concrete binding decides how the model is stored and which views are rebound.
   */
  public abstract void setViewModel(@Nullable LandingFragmentViewModel viewModel);

  @Nullable
  public LandingFragmentViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static HstreamSignupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HstreamSignupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library picks the concrete binding registered for this layout id; the type argument
    // fixes the returned type.
    return ViewDataBinding.<HstreamSignupFragmentBinding>inflateInternal(inflater, R.layout.hstream_signup_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HstreamSignupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HstreamSignupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: the caller must place getRoot() into a hierarchy.
    return ViewDataBinding.<HstreamSignupFragmentBinding>inflateInternal(inflater, R.layout.hstream_signup_fragment, null, false, component);
  }

  public static HstreamSignupFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from hstream_signup_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HstreamSignupFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (HstreamSignupFragmentBinding)bind(component, view, R.layout.hstream_signup_fragment);
  }
}
