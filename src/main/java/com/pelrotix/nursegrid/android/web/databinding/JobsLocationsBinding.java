/*
 * Gives typed access to the views of jobs_locations, a FlexboxLayout, a ScrollView and the
 * surrounding heading, add and save views, along with factory methods that inflate or bind that
 * layout. It has no included layout and no variable. Every inflate and bind overload routes to
 * ViewDataBinding with R.layout.jobs_locations, which creates the concrete binding and passes the
 * found views into the protected constructor.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.pelrotix.nursegrid.android.web.R;

public abstract class JobsLocationsBinding extends ViewDataBinding {
  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView locationsAdd;

  @NonNull
  public final ImageView locationsAddImage;

  @NonNull
  public final TextView locationsDescription;

  @NonNull
  public final Button locationsSave;

  @NonNull
  public final TextView locationsTitle;

  @NonNull
  public final FlexboxLayout preferredLocations;

  @NonNull
  public final ScrollView preferredLocationsContainer;

  /**
   * Views arrive already found, in alphabetical field order. The base constructor runs first with
   * the local field count, and then each reference is stored once in a final field.
   */
  protected JobsLocationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerDivider, TextView locationsAdd, ImageView locationsAddImage,
      TextView locationsDescription, Button locationsSave, TextView locationsTitle,
      FlexboxLayout preferredLocations, ScrollView preferredLocationsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDivider = headerDivider;
    this.locationsAdd = locationsAdd;
    this.locationsAddImage = locationsAddImage;
    this.locationsDescription = locationsDescription;
    this.locationsSave = locationsSave;
    this.locationsTitle = locationsTitle;
    this.preferredLocations = preferredLocations;
    this.preferredLocationsContainer = preferredLocationsContainer;
  }

  @NonNull
  public static JobsLocationsBinding inflate(@NonNull LayoutInflater inflater,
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
  public static JobsLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.jobs_locations into root only when attachToRoot is true; otherwise a
    // non-null root just supplies layout params.
    return ViewDataBinding.<JobsLocationsBinding>inflateInternal(inflater, R.layout.jobs_locations, root, attachToRoot, component);
  }

  @NonNull
  public static JobsLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached; the caller adds binding.getRoot() to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static JobsLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JobsLocationsBinding>inflateInternal(inflater, R.layout.jobs_locations, null, false, component);
  }

  /**
   * view must already be the root of a jobs_locations tree inflated without data binding.
   */
  public static JobsLocationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static JobsLocationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that bind returns for the jobs_locations layout
    // id.
    return (JobsLocationsBinding)bind(component, view, R.layout.jobs_locations);
  }
}
