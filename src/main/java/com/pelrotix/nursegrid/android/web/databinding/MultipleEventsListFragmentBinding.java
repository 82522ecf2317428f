/*
 * Declares the single RecyclerView of the multiple-events list screen for data binding, along with
 * static factories. Each inflate overload uses the multiple_events_list_fragment layout through
 * ViewDataBinding.inflateInternal. Each bind overload goes through ViewDataBinding.bind, and both
 * fall back to DataBindingUtil's default component when none is given. A subclass supplies the
 * found RecyclerView through the protected constructor.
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

public abstract class MultipleEventsListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView multipleEventsRecyclerView;

  /**
   * The RecyclerView is passed in already found and cast, and is kept as a final reference for the
   * life of the binding.
   */
  protected MultipleEventsListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView multipleEventsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multipleEventsRecyclerView = multipleEventsRecyclerView;
  }

  @NonNull
  public static MultipleEventsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultipleEventsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultipleEventsListFragmentBinding>inflateInternal(inflater, R.layout.multiple_events_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MultipleEventsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultipleEventsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<MultipleEventsListFragmentBinding>inflateInternal(inflater, R.layout.multiple_events_list_fragment, null, false, component);
  }

  public static MultipleEventsListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultipleEventsListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a multiple_events_list_fragment layout for the cast to succeed.
    return (MultipleEventsListFragmentBinding)bind(component, view, R.layout.multiple_events_list_fragment);
  }
}
