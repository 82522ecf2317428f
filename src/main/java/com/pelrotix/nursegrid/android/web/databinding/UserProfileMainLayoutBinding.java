/*
 * Holds typed references to the views of R.layout.user_profile_main_layout and the
 * MyAccountViewModel bound to them, and creates instances of itself either by inflating that
 * layout or by binding a view already inflated from it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() instead. The view
 * references are fixed by the constructor, while the view model is stored in mViewModel by a
 * subclass's setViewModel and read back by getViewModel.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_account.MyAccountViewModel;

/**
 * Abstract because setViewModel has no body here; a concrete subclass such as
 * UserProfileMainLayoutBindingImpl fills every view field from its own lookup of the layout and
 * implements the setter.
 */
public abstract class UserProfileMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonAppleSync;

  @NonNull
  public final TextView buttonFacebookSync;

  @NonNull
  public final TextView buttonGoogleSync;

  @NonNull
  public final TextView buttonHstreamSync;

  @NonNull
  public final TextView changePasswordTextview;

  @NonNull
  public final TextView currentPwdTitle;

  @NonNull
  public final TextInputEditText editTextEmail1;

  @NonNull
  public final TextInputEditText editTextEmail2;

  @NonNull
  public final TextInputEditText editTextMobileNumber1;

  @NonNull
  public final TextInputEditText editTextMobileNumber2;

  @NonNull
  public final ImageView email1DeleteIcon;

  @NonNull
  public final ImageView email2DeleteIcon;

  @NonNull
  public final TextView hideProfileMessage;

  @NonNull
  public final TextView hideProfileTitle;

  @NonNull
  public final ImageView imageViewApple;

  @NonNull
  public final ImageView imageViewFacebook;

  @NonNull
  public final ImageView imageViewGoogle;

  @NonNull
  public final ImageView imageViewHstream;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final LinearLayout manageddeptsContactInfoLayout;

  @NonNull
  public final TextInputEditText mdepartment1EditTextEmail1;

  @NonNull
  public final TextInputEditText mdepartment1EditTextMobileNumber1;

  @NonNull
  public final LinearLayout mdepartment1Ll;

  @NonNull
  public final TextInputEditText mdepartment2EditEmail1;

  @NonNull
  public final TextInputEditText mdepartment2EditEmail2;

  @NonNull
  public final LinearLayout mdepartment2Ll;

  @NonNull
  public final TextInputEditText mdepartment2MobileNumber1;

  @NonNull
  public final TextInputEditText mdepartment2MobileNumber2;

  @NonNull
  public final TextView personalInfoLable;

  @NonNull
  public final ImageView phone1DeleteIcon;

  @NonNull
  public final ImageView phone2DeleteIcon;

  @NonNull
  public final TextView privacyProfileLabel;

  @NonNull
  public final Switch profilePrivacySwitchView;

  @NonNull
  public final RelativeLayout profilePrivacyToggle;

  @NonNull
  public final TextView textViewApple;

  @NonNull
  public final TextView textViewAppleId;

  @NonNull
  public final TextView textViewFacebook;

  @NonNull
  public final TextView textViewFacebookId;

  @NonNull
  public final TextView textViewGoogle;

  @NonNull
  public final TextView textViewGoogleId;

  @NonNull
  public final TextView textViewHstream;

  @NonNull
  public final TextView textViewHstreamId;

  @NonNull
  public final LinearLayout userInfoLl;

  @Bindable
  protected MyAccountViewModel mViewModel;

  /**
   * Parameters after _localFieldCount are assigned to fields by position, so a subclass must pass
   * the views in exactly this order; swapping two arguments of the same type, such as two
   * TextViews, still compiles but binds the wrong view to the field.
   */
  protected UserProfileMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonAppleSync, TextView buttonFacebookSync, TextView buttonGoogleSync,
      TextView buttonHstreamSync, TextView changePasswordTextview, TextView currentPwdTitle,
      TextInputEditText editTextEmail1, TextInputEditText editTextEmail2,
      TextInputEditText editTextMobileNumber1, TextInputEditText editTextMobileNumber2,
      ImageView email1DeleteIcon, ImageView email2DeleteIcon, TextView hideProfileMessage,
      TextView hideProfileTitle, ImageView imageViewApple, ImageView imageViewFacebook,
      ImageView imageViewGoogle, ImageView imageViewHstream, LinearLayout layoutProfile,
      LinearLayout manageddeptsContactInfoLayout, TextInputEditText mdepartment1EditTextEmail1,
      TextInputEditText mdepartment1EditTextMobileNumber1, LinearLayout mdepartment1Ll,
      TextInputEditText mdepartment2EditEmail1, TextInputEditText mdepartment2EditEmail2,
      LinearLayout mdepartment2Ll, TextInputEditText mdepartment2MobileNumber1,
      TextInputEditText mdepartment2MobileNumber2, TextView personalInfoLable,
      ImageView phone1DeleteIcon, ImageView phone2DeleteIcon, TextView privacyProfileLabel,
      Switch profilePrivacySwitchView, RelativeLayout profilePrivacyToggle,
      TextView textViewApple, TextView textViewAppleId, TextView textViewFacebook,
      TextView textViewFacebookId, TextView textViewGoogle, TextView textViewGoogleId,
      TextView textViewHstream, TextView textViewHstreamId, LinearLayout userInfoLl) {
    // _localFieldCount goes to ViewDataBinding before any field is set; the subclass shown passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAppleSync = buttonAppleSync;
    this.buttonFacebookSync = buttonFacebookSync;
    this.buttonGoogleSync = buttonGoogleSync;
    this.buttonHstreamSync = buttonHstreamSync;
    this.changePasswordTextview = changePasswordTextview;
    this.currentPwdTitle = currentPwdTitle;
    this.editTextEmail1 = editTextEmail1;
    this.editTextEmail2 = editTextEmail2;
    this.editTextMobileNumber1 = editTextMobileNumber1;
    this.editTextMobileNumber2 = editTextMobileNumber2;
    this.email1DeleteIcon = email1DeleteIcon;
    this.email2DeleteIcon = email2DeleteIcon;
    this.hideProfileMessage = hideProfileMessage;
    this.hideProfileTitle = hideProfileTitle;
    this.imageViewApple = imageViewApple;
    this.imageViewFacebook = imageViewFacebook;
    this.imageViewGoogle = imageViewGoogle;
    this.imageViewHstream = imageViewHstream;
    this.layoutProfile = layoutProfile;
    this.manageddeptsContactInfoLayout = manageddeptsContactInfoLayout;
    this.mdepartment1EditTextEmail1 = mdepartment1EditTextEmail1;
    this.mdepartment1EditTextMobileNumber1 = mdepartment1EditTextMobileNumber1;
    this.mdepartment1Ll = mdepartment1Ll;
    this.mdepartment2EditEmail1 = mdepartment2EditEmail1;
    this.mdepartment2EditEmail2 = mdepartment2EditEmail2;
    this.mdepartment2Ll = mdepartment2Ll;
    this.mdepartment2MobileNumber1 = mdepartment2MobileNumber1;
    this.mdepartment2MobileNumber2 = mdepartment2MobileNumber2;
    this.personalInfoLable = personalInfoLable;
    this.phone1DeleteIcon = phone1DeleteIcon;
    this.phone2DeleteIcon = phone2DeleteIcon;
    this.privacyProfileLabel = privacyProfileLabel;
    this.profilePrivacySwitchView = profilePrivacySwitchView;
    this.profilePrivacyToggle = profilePrivacyToggle;
    this.textViewApple = textViewApple;
    this.textViewAppleId = textViewAppleId;
    this.textViewFacebook = textViewFacebook;
    this.textViewFacebookId = textViewFacebookId;
    this.textViewGoogle = textViewGoogle;
    this.textViewGoogleId = textViewGoogleId;
    this.textViewHstream = textViewHstream;
    this.textViewHstreamId = textViewHstreamId;
    this.userInfoLl = userInfoLl;
  }

  /**
   * The only abstract member; the implementation stores the model in mViewModel, raises a dirty
   * flag and schedules a rebind, and it accepts null.
   */
  public abstract void setViewModel(@Nullable MyAccountViewModel viewModel);

  @Nullable
  public MyAccountViewModel getViewModel() {
    // Returns the model last passed to setViewModel, or null before the first call.
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with the default binding component, so callers that
   * never pick a component get the one from DataBindingUtil.
   */
  @NonNull
  public static UserProfileMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here ties this binding class to user_profile_main_layout; every other
    // factory method reaches either this call or the matching ones below.
    return ViewDataBinding.<UserProfileMainLayoutBinding>inflateInternal(inflater, R.layout.user_profile_main_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the overload it calls passes a null root and attachToRoot false, so
   * the caller must add the returned root view to a container itself.
   */
  @NonNull
  public static UserProfileMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserProfileMainLayoutBinding>inflateInternal(inflater, R.layout.user_profile_main_layout, null, false, component);
  }

  /**
   * Wraps a view that was inflated from user_profile_main_layout elsewhere, again using the
   * default component.
   */
  public static UserProfileMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfileMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type, so the result is cast back to this class
    // for the typed fields.
    return (UserProfileMainLayoutBinding)bind(component, view, R.layout.user_profile_main_layout);
  }
}
