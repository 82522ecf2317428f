/*
 * Binds the examine_emotions_layout, exposing a continue button and its container, a RecyclerView
 * grid with its wrapper, two step text labels and the binding of an included step indicator
 * layout. Static factories either inflate the layout or bind an existing view; the overloads
 * without a component add DataBindingUtil's default and delegate to the ones that take it, which
 * pass this layout's id to the base class.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;

public abstract class ExamineEmotionsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final LinearLayoutCompat continueLl;

  /**
   * Displays nothing until it has an adapter and a layout manager; the grid look depends on the
   * layout manager chosen.
   */
  @NonNull
  public final RecyclerView emotionsGridView;

  @NonNull
  public final LinearLayoutCompat emotionsGridviewLayout;

  /**
   * Not a view but the binding of an included layout, so the indicator's own views are reached
   * through this object's fields.
   */
  @NonNull
  public final ReflectionStepIndicatorLayoutBinding stepIndicatorLayout;

  @NonNull
  public final TextView stepTextview;

  @NonNull
  public final TextView stepTitleTextview;

  /**
   * Subclasses pass the views in this fixed order; the included layout arrives already bound as a
   * ReflectionStepIndicatorLayoutBinding.
   */
  protected ExamineEmotionsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button continueButton, LinearLayoutCompat continueLl,
      RecyclerView emotionsGridView, LinearLayoutCompat emotionsGridviewLayout,
      ReflectionStepIndicatorLayoutBinding stepIndicatorLayout, TextView stepTextview,
      TextView stepTitleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.continueLl = continueLl;
    this.emotionsGridView = emotionsGridView;
    this.emotionsGridviewLayout = emotionsGridviewLayout;
    this.stepIndicatorLayout = stepIndicatorLayout;
    this.stepTextview = stepTextview;
    this.stepTitleTextview = stepTitleTextview;
  }

  @NonNull
  public static ExamineEmotionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamineEmotionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ExamineEmotionsLayoutBinding>inflateInternal(inflater, R.layout.examine_emotions_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ExamineEmotionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamineEmotionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no parent-derived layout parameters until it is attached.
    return ViewDataBinding.<ExamineEmotionsLayoutBinding>inflateInternal(inflater, R.layout.examine_emotions_layout, null, false, component);
  }

  public static ExamineEmotionsLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamineEmotionsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from examine_emotions_layout.
    return (ExamineEmotionsLayoutBinding)bind(component, view, R.layout.examine_emotions_layout);
  }
}
