/*
 * Binds one list item of the schedule-overlap drawer: user name, department, hospital, shift day
 * and time text, the user icon views, and an included letter-icon layout wrapped in its own
 * binding. inflate creates the item view and hands it to bind. bind resolves the nine required
 * children in a fixed order and fails on the first one that is missing. getRoot returns the
 * ConstraintLayout that was passed to bind.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScheduleOverlapDrawerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child binding built over the included view with id icon_user_image_holder, so its own views
   * are reached through this field.
   */
  @NonNull
  public final ImageLetterIconBinding iconUserImageHolder;

  @NonNull
  public final TextView userDeptName;

  @NonNull
  public final FrameLayout userDetailsFl;

  @NonNull
  public final TextView userHospitalName;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final RelativeLayout userIconImageRl;

  @NonNull
  public final TextView userNameDetails;

  @NonNull
  public final TextView userShiftDay;

  @NonNull
  public final TextView userShiftTime;

  private ScheduleOverlapDrawerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageLetterIconBinding iconUserImageHolder, @NonNull TextView userDeptName,
      @NonNull FrameLayout userDetailsFl, @NonNull TextView userHospitalName,
      @NonNull CircleImageView userIcon, @NonNull RelativeLayout userIconImageRl,
      @NonNull TextView userNameDetails, @NonNull TextView userShiftDay,
      @NonNull TextView userShiftTime) {
    this.rootView = rootView;
    this.iconUserImageHolder = iconUserImageHolder;
    this.userDeptName = userDeptName;
    this.userDetailsFl = userDetailsFl;
    this.userHospitalName = userHospitalName;
    this.userIcon = userIcon;
    this.userIconImageRl = userIconImageRl;
    this.userNameDetails = userNameDetails;
    this.userShiftDay = userShiftDay;
    this.userShiftTime = userShiftTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleOverlapDrawerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleOverlapDrawerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters without attaching; attachment happens
    // below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.schedule_overlap_drawer_list_item, parent, false);
    if (attachToParent) {
      // With attachToParent false the caller adds the root itself, as list adapters usually do.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleOverlapDrawerListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first one returning null breaks out with id set to
    // that view's id. Example: if both user_icon and user_shift_time are absent, only user_icon is
    // reported.
    missingId: {
      id = R.id.icon_user_image_holder;
      View iconUserImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (iconUserImageHolder == null) {
        break missingId;
      }
      // The included view is bound before the remaining lookups, so if it is found but its own
      // children are not, the failure comes from ImageLetterIconBinding.bind.
      ImageLetterIconBinding binding_iconUserImageHolder = ImageLetterIconBinding.bind(iconUserImageHolder);

      id = R.id.user_dept_name;
      TextView userDeptName = ViewBindings.findChildViewById(rootView, id);
      if (userDeptName == null) {
        break missingId;
      }

      id = R.id.user_details_fl;
      FrameLayout userDetailsFl = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsFl == null) {
        break missingId;
      }

      id = R.id.user_hospital_name;
      TextView userHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (userHospitalName == null) {
        break missingId;
      }

      id = R.id.user_icon;
      CircleImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_icon_image_rl;
      RelativeLayout userIconImageRl = ViewBindings.findChildViewById(rootView, id);
      if (userIconImageRl == null) {
        break missingId;
      }

      id = R.id.user_name_details;
      TextView userNameDetails = ViewBindings.findChildViewById(rootView, id);
      if (userNameDetails == null) {
        break missingId;
      }

      id = R.id.user_shift_day;
      TextView userShiftDay = ViewBindings.findChildViewById(rootView, id);
      if (userShiftDay == null) {
        break missingId;
      }

      id = R.id.user_shift_time;
      TextView userShiftTime = ViewBindings.findChildViewById(rootView, id);
      if (userShiftTime == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a ConstraintLayout.
      return new ScheduleOverlapDrawerListItemBinding((ConstraintLayout) rootView,
          binding_iconUserImageHolder, userDeptName, userDetailsFl, userHospitalName, userIcon,
          userIconImageRl, userNameDetails, userShiftDay, userShiftTime);
    }
    // Turns the id of the first missing child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
