/*
 * Holds typed references to an inbox row: a badge, a title, a subtitle, a time, a mute icon and a
 * nested conversation image binding. Both inflate overloads build message_inbox_item and pass the
 * root to bind. bind looks up each required child by id in a fixed order and throws with the
 * resource name of the first one absent. The conversation image view is found as a plain View and
 * then wrapped by ConversationProfileImageLayoutBinding.bind.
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

public final class MessageInboxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView channelSubtitle;

  @NonNull
  public final TextView channelTitle;

  /**
   * This field is a binding for a nested layout rather than a View, so its inner views are reached
   * through it.
   */
  @NonNull
  public final ConversationProfileImageLayoutBinding conversationImageLl;

  @NonNull
  public final ConstraintLayout inboxChannelLayout;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ImageView muteIconView;

  private MessageInboxItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeText,
      @NonNull TextView channelSubtitle, @NonNull TextView channelTitle,
      @NonNull ConversationProfileImageLayoutBinding conversationImageLl,
      @NonNull ConstraintLayout inboxChannelLayout, @NonNull TextView messageTime,
      @NonNull ImageView muteIconView) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.channelSubtitle = channelSubtitle;
    this.channelTitle = channelTitle;
    this.conversationImageLl = conversationImageLl;
    this.inboxChannelLayout = inboxChannelLayout;
    this.messageTime = messageTime;
    this.muteIconView = muteIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added by hand when requested; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.message_inbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // id is updated before each lookup, so a break reports the earliest missing view. If
    // channel_title and message_time are both absent, the error names channel_title.
    missingId: {
      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.channel_subtitle;
      TextView channelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (channelSubtitle == null) {
        break missingId;
      }

      id = R.id.channel_title;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      id = R.id.conversation_image_ll;
      View conversationImageLl = ViewBindings.findChildViewById(rootView, id);
      if (conversationImageLl == null) {
        break missingId;
      }
      // An exception from this nested bind is not caught here, so it leaves the method directly
      // instead of going through the missingId message.
      ConversationProfileImageLayoutBinding binding_conversationImageLl = ConversationProfileImageLayoutBinding.bind(conversationImageLl);

      // The root doubles as inboxChannelLayout, so it needs no lookup.
      ConstraintLayout inboxChannelLayout = (ConstraintLayout) rootView;

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.mute_icon_view;
      ImageView muteIconView = ViewBindings.findChildViewById(rootView, id);
      if (muteIconView == null) {
        break missingId;
      }

      return new MessageInboxItemBinding((ConstraintLayout) rootView, badgeText, channelSubtitle,
          channelTitle, binding_conversationImageLl, inboxChannelLayout, messageTime, muteIconView);
    }
    // The integer id is turned into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
