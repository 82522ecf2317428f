/*
 * Typed holder for the add_education_layout views: a SlidingUpPanelLayout, four step bindings, a
 * toolbar, a success panel, a next button, an optional file-upload actions binding and a bindable
 * AddEducationViewModel. A subclass constructor sets every view field once. The view model is
 * written only through the abstract setViewModel and read back by getViewModel. All the static
 * inflate and bind overloads end in the base class helpers with the add_education_layout id, using
 * the default component unless one is passed.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.AddEducationViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class AddEducationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addStepsImage;

  @NonNull
  public final View dividerView;

  /**
   * Nullable because the subclass binds it only when a view with that id was found in the tree.
   * Callers must check for null before using it.
   */
  @Nullable
  public final FileUploadActionsLayoutBinding fileUploadLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  /**
   * Each step is its own included layout binding, not a plain view, so its inner views are reached
   * through it.
   */
  @NonNull
  public final AddPortfolioStep1LayoutBinding step1Layout;

  @NonNull
  public final AddEducationStep2LayoutBinding step2Layout;

  @NonNull
  public final AddPortfolioStep3LayoutBinding step3Layout;

  @NonNull
  public final AddCertificationStep4LayoutBinding step4Layout;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView successMessageText;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout updateSuccessView;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat uploadFileSlidingbarLayout;

  /**
   * Holds the last model handed to setViewModel and is null until then. It is protected so that
   * setViewModel in the subclass can write it.
   */
  @Bindable
  protected AddEducationViewModel mViewModel;

  /**
   * The arguments follow field order, not array slot order. _localFieldCount tells the base class
   * how many child bindings or observables the subclass tracks.
   */
  protected AddEducationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addStepsImage, View dividerView,
      FileUploadActionsLayoutBinding fileUploadLayout, Button nextButton,
      SlidingUpPanelLayout slidingLayout, AddPortfolioStep1LayoutBinding step1Layout,
      AddEducationStep2LayoutBinding step2Layout, AddPortfolioStep3LayoutBinding step3Layout,
      AddCertificationStep4LayoutBinding step4Layout, ImageView successIcon,
      TextView successMessageText, androidx.appcompat.widget.Toolbar toolbar,
      TextView toolbarTitle, RelativeLayout updateSuccessView,
      androidx.appcompat.widget.LinearLayoutCompat uploadFileSlidingbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addStepsImage = addStepsImage;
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
    this.updateSuccessView = updateSuccessView;
    this.uploadFileSlidingbarLayout = uploadFileSlidingbarLayout;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable AddEducationViewModel viewModel);

  @Nullable
  public AddEducationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddEducationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, not attached, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddEducationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddEducationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method, where inflateInternal inflates the
    // layout id and returns its binding.
    return ViewDataBinding.<AddEducationLayoutBinding>inflateInternal(inflater, R.layout.add_education_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddEducationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false, so the caller must add the returned root view itself.
    return ViewDataBinding.<AddEducationLayoutBinding>inflateInternal(inflater, R.layout.add_education_layout, null, false, component);
  }

  public static AddEducationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddEducationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from add_education_layout.
    return (AddEducationLayoutBinding)bind(component, view, R.layout.add_education_layout);
  }
}
