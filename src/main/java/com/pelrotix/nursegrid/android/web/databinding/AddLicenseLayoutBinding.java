/*
 * Declares the typed binding for the add license screen: a toolbar, a sliding panel, a next
 * button, a success row and four step layouts. Each step, and the file upload area, is exposed as
 * its own binding object. A single AddLicenseViewModel is held in mViewModel. setViewModel is left
 * to a subclass; in AddLicenseLayoutBindingImpl it stores the value and hands it on to the step
 * bindings. Instances come from inflate or bind with the add_license_layout id.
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
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license.AddLicenseViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class AddLicenseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addLicenseStepImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FileUploadActionsLayoutBinding fileUploadLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  /**
   * The step fields hold child bindings rather than views, so a step's own views are reached
   * through them, for example step1Layout.licenseNameView.
   */
  @NonNull
  public final AddLicenseStep1LayoutBinding step1Layout;

  @NonNull
  public final AddLicenseStep2LayoutBinding step2Layout;

  @NonNull
  public final AddPortfolioStep3LayoutBinding step3Layout;

  @NonNull
  public final AddLicenseStep4LayoutBinding step4Layout;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView successMessageText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout updateSuccessCellView;

  @NonNull
  public final LinearLayoutCompat uploadFileSlidingbarLayout;

  @Bindable
  protected AddLicenseViewModel mViewModel;

  protected AddLicenseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addLicenseStepImage, View dividerView, FileUploadActionsLayoutBinding fileUploadLayout,
      Button nextButton, SlidingUpPanelLayout slidingLayout, AddLicenseStep1LayoutBinding step1Layout,
      AddLicenseStep2LayoutBinding step2Layout, AddPortfolioStep3LayoutBinding step3Layout,
      AddLicenseStep4LayoutBinding step4Layout, ImageView successIcon, TextView successMessageText,
      Toolbar toolbar, TextView toolbarTitle, RelativeLayout updateSuccessCellView,
      LinearLayoutCompat uploadFileSlidingbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLicenseStepImage = addLicenseStepImage;
    this.dividerView = dividerView;
    this.fileUploadLayout = fileUploadLayout;
    this.nextButton = nextButton;
    this.slidingLayout = slidingLayout;
    this.step1Layout = step1Layout;
    this.step2Layout = step2Layout;
    this.step3Layout = step3Layout;
    this.step4Layout = step4Layout;
    this.successIcon = successIcon;
    this.successMessageText = successMessageText;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.updateSuccessCellView = updateSuccessCellView;
    this.uploadFileSlidingbarLayout = uploadFileSlidingbarLayout;
  }

  /**
   * The shown subclass stores the value, raises its dirty flag, notifies the property change and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable AddLicenseViewModel viewModel);

  @Nullable
  public AddLicenseViewModel getViewModel() {
    // Returns null until setViewModel has been called with a non-null value.
    return mViewModel;
  }

  @NonNull
  public static AddLicenseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true, the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddLicenseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddLicenseLayoutBinding>inflateInternal(inflater, R.layout.add_license_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddLicenseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddLicenseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, since root is null, so the caller must add getRoot() to a parent.
    return ViewDataBinding.<AddLicenseLayoutBinding>inflateInternal(inflater, R.layout.add_license_layout, null, false, component);
  }

  public static AddLicenseLayoutBinding bind(@NonNull View view) {
    // Binds a view already inflated from add_license_layout rather than creating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddLicenseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddLicenseLayoutBinding)bind(component, view, R.layout.add_license_layout);
  }
}
