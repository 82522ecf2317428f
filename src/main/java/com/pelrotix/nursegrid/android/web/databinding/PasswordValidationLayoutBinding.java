/*
 * View binding for the password-validation layout. inflate inflates the layout without attaching
 * it, adds it to the parent if asked, and hands the root to bind. bind looks up the five required
 * TextViews by id under the root and builds the holder. If any lookup fails, it throws a
 * NullPointerException naming the resource of the first missing id.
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

public final class PasswordValidationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView atLeastEightCharsView;

  @NonNull
  public final TextView containsLowerCaseView;

  @NonNull
  public final TextView containsNumberView;

  @NonNull
  public final TextView containsSpecialCharView;

  @NonNull
  public final TextView containsUpperCaseView;

  /**
   * The same LinearLayout object as rootView, exposed under the layout's own id.
   */
  @NonNull
  public final LinearLayout passwordValidationLayout;

  private PasswordValidationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView atLeastEightCharsView, @NonNull TextView containsLowerCaseView,
      @NonNull TextView containsNumberView, @NonNull TextView containsSpecialCharView,
      @NonNull TextView containsUpperCaseView,
      @NonNull LinearLayout passwordValidationLayout) {
    this.rootView = rootView;
    this.atLeastEightCharsView = atLeastEightCharsView;
    this.containsLowerCaseView = containsLowerCaseView;
    this.containsNumberView = containsNumberView;
    this.containsSpecialCharView = containsSpecialCharView;
    this.containsUpperCaseView = containsUpperCaseView;
    this.passwordValidationLayout = passwordValidationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordValidationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordValidationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view separately. So attachToParent true needs
    // a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.password_validation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordValidationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of the labelled block leaves id holding
    // the view that was not found.
    missingId: {
      id = R.id.at_least_eight_chars_view;
      TextView atLeastEightCharsView = ViewBindings.findChildViewById(rootView, id);
      if (atLeastEightCharsView == null) {
        break missingId;
      }

      id = R.id.contains_lower_case_view;
      TextView containsLowerCaseView = ViewBindings.findChildViewById(rootView, id);
      if (containsLowerCaseView == null) {
        break missingId;
      }

      id = R.id.contains_number_view;
      TextView containsNumberView = ViewBindings.findChildViewById(rootView, id);
      if (containsNumberView == null) {
        break missingId;
      }

      id = R.id.contains_special_char_view;
      TextView containsSpecialCharView = ViewBindings.findChildViewById(rootView, id);
      if (containsSpecialCharView == null) {
        break missingId;
      }

      id = R.id.contains_upper_case_view;
      TextView containsUpperCaseView = ViewBindings.findChildViewById(rootView, id);
      if (containsUpperCaseView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout passwordValidationLayout = (LinearLayout) rootView;

      return new PasswordValidationLayoutBinding((LinearLayout) rootView, atLeastEightCharsView,
          containsLowerCaseView, containsNumberView, containsSpecialCharView,
          containsUpperCaseView, passwordValidationLayout);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
