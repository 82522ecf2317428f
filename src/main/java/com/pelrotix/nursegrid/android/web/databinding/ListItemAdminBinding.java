/*
 * Gives typed access to the views of the admin list item, including a nested binding for an
 * included letter-icon layout. Both inflate overloads build the layout and hand its root to bind.
 * bind looks up each required child in a fixed order and wraps the included view with
 * ImageLetterIconBinding. It builds the instance only if every lookup succeeds, and otherwise
 * throws naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconCall;

  @NonNull
  public final CircleImageView iconColleague;

  @NonNull
  public final ImageView iconEmail;

  @NonNull
  public final RelativeLayout iconImageWrapper;

  /**
   * Holds the binding for the included view with ID icon_user_image_holder, not the view itself;
   * that layout's children are reached through it.
   */
  @NonNull
  public final ImageLetterIconBinding iconUserImageHolder;

  /**
   * Found as a child by ID and typed RelativeLayout, so it is a different view from the
   * LinearLayout root.
   */
  @NonNull
  public final RelativeLayout listItemContainer;

  @NonNull
  public final TextView textColleagueName;

  private ListItemAdminBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconCall,
      @NonNull CircleImageView iconColleague, @NonNull ImageView iconEmail,
      @NonNull RelativeLayout iconImageWrapper,
      @NonNull ImageLetterIconBinding iconUserImageHolder,
      @NonNull RelativeLayout listItemContainer, @NonNull TextView textColleagueName) {
    this.rootView = rootView;
    this.iconCall = iconCall;
    this.iconColleague = iconColleague;
    this.iconEmail = iconEmail;
    this.iconImageWrapper = iconImageWrapper;
    this.iconUserImageHolder = iconUserImageHolder;
    this.listItemContainer = listItemContainer;
    this.textColleagueName = textColleagueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the parent only provides layout params and bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.list_item_admin, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdminBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so on a break it identifies the first missing view.
    int id;
    missingId: {
      id = R.id.icon_call;
      ImageView iconCall = ViewBindings.findChildViewById(rootView, id);
      if (iconCall == null) {
        break missingId;
      }

      id = R.id.icon_colleague;
      CircleImageView iconColleague = ViewBindings.findChildViewById(rootView, id);
      if (iconColleague == null) {
        break missingId;
      }

      id = R.id.icon_email;
      ImageView iconEmail = ViewBindings.findChildViewById(rootView, id);
      if (iconEmail == null) {
        break missingId;
      }

      id = R.id.icon_image_wrapper;
      RelativeLayout iconImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (iconImageWrapper == null) {
        break missingId;
      }

      id = R.id.icon_user_image_holder;
      // The included layout is found as a plain View and null-checked here before its binding
      // class sees it.
      View iconUserImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (iconUserImageHolder == null) {
        break missingId;
      }
      // Hands lookups inside the included layout to ImageLetterIconBinding.bind.
      ImageLetterIconBinding binding_iconUserImageHolder = ImageLetterIconBinding.bind(iconUserImageHolder);

      id = R.id.list_item_container;
      RelativeLayout listItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemContainer == null) {
        break missingId;
      }

      id = R.id.text_colleague_name;
      TextView textColleagueName = ViewBindings.findChildViewById(rootView, id);
      if (textColleagueName == null) {
        break missingId;
      }

      // The root cast runs only after all lookups have passed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ListItemAdminBinding((LinearLayout) rootView, iconCall, iconColleague, iconEmail,
          iconImageWrapper, binding_iconUserImageHolder, listItemContainer, textColleagueName);
    }
    // Resolves the failing ID to its resource name for the exception message, for example the
    // icon_email entry if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
