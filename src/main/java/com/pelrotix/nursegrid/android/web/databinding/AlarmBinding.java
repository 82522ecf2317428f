/*
 * Wraps the alarm layout, whose root is a ConstraintLayout, and exposes only that root through
 * getRoot. Both inflate overloads inflate the layout and pass the result to bind, which checks for
 * null and casts to ConstraintLayout.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrotix.nursegrid.android.web.R;

public final class AlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AlarmBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout parameters; the view is
    // added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmBinding bind(@NonNull View rootView) {
    // Explicit check because the @NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view's root is not a ConstraintLayout.
    return new AlarmBinding((ConstraintLayout) rootView);
  }
}
