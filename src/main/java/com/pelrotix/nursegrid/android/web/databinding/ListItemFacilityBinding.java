/*
 * Binds one facility row, holding an icon and two text views found under a LinearLayout root.
 * inflate inflates the row layout and hands it to bind, or a caller may pass an existing view
 * straight to bind. bind finds each child in order and throws a NullPointerException naming the
 * first missing view, so a binding that is returned has all three views present.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class ListItemFacilityBinding implements ViewBinding {
  /**
   * The row container that getRoot hands back to the caller.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconChevron;

  @NonNull
  public final TextView textFacilityLocation;

  @NonNull
  public final TextView textFacilityName;

  /**
   * Called only from bind, once every child reference is known to be non-null.
   */
  private ListItemFacilityBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconChevron,
      @NonNull TextView textFacilityLocation, @NonNull TextView textFacilityName) {
    this.rootView = rootView;
    this.iconChevron = iconChevron;
    this.textFacilityLocation = textFacilityLocation;
    this.textFacilityName = textFacilityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFacilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the row detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and returns the row itself. Attaching is
    // a separate step, and it fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_facility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFacilityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // On the first failed lookup, control leaves this block and id names the missing view. For
    // example, if icon_chevron is absent, no further lookups run.
    missingId: {
      id = R.id.icon_chevron;
      ImageView iconChevron = ViewBindings.findChildViewById(rootView, id);
      if (iconChevron == null) {
        break missingId;
      }

      id = R.id.text_facility_location;
      TextView textFacilityLocation = ViewBindings.findChildViewById(rootView, id);
      if (textFacilityLocation == null) {
        break missingId;
      }

      id = R.id.text_facility_name;
      TextView textFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (textFacilityName == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a root of any other type.
      return new ListItemFacilityBinding((LinearLayout) rootView, iconChevron, textFacilityLocation,
          textFacilityName);
    }
    // Builds a readable resource name from the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
