/*
 * Holds typed references to the views of jobs_explore_layout and to the binding of its included
 * toolbar, and offers the inflate and bind entry points that create it. Each entry point delegates
 * to ViewDataBinding with R.layout.jobs_explore_layout, which builds the concrete subclass. That
 * subclass locates the views and hands them to the protected constructor. The layout declares no
 * variables, so there is no view model field or setter.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public abstract class JobsExploreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Button exploreButton;

  @NonNull
  public final TextView exploreDescription;

  @NonNull
  public final TextView exploreTitle;

  @NonNull
  public final ImageView imageBriefcase;

  @NonNull
  public final ImageView imageExplore;

  @NonNull
  public final ImageView notifyBorder;

  @NonNull
  public final TextView notifyDescription;

  /**
   * A ConstraintLayout Group draws nothing of its own; changing its visibility changes the
   * visibility of every view it references.
   */
  @NonNull
  public final Group notifyGroup;

  @NonNull
  public final Switch notifyToggle;

  /**
   * Binding of the included toolbar, not a view; reach the toolbar's views through that binding's
   * own fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  /**
   * Views arrive already found, in the alphabetical order of their fields; the base constructor
   * must run before they are stored.
   */
  protected JobsExploreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Button exploreButton, TextView exploreDescription, TextView exploreTitle,
      ImageView imageBriefcase, ImageView imageExplore, ImageView notifyBorder,
      TextView notifyDescription, Group notifyGroup, Switch notifyToggle,
      ToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.exploreButton = exploreButton;
    this.exploreDescription = exploreDescription;
    this.exploreTitle = exploreTitle;
    this.imageBriefcase = imageBriefcase;
    this.imageExplore = imageExplore;
    this.notifyBorder = notifyBorder;
    this.notifyDescription = notifyDescription;
    this.notifyGroup = notifyGroup;
    this.notifyToggle = notifyToggle;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static JobsExploreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static JobsExploreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; otherwise a non-null root just
    // supplies layout params.
    return ViewDataBinding.<JobsExploreLayoutBinding>inflateInternal(inflater, R.layout.jobs_explore_layout, root, attachToRoot, component);
  }

  @NonNull
  public static JobsExploreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static JobsExploreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JobsExploreLayoutBinding>inflateInternal(inflater, R.layout.jobs_explore_layout, null, false, component);
  }

  public static JobsExploreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static JobsExploreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a jobs_explore_layout tree; the cast narrows the general binding
    // returned for that layout id.
    return (JobsExploreLayoutBinding)bind(component, view, R.layout.jobs_explore_layout);
  }
}
