/*
 * Wraps the views of file_preview_layout without data binding: a toolbar with its title, plus a
 * PDFView, a WebView and an ImageView inside a container. inflate builds the tree with
 * LayoutInflater and then calls bind. bind looks up each required view with
 * ViewBindings.findChildViewById and stops at the first one missing. Any binding it returns has
 * every field non-null.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.pelrotix.nursegrid.android.web.R;

public final class FilePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fileViewLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView webview;

  private FilePreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fileViewLayout, @NonNull ImageView imageView,
      @NonNull PDFView pdfView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.fileViewLayout = fileViewLayout;
    this.imageView = imageView;
    this.pdfView = pdfView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToRoot false, so the root's layout parameters come from
    // parent, and then adds the view by hand only when asked. If attachToParent is true and parent
    // is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.file_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilePreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup can jump out of this labeled block to the error path. id is assigned
    // before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.file_view_layout;
      LinearLayout fileViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileViewLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. rootView must be a ConstraintLayout, or this
      // cast throws a ClassCastException.
      return new FilePreviewLayoutBinding((ConstraintLayout) rootView, fileViewLayout, imageView,
          pdfView, toolbar, toolbarTitle, webview);
    }
    // For example, if the toolbar is absent, id still holds R.id.toolbar and the message ends with
    // its full resource name in package:id/toolbar form. The local missingId does not clash with
    // the label, because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
