/*
 * Binds one page layout of the carousel view pager: a ConstraintLayout root holding a logo image
 * and its container, a title image inside a text container, an icon and a separator view. inflate
 * builds the view tree and hands its root to bind. bind looks up each required child by id in a
 * fixed order and stops at the first one that is absent. The resulting object exposes every view
 * as a final field, so page code can set images without repeated lookups.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class CarouselViewpagerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout carouselImageTitleLayout;

  @NonNull
  public final LinearLayout carouselLogoImageLayout;

  @NonNull
  public final ImageView carouselLogoImageView;

  /**
   * Same object as rootView: bind fills it from the cast root rather than from a child lookup, so
   * it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout layoutCarouselRl;

  @NonNull
  public final ImageView nursegridIcon;

  /**
   * Typed as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View seperator;

  @NonNull
  public final LinearLayout textLl;

  @NonNull
  public final ImageView textTitleImage;

  private CarouselViewpagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout carouselImageTitleLayout, @NonNull LinearLayout carouselLogoImageLayout,
      @NonNull ImageView carouselLogoImageView, @NonNull ConstraintLayout layoutCarouselRl,
      @NonNull ImageView nursegridIcon, @NonNull View seperator, @NonNull LinearLayout textLl,
      @NonNull ImageView textTitleImage) {
    this.rootView = rootView;
    this.carouselImageTitleLayout = carouselImageTitleLayout;
    this.carouselLogoImageLayout = carouselLogoImageLayout;
    this.carouselLogoImageView = carouselLogoImageView;
    this.layoutCarouselRl = layoutCarouselRl;
    this.nursegridIcon = nursegridIcon;
    this.seperator = seperator;
    this.textLl = textLl;
    this.textTitleImage = textTitleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; addView below does the attaching, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.carousel_viewpager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselViewpagerLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order; if both the logo image view and the icon are absent, the break
      // happens at the logo image view and the message names that id.
      id = R.id.carousel_image_title_layout;
      LinearLayout carouselImageTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (carouselImageTitleLayout == null) {
        break missingId;
      }

      id = R.id.carousel_logo_image_layout;
      LinearLayout carouselLogoImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (carouselLogoImageLayout == null) {
        break missingId;
      }

      id = R.id.carousel_logo_image_view;
      ImageView carouselLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (carouselLogoImageView == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root was passed in; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutCarouselRl = (ConstraintLayout) rootView;

      id = R.id.nursegrid_icon;
      ImageView nursegridIcon = ViewBindings.findChildViewById(rootView, id);
      if (nursegridIcon == null) {
        break missingId;
      }

      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.text_ll;
      LinearLayout textLl = ViewBindings.findChildViewById(rootView, id);
      if (textLl == null) {
        break missingId;
      }

      id = R.id.text_title_image;
      ImageView textTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (textTitleImage == null) {
        break missingId;
      }

      return new CarouselViewpagerLayoutBinding((ConstraintLayout) rootView,
          carouselImageTitleLayout, carouselLogoImageLayout, carouselLogoImageView,
          layoutCarouselRl, nursegridIcon, seperator, textLl, textTitleImage);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
