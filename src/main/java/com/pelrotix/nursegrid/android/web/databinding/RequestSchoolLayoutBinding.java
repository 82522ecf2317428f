/*
 * Holds typed references to the views of R.layout.request_school_layout: a form with name,
 * country, state and city inputs, each with its own validation error view, and a hint row with an
 * icon and a message. Callers get an instance from the static inflate methods, which inflate the
 * layout, or from bind, which wraps a view that is already inflated. Both paths go through
 * ViewDataBinding, which creates the concrete subclass and looks up the views. The constructor
 * only stores the views it is given, and the class declares no bindable variables.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrotix.nursegrid.android.web.R;

public abstract class RequestSchoolLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText cityTextEdit;

  @NonNull
  public final TextView cityTitle;

  @NonNull
  public final TextView cityValidationErrorView;

  @NonNull
  public final ImageView countryArrow;

  @NonNull
  public final TextView countryTextEdit;

  @NonNull
  public final TextView countryValidationErrorView;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Container row for the state inputs. Which of the three state views below a screen uses is not
   * decided anywhere in this class.
   */
  @NonNull
  public final RelativeLayout licenseStateLayout;

  @NonNull
  public final TextInputEditText nameTextEdit;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView nameValidationErrorView;

  @NonNull
  public final RelativeLayout portfolioCountryLayout;

  @NonNull
  public final RelativeLayout requestHintLayout;

  @NonNull
  public final TextView requestHintMessage;

  @NonNull
  public final LinearLayout requestLicenseFormLayout;

  @NonNull
  public final ImageView stateArrow;

  /**
   * Three separate state views are kept (input, select and edit). Nothing here chooses between
   * them, so callers must read and write the one their layout variant shows.
   */
  @NonNull
  public final TextInputEditText stateInputText;

  @NonNull
  public final TextView stateSelectText;

  @NonNull
  public final TextInputEditText stateTextEdit;

  @NonNull
  public final TextView stateValidationErrorView;

  /**
   * _localFieldCount is the number of observed fields the base class keeps listeners for. The
   * subclass in this package passes 0, because its layout has no observed expressions.
   */
  protected RequestSchoolLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText cityTextEdit, TextView cityTitle, TextView cityValidationErrorView,
      ImageView countryArrow, TextView countryTextEdit, TextView countryValidationErrorView,
      ImageView infoIcon, RelativeLayout licenseStateLayout, TextInputEditText nameTextEdit,
      TextView nameTitle, TextView nameValidationErrorView, RelativeLayout portfolioCountryLayout,
      RelativeLayout requestHintLayout, TextView requestHintMessage,
      LinearLayout requestLicenseFormLayout, ImageView stateArrow, TextInputEditText stateInputText,
      TextView stateSelectText, TextInputEditText stateTextEdit,
      TextView stateValidationErrorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityTextEdit = cityTextEdit;
    this.cityTitle = cityTitle;
    this.cityValidationErrorView = cityValidationErrorView;
    this.countryArrow = countryArrow;
    this.countryTextEdit = countryTextEdit;
    this.countryValidationErrorView = countryValidationErrorView;
    this.infoIcon = infoIcon;
    this.licenseStateLayout = licenseStateLayout;
    this.nameTextEdit = nameTextEdit;
    this.nameTitle = nameTitle;
    this.nameValidationErrorView = nameValidationErrorView;
    this.portfolioCountryLayout = portfolioCountryLayout;
    this.requestHintLayout = requestHintLayout;
    this.requestHintMessage = requestHintMessage;
    this.requestLicenseFormLayout = requestLicenseFormLayout;
    this.stateArrow = stateArrow;
    this.stateInputText = stateInputText;
    this.stateSelectText = stateSelectText;
    this.stateTextEdit = stateTextEdit;
    this.stateValidationErrorView = stateValidationErrorView;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout params. The default component is used for any binding adapters.
   */
  @NonNull
  public static RequestSchoolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed to inflateInternal unchanged. It serves as the DataBindingComponent
   * for adapter lookups and may be null.
   */
  @NonNull
  @Deprecated
  public static RequestSchoolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RequestSchoolLayoutBinding>inflateInternal(inflater, R.layout.request_school_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent (null root, no attach, see the variant below), so the root view's
   * layout params are not derived from a container.
   */
  @NonNull
  public static RequestSchoolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestSchoolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RequestSchoolLayoutBinding>inflateInternal(inflater, R.layout.request_school_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated request_school_layout, or the library cannot map it
   * to this binding.
   */
  public static RequestSchoolLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestSchoolLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library producing this class's subclass for
    // R.layout.request_school_layout.
    return (RequestSchoolLayoutBinding)bind(component, view, R.layout.request_school_layout);
  }
}
