/*
 * Holds the views of activity_messaging_temp and offers static ways to create or attach a binding
 * for it. The inflate overloads that take no component pass the default component to the
 * deprecated overloads. Those overloads inflate the layout through ViewDataBinding. The bind
 * overloads wrap a view tree that was already inflated. A subclass looks up the views and hands
 * them to the protected constructor, which stores them in the final fields.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pelrotix.nursegrid.android.web.R;

/**
 * Views of activity_messaging_temp, the message inbox: the toolbar, the conversation list and
 * the container the open conversation is shown in.
 */
public abstract class ActivityMessagingTempBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView recyclerviewMessageInbox;

  /**
   * A binding object for the included toolbar rather than a plain view, so the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass watches; the
   * three views are stored exactly as the subclass passes them.
   */
  protected ActivityMessagingTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, RecyclerView recyclerviewMessageInbox, ToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.recyclerviewMessageInbox = recyclerviewMessageInbox;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityMessagingTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessagingTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessagingTempBinding>inflateInternal(inflater, R.layout.activity_messaging_temp, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no layout params from a
   * parent; the caller must add the root itself.
   */
  @NonNull
  public static ActivityMessagingTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessagingTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessagingTempBinding>inflateInternal(inflater, R.layout.activity_messaging_temp, null, false, component);
  }

  /**
   * Expects the root view of activity_messaging_temp; the result is cast to this type.
   */
  public static ActivityMessagingTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessagingTempBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMessagingTempBinding)bind(component, view, R.layout.activity_messaging_temp);
  }
}
