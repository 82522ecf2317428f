/*
 * Holds typed references to the views of the shift_reflection_details_layout layout, plus a slot
 * for a ShiftReflectionViewModel, and offers static factories that inflate or wrap that layout.
 * The class is abstract: a subclass passes the views to the protected constructor and implements
 * setViewModel, while getViewModel only reads the protected field. Callers use an inflate overload
 * to build a new view tree, or bind to wrap one that already exists. Each path ends in a
 * ViewDataBinding call keyed by the same layout resource, and the result is cast to this type.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.write_it_out.ShiftReflectionViewModel;

public abstract class ShiftReflectionDetailsLayoutBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, but the constructor stores whatever it is given
   * without checks, so the subclass must pass the views found in the inflated layout.
   */
  @NonNull
  public final LinearLayoutCompat bottomButtonLayout;

  @NonNull
  public final LinearLayoutCompat challengesLayout;

  @NonNull
  public final RecyclerView challengesList;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayoutCompat completedShiftReflectionLayout;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final RecyclerView emotionsList;

  @NonNull
  public final TextView noChallengesText;

  @NonNull
  public final TextView noSuccessesText;

  @NonNull
  public final LinearLayoutCompat shiftRatingLayout;

  @NonNull
  public final TextView shiftRatingText;

  @NonNull
  public final TextView shiftReflectionDate;

  @NonNull
  public final LinearLayoutCompat shiftReflectionEmptyState;

  @NonNull
  public final TextView shiftReflectionTimeDepartment;

  @NonNull
  public final TextView shiftReflectionTitle;

  @NonNull
  public final LinearLayoutCompat successesLayout;

  @NonNull
  public final RecyclerView successesList;

  @NonNull
  public final ImageView writeItOutIcon;

  @NonNull
  public final LinearLayoutCompat writeItOutLayout;

  @NonNull
  public final TextView writeItOutText;

  @Bindable
  protected ShiftReflectionViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged and tells it how many observable fields the
   * subclass tracks. Each remaining argument is assigned to the field of the same name.
   */
  protected ShiftReflectionDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat bottomButtonLayout,
      LinearLayoutCompat challengesLayout, RecyclerView challengesList, ImageView closeButton,
      LinearLayoutCompat completedShiftReflectionLayout, Button deleteButton,
      RecyclerView emotionsList, TextView noChallengesText, TextView noSuccessesText,
      LinearLayoutCompat shiftRatingLayout, TextView shiftRatingText, TextView shiftReflectionDate,
      LinearLayoutCompat shiftReflectionEmptyState, TextView shiftReflectionTimeDepartment,
      TextView shiftReflectionTitle, LinearLayoutCompat successesLayout,
      RecyclerView successesList, ImageView writeItOutIcon, LinearLayoutCompat writeItOutLayout,
      TextView writeItOutText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtonLayout = bottomButtonLayout;
    this.challengesLayout = challengesLayout;
    this.challengesList = challengesList;
    this.closeButton = closeButton;
    this.completedShiftReflectionLayout = completedShiftReflectionLayout;
    this.deleteButton = deleteButton;
    this.emotionsList = emotionsList;
    this.noChallengesText = noChallengesText;
    this.noSuccessesText = noSuccessesText;
    this.shiftRatingLayout = shiftRatingLayout;
    this.shiftRatingText = shiftRatingText;
    this.shiftReflectionDate = shiftReflectionDate;
    this.shiftReflectionEmptyState = shiftReflectionEmptyState;
    this.shiftReflectionTimeDepartment = shiftReflectionTimeDepartment;
    this.shiftReflectionTitle = shiftReflectionTitle;
    this.successesLayout = successesLayout;
    this.successesList = successesList;
    this.writeItOutIcon = writeItOutIcon;
    this.writeItOutLayout = writeItOutLayout;
    this.writeItOutText = writeItOutText;
  }

  /**
   * The subclass decides whether storing a new model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ShiftReflectionViewModel viewModel);

  @Nullable
  public ShiftReflectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShiftReflectionDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. With attachToRoot true the new tree is added to
    // root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShiftReflectionDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates shift_reflection_details_layout and builds the binding class registered
    // for it. That class must extend this type for the cast to hold.
    return ViewDataBinding.<ShiftReflectionDetailsLayoutBinding>inflateInternal(inflater, R.layout.shift_reflection_details_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShiftReflectionDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShiftReflectionDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShiftReflectionDetailsLayoutBinding>inflateInternal(inflater, R.layout.shift_reflection_details_layout, null, false, component);
  }

  public static ShiftReflectionDetailsLayoutBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShiftReflectionDetailsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's protected static bind and passes this layout's id, so the library
    // can look up the matching binding class.
    return (ShiftReflectionDetailsLayoutBinding)bind(component, view, R.layout.shift_reflection_details_layout);
  }
}
