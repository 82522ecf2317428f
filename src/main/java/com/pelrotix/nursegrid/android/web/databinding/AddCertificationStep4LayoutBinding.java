/*
 * Holds the views of the fourth add-certification step: a fragment container, a layout and two
 * text views. It also has a bindable AddCertificationViewModel slot. The static inflate and bind
 * methods all resolve through ViewDataBinding with R.layout.add_certification_step4_layout and
 * return the concrete binding for that layout. The constructor assigns each field once from the
 * views the subclass mapped.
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
import androidx.fragment.app.FragmentContainerView;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.add_certification.AddCertificationViewModel;

public abstract class AddCertificationStep4LayoutBinding extends ViewDataBinding {
  /**
   * A container that hosts a fragment; this binding only exposes the view and does not manage the
   * fragment.
   */
  @NonNull
  public final FragmentContainerView addAttachmentsFragment;

  @NonNull
  public final LinearLayout addCertificationStep3Layout;

  @NonNull
  public final TextView selectIssueDateOptionalView;

  @NonNull
  public final TextView selectIssueDateTitleView;

  /**
   * Stored by the subclass's setViewModel; getViewModel returns it, or null before it is set.
   */
  @Bindable
  protected AddCertificationViewModel mViewModel;

  protected AddCertificationStep4LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView addAttachmentsFragment,
      LinearLayout addCertificationStep3Layout, TextView selectIssueDateOptionalView,
      TextView selectIssueDateTitleView) {
    // The subclass passes 0 for _localFieldCount, so no observable fields are watched for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAttachmentsFragment = addAttachmentsFragment;
    this.addCertificationStep3Layout = addCertificationStep3Layout;
    this.selectIssueDateOptionalView = selectIssueDateOptionalView;
    this.selectIssueDateTitleView = selectIssueDateTitleView;
  }

  public abstract void setViewModel(@Nullable AddCertificationViewModel viewModel);

  @Nullable
  public AddCertificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddCertificationStep4LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCertificationStep4LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component travels as a plain Object into inflateInternal; the overload without a
    // component supplies DataBindingUtil's default.
    return ViewDataBinding.<AddCertificationStep4LayoutBinding>inflateInternal(inflater, R.layout.add_certification_step4_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddCertificationStep4LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCertificationStep4LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller must add the returned root to a view
    // hierarchy itself.
    return ViewDataBinding.<AddCertificationStep4LayoutBinding>inflateInternal(inflater, R.layout.add_certification_step4_layout, null, false, component);
  }

  @NonNull
  public static AddCertificationStep4LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCertificationStep4LayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated add_certification_step4_layout.
    return (AddCertificationStep4LayoutBinding)bind(component, view, R.layout.add_certification_step4_layout);
  }
}
