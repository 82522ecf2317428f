/*
 * Typed access to the views of add_certification_step1_layout: the step container, the
 * certification name text, and the group and text used for picking a certification name. It
 * declares an AddCertificationViewModel variable whose setter is left to the concrete subclass.
 * The parent add-certification binding hands its own model to this one during its rebind. inflate
 * builds the tree from the layout resource and bind wraps an existing one, both through
 * ViewDataBinding, with the overloads that take no component using DataBindingUtil's default
 * component.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.add_certification.AddCertificationViewModel;

public abstract class AddCertificationStep1LayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addCertificationStep1Layout;

  @NonNull
  public final TextView certificationNameView;

  @NonNull
  public final LinearLayout selectCertificationNameGroupView;

  @NonNull
  public final TextView selectCertificationView;

  /**
   * Holds the model the layout's expressions read; null until setViewModel is called, either
   * directly or by the parent binding passing its own model down.
   */
  @Bindable
  protected AddCertificationViewModel mViewModel;

  /**
   * Only stores the four view references; the subclass finds them in the layout tree and passes
   * them in.
   */
  protected AddCertificationStep1LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addCertificationStep1Layout,
      TextView certificationNameView, LinearLayout selectCertificationNameGroupView,
      TextView selectCertificationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCertificationStep1Layout = addCertificationStep1Layout;
    this.certificationNameView = certificationNameView;
    this.selectCertificationNameGroupView = selectCertificationNameGroupView;
    this.selectCertificationView = selectCertificationView;
  }

  /**
   * The implementation is expected to store the model and flag a rebind, so the views catch up on
   * the next pass rather than at once.
   */
  public abstract void setViewModel(@Nullable AddCertificationViewModel viewModel);

  @Nullable
  public AddCertificationViewModel getViewModel() {
    // Returns whatever was last set, which is null before the first setViewModel.
    return mViewModel;
  }

  @NonNull
  public static AddCertificationStep1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCertificationStep1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddCertificationStep1LayoutBinding>inflateInternal(inflater, R.layout.add_certification_step1_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddCertificationStep1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCertificationStep1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the tree comes back detached, so the caller must attach getRoot() itself.
    return ViewDataBinding.<AddCertificationStep1LayoutBinding>inflateInternal(inflater, R.layout.add_certification_step1_layout, null, false, component);
  }

  public static AddCertificationStep1LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCertificationStep1LayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated add_certification_step1_layout tree, since the
    // lookup is keyed on that layout id.
    return (AddCertificationStep1LayoutBinding)bind(component, view, R.layout.add_certification_step1_layout);
  }
}
