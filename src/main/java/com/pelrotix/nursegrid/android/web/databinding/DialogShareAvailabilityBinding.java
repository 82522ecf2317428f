/*
 * Binds the share-availability dialog layout, rooted in a LinearLayout, to typed fields for a save
 * button, an image used as a close control, and a title and subtext. inflate builds the view tree
 * without attaching it, optionally adds it to a parent, then passes the root to bind. bind
 * resolves every field by id before the constructor runs, so each public field is non-null once a
 * binding exists.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class DialogShareAvailabilityBinding implements ViewBinding {
  /**
   * The LinearLayout root; getRoot returns it, and bind casts the incoming view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSaveManagerData;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView textSubtext;

  @NonNull
  public final TextView textTitle;

  /**
   * Private so the only way to get an instance is through bind, which has already checked every
   * view.
   */
  private DialogShareAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSaveManagerData, @NonNull ImageView closeButton,
      @NonNull TextView textSubtext, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonSaveManagerData = buttonSaveManagerData;
    this.closeButton = closeButton;
    this.textSubtext = textSubtext;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_availability, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareAvailabilityBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup; for example, if close_button is absent, the loop breaks
    // with id equal to R.id.close_button and that name appears in the exception.
    missingId: {
      id = R.id.button_save_manager_data;
      Button buttonSaveManagerData = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveManagerData == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.text_subtext;
      TextView textSubtext = ViewBindings.findChildViewById(rootView, id);
      if (textSubtext == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a LinearLayout.
      return new DialogShareAvailabilityBinding((LinearLayout) rootView, buttonSaveManagerData,
          closeButton, textSubtext, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An absent required view is reported as a NullPointerException rather than a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
