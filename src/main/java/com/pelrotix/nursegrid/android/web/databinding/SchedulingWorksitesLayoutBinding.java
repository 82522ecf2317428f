/*
 * Wraps the scheduling_worksites_layout layout and exposes its single RecyclerView, worksitesList.
 * The static inflate overloads inflate the layout through ViewDataBinding.inflateInternal. The
 * bind overloads attach to a view already inflated from it. Overloads without a component
 * substitute DataBindingUtil.getDefaultComponent() and forward to the deprecated overload that
 * takes one.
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

public abstract class SchedulingWorksitesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView worksitesList;

  /**
   * _localFieldCount is handed to the base class as is. worksitesList is stored once and never
   * reassigned.
   */
  protected SchedulingWorksitesLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView worksitesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.worksitesList = worksitesList;
  }

  @NonNull
  public static SchedulingWorksitesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SchedulingWorksitesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attaching, so the caller must place the returned
    // root in a hierarchy itself.
    return ViewDataBinding.<SchedulingWorksitesLayoutBinding>inflateInternal(inflater, R.layout.scheduling_worksites_layout, null, false, component);
  }

  @NonNull
  public static SchedulingWorksitesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SchedulingWorksitesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, and root must then be non-null.
    return ViewDataBinding.<SchedulingWorksitesLayoutBinding>inflateInternal(inflater, R.layout.scheduling_worksites_layout, root, attachToRoot, component);
  }

  public static SchedulingWorksitesLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SchedulingWorksitesLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for this layout id. The cast assumes the view was inflated from
    // scheduling_worksites_layout.
    return (SchedulingWorksitesLayoutBinding)bind(component, view, R.layout.scheduling_worksites_layout);
  }
}
