/*
 * Holds direct references to the views of the notification help layout, and builds one either by
 * inflating R.layout.notification_help_layout or by binding a view that was already inflated from
 * it. The constructor stores each view once in a final field, so callers read views from these
 * fields instead of looking them up by id. Each inflate or bind overload without a component
 * argument passes DataBindingUtil's default component to its component-taking twin. Those twins
 * hand the layout id to ViewDataBinding, which returns the concrete binding for this abstract
 * type.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public abstract class NotificationHelpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactSupportText;

  @NonNull
  public final Guideline halfway;

  @NonNull
  public final Button notificationSettingsButton;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView step1ImageLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView termsAndConditionText;

  @NonNull
  public final TextView title;

  protected NotificationHelpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contactSupportText, Guideline halfway, Button notificationSettingsButton,
      View separator, ImageView step1ImageLayout, TextView subtitle, TextView termsAndConditionText,
      TextView title) {
    // _localFieldCount tells ViewDataBinding how many observable fields the binding tracks; the
    // view arguments must arrive in the same order as the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactSupportText = contactSupportText;
    this.halfway = halfway;
    this.notificationSettingsButton = notificationSettingsButton;
    this.separator = separator;
    this.step1ImageLayout = step1ImageLayout;
    this.subtitle = subtitle;
    this.termsAndConditionText = termsAndConditionText;
    this.title = title;
  }

  @NonNull
  public static NotificationHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationHelpLayoutBinding>inflateInternal(inflater, R.layout.notification_help_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attachToRoot leave the new hierarchy detached, so the caller must
    // add getRoot() to a parent itself.
    return ViewDataBinding.<NotificationHelpLayoutBinding>inflateInternal(inflater, R.layout.notification_help_layout, null, false, component);
  }

  public static NotificationHelpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationHelpLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding for this layout id on the given view, so the view must be
    // the root of a notification_help_layout inflation for the cast to hold.
    return (NotificationHelpLayoutBinding)bind(component, view, R.layout.notification_help_layout);
  }
}
