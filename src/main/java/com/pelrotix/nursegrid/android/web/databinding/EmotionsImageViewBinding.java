/*
 * View binding for the emotions_image_view layout: a CardView root that must contain a child
 * ImageView. inflate never attaches the view during inflation; it adds the root to the parent
 * itself when asked and then hands it to bind. bind looks up the image child and, if it is
 * missing, throws NullPointerException naming the missing resource.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class EmotionsImageViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, since the root is the card itself.
   */
  @NonNull
  public final CardView emotionCardView;

  @NonNull
  public final ImageView gridItemImage;

  private EmotionsImageViewBinding(@NonNull CardView rootView, @NonNull CardView emotionCardView,
      @NonNull ImageView gridItemImage) {
    this.rootView = rootView;
    this.emotionCardView = emotionCardView;
    this.gridItemImage = gridItemImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionsImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionsImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emotions_image_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionsImageViewBinding bind(@NonNull View rootView) {
    // A plain cast: a root that is not a CardView throws ClassCastException, not the missing-view
    // error.
    CardView emotionCardView = (CardView) rootView;

    int id;
    // A labeled block: each break jumps to the throw below it, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.grid_item_image;
      ImageView gridItemImage = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImage == null) {
        break missingId;
      }

      return new EmotionsImageViewBinding((CardView) rootView, emotionCardView, gridItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
