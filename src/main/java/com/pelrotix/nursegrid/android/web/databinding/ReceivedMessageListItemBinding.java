/*
 * Wraps a message list item with a ConstraintLayout root, an image area typed only as View, and
 * two text views. inflate creates the view from R.layout.received_message_list_item and passes it
 * to bind. bind resolves the three children in order and throws with the resource name of the
 * first missing id.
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

public final class ReceivedMessageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers that need a specific view class must cast it themselves.
   */
  @NonNull
  public final View imageMain;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView receivedMessage;

  private ReceivedMessageListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View imageMain,
      @NonNull TextView name, @NonNull TextView receivedMessage) {
    this.rootView = rootView;
    this.imageMain = imageMain;
    this.name = name;
    this.receivedMessage = receivedMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivedMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.received_message_list_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedMessageListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_main;
      // The order of these lookups decides which id the exception reports when several views are
      // missing; image_main is checked first.
      View imageMain = ViewBindings.findChildViewById(rootView, id);
      if (imageMain == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.received_message;
      TextView receivedMessage = ViewBindings.findChildViewById(rootView, id);
      if (receivedMessage == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast fails after all three lookups have
      // succeeded.
      return new ReceivedMessageListItemBinding((ConstraintLayout) rootView, imageMain, name,
          receivedMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
