/*
 * Binds one legend row, holding an image and a text view under a RelativeLayout root. inflate
 * produces the view and passes it to bind, which can also wrap an existing view. bind resolves
 * both children in order and throws a NullPointerException naming the first one missing, so a
 * returned binding holds both views.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class ListItemLegendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView legendImage;

  @NonNull
  public final TextView textLegendLabel;

  /**
   * Reached only from bind, after both children have been found.
   */
  private ListItemLegendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView legendImage,
      @NonNull TextView textLegendLabel) {
    this.rootView = rootView;
    this.legendImage = legendImage;
    this.textLegendLabel = textLegendLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent provides layout params without the inflater attaching the row. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLegendBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break skips construction, with id left at the failed lookup. If legend_image is missing,
    // text_legend_label is not searched.
    missingId: {
      id = R.id.legend_image;
      ImageView legendImage = ViewBindings.findChildViewById(rootView, id);
      if (legendImage == null) {
        break missingId;
      }

      id = R.id.text_legend_label;
      TextView textLegendLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLegendLabel == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a RelativeLayout, even though both
      // children were found.
      return new ListItemLegendBinding((RelativeLayout) rootView, legendImage, textLegendLabel);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
