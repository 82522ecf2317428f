/*
 * Base binding for the email/password input layout: it holds nine non-null view references and a
 * bindable EmailPasswordViewModel, and it offers static factories. Each inflate overload without a
 * component fills in DataBindingUtil's default component. The overloads that take one pass the
 * email_password_input_fragment layout to inflateInternal. The bind overloads resolve in the same
 * way to ViewDataBinding.bind with that layout. Subclasses implement setViewModel, which is how a
 * model reaches mViewModel, the field getViewModel returns.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input.EmailPasswordViewModel;

import pl.droidsonroids.gif.GifImageView;

public abstract class EmailPasswordInputFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final AutoCompleteTextView editTextPassword;

  @NonNull
  public final TextView emailTitleView;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final TextView loginTitleText;

  @NonNull
  public final ImageView passwordShowHideImageview;

  @NonNull
  public final GifImageView spinner;

  @Bindable
  protected EmailPasswordViewModel mViewModel;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass tracks. The view
   * references are assigned once here and never change.
   */
  protected EmailPasswordInputFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, Button buttonNext, AutoCompleteTextView editTextPassword,
      TextView emailTitleView, TextView forgotPassword, LinearLayout llBackground,
      TextView loginTitleText, ImageView passwordShowHideImageview, GifImageView spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.buttonNext = buttonNext;
    this.editTextPassword = editTextPassword;
    this.emailTitleView = emailTitleView;
    this.forgotPassword = forgotPassword;
    this.llBackground = llBackground;
    this.loginTitleText = loginTitleText;
    this.passwordShowHideImageview = passwordShowHideImageview;
    this.spinner = spinner;
  }

  /**
   * Implementations store the model and are expected to schedule a rebind.
   */
  public abstract void setViewModel(@Nullable EmailPasswordViewModel viewModel);

  @Nullable
  public EmailPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EmailPasswordInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to inflateInternal with a null root and attachToRoot false, so the returned view is
    // not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailPasswordInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmailPasswordInputFragmentBinding>inflateInternal(inflater, R.layout.email_password_input_fragment, null, false, component);
  }

  @NonNull
  public static EmailPasswordInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailPasswordInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmailPasswordInputFragmentBinding>inflateInternal(inflater, R.layout.email_password_input_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EmailPasswordInputFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from email_password_input_fragment, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailPasswordInputFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EmailPasswordInputFragmentBinding)bind(component, view, R.layout.email_password_input_fragment);
  }
}
