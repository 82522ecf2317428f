/*
 * Binds a simple label row with two required text views under a RelativeLayout root. inflate
 * produces the view and passes it to bind, and bind may also be used on its own. bind fetches the
 * two children in order and throws a NullPointerException naming whichever is missing first.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class ListItemGreyLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView textAddAll;

  /**
   * Only bind creates instances, after both text views have been found.
   */
  private ListItemGreyLabelBinding(@NonNull RelativeLayout rootView, @NonNull TextView label,
      @NonNull TextView textAddAll) {
    this.rootView = rootView;
    this.label = label;
    this.textAddAll = textAddAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGreyLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so nothing is attached and no parent layout params are used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGreyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the layout params without the inflater attaching the row. Attaching
    // by hand requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_grey_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGreyLabelBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break here skips construction and leaves id set to the lookup that failed. If label is
    // missing, text_add_all is never searched.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.text_add_all;
      TextView textAddAll = ViewBindings.findChildViewById(rootView, id);
      if (textAddAll == null) {
        break missingId;
      }

      return new ListItemGreyLabelBinding((RelativeLayout) rootView, label, textAddAll);
    }
    // Resolves the failing id to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
