/*
 * Gives typed access to the two TextViews, label and your_shift, inside the
 * list_item_small_text_label layout, which has a LinearLayout root. inflate builds the tree, and
 * bind finds both views or throws naming the missing id.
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

public final class ListItemSmallTextLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView yourShift;

  private ListItemSmallTextLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull TextView yourShift) {
    this.rootView = rootView;
    this.label = label;
    this.yourShift = yourShift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSmallTextLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSmallTextLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only after inflating, so bind gets the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_small_text_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSmallTextLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // label is looked up first, so if both views are absent only label is named. id holds
    // whichever id was null when the break leaves this block.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.your_shift;
      TextView yourShift = ViewBindings.findChildViewById(rootView, id);
      if (yourShift == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ListItemSmallTextLabelBinding((LinearLayout) rootView, label, yourShift);
    }
    // getResourceName turns the int id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
