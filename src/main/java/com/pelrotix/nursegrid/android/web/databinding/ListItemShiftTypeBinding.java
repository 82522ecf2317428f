/*
 * Gives typed access to the six required child views of the list_item_shift_type layout, whose
 * root is a RelativeLayout. The inflate methods build the tree and pass its root to bind. bind
 * finds each view by id in a fixed order and passes them to the private constructor, or throws
 * naming the first missing id.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemShiftTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout colleagueImgWrapper;

  @NonNull
  public final CircleImageView iconSelected;

  @NonNull
  public final ImageView imageTimeOfDay;

  @NonNull
  public final TextView selectedShiftsCount;

  @NonNull
  public final TextView textShiftTypeName;

  @NonNull
  public final TextView textTimeRange;

  private ListItemShiftTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout colleagueImgWrapper, @NonNull CircleImageView iconSelected,
      @NonNull ImageView imageTimeOfDay, @NonNull TextView selectedShiftsCount,
      @NonNull TextView textShiftTypeName, @NonNull TextView textTimeRange) {
    this.rootView = rootView;
    this.colleagueImgWrapper = colleagueImgWrapper;
    this.iconSelected = iconSelected;
    this.imageTimeOfDay = imageTimeOfDay;
    this.selectedShiftsCount = selectedShiftsCount;
    this.textShiftTypeName = textShiftTypeName;
    this.textTimeRange = textTimeRange;
  }

  /**
   * Narrows getRoot's return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no LayoutParams come from a parent and the caller attaches the
   * returned root itself.
   */
  @NonNull
  public static ListItemShiftTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShiftTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the value handed to bind is the layout root and not the
    // parent; parent only supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.list_item_shift_type, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShiftTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the view that
    // was null. Only the first miss is reported: if image_time_of_day is absent, the three lookups
    // after it never run.
    missingId: {
      id = R.id.colleague_img_wrapper;
      FrameLayout colleagueImgWrapper = ViewBindings.findChildViewById(rootView, id);
      if (colleagueImgWrapper == null) {
        break missingId;
      }

      id = R.id.icon_selected;
      // The found view is assigned as a CircleImageView, so a view of another class at
      // icon_selected fails here with ClassCastException instead of reaching the null check.
      CircleImageView iconSelected = ViewBindings.findChildViewById(rootView, id);
      if (iconSelected == null) {
        break missingId;
      }

      id = R.id.image_time_of_day;
      ImageView imageTimeOfDay = ViewBindings.findChildViewById(rootView, id);
      if (imageTimeOfDay == null) {
        break missingId;
      }

      id = R.id.selected_shifts_count;
      TextView selectedShiftsCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedShiftsCount == null) {
        break missingId;
      }

      id = R.id.text_shift_type_name;
      TextView textShiftTypeName = ViewBindings.findChildViewById(rootView, id);
      if (textShiftTypeName == null) {
        break missingId;
      }

      id = R.id.text_time_range;
      TextView textTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (textTimeRange == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or it throws ClassCastException.
      return new ListItemShiftTypeBinding((RelativeLayout) rootView, colleagueImgWrapper,
          iconSelected, imageTimeOfDay, selectedShiftsCount, textShiftTypeName, textTimeRange);
    }
    // Reached only through a break; getResourceName turns id into its "package:type/entry" name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
