/*
 * Declares the binding for the profile photo section. It exposes the edit icon, the profile image,
 * a placeholder image and the initial text view as final fields set once in the constructor. The
 * inflate overloads build the tree from my_profile_photo_section, and bind wraps a tree that is
 * already inflated; both return the concrete binding typed as this class. The view model slot is
 * declared here and filled by the subclass.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel;

public abstract class MyProfilePhotoSectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView profileEditImageview;

  @NonNull
  public final ShapeableImageView profileImageview;

  @NonNull
  public final ShapeableImageView profileImageviewPlaceholder;

  @NonNull
  public final TextView profileInitial;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected MyProfileViewModel mViewModel;

  /**
   * Each view is marked non-null, so the subclass must supply every one, already resolved from the
   * inflated tree.
   */
  protected MyProfilePhotoSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView profileEditImageview, ShapeableImageView profileImageview,
      ShapeableImageView profileImageviewPlaceholder, TextView profileInitial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileEditImageview = profileEditImageview;
    this.profileImageview = profileImageview;
    this.profileImageviewPlaceholder = profileImageviewPlaceholder;
    this.profileInitial = profileInitial;
  }

  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  @Nullable
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyProfilePhotoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component. With attachToRoot false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyProfilePhotoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyProfilePhotoSectionBinding>inflateInternal(inflater, R.layout.my_profile_photo_section, root, attachToRoot, component);
  }

  @NonNull
  public static MyProfilePhotoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyProfilePhotoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, so the returned root carries no container layout parameters until the caller
    // adds it.
    return ViewDataBinding.<MyProfilePhotoSectionBinding>inflateInternal(inflater, R.layout.my_profile_photo_section, null, false, component);
  }

  public static MyProfilePhotoSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyProfilePhotoSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated my_profile_photo_section tree for this cast to hold.
    return (MyProfilePhotoSectionBinding)bind(component, view, R.layout.my_profile_photo_section);
  }
}
