/*
 * Gives typed access to the views of the available-colleagues list item: three text views and a
 * nested binding for an included letter-icon layout. Both inflate overloads build the layout and
 * pass its root to bind. bind checks each required child in order, builds the instance when all
 * are present, and otherwise throws a NullPointerException naming the first missing ID.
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

public final class ListItemAvailableColleaguesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object for the included view with ID image_layout, not the view itself.
   */
  @NonNull
  public final ImageLetterIconBinding imageLayout;

  @NonNull
  public final TextView textColleagueDepartment;

  @NonNull
  public final TextView textColleagueName;

  @NonNull
  public final TextView textPosition;

  private ListItemAvailableColleaguesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageLetterIconBinding imageLayout,
      @NonNull TextView textColleagueDepartment, @NonNull TextView textColleagueName,
      @NonNull TextView textPosition) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.textColleagueDepartment = textColleagueDepartment;
    this.textColleagueName = textColleagueName;
    this.textPosition = textPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAvailableColleaguesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAvailableColleaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; the parent only supplies layout params, and attaching is done by
    // hand when requested.
    View root = inflater.inflate(R.layout.list_item_available_colleagues, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAvailableColleaguesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID here first, so a break leaves the ID of the missing view.
    int id;
    missingId: {
      id = R.id.image_layout;
      // Looked up as a plain View and null-checked before ImageLetterIconBinding binds the
      // included layout's own children.
      View imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }
      ImageLetterIconBinding binding_imageLayout = ImageLetterIconBinding.bind(imageLayout);

      id = R.id.text_colleague_department;
      TextView textColleagueDepartment = ViewBindings.findChildViewById(rootView, id);
      if (textColleagueDepartment == null) {
        break missingId;
      }

      id = R.id.text_colleague_name;
      TextView textColleagueName = ViewBindings.findChildViewById(rootView, id);
      if (textColleagueName == null) {
        break missingId;
      }

      id = R.id.text_position;
      TextView textPosition = ViewBindings.findChildViewById(rootView, id);
      if (textPosition == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ListItemAvailableColleaguesBinding((LinearLayout) rootView, binding_imageLayout,
          textColleagueDepartment, textColleagueName, textPosition);
    }
    // Turns the failing ID into its resource name, for example the text_position entry when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
