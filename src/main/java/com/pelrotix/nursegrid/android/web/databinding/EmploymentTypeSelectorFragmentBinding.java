/*
 * Wraps the employment_type_selector_fragment layout, exposing its one named view, a RecyclerView,
 * and supplies static inflate and bind factories for it. The overloads without a component pass
 * DataBindingUtil's default and delegate to the deprecated overloads that take one, and those call
 * the base class with this layout's resource id.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;

public abstract class EmploymentTypeSelectorFragmentBinding extends ViewDataBinding {
  /**
   * Shows no items until an adapter and a layout manager have been assigned to it.
   */
  @NonNull
  public final RecyclerView employmentTypesList;

  /**
   * Subclasses call this after finding the list in the inflated tree; the base constructor records
   * the component and root before the field is set.
   */
  protected EmploymentTypeSelectorFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView employmentTypesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.employmentTypesList = employmentTypesList;
  }

  @NonNull
  public static EmploymentTypeSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component, which is null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmploymentTypeSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout parameters
    // and returns the tree detached.
    return ViewDataBinding.<EmploymentTypeSelectorFragmentBinding>inflateInternal(inflater, R.layout.employment_type_selector_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EmploymentTypeSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmploymentTypeSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root view receives no parent-derived layout parameters.
    return ViewDataBinding.<EmploymentTypeSelectorFragmentBinding>inflateInternal(inflater, R.layout.employment_type_selector_fragment, null, false, component);
  }

  public static EmploymentTypeSelectorFragmentBinding bind(@NonNull View view) {
    // For a view that already came from this layout; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmploymentTypeSelectorFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind builds the binding for this layout id from the existing view; the cast holds
    // only when the view was inflated from employment_type_selector_fragment.
    return (EmploymentTypeSelectorFragmentBinding)bind(component, view, R.layout.employment_type_selector_fragment);
  }
}
