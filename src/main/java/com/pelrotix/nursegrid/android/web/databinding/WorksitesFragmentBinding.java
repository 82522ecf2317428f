/*
 * Gives typed access to the worksites list in the worksites_fragment layout and offers the usual
 * ways to create that binding: inflating the layout, with or without a parent, or binding a view
 * that is already inflated. Every variant funnels into ViewDataBinding.inflateInternal or bind
 * with the layout id. The variants without a component argument fill in DataBindingUtil's default
 * component.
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

/**
 * Abstract base exposing the RecyclerView of worksites_fragment. A subclass supplies the
 * view from its mapped bindings.
 */
public abstract class WorksitesFragmentBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor and never null; the list is the only view exposed.
   */
  @NonNull
  public final RecyclerView worksitesList;

  protected WorksitesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      RecyclerView worksitesList) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.worksitesList = worksitesList;
  }

  @NonNull
  public static WorksitesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to the given parent; false uses the parent only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorksitesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorksitesFragmentBinding>inflateInternal(inflater, R.layout.worksites_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WorksitesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorksitesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root takes no layout parameters from one and is not attached.
    return ViewDataBinding.<WorksitesFragmentBinding>inflateInternal(inflater, R.layout.worksites_fragment, null, false, component);
  }

  public static WorksitesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a worksites_fragment layout, because the result is cast to
   * this type.
   */
  @Deprecated
  public static WorksitesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (WorksitesFragmentBinding)bind(component, view, R.layout.worksites_fragment);
  }
}
