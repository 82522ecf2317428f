/*
 * Binds a label row holding two text views plus its RelativeLayout root under the second name
 * labelRl. inflate inflates the layout and defers to bind, which may also be called on an existing
 * view. bind finds the children in order and throws a NullPointerException naming the first one
 * missing.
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

public final class ListItemLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView label;

  /**
   * The same object as rootView, because bind takes it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout labelRl;

  @NonNull
  public final TextView textAddAll;

  private ListItemLabelBinding(@NonNull RelativeLayout rootView, @NonNull TextView label,
      @NonNull RelativeLayout labelRl, @NonNull TextView textAddAll) {
    this.rootView = rootView;
    this.label = label;
    this.labelRl = labelRl;
    this.textAddAll = textAddAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the row is attached by hand afterwards. A null
    // parent together with attachToParent set to true makes addView throw.
    View root = inflater.inflate(R.layout.list_item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLabelBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here, leaving id naming the view that was not found.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so labelRl comes from casting the root. A
      // root of another type throws ClassCastException after label has already been found.
      RelativeLayout labelRl = (RelativeLayout) rootView;

      id = R.id.text_add_all;
      TextView textAddAll = ViewBindings.findChildViewById(rootView, id);
      if (textAddAll == null) {
        break missingId;
      }

      return new ListItemLabelBinding((RelativeLayout) rootView, label, labelRl, textAddAll);
    }
    // Converts the failing id into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
