/*
 * Declares typed fields for the views of the partial_shift_fragment layout and a bindable
 * view-model slot. Setting the view model is left to a subclass. The static inflate and bind
 * methods hand that layout id to ViewDataBinding, which builds the binding. The overloads without
 * a component argument use DataBindingUtil's default component.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.partial_shift.PartialShiftViewModel;

public abstract class PartialShiftFragmentBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout layoutEndTime;

  @NonNull
  public final RelativeLayout layoutStartTime;

  @NonNull
  public final TextView numberPartialEndTime;

  @NonNull
  public final TextView numberPartialStartTime;

  @NonNull
  public final LinearLayout partialShiftLayout;

  @NonNull
  public final TextView textEndTime;

  @NonNull
  public final TextView textOriginalShiftDate;

  @NonNull
  public final TextView textOriginalShiftDepartment;

  @NonNull
  public final TextView textOriginalShiftHospital;

  @NonNull
  public final TextView textOriginalShiftType;

  @NonNull
  public final TextView textShiftFullTime;

  @NonNull
  public final TextView textStartTime;

  /**
   * getViewModel returns whatever was last stored here, and null before any view model is set.
   */
  @Bindable
  protected PartialShiftViewModel mViewModel;

  /**
   * The base class receives the root and the number of observable slots. Each view argument is
   * stored unchanged in its final field, so the caller must have already located every view in the
   * layout.
   */
  protected PartialShiftFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutEndTime, RelativeLayout layoutStartTime, TextView numberPartialEndTime,
      TextView numberPartialStartTime, LinearLayout partialShiftLayout, TextView textEndTime,
      TextView textOriginalShiftDate, TextView textOriginalShiftDepartment,
      TextView textOriginalShiftHospital, TextView textOriginalShiftType,
      TextView textShiftFullTime, TextView textStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEndTime = layoutEndTime;
    this.layoutStartTime = layoutStartTime;
    this.numberPartialEndTime = numberPartialEndTime;
    this.numberPartialStartTime = numberPartialStartTime;
    this.partialShiftLayout = partialShiftLayout;
    this.textEndTime = textEndTime;
    this.textOriginalShiftDate = textOriginalShiftDate;
    this.textOriginalShiftDepartment = textOriginalShiftDepartment;
    this.textOriginalShiftHospital = textOriginalShiftHospital;
    this.textOriginalShiftType = textOriginalShiftType;
    this.textShiftFullTime = textShiftFullTime;
    this.textStartTime = textStartTime;
  }

  @Nullable
  public PartialShiftViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A subclass decides how storing the view model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable PartialShiftViewModel viewModel);

  @NonNull
  public static PartialShiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialShiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return (PartialShiftFragmentBinding)ViewDataBinding.<PartialShiftFragmentBinding>inflateInternal(inflater, R.layout.partial_shift_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PartialShiftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialShiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view has no layout parameters from a container
    // until it is added to one.
    return (PartialShiftFragmentBinding)ViewDataBinding.<PartialShiftFragmentBinding>inflateInternal(inflater, R.layout.partial_shift_fragment, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static PartialShiftFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialShiftFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the partial_shift_fragment layout, since that id is what the lookup
    // is keyed by.
    return (PartialShiftFragmentBinding)bind(component, view, R.layout.partial_shift_fragment);
  }
}
