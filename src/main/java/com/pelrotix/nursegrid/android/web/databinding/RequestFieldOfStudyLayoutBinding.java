/*
 * Holds typed references to four views of request_field_of_study_layout: a name input, its
 * validation error text, an info icon and the enclosing LinearLayout. It also offers static
 * factories that create a binding either by inflating that layout or by attaching to a view
 * already inflated from it. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload that does the work.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrotix.nursegrid.android.web.R;

public abstract class RequestFieldOfStudyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextInputEditText nameTextEdit;

  @NonNull
  public final TextView nameValidationErrorView;

  @NonNull
  public final LinearLayout requestLicenseFormLayout;

  protected RequestFieldOfStudyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView infoIcon, TextInputEditText nameTextEdit, TextView nameValidationErrorView,
      LinearLayout requestLicenseFormLayout) {
    // _localFieldCount tells the base class how many observable slots a concrete subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.infoIcon = infoIcon;
    this.nameTextEdit = nameTextEdit;
    this.nameValidationErrorView = nameValidationErrorView;
    this.requestLicenseFormLayout = requestLicenseFormLayout;
  }

  @NonNull
  public static RequestFieldOfStudyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules: root supplies layout params and, when
    // attachToRoot is true, also becomes the new view's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestFieldOfStudyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RequestFieldOfStudyLayoutBinding>inflateInternal(inflater, R.layout.request_field_of_study_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RequestFieldOfStudyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestFieldOfStudyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the new root gets no container layout params
    // until a caller adds it somewhere.
    return ViewDataBinding.<RequestFieldOfStudyLayoutBinding>inflateInternal(inflater, R.layout.request_field_of_study_layout, null, false, component);
  }

  public static RequestFieldOfStudyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestFieldOfStudyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from request_field_of_study_layout; the base bind returns the binding for
    // that layout id and the cast narrows its type.
    return (RequestFieldOfStudyLayoutBinding)bind(component, view, R.layout.request_field_of_study_layout);
  }
}
