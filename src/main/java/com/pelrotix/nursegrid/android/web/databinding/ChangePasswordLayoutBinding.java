/*
 * Holds typed references to the views of the change_password_layout resource so callers can reach
 * them without looking up ids. Its public final fields cover the three TextInputEditText password
 * fields, their show/hide ImageViews, titles, separators and containers, and the nested binding
 * for the password validation block. Callers obtain an instance only through the static inflate or
 * bind factories. Each factory passes R.layout.change_password_layout and a binding component to
 * the ViewDataBinding runtime and casts the result to this type. Every field is assigned once in
 * the constructor and never reassigned, so a binding stays valid for as long as its view tree
 * lives.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ChangePasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView basicInfoLable;

  @NonNull
  public final LinearLayout confirmPasswordLayout;

  @NonNull
  public final View confirmPasswordSeparator;

  @NonNull
  public final ImageView confirmPasswordShowHideImageview;

  @NonNull
  public final TextView confirmPasswordTitle;

  @NonNull
  public final LinearLayout currentPasswordLayout;

  @NonNull
  public final View currentPasswordSeparator;

  @NonNull
  public final ImageView currentPasswordShowHideImageview;

  @NonNull
  public final TextView currentPasswordTitle;

  @NonNull
  public final TextInputEditText editTextCurrentPassword;

  @NonNull
  public final TextInputEditText editTextNewPassword;

  @NonNull
  public final TextInputEditText editTextNewPasswordConfirm;

  @NonNull
  public final LinearLayout newPasswordLayout;

  @NonNull
  public final View newPasswordSeparator;

  @NonNull
  public final ImageView newPasswordShowHideImageview;

  @NonNull
  public final TextView newPasswordTitle;

  /**
   * This is the only field marked Nullable; it is null when no view with the validation layout's
   * id exists in the inflated tree, so callers must check it before use.
   */
  @Nullable
  public final PasswordValidationLayoutBinding passwordValidationLayout;

  @NonNull
  public final RelativeLayout userInfoLl;

  /**
   * Receives views that have already been located in the tree and stores each one.
   * _localFieldCount tells the base class how many observable slots to reserve, and
   * ChangePasswordLayoutBindingImpl passes zero.
   */
  protected ChangePasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView basicInfoLable, LinearLayout confirmPasswordLayout, View confirmPasswordSeparator,
      ImageView confirmPasswordShowHideImageview, TextView confirmPasswordTitle,
      LinearLayout currentPasswordLayout, View currentPasswordSeparator,
      ImageView currentPasswordShowHideImageview, TextView currentPasswordTitle,
      TextInputEditText editTextCurrentPassword, TextInputEditText editTextNewPassword,
      TextInputEditText editTextNewPasswordConfirm, LinearLayout newPasswordLayout,
      View newPasswordSeparator, ImageView newPasswordShowHideImageview, TextView newPasswordTitle,
      PasswordValidationLayoutBinding passwordValidationLayout, RelativeLayout userInfoLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicInfoLable = basicInfoLable;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.confirmPasswordSeparator = confirmPasswordSeparator;
    this.confirmPasswordShowHideImageview = confirmPasswordShowHideImageview;
    this.confirmPasswordTitle = confirmPasswordTitle;
    this.currentPasswordLayout = currentPasswordLayout;
    this.currentPasswordSeparator = currentPasswordSeparator;
    this.currentPasswordShowHideImageview = currentPasswordShowHideImageview;
    this.currentPasswordTitle = currentPasswordTitle;
    this.editTextCurrentPassword = editTextCurrentPassword;
    this.editTextNewPassword = editTextNewPassword;
    this.editTextNewPasswordConfirm = editTextNewPasswordConfirm;
    this.newPasswordLayout = newPasswordLayout;
    this.newPasswordSeparator = newPasswordSeparator;
    this.newPasswordShowHideImageview = newPasswordShowHideImageview;
    this.newPasswordTitle = newPasswordTitle;
    this.passwordValidationLayout = passwordValidationLayout;
    this.userInfoLl = userInfoLl;
  }

  /**
   * Inflates into the given parent using the app-wide default component. With attachToRoot false,
   * root only supplies layout params and the caller still has to add the returned root view to it.
   */
  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This component-taking variant carries the actual work. inflateInternal inflates
   * change_password_layout and returns the binding for its root, already typed as this class.
   */
  @NonNull
  @Deprecated
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangePasswordLayoutBinding>inflateInternal(inflater, R.layout.change_password_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root gets no layout params from a container and is not
   * attached. The caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with an explicit component. The null parent and false attach
   * flag are fixed here rather than chosen by the caller.
   */
  @NonNull
  @Deprecated
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChangePasswordLayoutBinding>inflateInternal(inflater, R.layout.change_password_layout, null, false, component);
  }

  /**
   * Wraps a view that was inflated earlier, without inflating again. The view is expected to be
   * the root of change_password_layout, because that layout id is what bind is asked to resolve.
   */
  @NonNull
  public static ChangePasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChangePasswordLayoutBinding)bind(component, view, R.layout.change_password_layout);
  }
}
