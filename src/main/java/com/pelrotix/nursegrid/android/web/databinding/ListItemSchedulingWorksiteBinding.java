/*
 * Holds the views of a scheduling-worksite row: a LinearLayout root and five children found by id,
 * namely a chevron ImageView, a CircleImageView and three TextViews. Unlike the other rows, the
 * root is not exposed as a public field and can only be reached through getRoot. inflate builds
 * the row and passes it to bind. bind checks each child in turn and throws NullPointerException
 * naming the first absent id.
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

public final class ListItemSchedulingWorksiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconChevron;

  /**
   * A CircleImageView from the de.hdodenhof library; the layout's view under icon_worksite_color
   * must be of that type, or the lookup's cast fails.
   */
  @NonNull
  public final CircleImageView iconWorksiteColor;

  @NonNull
  public final TextView textDepartmentName;

  @NonNull
  public final TextView textHospitalName;

  @NonNull
  public final TextView textSsCloseDate;

  private ListItemSchedulingWorksiteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconChevron, @NonNull CircleImageView iconWorksiteColor,
      @NonNull TextView textDepartmentName, @NonNull TextView textHospitalName,
      @NonNull TextView textSsCloseDate) {
    this.rootView = rootView;
    this.iconChevron = iconChevron;
    this.iconWorksiteColor = iconWorksiteColor;
    this.textDepartmentName = textDepartmentName;
    this.textHospitalName = textHospitalName;
    this.textSsCloseDate = textSsCloseDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSchedulingWorksiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSchedulingWorksiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachment happens below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_scheduling_worksite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSchedulingWorksiteBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the failing id survives the break and reaches the
    // message.
    int id;
    missingId: {
      // Checks run in order, from icon_chevron to text_ss_close_date. If only text_hospital_name
      // is missing, the first three succeed, the fourth breaks, and the last lookup is skipped.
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

      id = R.id.text_hospital_name;
      TextView textHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (textHospitalName == null) {
        break missingId;
      }

      id = R.id.text_ss_close_date;
      TextView textSsCloseDate = ViewBindings.findChildViewById(rootView, id);
      if (textSsCloseDate == null) {
        break missingId;
      }

      // Reached only after all five views were found; the root itself is never searched for and is
      // only cast, so a non-LinearLayout root fails with ClassCastException.
      return new ListItemSchedulingWorksiteBinding((LinearLayout) rootView, iconChevron,
          iconWorksiteColor, textDepartmentName, textHospitalName, textSsCloseDate);
    }
    // Turns the leftover id into its resource name, for example one ending in
    // id/text_ss_close_date, and fails with NullPointerException instead of returning a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
