/*
 * Abstract data-binding base for the worksite colleagues list screen. It exposes the screen's text
 * views, join button row, status icon, recycler view and the binding of an included toolbar. Every
 * static `inflate` and `bind` overload ends in ViewDataBinding, which uses the layout id to build
 * a concrete subclass. Overloads without a component pass `DataBindingUtil.getDefaultComponent()`;
 * the deprecated ones accept the component directly.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;

public abstract class WorksiteColleaguesListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView departmentNameView;

  @NonNull
  public final TextView hospitalNameView;

  @NonNull
  public final LinearLayout joinWorksiteBtn;

  @NonNull
  public final ImageView responseStatusIcon;

  @NonNull
  public final TextView statusButtonText;

  /**
   * The binding of the included toolbar layout, not a view; its inner views are reached through
   * its own fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final TextView worksiteColleaguesCountView;

  @NonNull
  public final RecyclerView worksiteColleaguesRecyclerview;

  /**
   * `_localFieldCount` is the number of observable fields the subclass tracks; the Impl subclass
   * passes 1, for `toolbarLayout`.
   */
  protected WorksiteColleaguesListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView departmentNameView, TextView hospitalNameView,
      LinearLayout joinWorksiteBtn, ImageView responseStatusIcon, TextView statusButtonText,
      ToolbarLayoutBinding toolbarLayout, TextView worksiteColleaguesCountView,
      RecyclerView worksiteColleaguesRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.departmentNameView = departmentNameView;
    this.hospitalNameView = hospitalNameView;
    this.joinWorksiteBtn = joinWorksiteBtn;
    this.responseStatusIcon = responseStatusIcon;
    this.statusButtonText = statusButtonText;
    this.toolbarLayout = toolbarLayout;
    this.worksiteColleaguesCountView = worksiteColleaguesCountView;
    this.worksiteColleaguesRecyclerview = worksiteColleaguesRecyclerview;
  }

  @NonNull
  public static WorksiteColleaguesListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorksiteColleaguesListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates the layout and returns the binding class registered for this
    // layout id.
    return ViewDataBinding.<WorksiteColleaguesListLayoutBinding>inflateInternal(inflater, R.layout.worksite_colleagues_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WorksiteColleaguesListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorksiteColleaguesListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach gives a detached root without parent layout params.
    return ViewDataBinding.<WorksiteColleaguesListLayoutBinding>inflateInternal(inflater, R.layout.worksite_colleagues_list_layout, null, false, component);
  }

  public static WorksiteColleaguesListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorksiteColleaguesListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass `bind` returns a ViewDataBinding chosen by the layout id, so it is cast down
    // here; the result carries no non-null annotation.
    return (WorksiteColleaguesListLayoutBinding)bind(component, view, R.layout.worksite_colleagues_list_layout);
  }
}
