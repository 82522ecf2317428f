/*
 * Declares the data-binding contract for the certification details screen. It holds typed final
 * references to the screen's text fields, date editors with clear buttons, error messages, expiry
 * warning and success banners, a sliding upload panel with a nested file-upload binding and a
 * fragment container for attachments. It also holds a slot for a CertificationDetailsViewModel.
 * The class is abstract: the static inflate and bind methods ask ViewDataBinding for the concrete
 * instance tied to certification_details_layout, and setViewModel is left to that subclass.
 * getViewModel only returns what mViewModel holds, so it is null until something assigns it.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details.CertificationDetailsViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class CertificationDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView addAttachmentsFragment;

  @NonNull
  public final TextView certificationBodyNameText;

  @NonNull
  public final TextView certificationDetailsHeader;

  @NonNull
  public final TextView certificationIssueDateErrorMessage;

  @NonNull
  public final RelativeLayout certificationNameLayout;

  @NonNull
  public final TextView certificationNumberErrorMessageView;

  @NonNull
  public final TextInputEditText certificationNumberTextEdit;

  @NonNull
  public final Button deleteCertification;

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

  @Bindable
  protected CertificationDetailsViewModel mViewModel;

  @NonNull
  public final View expirySeparator;

  @NonNull
  public final TextView expirydateErrorMessage;

  /**
   * A nested binding for an included layout rather than a single view; its own fields reach the
   * views inside that include.
   */
  @NonNull
  public final FileUploadActionsLayoutBinding fileUploadLayout;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView issueDateClearButton;

  @NonNull
  public final TextView nameTextEdit;

  @NonNull
  public final CheckBox numberNotIssuedCheckbox;

  @NonNull
  public final TextView numberNotIssuedText;

  @NonNull
  public final TextView photosLabel;

  @NonNull
  public final TextView portfolioNameTitle;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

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
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, where
   * _localFieldCount is the number of observable fields the binding tracks; each remaining
   * argument is assigned to the field of the same name.
   */
  protected CertificationDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView addAttachmentsFragment,
      TextView certificationBodyNameText, TextView certificationDetailsHeader,
      TextView certificationIssueDateErrorMessage, RelativeLayout certificationNameLayout,
      TextView certificationNumberErrorMessageView,
      TextInputEditText certificationNumberTextEdit, Button deleteCertification,
      TextInputEditText editTextExpirationDate, TextInputEditText editTextIssueDate,
      TextView expirationDateId, ImageView expiredIcon, LinearLayout expiredWarningCellView,
      ImageView expiryDateClearButton, View expirySeparator, TextView expirydateErrorMessage,
      FileUploadActionsLayoutBinding fileUploadLayout, ImageView iconArrow,
      ImageView issueDateClearButton, TextView nameTextEdit, CheckBox numberNotIssuedCheckbox,
      TextView numberNotIssuedText, TextView photosLabel, TextView portfolioNameTitle,
      SlidingUpPanelLayout slidingLayout, ImageView successIcon, TextView successMessageText,
      TextView titleExpirationText, RelativeLayout updateSuccessCellView,
      LinearLayoutCompat uploadFileSlidingbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAttachmentsFragment = addAttachmentsFragment;
    this.certificationBodyNameText = certificationBodyNameText;
    this.certificationDetailsHeader = certificationDetailsHeader;
    this.certificationIssueDateErrorMessage = certificationIssueDateErrorMessage;
    this.certificationNameLayout = certificationNameLayout;
    this.certificationNumberErrorMessageView = certificationNumberErrorMessageView;
    this.certificationNumberTextEdit = certificationNumberTextEdit;
    this.deleteCertification = deleteCertification;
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
    this.nameTextEdit = nameTextEdit;
    this.numberNotIssuedCheckbox = numberNotIssuedCheckbox;
    this.numberNotIssuedText = numberNotIssuedText;
    this.photosLabel = photosLabel;
    this.portfolioNameTitle = portfolioNameTitle;
    this.slidingLayout = slidingLayout;
    this.successIcon = successIcon;
    this.successMessageText = successMessageText;
    this.titleExpirationText = titleExpirationText;
    this.updateSuccessCellView = updateSuccessCellView;
    this.uploadFileSlidingbarLayout = uploadFileSlidingbarLayout;
  }

  /**
   * Accepts null; the concrete subclass decides how the model is stored and bound to the views.
   */
  public abstract void setViewModel(@Nullable CertificationDetailsViewModel viewModel);

  @Nullable
  public CertificationDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CertificationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered through DataBindingUtil, which is null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CertificationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates certification_details_layout into root, attaching it when
    // attachToRoot is true, and returns the binding for the new view tree.
    return ViewDataBinding.<CertificationDetailsLayoutBinding>inflateInternal(inflater, R.layout.certification_details_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CertificationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CertificationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent: the view is not attached and gets no layout
    // params from a parent.
    return ViewDataBinding.<CertificationDetailsLayoutBinding>inflateInternal(inflater, R.layout.certification_details_layout, null, false, component);
  }

  public static CertificationDetailsLayoutBinding bind(@NonNull View view) {
    // view must be the root of an inflated certification_details_layout, since the layout id below
    // selects the binding to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CertificationDetailsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind builds the binding registered for this layout id; the result
    // comes back as ViewDataBinding and is cast to this type.
    return (CertificationDetailsLayoutBinding)bind(component, view, R.layout.certification_details_layout);
  }
}
