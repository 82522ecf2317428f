/*
 * View binding for grid_view_event_icon_item. inflate builds the layout, and bind looks up its
 * single required ImageView, throwing a NullPointerException that names the id if the view is
 * absent. The result wraps the LinearLayout root together with that image view.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class GridViewEventIconItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  private GridViewEventIconItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImageView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridViewEventIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridViewEventIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the item root itself is returned; it is added to parent only
    // when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_view_event_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridViewEventIconItemBinding bind(@NonNull View rootView) {
    ImageView iconImageView = ViewBindings.findChildViewById(rootView, R.id.icon_image_view);
    if (iconImageView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.icon_image_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout.
    return new GridViewEventIconItemBinding((LinearLayout) rootView, iconImageView);
  }
}
