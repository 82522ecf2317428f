/*
 * Wraps the recipient-removal panel, whose root is a LinearLayout, and exposes its close button,
 * texts, icon views and containers as typed fields. The included icon layout is exposed not as a
 * view but as a nested ImageLetterIconBinding, built during bind from the child with id
 * icon_user_image_holder. bind checks nine ids in a fixed order and throws on the first one
 * absent, so a returned binding has every field set.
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

public final class RecipientRemoveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closePanel;

  /**
   * Holds a separate binding for the included layout, so its inner views are reached through this
   * field rather than through this class.
   */
  @NonNull
  public final ImageLetterIconBinding iconUserImageHolder;

  @NonNull
  public final TextView recipientRemoveText;

  @NonNull
  public final TextView userDeptName;

  @NonNull
  public final LinearLayout userDetailsFl;

  @NonNull
  public final TextView userHospitalName;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final RelativeLayout userIconImageRl;

  @NonNull
  public final TextView userNameDetails;

  private RecipientRemoveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closePanel, @NonNull ImageLetterIconBinding iconUserImageHolder,
      @NonNull TextView recipientRemoveText, @NonNull TextView userDeptName,
      @NonNull LinearLayout userDetailsFl, @NonNull TextView userHospitalName,
      @NonNull CircleImageView userIcon, @NonNull RelativeLayout userIconImageRl,
      @NonNull TextView userNameDetails) {
    this.rootView = rootView;
    this.closePanel = closePanel;
    this.iconUserImageHolder = iconUserImageHolder;
    this.recipientRemoveText = recipientRemoveText;
    this.userDeptName = userDeptName;
    this.userDetailsFl = userDetailsFl;
    this.userHospitalName = userHospitalName;
    this.userIcon = userIcon;
    this.userIconImageRl = userIconImageRl;
    this.userNameDetails = userNameDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientRemoveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientRemoveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return parent instead of the new view. Attaching is
    // therefore done here by hand, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.recipient_remove_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientRemoveLayoutBinding bind(@NonNull View rootView) {
    // id tracks the id being looked up, so the exception after the block names exactly the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.close_panel;
      ImageView closePanel = ViewBindings.findChildViewById(rootView, id);
      if (closePanel == null) {
        break missingId;
      }

      id = R.id.icon_user_image_holder;
      // Looked up as a plain View because only its presence is checked here. Its type is settled
      // by ImageLetterIconBinding.bind.
      View iconUserImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (iconUserImageHolder == null) {
        break missingId;
      }
      // The included layout is bound here, before the remaining lookups, so an error inside
      // ImageLetterIconBinding.bind surfaces first even if a later view of this layout is also
      // missing.
      ImageLetterIconBinding binding_iconUserImageHolder = ImageLetterIconBinding.bind(iconUserImageHolder);

      id = R.id.recipient_remove_text;
      TextView recipientRemoveText = ViewBindings.findChildViewById(rootView, id);
      if (recipientRemoveText == null) {
        break missingId;
      }

      id = R.id.user_dept_name;
      TextView userDeptName = ViewBindings.findChildViewById(rootView, id);
      if (userDeptName == null) {
        break missingId;
      }

      id = R.id.user_details_fl;
      LinearLayout userDetailsFl = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsFl == null) {
        break missingId;
      }

      id = R.id.user_hospital_name;
      TextView userHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (userHospitalName == null) {
        break missingId;
      }

      id = R.id.user_icon;
      CircleImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_icon_image_rl;
      RelativeLayout userIconImageRl = ViewBindings.findChildViewById(rootView, id);
      if (userIconImageRl == null) {
        break missingId;
      }

      id = R.id.user_name_details;
      TextView userNameDetails = ViewBindings.findChildViewById(rootView, id);
      if (userNameDetails == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type fails here with
      // ClassCastException.
      return new RecipientRemoveLayoutBinding((LinearLayout) rootView, closePanel,
          binding_iconUserImageHolder, recipientRemoveText, userDeptName, userDetailsFl,
          userHospitalName, userIcon, userIconImageRl, userNameDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for every missing view, with the resource name appended to
    // the fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
