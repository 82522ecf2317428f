/*
 * Holds direct references to the three child views of one list row: an icon container, its icon
 * and a text, under a LinearLayoutCompat root. The inflate methods inflate the row layout and pass
 * the root to bind. bind looks up each child by id and fails with the missing view's resource
 * name.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class ShiftReflectionContensListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout contentIconRl;

  @NonNull
  public final ImageView contentIconView;

  @NonNull
  public final TextView contentText;

  private ShiftReflectionContensListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout contentIconRl, @NonNull ImageView contentIconView,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentIconRl = contentIconRl;
    this.contentIconView = contentIconView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftReflectionContensListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftReflectionContensListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards, so the root is the row
    // itself. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.shift_reflection_contens_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftReflectionContensListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.content_icon_rl;
      RelativeLayout contentIconRl = ViewBindings.findChildViewById(rootView, id);
      if (contentIconRl == null) {
        break missingId;
      }

      id = R.id.content_icon_view;
      ImageView contentIconView = ViewBindings.findChildViewById(rootView, id);
      if (contentIconView == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ShiftReflectionContensListItemBinding((LinearLayoutCompat) rootView, contentIconRl,
          contentIconView, contentText);
    }
    // getResourceName gives the id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
