/*
 * Gives typed access to a color swatch card: a FrameLayout root holding a check mark image and a
 * circular color image. `inflate` builds the layout and passes its root to `bind`, which finds
 * both children and calls the private constructor. If either child is absent, `bind` throws a
 * NullPointerException naming the first missing id.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class WorksiteColorCardViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final CircleImageView circularWorksiteColorImage;

  /**
   * Only `bind` calls this, after both lookups succeed, so neither field is null.
   */
  private WorksiteColorCardViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkMark,
      @NonNull CircleImageView circularWorksiteColorImage) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.circularWorksiteColorImage = circularWorksiteColorImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksiteColorCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksiteColorCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, because that would return the parent instead of the card root
    // handed to `bind`.
    View root = inflater.inflate(R.layout.worksite_color_card_view, parent, false);
    // Requires a non-null parent when `attachToParent` is true; otherwise `addView` throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksiteColorCardViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // `check_mark` is checked first, so if both views are missing the error names `check_mark`.
    missingId: {
      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.circular_worksite_color_image;
      CircleImageView circularWorksiteColorImage = ViewBindings.findChildViewById(rootView, id);
      if (circularWorksiteColorImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new WorksiteColorCardViewBinding((FrameLayout) rootView, checkMark,
          circularWorksiteColorImage);
    }
    // Converts the failing id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
