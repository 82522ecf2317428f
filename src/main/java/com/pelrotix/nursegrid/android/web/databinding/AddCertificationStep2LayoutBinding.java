/*
 * Declares the typed view references and view-model slot for the second add-certification step
 * layout, and the static entry points that create them. Each inflate overload and bind funnels
 * into ViewDataBinding with R.layout.add_certification_step2_layout, which yields the concrete
 * subclass holding the views. Callers then pass an AddCertificationViewModel through setViewModel.
 * The view fields are final and set once in the constructor, while mViewModel changes on each
 * setViewModel call.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.add_certification.AddCertificationViewModel;

public abstract class AddCertificationStep2LayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addCertificationStep1Layout;

  @NonNull
  public final TextInputEditText certificationNumberTextView;

  @NonNull
  public final TextView certificationNumberValidationErrorView;

  @NonNull
  public final TextView certificationNumberView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final CheckBox numberNotIssuedCheckbox;

  @NonNull
  public final LinearLayout selectCertificationNumberGroupView;

  /**
   * Read by the subclass when it rebinds; getViewModel returns whatever the last setViewModel
   * stored, or null before any call.
   */
  @Bindable
  protected AddCertificationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * the view arguments in the order declared here.
   */
  protected AddCertificationStep2LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addCertificationStep1Layout, TextInputEditText certificationNumberTextView,
      TextView certificationNumberValidationErrorView, TextView certificationNumberView,
      ImageView infoIcon, CheckBox numberNotIssuedCheckbox,
      LinearLayout selectCertificationNumberGroupView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCertificationStep1Layout = addCertificationStep1Layout;
    this.certificationNumberTextView = certificationNumberTextView;
    this.certificationNumberValidationErrorView = certificationNumberValidationErrorView;
    this.certificationNumberView = certificationNumberView;
    this.infoIcon = infoIcon;
    this.numberNotIssuedCheckbox = numberNotIssuedCheckbox;
    this.selectCertificationNumberGroupView = selectCertificationNumberGroupView;
  }

  /**
   * AddCertificationStep2LayoutBindingImpl stores the model, sets its dirty bit and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable AddCertificationViewModel viewModel);

  @Nullable
  public AddCertificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddCertificationStep2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCertificationStep2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<AddCertificationStep2LayoutBinding>inflateInternal(inflater, R.layout.add_certification_step2_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddCertificationStep2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCertificationStep2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddCertificationStep2LayoutBinding>inflateInternal(inflater, R.layout.add_certification_step2_layout, null, false, component);
  }

  @NonNull
  public static AddCertificationStep2LayoutBinding bind(@NonNull View view) {
    // view must be the root of an inflated add_certification_step2_layout for the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCertificationStep2LayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AddCertificationStep2LayoutBinding)bind(component, view, R.layout.add_certification_step2_layout);
  }
}
