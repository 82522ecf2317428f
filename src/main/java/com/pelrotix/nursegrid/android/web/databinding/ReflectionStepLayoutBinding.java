/*
 * Declares the typed handle for one reflection step screen: title and step text, a content
 * RecyclerView, an emotions grid container, a continue row and button, and the nested
 * step-indicator binding. It declares no bindable variables, so it only carries view references.
 * The static inflate and bind overloads forward to the data binding library with either the
 * default component or a given one, and the concrete subclass does the view lookup.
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

public abstract class ReflectionStepLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final LinearLayoutCompat continueLl;

  @NonNull
  public final LinearLayoutCompat emotionsGridviewLayout;

  @NonNull
  public final RecyclerView reflectionContentList;

  /**
   * A nested binding object rather than a View: its getRoot() gives the indicator layout, and its
   * own fields give the back, close and step images.
   */
  @NonNull
  public final ReflectionStepIndicatorLayoutBinding stepIndicatorLayout;

  @NonNull
  public final TextView stepTextview;

  @NonNull
  public final TextView stepTitleTextview;

  protected ReflectionStepLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton, LinearLayoutCompat continueLl, LinearLayoutCompat emotionsGridviewLayout,
      RecyclerView reflectionContentList, ReflectionStepIndicatorLayoutBinding stepIndicatorLayout,
      TextView stepTextview, TextView stepTitleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.continueLl = continueLl;
    this.emotionsGridviewLayout = emotionsGridviewLayout;
    this.reflectionContentList = reflectionContentList;
    this.stepIndicatorLayout = stepIndicatorLayout;
    this.stepTextview = stepTextview;
    this.stepTitleTextview = stepTitleTextview;
  }

  @NonNull
  public static ReflectionStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReflectionStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReflectionStepLayoutBinding>inflateInternal(inflater, R.layout.reflection_step_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ReflectionStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReflectionStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root is detached and the caller must attach it.
    return ViewDataBinding.<ReflectionStepLayoutBinding>inflateInternal(inflater, R.layout.reflection_step_layout, null, false, component);
  }

  public static ReflectionStepLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReflectionStepLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from reflection_step_layout.
    return (ReflectionStepLayoutBinding)bind(component, view, R.layout.reflection_step_layout);
  }
}
