/*
 * Holds the views of a selected-colleague row with a LinearLayout root. Five children are found by
 * id, and an included layout is wrapped in its own ImageLetterIconBinding. inflate builds the row
 * and passes it to bind. bind walks the ids in a fixed order, hands the included view to
 * ImageLetterIconBinding.bind, and stops at the first id it cannot find, throwing
 * NullPointerException with that id's resource name. Callers use imageLayout's own fields for the
 * image part and this class's fields for the rest.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class ListItemSelectedAvailableColleagueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkMark;

  /**
   * A nested binding rather than a view, so its views are reached through its own fields.
   */
  @NonNull
  public final ImageLetterIconBinding imageLayout;

  @NonNull
  public final TextView textColleagueDepartment;

  @NonNull
  public final TextView textColleagueName;

  @NonNull
  public final TextView textPosition;

  /**
   * Found by id among the root's descendants, not taken from the root as the other rows do with
   * their container fields.
   */
  @NonNull
  public final LinearLayout userListItemWrapper;

  private ListItemSelectedAvailableColleagueBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkMark, @NonNull ImageLetterIconBinding imageLayout,
      @NonNull TextView textColleagueDepartment, @NonNull TextView textColleagueName,
      @NonNull TextView textPosition, @NonNull LinearLayout userListItemWrapper) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.imageLayout = imageLayout;
    this.textColleagueDepartment = textColleagueDepartment;
    this.textColleagueName = textColleagueName;
    this.textPosition = textPosition;
    this.userListItemWrapper = userListItemWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSelectedAvailableColleagueBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSelectedAvailableColleagueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves the view detached while the parent still supplies layout params; attachToParent
    // decides on addView just below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_selected_available_colleague, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSelectedAvailableColleagueBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so a break leaves the missing id available for the error
    // message.
    int id;
    // Each check assigns id before its lookup. If check_mark resolves but image_layout does not,
    // control leaves with id equal to R.id.image_layout, and the nested binding is never built.
    missingId: {
      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.image_layout;
      // Typed as View because the include is not bound directly; its type is only fixed by the
      // nested binding built next.
      View imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so ImageLetterIconBinding.bind always receives a
      // found view. Any exception it throws leaves this method uncaught.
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

      id = R.id.user_list_item_wrapper;
      LinearLayout userListItemWrapper = ViewBindings.findChildViewById(rootView, id);
      if (userListItemWrapper == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded and the nested binding was built.
      return new ListItemSelectedAvailableColleagueBinding((LinearLayout) rootView, checkMark,
          binding_imageLayout, textColleagueDepartment, textColleagueName, textPosition,
          userListItemWrapper);
    }
    // The id left by the failing check gives the name; a missing user_list_item_wrapper, for
    // example, yields a message ending in id/user_list_item_wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
