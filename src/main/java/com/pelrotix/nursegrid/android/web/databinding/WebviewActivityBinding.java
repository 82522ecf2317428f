/*
 * Exposes the webview_activity layout as typed fields, a binding for the included toolbar layout
 * and the WebView, and offers static factories that inflate it or attach to an existing view. The
 * overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated ones. Those pass R.layout.webview_activity to the base class, and
 * WebviewActivityBindingImpl supplies the slot wiring.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public abstract class WebviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayoutBinding toolbarWrapper;

  @NonNull
  public final WebView webview;

  /**
   * _localFieldCount passes straight to the base class; the Impl passes 1 for the included
   * binding.
   */
  protected WebviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarLayoutBinding toolbarWrapper, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarWrapper = toolbarWrapper;
    this.webview = webview;
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebviewActivityBinding>inflateInternal(inflater, R.layout.webview_activity, root, attachToRoot, component);
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag leave the inflated root unattached, so the caller must
    // add it to a parent itself.
    return ViewDataBinding.<WebviewActivityBinding>inflateInternal(inflater, R.layout.webview_activity, null, false, component);
  }

  public static WebviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from webview_activity.
    return (WebviewActivityBinding)bind(component, view, R.layout.webview_activity);
  }
}
