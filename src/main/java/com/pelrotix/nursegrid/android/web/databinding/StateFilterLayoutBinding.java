/*
 * Holds typed references to the checkbox and the text view of the state filter layout, so callers
 * look them up once instead of on every use. Both inflate overloads inflate the layout and pass
 * the root to bind. bind finds each child by ID, wraps them with the root, and fails fast with the
 * missing view's resource name. bind can also be called directly on a view that was already
 * inflated from this layout.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class StateFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox stateCheckbox;

  @NonNull
  public final TextView stateNameView;

  private StateFilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox stateCheckbox, @NonNull TextView stateNameView) {
    this.rootView = rootView;
    this.stateCheckbox = stateCheckbox;
    this.stateNameView = stateNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off, so the parent only supplies layout parameters and attaching is
    // done separately below. Passing attachToParent true with a null parent therefore throws on
    // parent.addView.
    View root = inflater.inflate(R.layout.state_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path, with id still holding
    // the ID that was not found. For example, if the checkbox exists but state_name_view does not,
    // id is R.id.state_name_view when the block is left.
    missingId: {
      id = R.id.state_checkbox;
      CheckBox stateCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (stateCheckbox == null) {
        break missingId;
      }

      id = R.id.state_name_view;
      TextView stateNameView = ViewBindings.findChildViewById(rootView, id);
      if (stateNameView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new StateFilterLayoutBinding((ConstraintLayout) rootView, stateCheckbox,
          stateNameView);
    }
    // Turns the numeric ID back into its resource name, so the exception message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
