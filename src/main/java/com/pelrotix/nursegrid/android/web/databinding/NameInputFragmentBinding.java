/*
 * Declares the view fields and view-model slot for the name_input_fragment layout, plus static
 * factories that inflate or bind that layout. A subclass passes every view to the protected
 * constructor and supplies setViewModel. NameInputFragmentBindingImpl in this document is such a
 * subclass; it reads mViewModel both when binding and when handling clicks. The inflate and bind
 * overloads without a component use DataBindingUtil.getDefaultComponent(). Every path ends in
 * inflateInternal or bind with R.layout.name_input_fragment.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input.EmailPasswordViewModel;

public abstract class NameInputFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the slot the subclass mapped it to,
   * and is never reassigned.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final AutoCompleteTextView confirmPasswordEditText;

  @NonNull
  public final FrameLayout confirmPasswordLayout;

  @NonNull
  public final ImageView confirmPasswordShowHideImageview;

  @NonNull
  public final TextView confirmPasswordTitleView;

  @NonNull
  public final TextView contactSupportText;

  @NonNull
  public final AutoCompleteTextView createPasswordEditText;

  @NonNull
  public final TextView createPasswordTitleView;

  @NonNull
  public final AutoCompleteTextView editTextLastName;

  @NonNull
  public final TextView emailTitleView;

  @NonNull
  public final AutoCompleteTextView firstNameEditText;

  @NonNull
  public final TextView lastNameTitleView;

  @NonNull
  public final ImageView passwordShowHideImageview;

  /**
   * Holds a binding for the included password-validation layout rather than a single view, so that
   * layout's views are reached through this object.
   */
  @NonNull
  public final PasswordValidationLayoutBinding passwordValidationLayout;

  @NonNull
  public final TextView termsAndConditionText;

  @Bindable
  protected EmailPasswordViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   * NameInputFragmentBindingImpl passes 5, one for each LiveData it registers.
   */
  protected NameInputFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, Button buttonNext, AutoCompleteTextView confirmPasswordEditText,
      FrameLayout confirmPasswordLayout, ImageView confirmPasswordShowHideImageview,
      TextView confirmPasswordTitleView, TextView contactSupportText,
      AutoCompleteTextView createPasswordEditText, TextView createPasswordTitleView,
      AutoCompleteTextView editTextLastName, TextView emailTitleView,
      AutoCompleteTextView firstNameEditText, TextView lastNameTitleView,
      ImageView passwordShowHideImageview, PasswordValidationLayoutBinding passwordValidationLayout,
      TextView termsAndConditionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.buttonNext = buttonNext;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.confirmPasswordShowHideImageview = confirmPasswordShowHideImageview;
    this.confirmPasswordTitleView = confirmPasswordTitleView;
    this.contactSupportText = contactSupportText;
    this.createPasswordEditText = createPasswordEditText;
    this.createPasswordTitleView = createPasswordTitleView;
    this.editTextLastName = editTextLastName;
    this.emailTitleView = emailTitleView;
    this.firstNameEditText = firstNameEditText;
    this.lastNameTitleView = lastNameTitleView;
    this.passwordShowHideImageview = passwordShowHideImageview;
    this.passwordValidationLayout = passwordValidationLayout;
    this.termsAndConditionText = termsAndConditionText;
  }

  public abstract void setViewModel(@Nullable EmailPasswordViewModel viewModel);

  @Nullable
  public EmailPasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the component overload with the default component, so callers need not supply
   * one.
   */
  @NonNull
  public static NameInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NameInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NameInputFragmentBinding>inflateInternal(inflater, R.layout.name_input_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static NameInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NameInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NameInputFragmentBinding>inflateInternal(inflater, R.layout.name_input_fragment, null, false, component);
  }

  /**
   * Binds to a view tree already inflated from name_input_fragment; the view must come from that
   * layout.
   */
  @NonNull
  public static NameInputFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NameInputFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for this layout id is a NameInputFragmentBinding.
    return (NameInputFragmentBinding)bind(component, view, R.layout.name_input_fragment);
  }
}
