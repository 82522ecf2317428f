/*
 * Holds direct references to the four views of one colleague worksite list row: a check icon, a
 * chevron icon and two text views, all under a LinearLayout root. Both inflate overloads end in
 * bind, which looks up each child by id and fails at once if any is absent.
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

public final class LayoutListItemColleagueWorksiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final ImageView iconChevron;

  @NonNull
  public final TextView textDepartmentName;

  @NonNull
  public final TextView textFacilityName;

  private LayoutListItemColleagueWorksiteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconCheck, @NonNull ImageView iconChevron,
      @NonNull TextView textDepartmentName, @NonNull TextView textFacilityName) {
    this.rootView = rootView;
    this.iconCheck = iconCheck;
    this.iconChevron = iconChevron;
    this.textDepartmentName = textDepartmentName;
    this.textFacilityName = textFacilityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemColleagueWorksiteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItemColleagueWorksiteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params and is never attached here; when
    // attachToParent is true the parent must be non-null, because it is added explicitly.
    View root = inflater.inflate(R.layout.layout_list_item_colleague_worksite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemColleagueWorksiteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of the block while id still names that view, so only the first
    // missing child is reported; for example, an absent chevron after a found check icon reports
    // icon_chevron.
    missingId: {
      id = R.id.icon_check;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.icon_chevron;
      ImageView iconChevron = ViewBindings.findChildViewById(rootView, id);
      if (iconChevron == null) {
        break missingId;
      }

      id = R.id.text_department_name;
      TextView textDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (textDepartmentName == null) {
        break missingId;
      }

      id = R.id.text_facility_name;
      TextView textFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (textFacilityName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutListItemColleagueWorksiteBinding((LinearLayout) rootView, iconCheck,
          iconChevron, textDepartmentName, textFacilityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
