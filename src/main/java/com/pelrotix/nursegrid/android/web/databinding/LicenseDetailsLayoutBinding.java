/*
 * Declares the view fields and factory methods for the license details layout and leaves
 * setViewModel to a subclass. Every inflate and bind overload passes the license_details_layout
 * resource on to ViewDataBinding, and the overloads that take no component use DataBindingUtil's
 * default one. The constructor only stores the views it is handed, including a nested
 * FileUploadActionsLayoutBinding for an included layout. The view model field stays null until it
 * is set.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Layout presenter for LicenseDetailsViewModel
 */
public abstract class LicenseDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView addAttachmentsFragment;

  @NonNull
  public final TextView alreadyExistMessageView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView detailsHeader;

  @NonNull
  public final RelativeLayout detailsNameLayout;

  @NonNull
  public final TextInputEditText editTextExpirationDate;

  @NonNull
  public final TextInputEditText editTextIssueDate;

  @NonNull
  public final TextView expirationDateId;

  @NonNull
  public final ImageView expiredIcon;

  @NonNull
  public final LinearLayout expiredWarningCellView;

  @NonNull
  public final ImageView expiryDateClearButton;

  @NonNull
  public final View expirySeparator;

  @NonNull
  public final TextView expirydateErrorMessage;

  /**
   * This is a binding in its own right rather than a view, so the views inside it are reached
   * through its own fields.
   */
  @NonNull
  public final FileUploadActionsLayoutBinding fileUploadLayout;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView issueDateClearButton;

  @NonNull
  public final TextView issueDateErrorMessage;

  @NonNull
  public final TextView licenseNameErrorMessageView;

  @NonNull
  public final TextView licenseNameTextEdit;

  @NonNull
  public final TextView licenseNumberErrorMessageView;

  @NonNull
  public final TextInputEditText licenseNumberTextEdit;

  @NonNull
  public final TextView licenseStateErrorMessageView;

  @NonNull
  public final RelativeLayout licenseStateLayout;

  @NonNull
  public final TextView photosLabel;

  @NonNull
  public final TextView portfolioNameTitle;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final ImageView stateArrow;

  @NonNull
  public final TextView stateSelectText;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView successMessageText;

  @NonNull
  public final TextView titleExpirationText;

  @NonNull
  public final RelativeLayout updateSuccessCellView;

  @NonNull
  public final LinearLayoutCompat uploadFileSlidingbarLayout;

  /**
   * Marked Bindable and protected so that a subclass can store the view model here when it is set;
   * getViewModel reads it back.
   */
  @Bindable
  protected LicenseDetailsViewModel mViewModel;

  /**
   * Each view parameter is stored exactly as passed, so callers must supply them in this order,
   * which matches the field order.
   */
  protected LicenseDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView addAttachmentsFragment, TextView alreadyExistMessageView,
      Button deleteButton, TextView detailsHeader, RelativeLayout detailsNameLayout,
      TextInputEditText editTextExpirationDate, TextInputEditText editTextIssueDate,
      TextView expirationDateId, ImageView expiredIcon, LinearLayout expiredWarningCellView,
      ImageView expiryDateClearButton, View expirySeparator, TextView expirydateErrorMessage,
      FileUploadActionsLayoutBinding fileUploadLayout, ImageView iconArrow,
      ImageView issueDateClearButton, TextView issueDateErrorMessage,
      TextView licenseNameErrorMessageView, TextView licenseNameTextEdit,
      TextView licenseNumberErrorMessageView, TextInputEditText licenseNumberTextEdit,
      TextView licenseStateErrorMessageView, RelativeLayout licenseStateLayout, TextView photosLabel,
      TextView portfolioNameTitle, SlidingUpPanelLayout slidingLayout, ImageView stateArrow,
      TextView stateSelectText, ImageView successIcon, TextView successMessageText,
      TextView titleExpirationText, RelativeLayout updateSuccessCellView,
      LinearLayoutCompat uploadFileSlidingbarLayout) {
    // _localFieldCount tells ViewDataBinding how many observable fields will be watched, so it can
    // size its observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAttachmentsFragment = addAttachmentsFragment;
    this.alreadyExistMessageView = alreadyExistMessageView;
    this.deleteButton = deleteButton;
    this.detailsHeader = detailsHeader;
    this.detailsNameLayout = detailsNameLayout;
    this.editTextExpirationDate = editTextExpirationDate;
    this.editTextIssueDate = editTextIssueDate;
    this.expirationDateId = expirationDateId;
    this.expiredIcon = expiredIcon;
    this.expiredWarningCellView = expiredWarningCellView;
    this.expiryDateClearButton = expiryDateClearButton;
    this.expirySeparator = expirySeparator;
    this.expirydateErrorMessage = expirydateErrorMessage;
    this.fileUploadLayout = fileUploadLayout;
    this.iconArrow = iconArrow;
    this.issueDateClearButton = issueDateClearButton;
    this.issueDateErrorMessage = issueDateErrorMessage;
    this.licenseNameErrorMessageView = licenseNameErrorMessageView;
    this.licenseNameTextEdit = licenseNameTextEdit;
    this.licenseNumberErrorMessageView = licenseNumberErrorMessageView;
    this.licenseNumberTextEdit = licenseNumberTextEdit;
    this.licenseStateErrorMessageView = licenseStateErrorMessageView;
    this.licenseStateLayout = licenseStateLayout;
    this.photosLabel = photosLabel;
    this.portfolioNameTitle = portfolioNameTitle;
    this.slidingLayout = slidingLayout;
    this.stateArrow = stateArrow;
    this.stateSelectText = stateSelectText;
    this.successIcon = successIcon;
    this.successMessageText = successMessageText;
    this.titleExpirationText = titleExpirationText;
    this.updateSuccessCellView = updateSuccessCellView;
    this.uploadFileSlidingbarLayout = uploadFileSlidingbarLayout;
  }

  /**
   * Left to a subclass, which must store the value in mViewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable LicenseDetailsViewModel viewModel);

  @Nullable
  public LicenseDetailsViewModel getViewModel() {
    // Null until a view model is set, and null again after null is set.
    return mViewModel;
  }

  @NonNull
  public static LicenseDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LicenseDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates license_details_layout into root, attaching only when attachToRoot
    // is true, and returns the binding made for it.
    return ViewDataBinding.<LicenseDetailsLayoutBinding>inflateInternal(inflater, R.layout.license_details_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LicenseDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated unattached, as in the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LicenseDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the returned root is in no view group and gets no layout params
    // from a parent.
    return ViewDataBinding.<LicenseDetailsLayoutBinding>inflateInternal(inflater, R.layout.license_details_layout, null, false, component);
  }

  @NonNull
  public static LicenseDetailsLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LicenseDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from license_details_layout, the layout named by the
    // third argument.
    return (LicenseDetailsLayoutBinding)bind(component, view, R.layout.license_details_layout);
  }
}
