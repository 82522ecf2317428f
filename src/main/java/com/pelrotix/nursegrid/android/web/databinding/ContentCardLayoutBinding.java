/*
 * Binds the views of content_card_layout without the data binding runtime. bind looks up four
 * child views by id, treats the root itself as the card background, and stores all of them in
 * final fields. If any child is absent, bind throws a NullPointerException that names the missing
 * id resource, so a binding that is returned has every field set. The inflate methods only create
 * the tree and then call bind.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Final and built only through bind, because the constructor is private.
 */
public final class ContentCardLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; contentCardBackground refers to the same ConstraintLayout
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentCardBackground;

  @NonNull
  public final ImageView contentCardImage;

  @NonNull
  public final TextView contentCardLink;

  @NonNull
  public final TextView contentCardMessage;

  @NonNull
  public final TextView contentCardTitle;

  private ContentCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentCardBackground, @NonNull ImageView contentCardImage,
      @NonNull TextView contentCardLink, @NonNull TextView contentCardMessage,
      @NonNull TextView contentCardTitle) {
    this.rootView = rootView;
    this.contentCardBackground = contentCardBackground;
    this.contentCardImage = contentCardImage;
    this.contentCardLink = contentCardLink;
    this.contentCardMessage = contentCardMessage;
    this.contentCardTitle = contentCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout root rather than parent;
    // parent still supplies layout params, and the root is added by hand when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.content_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed; on
    // success the return exits before the throw is reached.
    missingId: {
      // The root is the background, so no lookup is needed; a root of another class fails here
      // with a ClassCastException.
      ConstraintLayout contentCardBackground = (ConstraintLayout) rootView;

      id = R.id.content_card_image;
      // findChildViewById searches the descendants of rootView for a view with that id.
      ImageView contentCardImage = ViewBindings.findChildViewById(rootView, id);
      if (contentCardImage == null) {
        break missingId;
      }

      id = R.id.content_card_link;
      TextView contentCardLink = ViewBindings.findChildViewById(rootView, id);
      if (contentCardLink == null) {
        break missingId;
      }

      id = R.id.content_card_message;
      TextView contentCardMessage = ViewBindings.findChildViewById(rootView, id);
      if (contentCardMessage == null) {
        break missingId;
      }

      id = R.id.content_card_title;
      TextView contentCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentCardTitle == null) {
        break missingId;
      }

      return new ContentCardLayoutBinding((ConstraintLayout) rootView, contentCardBackground,
          contentCardImage, contentCardLink, contentCardMessage, contentCardTitle);
    }
    // Builds the message from the full resource name of the failing id, for example the entry
    // content_card_title if only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
