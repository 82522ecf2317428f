/*
 * Declares a typed handle to the basic-information profile form, which has text inputs for first
 * name, last name, credentials abbreviation, current title and professional summary. Each input
 * comes with label, error-message or separator views, and the form also holds a nullable
 * MyProfileViewModel. A concrete subclass implements setViewModel and fills the inputs from the
 * model. Callers get instances from inflate, which inflates R.layout.my_profile_basic_information,
 * or from bind on an existing view. Overloads without a component argument delegate with
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel;

public abstract class MyProfileBasicInformationBinding extends ViewDataBinding {
  @NonNull
  public final View basicInfoSeparator;

  @NonNull
  public final TextView basicInformationTitle;

  @NonNull
  public final TextView credAbbreviationErrorMessageView;

  @NonNull
  public final TextView credAbbreviationLabel;

  @NonNull
  public final View credAbbreviationSeparator;

  @NonNull
  public final TextInputEditText credAbbreviationTextEdit;

  @NonNull
  public final TextView currentTitleErrorMessageView;

  @NonNull
  public final TextView currentTitleLabel;

  @NonNull
  public final TextInputEditText currentTitleTextEdit;

  @NonNull
  public final TextView firstNameErrorMessageView;

  @NonNull
  public final TextView firstNameLabel;

  @NonNull
  public final View firstNameSeparator;

  @NonNull
  public final TextInputEditText firstNameTextEdit;

  @NonNull
  public final TextView lastNameErrorMessageView;

  @NonNull
  public final TextView lastNameLabel;

  @NonNull
  public final View lastNameSeparator;

  @NonNull
  public final TextInputEditText lastNameTextEdit;

  @NonNull
  public final View professionalSummarySeparator;

  @NonNull
  public final TextInputEditText professionalSummaryTextEdit;

  @NonNull
  public final TextView professionalSummaryTitle;

  /**
   * Holds the model last passed to setViewModel and is null until then; Bindable lets
   * notifyPropertyChanged(13) in the subclass announce replacement.
   */
  @Bindable
  protected MyProfileViewModel mViewModel;

  /**
   * Parameters arrive in the same order the fields are declared, and the subclass must pass them
   * in that order or views end up under the wrong names. _localFieldCount is the number of
   * LiveData sources the subclass observes and goes to ViewDataBinding unchanged.
   */
  protected MyProfileBasicInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View basicInfoSeparator, TextView basicInformationTitle,
      TextView credAbbreviationErrorMessageView, TextView credAbbreviationLabel,
      View credAbbreviationSeparator, TextInputEditText credAbbreviationTextEdit,
      TextView currentTitleErrorMessageView, TextView currentTitleLabel,
      TextInputEditText currentTitleTextEdit, TextView firstNameErrorMessageView,
      TextView firstNameLabel, View firstNameSeparator, TextInputEditText firstNameTextEdit,
      TextView lastNameErrorMessageView, TextView lastNameLabel, View lastNameSeparator,
      TextInputEditText lastNameTextEdit, View professionalSummarySeparator,
      TextInputEditText professionalSummaryTextEdit, TextView professionalSummaryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicInfoSeparator = basicInfoSeparator;
    this.basicInformationTitle = basicInformationTitle;
    this.credAbbreviationErrorMessageView = credAbbreviationErrorMessageView;
    this.credAbbreviationLabel = credAbbreviationLabel;
    this.credAbbreviationSeparator = credAbbreviationSeparator;
    this.credAbbreviationTextEdit = credAbbreviationTextEdit;
    this.currentTitleErrorMessageView = currentTitleErrorMessageView;
    this.currentTitleLabel = currentTitleLabel;
    this.currentTitleTextEdit = currentTitleTextEdit;
    this.firstNameErrorMessageView = firstNameErrorMessageView;
    this.firstNameLabel = firstNameLabel;
    this.firstNameSeparator = firstNameSeparator;
    this.firstNameTextEdit = firstNameTextEdit;
    this.lastNameErrorMessageView = lastNameErrorMessageView;
    this.lastNameLabel = lastNameLabel;
    this.lastNameSeparator = lastNameSeparator;
    this.lastNameTextEdit = lastNameTextEdit;
    this.professionalSummarySeparator = professionalSummarySeparator;
    this.professionalSummaryTextEdit = professionalSummaryTextEdit;
    this.professionalSummaryTitle = professionalSummaryTitle;
  }

  /**
   * Abstract so the concrete binding can store the model, mark every input dirty and schedule a
   * rebind.
   */
  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  @Nullable
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyProfileBasicInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that passes the default binding component to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyProfileBasicInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the form is inflated against root but not added to it, as with
    // LayoutInflater.
    return ViewDataBinding.<MyProfileBasicInformationBinding>inflateInternal(inflater, R.layout.my_profile_basic_information, root, attachToRoot, component);
  }

  @NonNull
  public static MyProfileBasicInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyProfileBasicInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<MyProfileBasicInformationBinding>inflateInternal(inflater, R.layout.my_profile_basic_information, null, false, component);
  }

  public static MyProfileBasicInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyProfileBasicInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a my_profile_basic_information inflation.
    return (MyProfileBasicInformationBinding)bind(component, view, R.layout.my_profile_basic_information);
  }
}
