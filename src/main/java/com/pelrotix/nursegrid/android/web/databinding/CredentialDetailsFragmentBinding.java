/*
 * Holds a fixed reference to each widget of the credential details layout, plus the view model
 * bound to that layout, so screen code can reach its views without looking them up by id. Callers
 * get an instance from an inflate overload, which builds the view tree from the layout resource,
 * or from bind, which wraps a view tree that already exists. The overloads without a component
 * argument pass the default binding component on to the deprecated overloads, which call into
 * ViewDataBinding. Widget fields are set once in the constructor, while the view model sits in a
 * separate, replaceable field.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.qualification_details.QualificationDetailsViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class CredentialDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView addAttachmentsFragment;

  @NonNull
  public final RelativeLayout credentialNameLayout;

  @NonNull
  public final TextView credentialNameTextEdit;

  @NonNull
  public final TextView credentialsDetailsHeader;

  @NonNull
  public final Button deleteButton;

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
   * A nested binding for an included layout rather than a single view, so its own widgets are
   * reached through this object.
   */
  @NonNull
  public final FileUploadActionsLayoutBinding fileUploadLayout;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final TextInputEditText instructorIdTextEdit;

  @NonNull
  public final TextInputEditText instructorNameTextEdit;

  @NonNull
  public final ImageView issueDateClearButton;

  @NonNull
  public final TextView issueDateErrorMessage;

  @NonNull
  public final TextView photosLabel;

  @NonNull
  public final TextView portfolioNameTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView successMessageText;

  @NonNull
  public final TextView titleExpirationText;

  @NonNull
  public final TextInputEditText trainingCenterIdTextEdit;

  @NonNull
  public final TextInputEditText trainingCenterNameTextEdit;

  @NonNull
  public final RelativeLayout updateSuccessCellView;

  @NonNull
  public final LinearLayoutCompat uploadFileSlidingbarLayout;

  /**
   * Starts out null and changes only through setViewModel, and being bindable lets expressions in
   * the layout observe it.
   */
  @Bindable
  protected QualificationDetailsViewModel mViewModel;

  /**
   * Each widget argument is stored in the final field of the same name, and _localFieldCount is
   * passed up to ViewDataBinding unchanged, so the argument order has to stay in step with the
   * field list.
   */
  protected CredentialDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView addAttachmentsFragment,
      RelativeLayout credentialNameLayout, TextView credentialNameTextEdit,
      TextView credentialsDetailsHeader, Button deleteButton,
      TextInputEditText editTextExpirationDate, TextInputEditText editTextIssueDate,
      TextView expirationDateId, ImageView expiredIcon, LinearLayout expiredWarningCellView,
      ImageView expiryDateClearButton, View expirySeparator, TextView expirydateErrorMessage,
      FileUploadActionsLayoutBinding fileUploadLayout, ImageView iconArrow,
      TextInputEditText instructorIdTextEdit, TextInputEditText instructorNameTextEdit,
      ImageView issueDateClearButton, TextView issueDateErrorMessage, TextView photosLabel,
      TextView portfolioNameTitle, ScrollView scrollView, SlidingUpPanelLayout slidingLayout,
      ImageView successIcon, TextView successMessageText, TextView titleExpirationText,
      TextInputEditText trainingCenterIdTextEdit, TextInputEditText trainingCenterNameTextEdit,
      RelativeLayout updateSuccessCellView, LinearLayoutCompat uploadFileSlidingbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAttachmentsFragment = addAttachmentsFragment;
    this.credentialNameLayout = credentialNameLayout;
    this.credentialNameTextEdit = credentialNameTextEdit;
    this.credentialsDetailsHeader = credentialsDetailsHeader;
    this.deleteButton = deleteButton;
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
    this.instructorIdTextEdit = instructorIdTextEdit;
    this.instructorNameTextEdit = instructorNameTextEdit;
    this.issueDateClearButton = issueDateClearButton;
    this.issueDateErrorMessage = issueDateErrorMessage;
    this.photosLabel = photosLabel;
    this.portfolioNameTitle = portfolioNameTitle;
    this.scrollView = scrollView;
    this.slidingLayout = slidingLayout;
    this.successIcon = successIcon;
    this.successMessageText = successMessageText;
    this.titleExpirationText = titleExpirationText;
    this.trainingCenterIdTextEdit = trainingCenterIdTextEdit;
    this.trainingCenterNameTextEdit = trainingCenterNameTextEdit;
    this.updateSuccessCellView = updateSuccessCellView;
    this.uploadFileSlidingbarLayout = uploadFileSlidingbarLayout;
  }

  /**
   * Abstract here, so how the view model is stored and pushed into the layout is left to the
   * concrete binding.
   */
  public abstract void setViewModel(@Nullable QualificationDetailsViewModel viewModel);

  @Nullable
  public QualificationDetailsViewModel getViewModel() {
    // May return null when no view model has been set, so callers should check before use.
    return mViewModel;
  }

  @NonNull
  public static CredentialDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards root and attachToRoot unchanged to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.credential_details_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CredentialDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only for
    // layout parameters and the caller adds the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.credential_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CredentialDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and leaves root and attachment to the two-argument
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.credential_details_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CredentialDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachment, so the returned tree is detached and the caller
    // must add its root view to a parent.
    return ViewDataBinding.<CredentialDetailsFragmentBinding>inflateInternal(inflater, R.layout.credential_details_fragment, null, false, component);
  }

  public static CredentialDetailsFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CredentialDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for the given layout resource, and the cast
    // narrows it to this class.
    return (CredentialDetailsFragmentBinding)bind(component, view, R.layout.credential_details_fragment);
  }
}
