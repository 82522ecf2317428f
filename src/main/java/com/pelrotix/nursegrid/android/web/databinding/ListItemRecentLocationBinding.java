/*
 * Holds the views of a recent-location row: a LinearLayout root, exposed again as
 * recentLocationLl, and one TextView child, recentLocationName. inflate builds the row and calls
 * bind. bind casts the root first and then looks up the single child by id, throwing
 * NullPointerException with the resource name if the child is absent.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class ListItemRecentLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout recentLocationLl;

  @NonNull
  public final TextView recentLocationName;

  private ListItemRecentLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recentLocationLl, @NonNull TextView recentLocationName) {
    this.rootView = rootView;
    this.recentLocationLl = recentLocationLl;
    this.recentLocationName = recentLocationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRecentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRecentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent still supplies layout params, and
    // attaching is done just below only when asked.
    View root = inflater.inflate(R.layout.list_item_recent_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRecentLocationBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before the name view is searched for.
    LinearLayout recentLocationLl = (LinearLayout) rootView;

    int id;
    missingId: {
      // id holds the only id checked, so it carries that id out of the block if the lookup returns
      // null.
      id = R.id.recent_location_name;
      TextView recentLocationName = ViewBindings.findChildViewById(rootView, id);
      if (recentLocationName == null) {
        break missingId;
      }

      return new ListItemRecentLocationBinding((LinearLayout) rootView, recentLocationLl,
          recentLocationName);
    }
    // Only the single break above leads here, so the message always names recent_location_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
