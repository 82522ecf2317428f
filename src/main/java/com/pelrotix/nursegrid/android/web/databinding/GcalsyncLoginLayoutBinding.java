/*
 * View binding for gcalsync_login_layout. inflate builds the view tree, and bind looks up four
 * required children by id, wraps the included empty-state layout in its own binding, and stores
 * them all in final fields behind a LinearLayout root. If any required view is missing, bind
 * throws a NullPointerException naming that resource, so a caller never receives a partly filled
 * binding.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class GcalsyncLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included empty-state layout rather than a plain view.
   */
  @NonNull
  public final CalendarEmptyViewLayoutBinding emptyStateLayout;

  @NonNull
  public final ImageView googleSignIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private GcalsyncLoginLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarEmptyViewLayoutBinding emptyStateLayout, @NonNull ImageView googleSignIcon,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.googleSignIcon = googleSignIcon;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout because bind casts the given view to it.
    return rootView;
  }

  @NonNull
  public static GcalsyncLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GcalsyncLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the layout root itself is returned, then adds it by hand;
    // passing attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.gcalsync_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GcalsyncLoginLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.empty_state_layout;
      View emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }
      // The include's root view is wrapped in its own binding before the remaining lookups run.
      CalendarEmptyViewLayoutBinding binding_emptyStateLayout = CalendarEmptyViewLayoutBinding.bind(emptyStateLayout);

      id = R.id.google_sign_icon;
      ImageView googleSignIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleSignIcon == null) {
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

      // Reached only when all four lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new GcalsyncLoginLayoutBinding((LinearLayout) rootView, binding_emptyStateLayout,
          googleSignIcon, toolbar, toolbarTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
