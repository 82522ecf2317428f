/*
 * Gives typed access to the views of the unmanaged department list item, whose root is a
 * RelativeLayout. Both inflate overloads build the layout and hand its root to bind. bind reuses
 * the root as background, then finds each remaining child by ID in a fixed order. It builds the
 * instance only when all are present and otherwise throws a NullPointerException naming the first
 * missing ID.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class ListItemDepartmentUnManagedBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; background refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final TextView colleagueCount;

  @NonNull
  public final TextView department;

  @NonNull
  public final LinearLayout departmentLayout;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final ImageView iconChevron;

  /**
   * A separate RelativeLayout found by ID among the root's children, unlike background, which is
   * the root.
   */
  @NonNull
  public final RelativeLayout wrapper;

  private ListItemDepartmentUnManagedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout background, @NonNull TextView colleagueCount,
      @NonNull TextView department, @NonNull LinearLayout departmentLayout,
      @NonNull TextView headerLabel, @NonNull ImageView iconChevron,
      @NonNull RelativeLayout wrapper) {
    this.rootView = rootView;
    this.background = background;
    this.colleagueCount = colleagueCount;
    this.department = department;
    this.departmentLayout = departmentLayout;
    this.headerLabel = headerLabel;
    this.iconChevron = iconChevron;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDepartmentUnManagedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDepartmentUnManagedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; the parent only provides layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.list_item_department_un_managed, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDepartmentUnManagedBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so after a break it names the one that was
    // missing.
    int id;
    missingId: {
      // Runs before any ID is assigned and cannot break. A root that is not a RelativeLayout
      // throws ClassCastException here before any lookup.
      RelativeLayout background = (RelativeLayout) rootView;

      id = R.id.colleague_count;
      // Searches rootView's children for the ID and yields null when nothing matches, which sends
      // control to the error path.
      TextView colleagueCount = ViewBindings.findChildViewById(rootView, id);
      if (colleagueCount == null) {
        break missingId;
      }

      id = R.id.department;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.department_layout;
      LinearLayout departmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (departmentLayout == null) {
        break missingId;
      }

      id = R.id.header_label;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.icon_chevron;
      ImageView iconChevron = ViewBindings.findChildViewById(rootView, id);
      if (iconChevron == null) {
        break missingId;
      }

      id = R.id.wrapper;
      RelativeLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through background, a second time, so both fields
      // point at one view.
      return new ListItemDepartmentUnManagedBinding((RelativeLayout) rootView, background,
          colleagueCount, department, departmentLayout, headerLabel, iconChevron, wrapper);
    }
    // Turns the failing ID into its resource name, for example the icon_chevron entry when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
