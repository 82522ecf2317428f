/*
 * Holds the views of one scheduling-feed row whose root is a LinearLayout. The root is exposed
 * again as listItemContainer, beside nine children found by id: an arrow ImageView, two
 * CircleImageViews, a ConstraintLayout, a LinearLayout, a RelativeLayout and three TextViews.
 * inflate creates the row and passes it to bind. bind resolves the children one by one and throws
 * NullPointerException naming the first id it cannot find. The built object keeps only final
 * references, and callers fill the row through them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemSchedulingFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconArrow;

  /**
   * This and iconSchedulingImage are both CircleImageView, from the de.hdodenhof library, so the
   * layout must declare that widget type under both ids.
   */
  @NonNull
  public final CircleImageView iconPlaceholder;

  @NonNull
  public final CircleImageView iconSchedulingImage;

  /**
   * Looked up by id like the other children; only listItemContainer comes from the root itself.
   */
  @NonNull
  public final ConstraintLayout iconUserImageHolder;

  /**
   * Same object as rootView, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout listItemContainer;

  @NonNull
  public final LinearLayout schedulingDetailLl;

  @NonNull
  public final TextView schedulingTimeText;

  @NonNull
  public final RelativeLayout schedulingViewWrapper;

  @NonNull
  public final TextView textSchedulingTitle;

  @NonNull
  public final TextView worksiteName;

  private ListItemSchedulingFeedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconArrow, @NonNull CircleImageView iconPlaceholder,
      @NonNull CircleImageView iconSchedulingImage,
      @NonNull ConstraintLayout iconUserImageHolder, @NonNull LinearLayout listItemContainer,
      @NonNull LinearLayout schedulingDetailLl, @NonNull TextView schedulingTimeText,
      @NonNull RelativeLayout schedulingViewWrapper, @NonNull TextView textSchedulingTitle,
      @NonNull TextView worksiteName) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.iconPlaceholder = iconPlaceholder;
    this.iconSchedulingImage = iconSchedulingImage;
    this.iconUserImageHolder = iconUserImageHolder;
    this.listItemContainer = listItemContainer;
    this.schedulingDetailLl = schedulingDetailLl;
    this.schedulingTimeText = schedulingTimeText;
    this.schedulingViewWrapper = schedulingViewWrapper;
    this.textSchedulingTitle = textSchedulingTitle;
    this.worksiteName = worksiteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSchedulingFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSchedulingFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately lets attachToParent decide attachment
    // while the parent still shapes the layout params. A true value with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.list_item_scheduling_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSchedulingFeedBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id that was not found.
    int id;
    // The lookups run in a fixed order, and the first null ends the block. For example, if
    // icon_arrow and icon_placeholder resolve but icon_scheduling_image does not, id equals
    // R.id.icon_scheduling_image when control leaves.
    missingId: {
      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.icon_placeholder;
      // findChildViewById is generic, so a view found under this id that is not a CircleImageView
      // fails with ClassCastException here rather than returning null.
      CircleImageView iconPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (iconPlaceholder == null) {
        break missingId;
      }

      id = R.id.icon_scheduling_image;
      CircleImageView iconSchedulingImage = ViewBindings.findChildViewById(rootView, id);
      if (iconSchedulingImage == null) {
        break missingId;
      }

      id = R.id.icon_user_image_holder;
      ConstraintLayout iconUserImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (iconUserImageHolder == null) {
        break missingId;
      }

      // This cast falls between the fourth and fifth lookups, so a missing earlier id is reported
      // before a wrong root type.
      LinearLayout listItemContainer = (LinearLayout) rootView;

      id = R.id.scheduling_detail_ll;
      LinearLayout schedulingDetailLl = ViewBindings.findChildViewById(rootView, id);
      if (schedulingDetailLl == null) {
        break missingId;
      }

      id = R.id.scheduling_time_text;
      TextView schedulingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (schedulingTimeText == null) {
        break missingId;
      }

      id = R.id.scheduling_view_wrapper;
      RelativeLayout schedulingViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (schedulingViewWrapper == null) {
        break missingId;
      }

      id = R.id.text_scheduling_title;
      TextView textSchedulingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSchedulingTitle == null) {
        break missingId;
      }

      id = R.id.worksite_name;
      TextView worksiteName = ViewBindings.findChildViewById(rootView, id);
      if (worksiteName == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded; the root is cast once more for the private
      // field.
      return new ListItemSchedulingFeedBinding((LinearLayout) rootView, iconArrow, iconPlaceholder,
          iconSchedulingImage, iconUserImageHolder, listItemContainer, schedulingDetailLl,
          schedulingTimeText, schedulingViewWrapper, textSchedulingTitle, worksiteName);
    }
    // Builds the message from the id left by the failing check. A missing worksite_name gives a
    // resource name ending in id/worksite_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
