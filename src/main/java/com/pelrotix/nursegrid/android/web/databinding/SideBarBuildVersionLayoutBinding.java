/*
 * Wraps the side_bar_build_version_layout view tree and gives typed access to its root
 * ConstraintLayout and its build-version TextView. The TextView is looked up once, in bind.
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

public final class SideBarBuildVersionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buildVersionView;

  private SideBarBuildVersionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buildVersionView) {
    this.rootView = rootView;
    this.buildVersionView = buildVersionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideBarBuildVersionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideBarBuildVersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand, so the parent's layout params apply
    // while bind still gets the layout's own root. Attaching with a null parent would throw.
    View root = inflater.inflate(R.layout.side_bar_build_version_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideBarBuildVersionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If the child lookup fails, the labeled break skips the return and reaches the error path
    // with id still set. Otherwise the method returns inside the block.
    missingId: {
      id = R.id.build_version_view;
      TextView buildVersionView = ViewBindings.findChildViewById(rootView, id);
      if (buildVersionView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new SideBarBuildVersionLayoutBinding((ConstraintLayout) rootView, buildVersionView);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
