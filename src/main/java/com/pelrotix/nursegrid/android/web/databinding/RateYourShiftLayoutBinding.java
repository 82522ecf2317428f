/*
 * Declares typed handles for the rate_your_shift_layout views: a seek bar, an image, several text
 * views, two LinearLayoutCompat containers, a continue button and a nested step indicator binding.
 * It also provides static factories to inflate or bind the layout. Overloads without a component
 * forward DataBindingUtil's default component. The last step hands the rate_your_shift_layout id
 * to the base class, which builds the concrete instance.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public abstract class RateYourShiftLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat bottomButtonLayout;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final SeekBar rateYouShiftSeekbar;

  @NonNull
  public final ImageView rateYourShiftImageview;

  @NonNull
  public final LinearLayoutCompat rateYourShiftLayout;

  @NonNull
  public final TextView shiftRateMessage;

  @NonNull
  public final TextView shiftRateTitle;

  /**
   * A nested binding for an included layout rather than a plain view; its own views are reached
   * through this binding.
   */
  @NonNull
  public final ReflectionStepIndicatorLayoutBinding stepIndicatorLayout;

  @NonNull
  public final TextView stepTextview;

  @NonNull
  public final TextView stepTipView;

  @NonNull
  public final TextView stepTitleTextview;

  /**
   * Eleven handles are stored in parameter order, and several share a type, so callers must match
   * the positions exactly.
   */
  protected RateYourShiftLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat bottomButtonLayout, Button continueButton, SeekBar rateYouShiftSeekbar,
      ImageView rateYourShiftImageview, LinearLayoutCompat rateYourShiftLayout,
      TextView shiftRateMessage, TextView shiftRateTitle,
      ReflectionStepIndicatorLayoutBinding stepIndicatorLayout, TextView stepTextview,
      TextView stepTipView, TextView stepTitleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtonLayout = bottomButtonLayout;
    this.continueButton = continueButton;
    this.rateYouShiftSeekbar = rateYouShiftSeekbar;
    this.rateYourShiftImageview = rateYourShiftImageview;
    this.rateYourShiftLayout = rateYourShiftLayout;
    this.shiftRateMessage = shiftRateMessage;
    this.shiftRateTitle = shiftRateTitle;
    this.stepIndicatorLayout = stepIndicatorLayout;
    this.stepTextview = stepTextview;
    this.stepTipView = stepTipView;
    this.stepTitleTextview = stepTitleTextview;
  }

  @NonNull
  public static RateYourShiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers of this common form need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RateYourShiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated view is added to root.
    return ViewDataBinding.<RateYourShiftLayoutBinding>inflateInternal(inflater, R.layout.rate_your_shift_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RateYourShiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RateYourShiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller places the view itself.
    return ViewDataBinding.<RateYourShiftLayoutBinding>inflateInternal(inflater, R.layout.rate_your_shift_layout, null, false, component);
  }

  @NonNull
  public static RateYourShiftLayoutBinding bind(@NonNull View view) {
    // Forwards to the component-taking overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RateYourShiftLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from rate_your_shift_layout.
    return (RateYourShiftLayoutBinding)bind(component, view, R.layout.rate_your_shift_layout);
  }
}
