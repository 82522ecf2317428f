/*
 * Binds the decline-swap overlay layout, whose root is a RelativeLayout. Both inflate overloads
 * inflate the layout without attaching it, optionally add the result to the parent, and pass the
 * root to bind. bind checks for null and wraps the root as the single held view.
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
 * Binding for decline_swap_animated_layout, the overlay that slides over a list row once it is
 * declined. None of its children has an id, so only the root is held.
 */
public final class DeclineSwapAnimatedLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DeclineSwapAnimatedLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeclineSwapAnimatedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeclineSwapAnimatedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand when requested. bind therefore
    // receives the layout's own root, not the parent. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.decline_swap_animated_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeclineSwapAnimatedLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RelativeLayout.
    return new DeclineSwapAnimatedLayoutBinding((RelativeLayout) rootView);
  }
}
