/*
 * Binds one autocomplete suggestion row, holding three text views plus the row's own LinearLayout
 * under a second name. inflate inflates the layout and delegates to bind, and bind can also be
 * given an inflated view directly. bind checks the required children in order and throws a
 * NullPointerException naming the first one that is absent. The root must be a LinearLayout, and
 * it is returned both from getRoot and through ll.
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

public final class ListItemFacilityAutocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityZipcodeName;

  @NonNull
  public final TextView facilityName;

  /**
   * Refers to the same object as rootView, because bind fills both from the root.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView streetName;

  private ListItemFacilityAutocompleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityZipcodeName, @NonNull TextView facilityName, @NonNull LinearLayout ll,
      @NonNull TextView streetName) {
    this.rootView = rootView;
    this.cityZipcodeName = cityZipcodeName;
    this.facilityName = facilityName;
    this.ll = ll;
    this.streetName = streetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFacilityAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFacilityAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row and still lets a non-null parent provide layout
    // params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_facility_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFacilityAutocompleteBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Breaking out of this block sends control to the error path, with id holding the view that
    // was not found.
    missingId: {
      id = R.id.city_zipcode_name;
      TextView cityZipcodeName = ViewBindings.findChildViewById(rootView, id);
      if (cityZipcodeName == null) {
        break missingId;
      }

      id = R.id.facility_name;
      TextView facilityName = ViewBindings.findChildViewById(rootView, id);
      if (facilityName == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so ll is taken by casting the root
      // instead. If the root is not a LinearLayout, this throws ClassCastException after the first
      // two lookups have already passed.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.street_name;
      TextView streetName = ViewBindings.findChildViewById(rootView, id);
      if (streetName == null) {
        break missingId;
      }

      return new ListItemFacilityAutocompleteBinding((LinearLayout) rootView, cityZipcodeName,
          facilityName, ll, streetName);
    }
    // The message uses the resource name of the failed id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
