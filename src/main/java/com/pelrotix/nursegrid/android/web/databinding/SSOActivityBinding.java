/*
 * Holds typed references to the views of the s_s_o_activity layout: a GIF spinner, a web view and
 * an included toolbar wrapped in its own binding. inflate builds the view tree and passes it to
 * bind. bind looks up each required child by id and throws on the first one that is missing.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

import pl.droidsonroids.gif.GifImageView;

public final class SSOActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView spinner;

  @NonNull
  public final ToolbarLayoutBinding toolbarWrapper;

  @NonNull
  public final WebView wv;

  private SSOActivityBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView spinner,
      @NonNull ToolbarLayoutBinding toolbarWrapper, @NonNull WebView wv) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.toolbarWrapper = toolbarWrapper;
    this.wv = wv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SSOActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SSOActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent so layout parameters resolve, but attaches manually below; when
    // attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.s_s_o_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SSOActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the view id that
    // was not found.
    missingId: {
      id = R.id.spinner;
      GifImageView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar_wrapper;
      View toolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrapper == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding, so fields inside it are reached through
      // toolbarWrapper.
      ToolbarLayoutBinding binding_toolbarWrapper = ToolbarLayoutBinding.bind(toolbarWrapper);

      id = R.id.wv;
      WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new SSOActivityBinding((RelativeLayout) rootView, spinner, binding_toolbarWrapper, wv);
    }
    // Resolves the numeric id to its resource name, so the error names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
