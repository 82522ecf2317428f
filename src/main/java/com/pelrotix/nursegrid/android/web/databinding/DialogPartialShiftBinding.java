/*
 * Wraps the partial-shift dialog layout, whose root must be a RelativeLayout, in an object holding
 * typed references to its two buttons and two text views. Both inflate overloads lead into the
 * three-argument one, which inflates the layout and hands the root to bind. bind looks up each
 * child by id once and either builds the binding or throws, so a caller gets all four views or
 * none.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class DialogPartialShiftBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot so a caller can set it as the dialog's
   * content view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonFullShift;

  @NonNull
  public final Button buttonPartialShift;

  @NonNull
  public final TextView textSubtext;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances come only from bind, after each of the four views has been found.
   */
  private DialogPartialShiftBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonFullShift, @NonNull Button buttonPartialShift,
      @NonNull TextView textSubtext, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonFullShift = buttonFullShift;
    this.buttonPartialShift = buttonPartialShift;
    this.textSubtext = textSubtext;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartialShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartialShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching happens
    // by hand below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_partial_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartialShiftBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it holds the first id that found no view; the
    // checks run in field order, and when several views are absent only the first is reported.
    missingId: {
      id = R.id.button_full_shift;
      Button buttonFullShift = ViewBindings.findChildViewById(rootView, id);
      if (buttonFullShift == null) {
        break missingId;
      }

      id = R.id.button_partial_shift;
      Button buttonPartialShift = ViewBindings.findChildViewById(rootView, id);
      if (buttonPartialShift == null) {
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

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new DialogPartialShiftBinding((RelativeLayout) rootView, buttonFullShift,
          buttonPartialShift, textSubtext, textTitle);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
