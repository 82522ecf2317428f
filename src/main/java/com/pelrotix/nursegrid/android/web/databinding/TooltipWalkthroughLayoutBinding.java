/*
 * Exposes the welcome screen's get-started Button and skip ImageView and builds bindings for
 * tooltip_walkthrough_layout. The four inflate overloads differ in whether a parent and a
 * component are given. The two without a component add DataBindingUtil's default one, and all of
 * them end in inflateInternal for this layout, which returns the concrete subclass. bind(View)
 * does the same for a view that is already inflated. The subclass passes both views, in slot
 * order, to the constructor, which only stores them.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Binding for tooltip_walkthrough_layout (WelcomeToNGActivity): the get-started button and the
 * skip image.
 */
public abstract class TooltipWalkthroughLayoutBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the view array the subclass maps, which is the view with id
   * get_started_button.
   */
  @NonNull
  public final Button getStartedButton;

  /**
   * Filled from slot 2, the view with id skip_walkthrough_button.
   */
  @NonNull
  public final ImageView skipWalkthroughButton;

  protected TooltipWalkthroughLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Button getStartedButton,
      @NonNull ImageView skipWalkthroughButton) {
    // The subclass decides _localFieldCount, which sizes the observable tracking in the base
    // class.
    super(_bindingComponent, _root, _localFieldCount);
    this.getStartedButton = getStartedButton;
    this.skipWalkthroughButton = skipWalkthroughButton;
  }

  @NonNull
  public static TooltipWalkthroughLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TooltipWalkthroughLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned type depends on this resource being tooltip_walkthrough_layout.
    return ViewDataBinding.<TooltipWalkthroughLayoutBinding>inflateInternal(inflater, R.layout.tooltip_walkthrough_layout, root, attachToRoot, component);
  }

  /**
   * Shorthand for inflating with no parent and the default component.
   */
  @NonNull
  public static TooltipWalkthroughLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TooltipWalkthroughLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is not attached, and no parent resolves its layout params.
    return ViewDataBinding.<TooltipWalkthroughLayoutBinding>inflateInternal(inflater, R.layout.tooltip_walkthrough_layout, null, false, component);
  }

  /**
   * Attaches a binding to an existing view tree instead of inflating one, using the default
   * component.
   */
  public static TooltipWalkthroughLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TooltipWalkthroughLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view is the root of tooltip_walkthrough_layout.
    return (TooltipWalkthroughLayoutBinding)bind(component, view, R.layout.tooltip_walkthrough_layout);
  }
}
