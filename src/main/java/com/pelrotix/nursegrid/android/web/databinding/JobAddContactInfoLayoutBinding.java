/*
 * Abstract binding for the job_add_contact_info_layout screen that holds sixteen references. They
 * cover plain views for contact entry, consent and the continue control, and two nested bindings
 * for included layouts. No bindable variable or setter is declared, so the class only locates
 * views. Being abstract, it is obtained through its static inflate and bind factories. Each
 * factory routes to ViewDataBinding with this layout id, and the overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrotix.nursegrid.android.web.R;

public abstract class JobAddContactInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addContactLayout;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TextView consentMessage;

  @NonNull
  public final RelativeLayout continueLayoutButton;

  @NonNull
  public final TextView continueTextView;

  /**
   * A Material TextInputEditText; the email title and error fields beside it are plain TextViews.
   */
  @NonNull
  public final TextInputEditText emailAddressTextView;

  @NonNull
  public final TextView emailAddressTitleView;

  @NonNull
  public final LinearLayout emailAddressView;

  @NonNull
  public final TextView emailErrorView;

  /**
   * Nested binding for an included layout, not a view; its views are reached through its own
   * fields.
   */
  @NonNull
  public final JobHstreamIdSetupLayoutBinding jobHstreamSetupLayout;

  @NonNull
  public final TextView phoneNumberErrorView;

  /**
   * Also a TextInputEditText, paired with phoneNumberTitleView and phoneNumberErrorView.
   */
  @NonNull
  public final TextInputEditText phoneNumberTextView;

  @NonNull
  public final TextView phoneNumberTitleView;

  @NonNull
  public final LinearLayout phoneNumberView;

  @NonNull
  public final CheckBox shareMyProfileConsentCheckbox;

  /**
   * Second nested binding, for the toolbar include.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The sixteen references are stored as given
   * and, being final, cannot be replaced later.
   */
  protected JobAddContactInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addContactLayout, ImageView bannerIcon,
      TextView consentMessage, RelativeLayout continueLayoutButton, TextView continueTextView,
      TextInputEditText emailAddressTextView, TextView emailAddressTitleView,
      LinearLayout emailAddressView, TextView emailErrorView,
      JobHstreamIdSetupLayoutBinding jobHstreamSetupLayout, TextView phoneNumberErrorView,
      TextInputEditText phoneNumberTextView, TextView phoneNumberTitleView,
      LinearLayout phoneNumberView, CheckBox shareMyProfileConsentCheckbox,
      ToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContactLayout = addContactLayout;
    this.bannerIcon = bannerIcon;
    this.consentMessage = consentMessage;
    this.continueLayoutButton = continueLayoutButton;
    this.continueTextView = continueTextView;
    this.emailAddressTextView = emailAddressTextView;
    this.emailAddressTitleView = emailAddressTitleView;
    this.emailAddressView = emailAddressView;
    this.emailErrorView = emailErrorView;
    this.jobHstreamSetupLayout = jobHstreamSetupLayout;
    this.phoneNumberErrorView = phoneNumberErrorView;
    this.phoneNumberTextView = phoneNumberTextView;
    this.phoneNumberTitleView = phoneNumberTitleView;
    this.phoneNumberView = phoneNumberView;
    this.shareMyProfileConsentCheckbox = shareMyProfileConsentCheckbox;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static JobAddContactInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobAddContactInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<JobAddContactInfoLayoutBinding>inflateInternal(inflater, R.layout.job_add_contact_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static JobAddContactInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobAddContactInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach: the returned view has no parent yet.
    return ViewDataBinding.<JobAddContactInfoLayoutBinding>inflateInternal(inflater, R.layout.job_add_contact_info_layout, null, false, component);
  }

  public static JobAddContactInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JobAddContactInfoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (JobAddContactInfoLayoutBinding)bind(component, view, R.layout.job_add_contact_info_layout);
  }
}
