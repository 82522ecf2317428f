/*
 * Declares the binding type for the image_letter_icon layout: six public final view fields set
 * once by the protected constructor, plus static factories that either inflate the layout or bind
 * an existing view. Each inflate and bind overload ends in inflateInternal or the base bind with
 * the layout ID fixed to R.layout.image_letter_icon. The shorter overloads fill in
 * DataBindingUtil's default component. ImageLetterIconBindingImpl decides which inflated view goes
 * into each field.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ImageLetterIconBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout circleImageConstraintLayout;

  @NonNull
  public final TextView firstLetter;

  @NonNull
  public final CircleImageView iconPlaceholder;

  @NonNull
  public final CircleImageView iconUserImage;

  @NonNull
  public final CircleImageView managerIcon;

  @NonNull
  public final TextView managerM;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * ImageLetterIconBindingImpl passes 0.
   */
  protected ImageLetterIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout circleImageConstraintLayout, TextView firstLetter,
      CircleImageView iconPlaceholder, CircleImageView iconUserImage, CircleImageView managerIcon,
      TextView managerM) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageConstraintLayout = circleImageConstraintLayout;
    this.firstLetter = firstLetter;
    this.iconPlaceholder = iconPlaceholder;
    this.iconUserImage = iconUserImage;
    this.managerIcon = managerIcon;
    this.managerM = managerM;
  }

  @NonNull
  public static ImageLetterIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers that have none can still inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageLetterIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call returns the binding the library builds for this layout ID, typed as this
    // class. The layout ID and the return type must stay in step.
    return ViewDataBinding.<ImageLetterIconBinding>inflateInternal(inflater, R.layout.image_letter_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ImageLetterIconBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller has to attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageLetterIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, layout params from a container are not applied to the
    // root during inflation.
    return ViewDataBinding.<ImageLetterIconBinding>inflateInternal(inflater, R.layout.image_letter_icon, null, false, component);
  }

  public static ImageLetterIconBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageLetterIconBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view using the image_letter_icon layout ID and casts
    // the result to this type.
    return (ImageLetterIconBinding)bind(component, view, R.layout.image_letter_icon);
  }
}
