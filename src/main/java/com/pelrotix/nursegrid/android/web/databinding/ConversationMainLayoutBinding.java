/*
 * Abstract data-binding base for the conversation main layout. It holds a fragment container, a
 * toolbar, the frame that wraps the toolbar, and a title text view as final public fields. Every
 * inflate and bind overload targets the conversation_main_layout resource. The shorter overloads
 * fill in DataBindingUtil's default component, and the deprecated ones take it as an argument. A
 * subclass constructor supplies the found views and the count of observed fields.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public abstract class ConversationMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarFl;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Fields are assigned in parameter order, so a subclass must pass the views in this sequence:
   * container, toolbar, wrapping frame, title.
   */
  protected ConversationMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, Toolbar toolbar, FrameLayout toolbarFl, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.toolbarFl = toolbarFl;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ConversationMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding typed to this class.
    return ViewDataBinding.<ConversationMainLayoutBinding>inflateInternal(inflater, R.layout.conversation_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ConversationMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ConversationMainLayoutBinding>inflateInternal(inflater, R.layout.conversation_main_layout, null, false, component);
  }

  @NonNull
  public static ConversationMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view's layout is conversation_main_layout.
    return (ConversationMainLayoutBinding)bind(component, view, R.layout.conversation_main_layout);
  }
}
