/*
 * Declares the data-binding class for the step descriptor layout. It gives typed fields for its
 * text views, the next-button image, two relative layouts and a nested binding for the included
 * step indicator. The layout has no variables, so the class carries views only.
 * StepDescriptorLayoutBindingImpl fills these fields from the array built by mapBindings. Every
 * factory resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.step_descriptor_layout; the overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public abstract class StepDescriptorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final TextView reflectStepMessage;

  /**
   * Holds a binding for the included indicator layout rather than a plain view, so its children
   * are reached through this field's own members. The implementation passes null here when no view
   * was mapped for the include.
   */
  @NonNull
  public final ReflectionStepIndicatorLayoutBinding stepIndicatorLayout;

  @NonNull
  public final TextView stepOptionalTextview;

  @NonNull
  public final TextView stepTextview;

  @NonNull
  public final TextView stepTitleTextview;

  /**
   * The parameter order after _localFieldCount must match the order in which
   * StepDescriptorLayoutBindingImpl passes its casted array slots. Swapping two TextView
   * parameters would still compile but point each field at the wrong view.
   */
  protected StepDescriptorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomLayout, RelativeLayout mainView, ImageView nextButton,
      TextView reflectStepMessage, ReflectionStepIndicatorLayoutBinding stepIndicatorLayout,
      TextView stepOptionalTextview, TextView stepTextview, TextView stepTitleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.mainView = mainView;
    this.nextButton = nextButton;
    this.reflectStepMessage = reflectStepMessage;
    this.stepIndicatorLayout = stepIndicatorLayout;
    this.stepOptionalTextview = stepOptionalTextview;
    this.stepTextview = stepTextview;
    this.stepTitleTextview = stepTitleTextview;
  }

  @NonNull
  public static StepDescriptorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StepDescriptorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, so root must be non-null. When
    // it is false, root only provides layout parameters.
    return ViewDataBinding.<StepDescriptorLayoutBinding>inflateInternal(inflater, R.layout.step_descriptor_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StepDescriptorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StepDescriptorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no container layout parameters until the
    // caller attaches it.
    return ViewDataBinding.<StepDescriptorLayoutBinding>inflateInternal(inflater, R.layout.step_descriptor_layout, null, false, component);
  }

  public static StepDescriptorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepDescriptorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view was inflated from step_descriptor_layout.
    return (StepDescriptorLayoutBinding)bind(component, view, R.layout.step_descriptor_layout);
  }
}
