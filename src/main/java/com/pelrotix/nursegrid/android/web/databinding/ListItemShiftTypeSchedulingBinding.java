/*
 * Gives typed access to the six required child views of the list_item_shift_type_scheduling
 * layout, rooted in a RelativeLayout. The inflate methods build the tree and pass its root to
 * bind. bind finds each view by id in a fixed order and hands them to the private constructor, or
 * throws naming the first missing id.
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

public final class ListItemShiftTypeSchedulingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView editTextView;

  @NonNull
  public final CircleImageView iconBackground;

  @NonNull
  public final ImageView imageTimeOfDay;

  @NonNull
  public final FrameLayout shiftTypeImgWrapper;

  @NonNull
  public final TextView textShiftTypeName;

  @NonNull
  public final TextView textTimeRange;

  /**
   * Private, so only bind creates instances, after each lookup has passed its null check.
   */
  private ListItemShiftTypeSchedulingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView editTextView, @NonNull CircleImageView iconBackground,
      @NonNull ImageView imageTimeOfDay, @NonNull FrameLayout shiftTypeImgWrapper,
      @NonNull TextView textShiftTypeName, @NonNull TextView textTimeRange) {
    this.rootView = rootView;
    this.editTextView = editTextView;
    this.iconBackground = iconBackground;
    this.imageTimeOfDay = imageTimeOfDay;
    this.shiftTypeImgWrapper = shiftTypeImgWrapper;
    this.textShiftTypeName = textShiftTypeName;
    this.textTimeRange = textTimeRange;
  }

  /**
   * Narrows getRoot's type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent no LayoutParams are built from a parent, so the caller attaches the
   * returned root itself.
   */
  @NonNull
  public static ListItemShiftTypeSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShiftTypeSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so bind gets the layout root rather than the parent; parent only lets
    // the inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.list_item_shift_type_scheduling, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShiftTypeSchedulingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null; id is set before each one, so the break leaves it holding
    // the failed id. If edit_text_view is missing, none of the other five views are searched.
    missingId: {
      id = R.id.edit_text_view;
      TextView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.icon_background;
      // The found view is assigned as a CircleImageView, so a view of another class at
      // icon_background fails here with ClassCastException.
      CircleImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      // R.id constants are shared across the app, so ListItemShiftTypeBinding looks up this same
      // image_time_of_day id too. The search stays under rootView, so only this layout's view is
      // found.
      id = R.id.image_time_of_day;
      ImageView imageTimeOfDay = ViewBindings.findChildViewById(rootView, id);
      if (imageTimeOfDay == null) {
        break missingId;
      }

      id = R.id.shift_type_img_wrapper;
      FrameLayout shiftTypeImgWrapper = ViewBindings.findChildViewById(rootView, id);
      if (shiftTypeImgWrapper == null) {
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
      return new ListItemShiftTypeSchedulingBinding((RelativeLayout) rootView, editTextView,
          iconBackground, imageTimeOfDay, shiftTypeImgWrapper, textShiftTypeName, textTimeRange);
    }
    // Reached only through a break. getResourceName gives the id's "package:type/entry" name, such
    // as one ending in id/edit_text_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
