/*
 * Binds the share-availability form layout, rooted in a LinearLayout, to typed fields for a save
 * button, a close image, two Material text input layouts with their edit texts for a manager's
 * name and email, and a title and subtext. The three-argument inflate inflates the layout with
 * attachment off, adds the root to the parent only on request, and then calls bind. bind walks the
 * eight ids in a fixed order and stops at the first that has no view, naming it in the exception;
 * when all eight are found it passes them to the private constructor. A caller therefore either
 * gets a binding whose eight fields are all set or an exception.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrotix.nursegrid.android.web.R;

public final class DialogShareAvailabilityFormBinding implements ViewBinding {
  /**
   * Root of the form, returned by getRoot; its type is enforced by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSaveManagerData;

  @NonNull
  public final ImageView closeButton;

  /**
   * Edit text for the manager's email; read its text through this field rather than a fresh
   * findViewById.
   */
  @NonNull
  public final TextInputEditText editTextManagerEmail;

  @NonNull
  public final TextInputEditText editTextManagerName;

  /**
   * Input layout around the email field, separate from the edit text so hints and error text can
   * be set on it.
   */
  @NonNull
  public final TextInputLayout managersEmailInputLayout;

  @NonNull
  public final TextInputLayout managersNameInputLayout;

  @NonNull
  public final TextView textSubtext;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; the argument order matches the lookup order in bind, and every argument has been
   * checked non-null there.
   */
  private DialogShareAvailabilityFormBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSaveManagerData, @NonNull ImageView closeButton,
      @NonNull TextInputEditText editTextManagerEmail,
      @NonNull TextInputEditText editTextManagerName,
      @NonNull TextInputLayout managersEmailInputLayout,
      @NonNull TextInputLayout managersNameInputLayout, @NonNull TextView textSubtext,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonSaveManagerData = buttonSaveManagerData;
    this.closeButton = closeButton;
    this.editTextManagerEmail = editTextManagerEmail;
    this.editTextManagerName = editTextManagerName;
    this.managersEmailInputLayout = managersEmailInputLayout;
    this.managersNameInputLayout = managersNameInputLayout;
    this.textSubtext = textSubtext;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareAvailabilityFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add getRoot to a container, for
    // example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareAvailabilityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attachment is done manually below.
    View root = inflater.inflate(R.layout.dialog_share_availability_form, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, else addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareAvailabilityFormBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up; if edit_text_manager_name is absent while the two views
    // before it are present, the break leaves id at R.id.edit_text_manager_name and the exception
    // names it.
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

      // The edit texts are looked up before their input layouts; this order decides which id is
      // reported when several views are absent.
      id = R.id.edit_text_manager_email;
      TextInputEditText editTextManagerEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextManagerEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_manager_name;
      TextInputEditText editTextManagerName = ViewBindings.findChildViewById(rootView, id);
      if (editTextManagerName == null) {
        break missingId;
      }

      id = R.id.managers_email_input_layout;
      TextInputLayout managersEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (managersEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.managers_name_input_layout;
      TextInputLayout managersNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (managersNameInputLayout == null) {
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

      // ClassCastException results if the root passed to bind is not a LinearLayout.
      return new DialogShareAvailabilityFormBinding((LinearLayout) rootView, buttonSaveManagerData,
          closeButton, editTextManagerEmail, editTextManagerName, managersEmailInputLayout,
          managersNameInputLayout, textSubtext, textTitle);
    }
    // Converts the int id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
