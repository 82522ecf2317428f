/*
 * Holds typed references to the views of the activity feed list item, so callers reach them
 * without repeated lookups. Both inflate overloads build the layout and pass its root to bind;
 * callers with an existing view can call bind directly. bind finds each required child by ID in a
 * fixed order and builds the instance only when every lookup succeeds. When a lookup fails it
 * throws, naming the first missing view, so a returned binding has all its fields set.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ListItemActivityFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forText;

  @NonNull
  public final CircleImageView iconPlaceholder;

  @NonNull
  public final CircleImageView iconUserImage;

  @NonNull
  public final ConstraintLayout iconUserImageHolder;

  @NonNull
  public final TextView inText;

  /**
   * Same object as rootView, because the root itself carries this ID, so bind casts the root
   * instead of searching its children.
   */
  @NonNull
  public final LinearLayout listItemContainer;

  @NonNull
  public final TextView textActivityTitle;

  @NonNull
  public final TextView textAtLabel;

  @NonNull
  public final TextView textForLabel;

  @NonNull
  public final LinearLayout textLabels;

  @NonNull
  public final RelativeLayout viewWrapper;

  private ListItemActivityFeedBinding(@NonNull LinearLayout rootView, @NonNull TextView forText,
      @NonNull CircleImageView iconPlaceholder, @NonNull CircleImageView iconUserImage,
      @NonNull ConstraintLayout iconUserImageHolder, @NonNull TextView inText,
      @NonNull LinearLayout listItemContainer, @NonNull TextView textActivityTitle,
      @NonNull TextView textAtLabel, @NonNull TextView textForLabel,
      @NonNull LinearLayout textLabels, @NonNull RelativeLayout viewWrapper) {
    this.rootView = rootView;
    this.forText = forText;
    this.iconPlaceholder = iconPlaceholder;
    this.iconUserImage = iconUserImage;
    this.iconUserImageHolder = iconUserImageHolder;
    this.inText = inText;
    this.listItemContainer = listItemContainer;
    this.textActivityTitle = textActivityTitle;
    this.textAtLabel = textAtLabel;
    this.textForLabel = textForLabel;
    this.textLabels = textLabels;
    this.viewWrapper = viewWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and the caller must add it to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and attaching is done by hand below. The parent only supplies
    // layout params, and bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_activity_feed, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemActivityFeedBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it still holds the ID of the first
    // view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path after it; reaching
    // the return means all views were found.
    missingId: {
      id = R.id.for_text;
      // Searches rootView's children for the ID and yields null when nothing matches.
      TextView forText = ViewBindings.findChildViewById(rootView, id);
      if (forText == null) {
        break missingId;
      }

      id = R.id.icon_placeholder;
      CircleImageView iconPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (iconPlaceholder == null) {
        break missingId;
      }

      id = R.id.icon_user_image;
      CircleImageView iconUserImage = ViewBindings.findChildViewById(rootView, id);
      if (iconUserImage == null) {
        break missingId;
      }

      id = R.id.icon_user_image_holder;
      ConstraintLayout iconUserImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (iconUserImageHolder == null) {
        break missingId;
      }

      id = R.id.in_text;
      TextView inText = ViewBindings.findChildViewById(rootView, id);
      if (inText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot break. A root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view error.
      LinearLayout listItemContainer = (LinearLayout) rootView;

      id = R.id.text_activity_title;
      TextView textActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (textActivityTitle == null) {
        break missingId;
      }

      id = R.id.text_at_label;
      TextView textAtLabel = ViewBindings.findChildViewById(rootView, id);
      if (textAtLabel == null) {
        break missingId;
      }

      id = R.id.text_for_label;
      TextView textForLabel = ViewBindings.findChildViewById(rootView, id);
      if (textForLabel == null) {
        break missingId;
      }

      id = R.id.text_labels;
      LinearLayout textLabels = ViewBindings.findChildViewById(rootView, id);
      if (textLabels == null) {
        break missingId;
      }

      id = R.id.view_wrapper;
      RelativeLayout viewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (viewWrapper == null) {
        break missingId;
      }

      return new ListItemActivityFeedBinding((LinearLayout) rootView, forText, iconPlaceholder,
          iconUserImage, iconUserImageHolder, inText, listItemContainer, textActivityTitle,
          textAtLabel, textForLabel, textLabels, viewWrapper);
    }
    // Converts the numeric ID into its resource name, so a missing text_at_label view is reported
    // by that name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch bind failures must expect a NullPointerException carrying this message,
    // not a custom exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
