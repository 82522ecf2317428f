/*
 * Holds typed references to the success image and the two text views of onboarding_success_layout,
 * whose root is cast to ConstraintLayout. Both inflate overloads inflate the layout and pass the
 * tree to bind. bind finds each required child by id and builds the binding, or throws
 * NullPointerException naming the first id it could not find. It only holds views and keeps no
 * view model or dirty state.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

@SuppressWarnings("unused")
public final class OnboardingSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextView successMessage;

  @NonNull
  public final TextView successTitle;

  private OnboardingSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView successImage, @NonNull TextView successMessage,
      @NonNull TextView successTitle) {
    this.rootView = rootView;
    this.successImage = successImage;
    this.successMessage = successMessage;
    this.successTitle = successTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added to parent afterwards. As a result, root is
    // the layout's own root rather than parent, and it can go straight to bind.
    View root = inflater.inflate(R.layout.onboarding_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingSuccessLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, so when a break leaves the block, id still names the
      // missing view. For example, if success_message is absent, id is R.id.success_message and
      // success_title is never searched.
      id = R.id.success_image;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.success_message;
      TextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      id = R.id.success_title;
      TextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      return new OnboardingSuccessLayoutBinding((ConstraintLayout) rootView, successImage,
          successMessage, successTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
