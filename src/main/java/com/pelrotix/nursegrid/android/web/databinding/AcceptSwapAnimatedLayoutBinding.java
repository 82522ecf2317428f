/*
 * Wraps the root RelativeLayout of accept_swap_animated_layout in a ViewBinding. Both inflate
 * overloads end in bind, which checks for null and casts, so the binding holds nothing but that
 * root.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Binding for accept_swap_animated_layout, the overlay that slides over a list row once it is
 * accepted. None of its children has an id, so only the root is held.
 */
public final class AcceptSwapAnimatedLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AcceptSwapAnimatedLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceptSwapAnimatedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcceptSwapAnimatedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root itself, then
    // adds it by hand. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.accept_swap_animated_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptSwapAnimatedLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null view is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AcceptSwapAnimatedLayoutBinding((RelativeLayout) rootView);
  }
}
