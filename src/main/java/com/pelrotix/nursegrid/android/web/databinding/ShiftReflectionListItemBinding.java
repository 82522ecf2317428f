/*
 * Looks up the six identified child views of the shift_reflection_list_item layout and keeps them,
 * with the LinearLayout root, in final fields. The constructor is private, so the only way to get
 * an instance is bind, or an inflate overload that ends in bind. bind checks each view in a fixed
 * order and stops at the first one it cannot find, so a returned binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding for the shift_reflection_list_item.xml layout file. Provides direct references
 * to all views that have IDs.
 */
public final class ShiftReflectionListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to LinearLayout, so a root of another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The add_reflection_button view. 
   */
  @NonNull
  public final ImageView addReflectionButton;

  /**
   * The icon_chevron view. 
   */
  @NonNull
  public final ImageView iconChevron;

  /**
   * The icon_worksite_color view. 
   */
  @NonNull
  public final CircleImageView iconWorksiteColor;

  /**
   * The text_department_name view. 
   */
  @NonNull
  public final TextView textDepartmentName;

  /**
   * The text_shift_date view. 
   */
  @NonNull
  public final TextView textShiftDate;

  /**
   * The text_shift_time view. 
   */
  @NonNull
  public final TextView textShiftTime;

  private ShiftReflectionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addReflectionButton, @NonNull ImageView iconChevron,
      @NonNull CircleImageView iconWorksiteColor, @NonNull TextView textDepartmentName,
      @NonNull TextView textShiftDate, @NonNull TextView textShiftTime) {
    this.rootView = rootView;
    this.addReflectionButton = addReflectionButton;
    this.iconChevron = iconChevron;
    this.iconWorksiteColor = iconWorksiteColor;
    this.textDepartmentName = textDepartmentName;
    this.textShiftDate = textShiftDate;
    this.textShiftTime = textShiftTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftReflectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftReflectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout parameters can come from the parent,
    // then attaches by hand. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.shift_reflection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftReflectionListItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id of the
    // view that was not found.
    int id;
    missingId: {
      // Each step sets id before searching, which is what lets the error message name the failing
      // view.
      id = R.id.add_reflection_button;
      ImageView addReflectionButton = ViewBindings.findChildViewById(rootView, id);
      if (addReflectionButton == null) {
        break missingId;
      }

      id = R.id.icon_chevron;
      ImageView iconChevron = ViewBindings.findChildViewById(rootView, id);
      if (iconChevron == null) {
        break missingId;
      }

      id = R.id.icon_worksite_color;
      CircleImageView iconWorksiteColor = ViewBindings.findChildViewById(rootView, id);
      if (iconWorksiteColor == null) {
        break missingId;
      }

      id = R.id.text_department_name;
      TextView textDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (textDepartmentName == null) {
        break missingId;
      }

      id = R.id.text_shift_date;
      TextView textShiftDate = ViewBindings.findChildViewById(rootView, id);
      if (textShiftDate == null) {
        break missingId;
      }

      id = R.id.text_shift_time;
      TextView textShiftTime = ViewBindings.findChildViewById(rootView, id);
      if (textShiftTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ShiftReflectionListItemBinding((LinearLayout) rootView, addReflectionButton,
          iconChevron, iconWorksiteColor, textDepartmentName, textShiftDate, textShiftTime);
    }
    // getResourceName turns the numeric id into its full package-qualified name for the message.
    // For example, if icon_chevron is absent, the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
