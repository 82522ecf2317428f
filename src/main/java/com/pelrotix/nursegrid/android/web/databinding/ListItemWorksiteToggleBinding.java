/*
 * Binds the list_item_worksite_toggle row, a FrameLayout containing two texts and a Switch, to
 * typed fields. Inflation creates the row, optionally attaches it to a parent, and then calls
 * bind. bind either resolves all three children or throws, naming the first one absent.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

@SuppressWarnings("all")
public final class ListItemWorksiteToggleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView departmentName;

  @NonNull
  public final TextView facilityName;

  /**
   * Typed as the platform Switch, so the layout view with id toggle_worksite must be that widget
   * or a subclass.
   */
  @NonNull
  public final Switch toggleWorksite;

  private ListItemWorksiteToggleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView departmentName, @NonNull TextView facilityName,
      @NonNull Switch toggleWorksite) {
    this.rootView = rootView;
    this.departmentName = departmentName;
    this.facilityName = facilityName;
    this.toggleWorksite = toggleWorksite;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWorksiteToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWorksiteToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attaching is
    // decided on the next lines.
    View root = inflater.inflate(R.layout.list_item_worksite_toggle, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWorksiteToggleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id tracks the lookup in progress. For example, if facility_name is missing, the block breaks
    // with id set to R.id.facility_name, and that name is reported.
    missingId: {
      id = R.id.department_name;
      TextView departmentName = ViewBindings.findChildViewById(rootView, id);
      if (departmentName == null) {
        break missingId;
      }

      id = R.id.facility_name;
      TextView facilityName = ViewBindings.findChildViewById(rootView, id);
      if (facilityName == null) {
        break missingId;
      }

      id = R.id.toggle_worksite;
      Switch toggleWorksite = ViewBindings.findChildViewById(rootView, id);
      if (toggleWorksite == null) {
        break missingId;
      }

      // The cast requires the root of list_item_worksite_toggle to be a FrameLayout.
      return new ListItemWorksiteToggleBinding((FrameLayout) rootView, departmentName, facilityName,
          toggleWorksite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
