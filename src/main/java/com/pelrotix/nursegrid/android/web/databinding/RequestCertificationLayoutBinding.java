/*
 * Base data binding for request_certification_layout. It exposes the layout's views as final
 * fields and holds a nullable CertificationDetailsViewModel. A subclass passes the already-located
 * views through the protected constructor and implements setViewModel. The static inflate and bind
 * overloads only choose the layout id and binding component, then delegate to ViewDataBinding,
 * which returns the binding for that layout cast to this type.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details.CertificationDetailsViewModel;

public abstract class RequestCertificationLayoutBinding extends ViewDataBinding {
  /**
   * Fields fall into two groups by prefix, body and name. Each group has an edit field, a label
   * TextView, an error TextView and a separator View; infoIcon stands alone.
   */
  @NonNull
  public final View certificationBodySeparator;

  @NonNull
  public final TextInputEditText certificationBodyTextEdit;

  @NonNull
  public final TextView certificationBodyValidationErrorView;

  @NonNull
  public final TextView certificationBodyView;

  @NonNull
  public final View certificationNameSeparator;

  @NonNull
  public final TextView certificationNameValidationErrorView;

  @NonNull
  public final TextView certificationNameView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextInputEditText nameTextEdit;

  /**
   * Set through the subclass setViewModel and read back by getViewModel. It stays null until a
   * model is supplied.
   */
  @Bindable
  protected CertificationDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The views arrive
   * already found, one per field, and are stored unchanged.
   */
  protected RequestCertificationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View certificationBodySeparator,
      TextInputEditText certificationBodyTextEdit, TextView certificationBodyValidationErrorView,
      TextView certificationBodyView, View certificationNameSeparator,
      TextView certificationNameValidationErrorView, TextView certificationNameView,
      ImageView infoIcon, TextInputEditText nameTextEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.certificationBodySeparator = certificationBodySeparator;
    this.certificationBodyTextEdit = certificationBodyTextEdit;
    this.certificationBodyValidationErrorView = certificationBodyValidationErrorView;
    this.certificationBodyView = certificationBodyView;
    this.certificationNameSeparator = certificationNameSeparator;
    this.certificationNameValidationErrorView = certificationNameValidationErrorView;
    this.certificationNameView = certificationNameView;
    this.infoIcon = infoIcon;
    this.nameTextEdit = nameTextEdit;
  }

  public abstract void setViewModel(@Nullable CertificationDetailsViewModel viewModel);

  @Nullable
  public CertificationDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RequestCertificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component registered on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestCertificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.request_certification_layout and returns the binding
    // created for it, cast to this type.
    return ViewDataBinding.<RequestCertificationLayoutBinding>inflateInternal(inflater, R.layout.request_certification_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RequestCertificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestCertificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned view is detached and has no parent layout parameters.
    return ViewDataBinding.<RequestCertificationLayoutBinding>inflateInternal(inflater, R.layout.request_certification_layout, null, false, component);
  }

  public static RequestCertificationLayoutBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestCertificationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for this view against the request_certification_layout id and casts it.
    return (RequestCertificationLayoutBinding)bind(component, view, R.layout.request_certification_layout);
  }
}
