/*
 * Holds direct references to the five child views of the inbox_content_card_layout layout and its
 * ConstraintLayout root, found by ID without any data-binding machinery. inflate builds the view
 * tree and hands it to bind. bind looks up each child in a fixed order and returns a binding only
 * when all five exist; otherwise it throws, naming the first missing ID. Every field is final and
 * set once in the private constructor, so a binding refers to one inflated card for its whole
 * life.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.inbox.customviews.CustomExpandableTextView;

public final class InboxContentCardLayoutBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentCardCreateDateView;

  @NonNull
  public final CustomExpandableTextView contentCardDescriptionView;

  @NonNull
  public final ImageView contentCardImage;

  @NonNull
  public final Button contentCardLink;

  @NonNull
  public final TextView contentCardTitle;

  private InboxContentCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentCardCreateDateView,
      @NonNull CustomExpandableTextView contentCardDescriptionView,
      @NonNull ImageView contentCardImage, @NonNull Button contentCardLink,
      @NonNull TextView contentCardTitle) {
    this.rootView = rootView;
    this.contentCardCreateDateView = contentCardCreateDateView;
    this.contentCardDescriptionView = contentCardDescriptionView;
    this.contentCardImage = contentCardImage;
    this.contentCardLink = contentCardLink;
    this.contentCardTitle = contentCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxContentCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxContentCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. That way inflate returns
    // the card's own view, which bind needs, rather than the parent; the card is added to the
    // parent afterwards.
    View root = inflater.inflate(R.layout.inbox_content_card_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxContentCardLayoutBinding bind(@NonNull View rootView) {
    // id holds the ID currently being looked up, so after a break the error names the exact view
    // that was missing.
    int id;
    // Labelled block: any failed lookup breaks out to the error path below and skips the
    // constructor.
    missingId: {
      id = R.id.content_card_create_date_view;
      TextView contentCardCreateDateView = ViewBindings.findChildViewById(rootView, id);
      if (contentCardCreateDateView == null) {
        break missingId;
      }

      id = R.id.content_card_description_view;
      CustomExpandableTextView contentCardDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (contentCardDescriptionView == null) {
        break missingId;
      }

      id = R.id.content_card_image;
      ImageView contentCardImage = ViewBindings.findChildViewById(rootView, id);
      if (contentCardImage == null) {
        break missingId;
      }

      id = R.id.content_card_link;
      Button contentCardLink = ViewBindings.findChildViewById(rootView, id);
      if (contentCardLink == null) {
        break missingId;
      }

      id = R.id.content_card_title;
      TextView contentCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentCardTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other type
      // throws ClassCastException.
      return new InboxContentCardLayoutBinding((ConstraintLayout) rootView,
          contentCardCreateDateView, contentCardDescriptionView, contentCardImage, contentCardLink,
          contentCardTitle);
    }
    // Example: if content_card_image is absent, id still equals R.id.content_card_image here. The
    // message then ends with that resource's full name in package:id/content_card_image form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
