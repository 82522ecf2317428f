/*
 * Gives typed access to the views of the list_item_add_google_place layout. Both inflate overloads
 * end in bind, which finds each required text view by ID. bind throws, naming the first one
 * absent, and otherwise builds the instance with the root reused as noResultsLayout.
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

public final class ListItemAddGooglePlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noResultsFoundFor;

  /**
   * Same object as rootView; bind casts the root, which carries this ID, instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout noResultsLayout;

  @NonNull
  public final TextView textFacilityLocation;

  @NonNull
  public final TextView textNoFacility;

  private ListItemAddGooglePlaceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noResultsFoundFor, @NonNull LinearLayout noResultsLayout,
      @NonNull TextView textFacilityLocation, @NonNull TextView textNoFacility) {
    this.rootView = rootView;
    this.noResultsFoundFor = noResultsFoundFor;
    this.noResultsLayout = noResultsLayout;
    this.textFacilityLocation = textFacilityLocation;
    this.textNoFacility = textNoFacility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddGooglePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddGooglePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_add_google_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddGooglePlaceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the missing view for the
    // message after this block.
    missingId: {
      id = R.id.no_results_found_for;
      TextView noResultsFoundFor = ViewBindings.findChildViewById(rootView, id);
      if (noResultsFoundFor == null) {
        break missingId;
      }

      // Cannot fail as a lookup, but a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout noResultsLayout = (LinearLayout) rootView;

      id = R.id.text_facility_location;
      TextView textFacilityLocation = ViewBindings.findChildViewById(rootView, id);
      if (textFacilityLocation == null) {
        break missingId;
      }

      id = R.id.text_no_facility;
      TextView textNoFacility = ViewBindings.findChildViewById(rootView, id);
      if (textNoFacility == null) {
        break missingId;
      }

      return new ListItemAddGooglePlaceBinding((LinearLayout) rootView, noResultsFoundFor,
          noResultsLayout, textFacilityLocation, textNoFacility);
    }
    // The message carries the resource name, for example the no_results_found_for entry when that
    // view is absent, rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
