/*
 * Wraps a small layout whose ConstraintLayout root holds one name text view. bind needs only the
 * colleague_name child to be present and otherwise throws with its resource name.
 * ingredientContainerView is never looked up by id.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class RecipientTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView colleagueName;

  /**
   * Never null while the binding exists, since it is the root passed to bind. Changing the root's
   * type in the layout breaks both this field and getRoot.
   */
  @NonNull
  public final ConstraintLayout ingredientContainerView;

  private RecipientTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView colleagueName, @NonNull ConstraintLayout ingredientContainerView) {
    this.rootView = rootView;
    this.colleagueName = colleagueName;
    this.ingredientContainerView = ingredientContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.recipient_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only child looked up. If it is absent, the block is left and the exception
      // names colleague_name.
      id = R.id.colleague_name;
      TextView colleagueName = ViewBindings.findChildViewById(rootView, id);
      if (colleagueName == null) {
        break missingId;
      }

      // The root view itself is the container view.
      ConstraintLayout ingredientContainerView = (ConstraintLayout) rootView;

      // rootView is cast twice, once per argument, and both casts refer to the same
      // ConstraintLayout.
      return new RecipientTextViewBinding((ConstraintLayout) rootView, colleagueName,
          ingredientContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
