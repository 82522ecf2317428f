/*
 * Declares typed handles to every view in the notification settings layout and a bindable view
 * model slot, plus static entry points that build a concrete binding. A binding is built either by
 * inflating that layout or by attaching to a view already inflated from it. Each overload without
 * a component argument passes DataBindingUtil.getDefaultComponent() to its component-taking twin.
 * Those twins all name the single notification_settings_layout resource, so the object returned is
 * the implementation tied to that resource. Subclasses supply setViewModel, which has to write
 * mViewModel for getViewModel to report the current model.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.user_notifications.NotificationSettingsViewModel;

public abstract class NotificationSettingsLayoutBinding extends ViewDataBinding {
  /**
   * The switch, title and toggle container fields come in matching sets per notification kind
   * (app, daily summary, shift reflection, email, text, phone calls); adding a kind means a new
   * field, constructor parameter and assignment in the same relative order.
   */
  @NonNull
  public final Switch appNotificationSwitchView;

  @NonNull
  public final TextView appNotificationTitle;

  @NonNull
  public final RelativeLayout appNotificationToggle;

  @NonNull
  public final TextView callsHeaderLabel;

  @NonNull
  public final View dailySummaryDivider;

  @NonNull
  public final Switch dailySummarySwitchView;

  @NonNull
  public final TextView dailySummaryTitle;

  @NonNull
  public final RelativeLayout dailySummaryToggle;

  @NonNull
  public final Switch emailSwitchView;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final RelativeLayout emailToggle;

  /**
   * The three list containers (emails, text messages, phone calls) are held only as references;
   * nothing in this class fills or binds them.
   */
  @NonNull
  public final LinearLayout emailsListLl;

  @NonNull
  public final Button enablePushNotificationBtn;

  @NonNull
  public final LinearLayout phoneCallsListLl;

  @NonNull
  public final Switch phoneCallsSwitchView;

  @NonNull
  public final TextView phoneCallsTitle;

  @NonNull
  public final RelativeLayout phoneCallsToggle;

  /**
   * Wraps the enable-push button; like the button itself it is exposed for callers to show, hide
   * or wire up, with no bound state here.
   */
  @NonNull
  public final RelativeLayout pushNotificationBtnRL;

  @NonNull
  public final Switch shiftReflectionSwitchView;

  @NonNull
  public final TextView shiftReflectionTitle;

  @NonNull
  public final RelativeLayout shiftReflectionToggle;

  @NonNull
  public final TextView textHeaderLabel;

  @NonNull
  public final RelativeLayout textMessageToggle;

  @NonNull
  public final Switch textMsgSwitchView;

  @NonNull
  public final TextView textMsgTitle;

  @NonNull
  public final LinearLayout textMsgsListLl;

  /**
   * Stays null until setViewModel runs; the subclass assigns it and schedules a rebind, and
   * getViewModel only reads it back, so it may return null.
   */
  @Bindable
  protected NotificationSettingsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass may register.
   * The views are stored exactly as passed, and many parameters share a type (several Switch,
   * TextView and RelativeLayout), so a caller that swaps two arguments still compiles but wires
   * the wrong view.
   */
  protected NotificationSettingsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch appNotificationSwitchView, TextView appNotificationTitle,
      RelativeLayout appNotificationToggle, TextView callsHeaderLabel, View dailySummaryDivider,
      Switch dailySummarySwitchView, TextView dailySummaryTitle, RelativeLayout dailySummaryToggle,
      Switch emailSwitchView, TextView emailTitle, RelativeLayout emailToggle,
      LinearLayout emailsListLl, Button enablePushNotificationBtn, LinearLayout phoneCallsListLl,
      Switch phoneCallsSwitchView, TextView phoneCallsTitle, RelativeLayout phoneCallsToggle,
      RelativeLayout pushNotificationBtnRL, Switch shiftReflectionSwitchView,
      TextView shiftReflectionTitle, RelativeLayout shiftReflectionToggle,
      TextView textHeaderLabel, RelativeLayout textMessageToggle, Switch textMsgSwitchView,
      TextView textMsgTitle, LinearLayout textMsgsListLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appNotificationSwitchView = appNotificationSwitchView;
    this.appNotificationTitle = appNotificationTitle;
    this.appNotificationToggle = appNotificationToggle;
    this.callsHeaderLabel = callsHeaderLabel;
    this.dailySummaryDivider = dailySummaryDivider;
    this.dailySummarySwitchView = dailySummarySwitchView;
    this.dailySummaryTitle = dailySummaryTitle;
    this.dailySummaryToggle = dailySummaryToggle;
    this.emailSwitchView = emailSwitchView;
    this.emailTitle = emailTitle;
    this.emailToggle = emailToggle;
    this.emailsListLl = emailsListLl;
    this.enablePushNotificationBtn = enablePushNotificationBtn;
    this.phoneCallsListLl = phoneCallsListLl;
    this.phoneCallsSwitchView = phoneCallsSwitchView;
    this.phoneCallsTitle = phoneCallsTitle;
    this.phoneCallsToggle = phoneCallsToggle;
    this.pushNotificationBtnRL = pushNotificationBtnRL;
    this.shiftReflectionSwitchView = shiftReflectionSwitchView;
    this.shiftReflectionTitle = shiftReflectionTitle;
    this.shiftReflectionToggle = shiftReflectionToggle;
    this.textHeaderLabel = textHeaderLabel;
    this.textMessageToggle = textMessageToggle;
    this.textMsgSwitchView = textMsgSwitchView;
    this.textMsgTitle = textMsgTitle;
    this.textMsgsListLl = textMsgsListLl;
  }

  /**
   * Implementations store the model, mark bound values stale and request a rebind; passing null is
   * allowed and leaves the dependent views at their defaults.
   */
  public abstract void setViewModel(@Nullable NotificationSettingsViewModel viewModel);

  @Nullable
  public NotificationSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; root also supplies layout
   * parameters, so it may be null when neither is wanted.
   */
  @NonNull
  public static NotificationSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Everything funnels into inflateInternal with this class's layout id, so the result type is
   * decided by that resource, not by the component argument.
   */
  @Deprecated
  @NonNull
  public static NotificationSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationSettingsLayoutBinding>inflateInternal(inflater, R.layout.notification_settings_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, for callers that attach the root view themselves.
   */
  @NonNull
  public static NotificationSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false here, so the returned root is detached.
    return ViewDataBinding.<NotificationSettingsLayoutBinding>inflateInternal(inflater, R.layout.notification_settings_layout, null, false, component);
  }

  /**
   * Use when the view tree was inflated elsewhere from notification_settings_layout; the binding
   * is attached to that existing tree instead of creating views.
   */
  public static NotificationSettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationSettingsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from notification_settings_layout, whose binding
    // class is this type.
    return (NotificationSettingsLayoutBinding)bind(component, view, R.layout.notification_settings_layout);
  }
}
