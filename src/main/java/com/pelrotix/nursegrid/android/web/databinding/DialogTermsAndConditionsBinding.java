/*
 * Binds the terms-and-conditions dialog layout, rooted in a LinearLayout, to typed fields for an
 * accept button, a decline button and the text view that shows the terms. Both inflate overloads
 * go through the three-argument form, which inflates without attaching, adds the root to a parent
 * when asked, and hands it to bind. bind checks the three ids in order and either returns a
 * binding with all of them set or throws naming the first absent one.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class DialogTermsAndConditionsBinding implements ViewBinding {
  /**
   * Root of the dialog layout, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAcceptTermsAndConditions;

  @NonNull
  public final Button buttonDeclineTermsAndConditions;

  @NonNull
  public final TextView textTermsAndConditionsContent;

  /**
   * Private so a binding exists only after bind has found all three views.
   */
  private DialogTermsAndConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAcceptTermsAndConditions,
      @NonNull Button buttonDeclineTermsAndConditions,
      @NonNull TextView textTermsAndConditionsContent) {
    this.rootView = rootView;
    this.buttonAcceptTermsAndConditions = buttonAcceptTermsAndConditions;
    this.buttonDeclineTermsAndConditions = buttonDeclineTermsAndConditions;
    this.textTermsAndConditionsContent = textTermsAndConditionsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.dialog_terms_and_conditions, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsAndConditionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id; for example, if only the decline button is absent, the
    // break leaves id at R.id.button_decline_terms_and_conditions.
    missingId: {
      id = R.id.button_accept_terms_and_conditions;
      Button buttonAcceptTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (buttonAcceptTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.button_decline_terms_and_conditions;
      Button buttonDeclineTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeclineTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.text_terms_and_conditions_content;
      TextView textTermsAndConditionsContent = ViewBindings.findChildViewById(rootView, id);
      if (textTermsAndConditionsContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new DialogTermsAndConditionsBinding((LinearLayout) rootView,
          buttonAcceptTermsAndConditions, buttonDeclineTermsAndConditions,
          textTermsAndConditionsContent);
    }
    // Builds a readable package:type/entry name from the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
