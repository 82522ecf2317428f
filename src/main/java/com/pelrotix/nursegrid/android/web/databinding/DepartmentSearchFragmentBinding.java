/*
 * Gives typed access to the department search layout: a SearchView and a RecyclerView of
 * departments. The inflate overloads go through ViewDataBinding.inflateInternal, and the bind
 * overloads go through ViewDataBinding.bind, with each cast to this type. When no
 * DataBindingComponent is passed, the default from DataBindingUtil is used.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Binding for R.layout.department_search_fragment: the department search field and the list of
 * departments. It declares no variables to set.
 */
public abstract class DepartmentSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView departments;

  @NonNull
  public final SearchView searchView;

  protected DepartmentSearchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView departments, SearchView searchView) {
    // The base class sizes its observer slots from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.departments = departments;
    this.searchView = searchView;
  }

  @NonNull
  public static DepartmentSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DepartmentSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource fixes which binding class inflateInternal creates for the root.
    return ViewDataBinding.<DepartmentSearchFragmentBinding>inflateInternal(inflater, R.layout.department_search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DepartmentSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DepartmentSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and is not attached.
    return ViewDataBinding.<DepartmentSearchFragmentBinding>inflateInternal(inflater, R.layout.department_search_fragment, null, false, component);
  }

  @NonNull
  public static DepartmentSearchFragmentBinding bind(@NonNull View view) {
    // Uses the default component. The view must be this layout's root for the cast in the
    // two-argument bind to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DepartmentSearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // If the view belongs to a different layout, the cast throws ClassCastException.
    return (DepartmentSearchFragmentBinding)bind(component, view, R.layout.department_search_fragment);
  }
}
