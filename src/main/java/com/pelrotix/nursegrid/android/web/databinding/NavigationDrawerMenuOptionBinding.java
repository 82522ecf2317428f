/*
 * Wraps one option row of the navigation drawer menu. inflate creates the row from its layout
 * resource and passes the root to bind, which finds the arrow icon and the title text by id. It
 * keeps both views with the root so callers can set the title or icon and then add getRoot() to
 * the menu.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class NavigationDrawerMenuOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIconView;

  @NonNull
  public final TextView menuOptionTitle;

  /**
   * Private, so instances come only from bind once both children have been found.
   */
  private NavigationDrawerMenuOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIconView, @NonNull TextView menuOptionTitle) {
    this.rootView = rootView;
    this.arrowIconView = arrowIconView;
    this.menuOptionTitle = menuOptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerMenuOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerMenuOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the row itself, not the parent, which is what bind
    // has to receive; if attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.navigation_drawer_menu_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerMenuOptionBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    // Checks run in order, arrow_icon_view then menu_option_title, and id always holds the one
    // being searched, so a row missing only the title reports menu_option_title.
    missingId: {
      id = R.id.arrow_icon_view;
      ImageView arrowIconView = ViewBindings.findChildViewById(rootView, id);
      if (arrowIconView == null) {
        break missingId;
      }

      id = R.id.menu_option_title;
      TextView menuOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new NavigationDrawerMenuOptionBinding((ConstraintLayout) rootView, arrowIconView,
          menuOptionTitle);
    }
    // getResourceName turns the numeric id into its resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
