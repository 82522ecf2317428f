/*
 * Gives typed access to the views of the activity_worksites_list layout, holding one final
 * reference per identified view or included sub-binding. The static inflate methods build the
 * whole view tree from that layout resource, while bind wraps a view tree that already exists;
 * both go through ViewDataBinding, keyed on the layout id. The overloads without a component
 * argument pass DataBindingUtil's default component, so callers normally use inflate(inflater),
 * inflate(inflater, root, attachToRoot) or bind(view). No bindable variable is declared, so
 * nothing has to be set after binding.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;

public abstract class ActivityWorksitesListBinding extends ViewDataBinding {
  /**
   * A nested binding for the included empty-state view rather than a plain View, so its children
   * are reached through this object.
   */
  @NonNull
  public final CalendarEmptyViewLayoutBinding emptyStateLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Button managerButton;

  @NonNull
  public final LinearLayout noWorksiteBanner;

  @NonNull
  public final ScrollView scroll;

  /**
   * Also a nested binding, not a View; its pending work runs whenever this binding executes its
   * own.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final RecyclerView worksitesList;

  @NonNull
  public final LinearLayout worksitesListLl;

  /**
   * Only stores the references it is handed; the subclass finds them in the layout tree and passes
   * them in, and _localFieldCount tells the base class how many observed fields to track.
   */
  protected ActivityWorksitesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarEmptyViewLayoutBinding emptyStateLayout, FrameLayout fragmentContainer,
      Button managerButton, LinearLayout noWorksiteBanner, ScrollView scroll,
      ToolbarLayoutBinding toolbarLayout, RecyclerView worksitesList, LinearLayout worksitesListLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateLayout = emptyStateLayout;
    this.fragmentContainer = fragmentContainer;
    this.managerButton = managerButton;
    this.noWorksiteBanner = noWorksiteBanner;
    this.scroll = scroll;
    this.toolbarLayout = toolbarLayout;
    this.worksitesList = worksitesList;
    this.worksitesListLl = worksitesListLl;
  }

  @NonNull
  public static ActivityWorksitesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorksitesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorksitesListBinding>inflateInternal(inflater, R.layout.activity_worksites_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorksitesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorksitesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the tree comes back detached, so the caller must
    // add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityWorksitesListBinding>inflateInternal(inflater, R.layout.activity_worksites_list, null, false, component);
  }

  public static ActivityWorksitesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorksitesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_worksites_list tree, since the lookup is
    // keyed on that layout id.
    return (ActivityWorksitesListBinding)bind(component, view, R.layout.activity_worksites_list);
  }
}
