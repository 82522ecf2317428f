/*
 * Gives typed access to the four TextView actions of file_upload_actions_layout under a
 * LinearLayout root, using plain view binding. inflate always ends in bind, which looks up each
 * view by id and throws with the missing view's resource name if any lookup fails.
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

public final class FileUploadActionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelLayout;

  @NonNull
  public final TextView fileView;

  @NonNull
  public final TextView phoneLibraryView;

  @NonNull
  public final TextView useCameraView;

  private FileUploadActionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelLayout, @NonNull TextView fileView,
      @NonNull TextView phoneLibraryView, @NonNull TextView useCameraView) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.fileView = fileView;
    this.phoneLibraryView = phoneLibraryView;
    this.useCameraView = useCameraView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileUploadActionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileUploadActionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that parent only supplies layout parameters. The view is added
    // afterward only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.file_upload_actions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileUploadActionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in declaration order. The first null result breaks out with id still
    // holding its resource, so only the first missing view is reported.
    missingId: {
      id = R.id.cancel_layout;
      TextView cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.file_view;
      TextView fileView = ViewBindings.findChildViewById(rootView, id);
      if (fileView == null) {
        break missingId;
      }

      id = R.id.phone_library_view;
      TextView phoneLibraryView = ViewBindings.findChildViewById(rootView, id);
      if (phoneLibraryView == null) {
        break missingId;
      }

      id = R.id.use_camera_view;
      TextView useCameraView = ViewBindings.findChildViewById(rootView, id);
      if (useCameraView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws.
      return new FileUploadActionsLayoutBinding((LinearLayout) rootView, cancelLayout, fileView,
          phoneLibraryView, useCameraView);
    }
    // getResourceName turns the saved id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
