/*
 * Typed view holder for add_certification_layout, a screen made of four step sub-layouts, a
 * file-upload panel inside a SlidingUpPanelLayout, a toolbar and an update banner. Each included
 * step and the upload actions are exposed as their own binding objects, not plain views. An
 * AddCertificationViewModel variable is declared here, with its setter left to the concrete
 * subclass, which passes the model on to the step bindings. The static inflate and bind factories
 * go through ViewDataBinding using the layout resource id, and the overloads without a component
 * argument supply DataBindingUtil's default component.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.add_certification.AddCertificationViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class AddCertificationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addCertificationStepImage;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TextView bannerMessageText;

  @NonNull
  public final View dividerView;

  /**
   * Nested binding for the upload actions inside the sliding panel, reached through this object
   * rather than by view lookup.
   */
  @NonNull
  public final FileUploadActionsLayoutBinding fileUploadLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  /**
   * The four step fields are nested bindings; the subclass hands each of them the same view model
   * during a rebind.
   */
  @NonNull
  public final AddCertificationStep1LayoutBinding step1Layout;

  @NonNull
  public final AddCertificationStep2LayoutBinding step2Layout;

  /**
   * Typed as AddPortfolioStep3LayoutBinding rather than a certification type, so it receives the
   * model through setViewModelCert instead of setViewModel.
   */
  @NonNull
  public final AddPortfolioStep3LayoutBinding step3Layout;

  @NonNull
  public final AddCertificationStep4LayoutBinding step4Layout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout updateBannerCellView;

  @NonNull
  public final LinearLayoutCompat uploadFileSlidingbarLayout;

  /**
   * The variable the layout's expressions read; it stays null until setViewModel is called, and
   * the subclass writes it before flagging a rebind.
   */
  @Bindable
  protected AddCertificationViewModel mViewModel;

  /**
   * Only stores the references it is handed; the subclass finds them in the layout tree and passes
   * them in.
   */
  protected AddCertificationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addCertificationStepImage, ImageView bannerIcon, TextView bannerMessageText,
      View dividerView, FileUploadActionsLayoutBinding fileUploadLayout, Button nextButton,
      SlidingUpPanelLayout slidingLayout, AddCertificationStep1LayoutBinding step1Layout,
      AddCertificationStep2LayoutBinding step2Layout, AddPortfolioStep3LayoutBinding step3Layout,
      AddCertificationStep4LayoutBinding step4Layout, Toolbar toolbar, TextView toolbarTitle,
      RelativeLayout updateBannerCellView, LinearLayoutCompat uploadFileSlidingbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCertificationStepImage = addCertificationStepImage;
    this.bannerIcon = bannerIcon;
    this.bannerMessageText = bannerMessageText;
    this.dividerView = dividerView;
    this.fileUploadLayout = fileUploadLayout;
    this.nextButton = nextButton;
    this.slidingLayout = slidingLayout;
    this.step1Layout = step1Layout;
    this.step2Layout = step2Layout;
    this.step3Layout = step3Layout;
    this.step4Layout = step4Layout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.updateBannerCellView = updateBannerCellView;
    this.uploadFileSlidingbarLayout = uploadFileSlidingbarLayout;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the model
   * reaches the step bindings on the next pass rather than at once.
   */
  public abstract void setViewModel(@Nullable AddCertificationViewModel viewModel);

  @Nullable
  public AddCertificationViewModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static AddCertificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCertificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout's resource id; ViewDataBinding returns the concrete binding for it,
    // which is why the generic cast is sound.
    return ViewDataBinding.<AddCertificationLayoutBinding>inflateInternal(inflater, R.layout.add_certification_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddCertificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCertificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the tree comes back detached, so the caller must
    // add getRoot() to a hierarchy itself.
    return ViewDataBinding.<AddCertificationLayoutBinding>inflateInternal(inflater, R.layout.add_certification_layout, null, false, component);
  }

  public static AddCertificationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCertificationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated add_certification_layout tree, since the lookup is
    // keyed on that layout id.
    return (AddCertificationLayoutBinding)bind(component, view, R.layout.add_certification_layout);
  }
}
