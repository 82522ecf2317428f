/*
 * Wraps a step header with a back button, a close button and five step indicator images inside a
 * LinearLayoutCompat. inflate creates the tree detached and optionally appends it to the parent.
 * bind resolves all seven images by id in declaration order and only builds the binding when every
 * one is present. ReflectionStepLayoutBindingImpl calls bind on the view it finds for
 * step_indicator_layout, so that included view must contain all seven ids.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class ReflectionStepIndicatorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView step1Indicator;

  @NonNull
  public final ImageView step2Indicator;

  @NonNull
  public final ImageView step3Indicator;

  @NonNull
  public final ImageView step4Indicator;

  @NonNull
  public final ImageView step5Indicator;

  private ReflectionStepIndicatorLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView backButton, @NonNull ImageView closeButton,
      @NonNull ImageView step1Indicator, @NonNull ImageView step2Indicator,
      @NonNull ImageView step3Indicator, @NonNull ImageView step4Indicator,
      @NonNull ImageView step5Indicator) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.step1Indicator = step1Indicator;
    this.step2Indicator = step2Indicator;
    this.step3Indicator = step3Indicator;
    this.step4Indicator = step4Indicator;
    this.step5Indicator = step5Indicator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ReflectionStepIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReflectionStepIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only touched when attachToParent is true, so a null parent is accepted only
    // together with false.
    View root = inflater.inflate(R.layout.reflection_step_indicator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReflectionStepIndicatorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first so the exception after the block can name it; the order
    // back, close, then step 1 to 5 decides which id is reported when several are missing.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.step_1_indicator;
      ImageView step1Indicator = ViewBindings.findChildViewById(rootView, id);
      if (step1Indicator == null) {
        break missingId;
      }

      id = R.id.step_2_indicator;
      ImageView step2Indicator = ViewBindings.findChildViewById(rootView, id);
      if (step2Indicator == null) {
        break missingId;
      }

      id = R.id.step_3_indicator;
      ImageView step3Indicator = ViewBindings.findChildViewById(rootView, id);
      if (step3Indicator == null) {
        break missingId;
      }

      id = R.id.step_4_indicator;
      ImageView step4Indicator = ViewBindings.findChildViewById(rootView, id);
      if (step4Indicator == null) {
        break missingId;
      }

      id = R.id.step_5_indicator;
      ImageView step5Indicator = ViewBindings.findChildViewById(rootView, id);
      if (step5Indicator == null) {
        break missingId;
      }

      // All seven children are present by this point; the root cast still throws if the view is
      // not a LinearLayoutCompat.
      return new ReflectionStepIndicatorLayoutBinding((LinearLayoutCompat) rootView, backButton,
          closeButton, step1Indicator, step2Indicator, step3Indicator, step4Indicator,
          step5Indicator);
    }
    // Example: if step_3_indicator is absent, the break leaves id at R.id.step_3_indicator and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
