/*
 * Binds the custom menu item layout to a typed holder that exposes its root LinearLayout and its
 * icon view. inflate builds the view tree and hands it to bind, which looks the icon up by id and
 * throws if it is absent.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class CustomMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuItemIcon;

  private CustomMenuItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuItemIcon) {
    this.rootView = rootView;
    this.menuItemIcon = menuItemIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout's own root. With attachToParent true
    // the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.custom_menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMenuItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing icon breaks out of the labelled block to the error path, which puts the id's
    // resource name into the NullPointerException message.
    missingId: {
      id = R.id.menu_item_icon;
      ImageView menuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuItemIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new CustomMenuItemLayoutBinding((LinearLayout) rootView, menuItemIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
