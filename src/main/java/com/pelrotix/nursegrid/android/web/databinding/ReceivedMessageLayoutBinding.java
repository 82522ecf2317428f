/*
 * Wraps a received-message row whose root is a ConstraintLayout and holds its seven child views as
 * typed fields. inflate builds the view from R.layout.received_message_layout and hands it to
 * bind. bind looks up each child by id in a fixed order and stops at the first one missing, so
 * every instance it returns has all seven views present.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ReceivedMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout imageMain;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView receivedMessage;

  @NonNull
  public final TextView receiverFirstLetterMain;

  @NonNull
  public final CircleImageView receiverIconImage;

  @NonNull
  public final CircleImageView receiverIconPlaceholder;

  @NonNull
  public final TextView receiverTimeToken;

  private ReceivedMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout imageMain, @NonNull TextView name, @NonNull TextView receivedMessage,
      @NonNull TextView receiverFirstLetterMain, @NonNull CircleImageView receiverIconImage,
      @NonNull CircleImageView receiverIconPlaceholder, @NonNull TextView receiverTimeToken) {
    this.rootView = rootView;
    this.imageMain = imageMain;
    this.name = name;
    this.receivedMessage = receivedMessage;
    this.receiverFirstLetterMain = receiverFirstLetterMain;
    this.receiverIconImage = receiverIconImage;
    this.receiverIconPlaceholder = receiverIconPlaceholder;
    this.receiverTimeToken = receiverTimeToken;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivedMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view. The explicit
    // addView then attaches only when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.received_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedMessageLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.image_main;
      // Each lookup searches below rootView, not rootView itself. A null result ends the block at
      // once and skips the remaining lookups.
      FrameLayout imageMain = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.receiver_first_letter_main;
      TextView receiverFirstLetterMain = ViewBindings.findChildViewById(rootView, id);
      if (receiverFirstLetterMain == null) {
        break missingId;
      }

      id = R.id.receiver_icon_image;
      CircleImageView receiverIconImage = ViewBindings.findChildViewById(rootView, id);
      if (receiverIconImage == null) {
        break missingId;
      }

      id = R.id.receiver_icon_placeholder;
      CircleImageView receiverIconPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (receiverIconPlaceholder == null) {
        break missingId;
      }

      id = R.id.receiver_time_token;
      TextView receiverTimeToken = ViewBindings.findChildViewById(rootView, id);
      if (receiverTimeToken == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if rootView is another type, even
      // when all seven children were found.
      return new ReceivedMessageLayoutBinding((ConstraintLayout) rootView, imageMain, name,
          receivedMessage, receiverFirstLetterMain, receiverIconImage, receiverIconPlaceholder,
          receiverTimeToken);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
