/*
 * Plain view binding for the job preview card: a ConstraintLayout root and ten child views, nine
 * TextViews and one LinearLayout. inflate always creates the view detached and attaches it
 * afterwards if asked. bind then looks up each child by id in a fixed order and builds the binding
 * only when all ten are found. The first missing child stops the lookups and raises a
 * NullPointerException naming that id.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class JobPreviewCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView employerNameTextview;

  @NonNull
  public final TextView jobNameTextview;

  @NonNull
  public final TextView jobPayTextview;

  @NonNull
  public final TextView jobPostdateTextview;

  @NonNull
  public final LinearLayout jobPreviewCardLayout;

  @NonNull
  public final TextView jobTypeTextview;

  @NonNull
  public final TextView locationNameTextview;

  @NonNull
  public final TextView profileSharedTextview;

  @NonNull
  public final TextView profileViewedTextview;

  @NonNull
  public final TextView shiftTypeTextview;

  private JobPreviewCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView employerNameTextview, @NonNull TextView jobNameTextview,
      @NonNull TextView jobPayTextview, @NonNull TextView jobPostdateTextview,
      @NonNull LinearLayout jobPreviewCardLayout, @NonNull TextView jobTypeTextview,
      @NonNull TextView locationNameTextview, @NonNull TextView profileSharedTextview,
      @NonNull TextView profileViewedTextview, @NonNull TextView shiftTypeTextview) {
    this.rootView = rootView;
    this.employerNameTextview = employerNameTextview;
    this.jobNameTextview = jobNameTextview;
    this.jobPayTextview = jobPayTextview;
    this.jobPostdateTextview = jobPostdateTextview;
    this.jobPreviewCardLayout = jobPreviewCardLayout;
    this.jobTypeTextview = jobTypeTextview;
    this.locationNameTextview = locationNameTextview;
    this.profileSharedTextview = profileSharedTextview;
    this.profileViewedTextview = profileViewedTextview;
    this.shiftTypeTextview = shiftTypeTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobPreviewCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobPreviewCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so bind sees the new
    // card's root view. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.job_preview_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobPreviewCardLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on a break it names the child that was not found.
    int id;
    // Lookups run in the order below and stop at the first null. For example, if job_pay_textview
    // is absent, the employer and job name views have been found, id equals R.id.job_pay_textview,
    // and the later seven are never searched.
    missingId: {
      id = R.id.employer_name_textview;
      TextView employerNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (employerNameTextview == null) {
        break missingId;
      }

      id = R.id.job_name_textview;
      TextView jobNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (jobNameTextview == null) {
        break missingId;
      }

      id = R.id.job_pay_textview;
      TextView jobPayTextview = ViewBindings.findChildViewById(rootView, id);
      if (jobPayTextview == null) {
        break missingId;
      }

      id = R.id.job_postdate_textview;
      TextView jobPostdateTextview = ViewBindings.findChildViewById(rootView, id);
      if (jobPostdateTextview == null) {
        break missingId;
      }

      id = R.id.job_preview_card_layout;
      // If a view with this id is not a LinearLayout, the assignment's cast fails rather than the
      // null check.
      LinearLayout jobPreviewCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobPreviewCardLayout == null) {
        break missingId;
      }

      id = R.id.job_type_textview;
      TextView jobTypeTextview = ViewBindings.findChildViewById(rootView, id);
      if (jobTypeTextview == null) {
        break missingId;
      }

      id = R.id.location_name_textview;
      TextView locationNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationNameTextview == null) {
        break missingId;
      }

      id = R.id.profile_shared_textview;
      TextView profileSharedTextview = ViewBindings.findChildViewById(rootView, id);
      if (profileSharedTextview == null) {
        break missingId;
      }

      id = R.id.profile_viewed_textview;
      TextView profileViewedTextview = ViewBindings.findChildViewById(rootView, id);
      if (profileViewedTextview == null) {
        break missingId;
      }

      id = R.id.shift_type_textview;
      TextView shiftTypeTextview = ViewBindings.findChildViewById(rootView, id);
      if (shiftTypeTextview == null) {
        break missingId;
      }

      // All ten children were found; the cast requires rootView itself to be a ConstraintLayout.
      return new JobPreviewCardLayoutBinding((ConstraintLayout) rootView, employerNameTextview,
          jobNameTextview, jobPayTextview, jobPostdateTextview, jobPreviewCardLayout, jobTypeTextview,
          locationNameTextview, profileSharedTextview, profileViewedTextview, shiftTypeTextview);
    }
    // Reached only through a break, with id holding the first missing child's id, which is
    // converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
