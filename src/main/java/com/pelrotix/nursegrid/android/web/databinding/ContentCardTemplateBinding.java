/*
 * Binds the views of content_card_template without the data binding runtime. bind finds a
 * guideline, an image, a link label and a title among the root's children and keeps them in final
 * fields. The root itself must be a ConstraintLayout, and getRoot returns it. If any of the four
 * lookups fails, bind throws a NullPointerException that names that id, so no partially filled
 * binding is ever returned.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Only obtainable through inflate or bind, because the constructor is private.
 */
public final class ContentCardTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is an invisible ConstraintLayout helper that other views anchor to; it is still
   * looked up and required like the visible views.
   */
  @NonNull
  public final Guideline contentCardGuideline;

  @NonNull
  public final ImageView contentCardImage;

  @NonNull
  public final TextView contentCardLink;

  @NonNull
  public final TextView contentCardTitle;

  private ContentCardTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline contentCardGuideline, @NonNull ImageView contentCardImage,
      @NonNull TextView contentCardLink, @NonNull TextView contentCardTitle) {
    this.rootView = rootView;
    this.contentCardGuideline = contentCardGuideline;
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
  public static ContentCardTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCardTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root; passing true would make inflate
    // return parent instead.
    View root = inflater.inflate(R.layout.content_card_template, parent, false);
    if (attachToParent) {
      // Only adds the view; this step is where parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCardTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order (guideline, image, link, title), and the first one missing
    // decides which id the exception names.
    missingId: {
      id = R.id.content_card_guideline;
      Guideline contentCardGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentCardGuideline == null) {
        break missingId;
      }

      id = R.id.content_card_image;
      ImageView contentCardImage = ViewBindings.findChildViewById(rootView, id);
      if (contentCardImage == null) {
        break missingId;
      }

      id = R.id.content_card_link;
      TextView contentCardLink = ViewBindings.findChildViewById(rootView, id);
      if (contentCardLink == null) {
        break missingId;
      }

      id = R.id.content_card_title;
      TextView contentCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentCardTitle == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new ContentCardTemplateBinding((ConstraintLayout) rootView, contentCardGuideline,
          contentCardImage, contentCardLink, contentCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat appends the resource name, giving a message such as "Missing required view
    // with ID: " followed by the package, type and entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
