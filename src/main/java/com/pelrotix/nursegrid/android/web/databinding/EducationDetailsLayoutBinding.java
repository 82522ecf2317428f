/*
 * Declares the data-binding class for the education details screen, giving typed references to its
 * views and holding an EducationDetailsViewModel that layout expressions can read. Unlike the
 * plain view bindings, this class is abstract: subclasses supply setViewModel, and the
 * ViewDataBinding base class does inflation, view lookup and expression updates. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the education details layout id, and the
 * bind overloads go through ViewDataBinding.bind with that same id. The two-argument and
 * three-argument forms differ only in whether the caller passes a binding component or the default
 * one from DataBindingUtil.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.EducationDetailsViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class EducationDetailsLayoutBinding extends ViewDataBinding {
  /**
   * Container view inside the layout that hosts an attachments fragment.
   */
  @NonNull
  public final FragmentContainerView addAttachmentsFragment;

  @NonNull
  public final TextView alreadyExistMessageView;

  @NonNull
  public final RelativeLayout completionStatusLayout;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView detailsHeader;

  @NonNull
  public final RelativeLayout detailsNameLayout;

  @NonNull
  public final TextView editTextGraduationDate;

  @NonNull
  public final ImageView expiredIcon;

  @NonNull
  public final LinearLayout expiredWarningCellView;

  @NonNull
  public final View expirySeparator;

  @NonNull
  public final ImageView fieldStudyArrow;

  @NonNull
  public final RelativeLayout fieldStudyLayout;

  @NonNull
  public final TextView fieldStudyTextEdit;

  /**
   * Nested binding for an included file-upload layout; its own fields give access to the views
   * inside that include.
   */
  @NonNull
  public final FileUploadActionsLayoutBinding fileUploadLayout;

  @NonNull
  public final ImageView graduationDateClearButton;

  @NonNull
  public final TextView graduationDateErrorMessage;

  @NonNull
  public final TextView graduationDateTitle;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final TextView issueDateErrorMessage;

  @NonNull
  public final TextView nameTextEdit;

  @NonNull
  public final TextView photosLabel;

  @NonNull
  public final TextView portfolioNameTitle;

  @NonNull
  public final AppCompatSpinner selectCompletionSpinner;

  @NonNull
  public final AppCompatSpinner selectDegreeSpinnerView;

  /**
   * Sliding-up panel from a third-party library; the layout nests content that slides over the
   * details form.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView successMessageText;

  @NonNull
  public final TextView titleExpirationText;

  @NonNull
  public final RelativeLayout updateSuccessView;

  @NonNull
  public final LinearLayoutCompat uploadFileSlidingbarLayout;

  @Bindable
  protected EducationDetailsViewModel mViewModel;

  /**
   * Protected so only subclasses construct it; _bindingComponent, _root and _localFieldCount go to
   * ViewDataBinding, which uses the count to track observable fields.
   */
  protected EducationDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView addAttachmentsFragment, TextView alreadyExistMessageView,
      RelativeLayout completionStatusLayout, Button deleteButton, TextView detailsHeader,
      RelativeLayout detailsNameLayout, TextView editTextGraduationDate, ImageView expiredIcon,
      LinearLayout expiredWarningCellView, View expirySeparator, ImageView fieldStudyArrow,
      RelativeLayout fieldStudyLayout, TextView fieldStudyTextEdit,
      FileUploadActionsLayoutBinding fileUploadLayout, ImageView graduationDateClearButton,
      TextView graduationDateErrorMessage, TextView graduationDateTitle, ImageView iconArrow,
      TextView issueDateErrorMessage, TextView nameTextEdit, TextView photosLabel,
      TextView portfolioNameTitle, AppCompatSpinner selectCompletionSpinner,
      AppCompatSpinner selectDegreeSpinnerView, SlidingUpPanelLayout slidingLayout,
      ImageView successIcon, TextView successMessageText, TextView titleExpirationText,
      RelativeLayout updateSuccessView, LinearLayoutCompat uploadFileSlidingbarLayout) {
    // super must run first, as the base class needs the component and root before any view fields
    // are used.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAttachmentsFragment = addAttachmentsFragment;
    this.alreadyExistMessageView = alreadyExistMessageView;
    this.completionStatusLayout = completionStatusLayout;
    this.deleteButton = deleteButton;
    this.detailsHeader = detailsHeader;
    this.detailsNameLayout = detailsNameLayout;
    this.editTextGraduationDate = editTextGraduationDate;
    this.expiredIcon = expiredIcon;
    this.expiredWarningCellView = expiredWarningCellView;
    this.expirySeparator = expirySeparator;
    this.fieldStudyArrow = fieldStudyArrow;
    this.fieldStudyLayout = fieldStudyLayout;
    this.fieldStudyTextEdit = fieldStudyTextEdit;
    this.fileUploadLayout = fileUploadLayout;
    this.graduationDateClearButton = graduationDateClearButton;
    this.graduationDateErrorMessage = graduationDateErrorMessage;
    this.graduationDateTitle = graduationDateTitle;
    this.iconArrow = iconArrow;
    this.issueDateErrorMessage = issueDateErrorMessage;
    this.nameTextEdit = nameTextEdit;
    this.photosLabel = photosLabel;
    this.portfolioNameTitle = portfolioNameTitle;
    this.selectCompletionSpinner = selectCompletionSpinner;
    this.selectDegreeSpinnerView = selectDegreeSpinnerView;
    this.slidingLayout = slidingLayout;
    this.successIcon = successIcon;
    this.successMessageText = successMessageText;
    this.titleExpirationText = titleExpirationText;
    this.updateSuccessView = updateSuccessView;
    this.uploadFileSlidingbarLayout = uploadFileSlidingbarLayout;
  }

  /**
   * Subclasses store the value in mViewModel and schedule rebinding; passing null clears the
   * model.
   */
  public abstract void setViewModel(@Nullable EducationDetailsViewModel viewModel);

  /**
   * Returns whatever was last set, or null if setViewModel has not been called.
   */
  @Nullable
  public EducationDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EducationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EducationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the matching binding; with attachToRoot
    // false the caller must add getRoot to root.
    return ViewDataBinding.<EducationDetailsLayoutBinding>inflateInternal(inflater, R.layout.education_details_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EducationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attachment, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EducationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument path with a null parent and no attachment, so no layout params
    // come from a parent.
    return ViewDataBinding.<EducationDetailsLayoutBinding>inflateInternal(inflater, R.layout.education_details_layout, null, false, component);
  }

  /**
   * Binds an already inflated view, which must come from the education details layout, using the
   * default component.
   */
  public static EducationDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EducationDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id; the cast assumes the view was
    // inflated from this layout, else it throws ClassCastException.
    return (EducationDetailsLayoutBinding) bind(component, view, R.layout.education_details_layout);
  }
}
