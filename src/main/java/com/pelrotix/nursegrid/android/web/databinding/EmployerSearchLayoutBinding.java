/*
 * Holds typed references to the views of the employer_search_layout resource (a fragment
 * container, a toolbar and its title) and offers static factories that either inflate that layout
 * or attach to a view already inflated from it. Each short overload fills in DataBindingUtil's
 * default component and delegates to the overload that takes one, so every path ends in a single
 * ViewDataBinding inflate or bind call for the same layout id.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public abstract class EmployerSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only subclasses construct this; they pass the views found in the inflated tree, and the local
   * field count tells the base class how many observable fields it tracks.
   */
  protected EmployerSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static EmployerSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmployerSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the resource and the binding class; attachToRoot true adds the
    // views to root, false uses root only for layout parameters.
    return ViewDataBinding.<EmployerSearchLayoutBinding>inflateInternal(inflater, R.layout.employer_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EmployerSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmployerSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root gets no
    // parent-derived layout parameters.
    return ViewDataBinding.<EmployerSearchLayoutBinding>inflateInternal(inflater, R.layout.employer_search_layout, null, false, component);
  }

  public static EmployerSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmployerSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Nothing is inflated here; the cast holds only when the view came from
    // employer_search_layout.
    return (EmployerSearchLayoutBinding)bind(component, view, R.layout.employer_search_layout);
  }
}
