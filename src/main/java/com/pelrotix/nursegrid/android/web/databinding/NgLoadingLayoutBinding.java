/*
 * Wraps a loading row whose root is also its only named view. inflate builds the tree and bind
 * casts the root, storing the same LinearLayout both as the root and as loadMore.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrotix.nursegrid.android.web.R;

public final class NgLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadMore;

  /**
   * Both arguments are the same object when called from bind.
   */
  private NgLoadingLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadMore) {
    this.rootView = rootView;
    this.loadMore = loadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NgLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NgLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the row itself is returned, not the parent; if attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ng_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NgLoadingLayoutBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so null is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loadMore is the root itself, so no child lookup is done and none can fail; a root that is
    // not a LinearLayout throws ClassCastException.
    LinearLayout loadMore = (LinearLayout) rootView;

    return new NgLoadingLayoutBinding((LinearLayout) rootView, loadMore);
  }
}
