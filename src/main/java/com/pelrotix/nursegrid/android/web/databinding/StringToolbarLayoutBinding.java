/*
 * Declares the data-binding class for a toolbar layout whose title text view is driven by a String
 * variable. Callers set the title through the abstract setTitle, which
 * StringToolbarLayoutBindingImpl implements by storing the value in mTitle and scheduling a
 * rebind. getTitle returns the stored value, which may be null. Every factory resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.string_toolbar_layout, using the default
 * component when none is passed.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public abstract class StringToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bindable, so a change can be announced to observers by its binding ID. In the shown code it is
   * written only by the subclass's setTitle.
   */
  @Bindable
  protected String mTitle;

  protected StringToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must both store the value and request a rebind; assigning mTitle alone would
   * leave titleTv unchanged.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static StringToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StringToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, which must then be non-null. With false,
    // root only supplies layout parameters.
    return ViewDataBinding.<StringToolbarLayoutBinding>inflateInternal(inflater, R.layout.string_toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StringToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StringToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StringToolbarLayoutBinding>inflateInternal(inflater, R.layout.string_toolbar_layout, null, false, component);
  }

  public static StringToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StringToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from string_toolbar_layout.
    return (StringToolbarLayoutBinding)bind(component, view, R.layout.string_toolbar_layout);
  }
}
