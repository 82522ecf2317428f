/*
 * Wraps a two-button dialog layout whose root is a LinearLayoutCompat. inflate creates the view
 * detached and then optionally adds it to the parent, and bind resolves the continue and done
 * buttons by id, failing on the first one that is absent.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class ReflectionCloseDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView doneButton;

  private ReflectionCloseDialogLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView continueButton, @NonNull TextView doneButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ReflectionCloseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReflectionCloseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent must be non-null when attachToParent is true, since the root is added to it
    // afterwards.
    View root = inflater.inflate(R.layout.reflection_close_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReflectionCloseDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // continue_button is checked before done_button, so if both are absent the error names
    // continue_button.
    missingId: {
      id = R.id.continue_button;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // LinearLayoutCompat.
      return new ReflectionCloseDialogLayoutBinding((LinearLayoutCompat) rootView, continueButton,
          doneButton);
    }
    // Reached only through break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
