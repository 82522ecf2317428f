/*
 * Declares the typed view fields of the ready-to-reflect screen and the static factories that
 * produce them. A subclass such as ReadyToReflectLayoutBindingImpl fills the fields once through
 * the protected constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.ready_to_reflect_layout, and every bind overload ends in ViewDataBinding.bind with the
 * same layout. The non-deprecated forms supply DataBindingUtil's default component.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class ReadyToReflectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView getStartedButton;

  @NonNull
  public final ImageView readyReflectImage;

  @NonNull
  public final TextView readyToReflectMessage1;

  @NonNull
  public final TextView readyToReflectMessage2;

  @NonNull
  public final TextView readyToReflectTitle;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final TextView toolbarWrapperTextview;

  @NonNull
  public final WebView webview;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observed local fields. The
   * view arguments arrive already cast, in the order this signature lists them.
   */
  protected ReadyToReflectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, TextView getStartedButton, ImageView readyReflectImage,
      TextView readyToReflectMessage1, TextView readyToReflectMessage2,
      TextView readyToReflectTitle, SlidingUpPanelLayout slidingLayout,
      TextView toolbarWrapperTextview, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.getStartedButton = getStartedButton;
    this.readyReflectImage = readyReflectImage;
    this.readyToReflectMessage1 = readyToReflectMessage1;
    this.readyToReflectMessage2 = readyToReflectMessage2;
    this.readyToReflectTitle = readyToReflectTitle;
    this.slidingLayout = slidingLayout;
    this.toolbarWrapperTextview = toolbarWrapperTextview;
    this.webview = webview;
  }

  @NonNull
  public static ReadyToReflectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegating with the default component keeps this overload and the deprecated one on a single
    // code path. root supplies layout parameters and, when attachToRoot is true, also becomes the
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReadyToReflectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReadyToReflectLayoutBinding>inflateInternal(inflater, R.layout.ready_to_reflect_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ReadyToReflectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReadyToReflectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the inflated view gets no parent layout parameters,
    // and the caller must add it to a hierarchy.
    return ViewDataBinding.<ReadyToReflectLayoutBinding>inflateInternal(inflater, R.layout.ready_to_reflect_layout, null, false, component);
  }

  public static ReadyToReflectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReadyToReflectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from ready_to_reflect_layout, because the lookup is
    // keyed by that layout id.
    return (ReadyToReflectLayoutBinding)bind(component, view, R.layout.ready_to_reflect_layout);
  }
}
