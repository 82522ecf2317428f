/*
 * Abstract data-binding base for the conversation layout. It exposes the message list, the bottom
 * send bar, and that bar's input and send views as final fields, each set once by the constructor.
 * Every static inflate and bind overload resolves to the conversation_layout resource. The
 * overloads without a component pass DataBindingUtil's default component, and the deprecated ones
 * take the component as an argument. A concrete subclass supplies the views and the count of
 * observed local fields.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrotix.nursegrid.android.web.R;

public abstract class ConversationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomSendMessageBar;

  @NonNull
  public final RecyclerView recyclerviewConversationList;

  @NonNull
  public final TextView sendMessageButton;

  @NonNull
  public final LinearLayout sendMessageLl;

  @NonNull
  public final TextInputEditText typedMessage;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * subclass may track. The view parameters are stored without checks.
   */
  protected ConversationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomSendMessageBar, RecyclerView recyclerviewConversationList,
      TextView sendMessageButton, LinearLayout sendMessageLl, TextInputEditText typedMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSendMessageBar = bottomSendMessageBar;
    this.recyclerviewConversationList = recyclerviewConversationList;
    this.sendMessageButton = sendMessageButton;
    this.sendMessageLl = sendMessageLl;
    this.typedMessage = typedMessage;
  }

  @NonNull
  public static ConversationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so this call behaves like the four-argument form when no
    // custom component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConversationLayoutBinding>inflateInternal(inflater, R.layout.conversation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ConversationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ConversationLayoutBinding>inflateInternal(inflater, R.layout.conversation_layout, null, false, component);
  }

  @NonNull
  public static ConversationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from conversation_layout, because the lookup
    // is keyed by that layout id.
    return (ConversationLayoutBinding)bind(component, view, R.layout.conversation_layout);
  }
}
