/*
 * Declares the typed view fields of the staff pool detail screen and the static entry points that
 * inflate or wrap that layout. The non-deprecated overloads forward to the deprecated ones with
 * the default component, and those call ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_staff_pool_detail. A subclass fills the final fields once, through the
 * protected constructor.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Base for the staff pool details layout: the facility, department and address texts, the
 * directions icon and an included toolbar binding.
 */
public abstract class ActivityStaffPoolDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView iconDirections;

  @NonNull
  public final TextView textCityState;

  @NonNull
  public final TextView textDepartmentAddress;

  @NonNull
  public final TextView textDepartmentName;

  @NonNull
  public final TextView textFacilityName;

  /**
   * The included toolbar's binding object, not a view; its views are reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarWrapper;

  /**
   * The parameters follow the field names in alphabetical order, from iconDirections to
   * toolbarWrapper, not the subclass's slot order. Five of them are TextViews, so swapping two
   * would compile without error.
   */
  protected ActivityStaffPoolDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView iconDirections, TextView textCityState,
      TextView textDepartmentAddress, TextView textDepartmentName, TextView textFacilityName,
      ToolbarLayoutBinding toolbarWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconDirections = iconDirections;
    this.textCityState = textCityState;
    this.textDepartmentAddress = textDepartmentAddress;
    this.textDepartmentName = textDepartmentName;
    this.textFacilityName = textFacilityName;
    this.toolbarWrapper = toolbarWrapper;
  }

  @NonNull
  public static ActivityStaffPoolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as a plain Object; the non-deprecated overloads always pass the default
   * one.
   */
  @NonNull
  @Deprecated
  public static ActivityStaffPoolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStaffPoolDetailBinding>inflateInternal(inflater, R.layout.activity_staff_pool_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and no parent layout params apply.
   */
  @NonNull
  public static ActivityStaffPoolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaffPoolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStaffPoolDetailBinding>inflateInternal(inflater, R.layout.activity_staff_pool_detail, null, false, component);
  }

  public static ActivityStaffPoolDetailBinding bind(@NonNull View view) {
    // Wraps an existing root view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStaffPoolDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_staff_pool_detail, or the cast to this type fails.
    return (ActivityStaffPoolDetailBinding)bind(component, view, R.layout.activity_staff_pool_detail);
  }
}
