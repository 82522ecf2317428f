/*
 * Wraps the available_swaps_pickups_label layout, whose root is itself a TextView. bind casts the
 * root once and passes the same object as both the root and the label field, so label and getRoot
 * return the same view. The inflate overloads inflate the layout, add it to parent only on
 * request, then call bind.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrotix.nursegrid.android.web.R;

public final class AvailableSwapsPickupsLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private AvailableSwapsPickupsLabelBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableSwapsPickupsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailableSwapsPickupsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters; attaching happens below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.available_swaps_pickups_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableSwapsPickupsLabelBinding bind(@NonNull View rootView) {
    // Explicit check because @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done; a root that is not a TextView throws ClassCastException here.
    TextView label = (TextView) rootView;

    return new AvailableSwapsPickupsLabelBinding((TextView) rootView, label);
  }
}
