/*
 * Wraps a layout whose root LinearLayout is its only exposed view, so binding needs no child
 * lookups. Both inflate overloads build the view from message_cluster_layout and hand it to bind.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrotix.nursegrid.android.web.R;

public final class MessageClusterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageClusterLayout;

  private MessageClusterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageClusterLayout) {
    this.rootView = rootView;
    this.messageClusterLayout = messageClusterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageClusterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageClusterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_cluster_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageClusterLayoutBinding bind(@NonNull View rootView) {
    // Without this check, a null rootView would pass the cast below and give a binding holding
    // null, because nothing else touches it first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referring to the same root object.
    LinearLayout messageClusterLayout = (LinearLayout) rootView;

    return new MessageClusterLayoutBinding((LinearLayout) rootView, messageClusterLayout);
  }
}
