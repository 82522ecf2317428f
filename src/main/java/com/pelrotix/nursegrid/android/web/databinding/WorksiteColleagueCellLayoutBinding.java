/*
 * Gives typed access to the views of one colleague list cell, so callers look each view up only
 * once. `inflate` builds the cell from its layout and passes the root to `bind`. `bind` finds each
 * required child by id in a fixed order and hands them to the private constructor. If any view is
 * absent, construction stops at that view and its resource name is reported. One child, the user
 * image holder, is wrapped in its own nested binding rather than kept as a plain view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class WorksiteColleagueCellLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final Button connectedButton;

  @NonNull
  public final ImageView iconAddColleague;

  @NonNull
  public final CircleImageView iconColleague;

  @NonNull
  public final ImageView iconDeclineColleague;

  @NonNull
  public final RelativeLayout iconImageWrapper;

  /**
   * A nested binding over the included image holder view, not a view itself; callers reach the
   * inner views through its fields.
   */
  @NonNull
  public final ImageLetterIconBinding iconUserImageHolder;

  @NonNull
  public final RelativeLayout layoutWrapper;

  /**
   * The same object as `rootView`, because `bind` passes the root for both, so changing one
   * changes the other.
   */
  @NonNull
  public final RelativeLayout listItemContainer;

  @NonNull
  public final LinearLayout pendingIconsLayout;

  @NonNull
  public final Button requestedButton;

  @NonNull
  public final TextView textColleagueDepartment;

  @NonNull
  public final TextView textColleagueName;

  @NonNull
  public final TextView textMoreWorksites;

  @NonNull
  public final TextView unblockView;

  /**
   * Private so that only `bind` creates instances, and it does so only after every lookup
   * succeeded; no field is ever null.
   */
  private WorksiteColleagueCellLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button connectButton, @NonNull Button connectedButton,
      @NonNull ImageView iconAddColleague, @NonNull CircleImageView iconColleague,
      @NonNull ImageView iconDeclineColleague, @NonNull RelativeLayout iconImageWrapper,
      @NonNull ImageLetterIconBinding iconUserImageHolder,
      @NonNull RelativeLayout layoutWrapper, @NonNull RelativeLayout listItemContainer,
      @NonNull LinearLayout pendingIconsLayout, @NonNull Button requestedButton,
      @NonNull TextView textColleagueDepartment, @NonNull TextView textColleagueName,
      @NonNull TextView textMoreWorksites, @NonNull TextView unblockView) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.connectedButton = connectedButton;
    this.iconAddColleague = iconAddColleague;
    this.iconColleague = iconColleague;
    this.iconDeclineColleague = iconDeclineColleague;
    this.iconImageWrapper = iconImageWrapper;
    this.iconUserImageHolder = iconUserImageHolder;
    this.layoutWrapper = layoutWrapper;
    this.listItemContainer = listItemContainer;
    this.pendingIconsLayout = pendingIconsLayout;
    this.requestedButton = requestedButton;
    this.textColleagueDepartment = textColleagueDepartment;
    this.textColleagueName = textColleagueName;
    this.textMoreWorksites = textMoreWorksites;
    this.unblockView = unblockView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksiteColleagueCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksiteColleagueCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // here would make `inflate` return the parent instead of the cell root, and `bind` would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.worksite_colleague_cell_layout, parent, false);
    // A true `attachToParent` requires a non-null parent, or `addView` fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksiteColleagueCellLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // A `break` skips the `return` and lands on the throw below, with `id` still holding the
    // failing id. For example, if `connect_button` is found but `connected_button` is not, the
    // error names `connected_button`, and no later ids are checked.
    missingId: {
      id = R.id.connect_button;
      Button connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.connected_button;
      Button connectedButton = ViewBindings.findChildViewById(rootView, id);
      if (connectedButton == null) {
        break missingId;
      }

      id = R.id.icon_add_colleague;
      ImageView iconAddColleague = ViewBindings.findChildViewById(rootView, id);
      if (iconAddColleague == null) {
        break missingId;
      }

      id = R.id.icon_colleague;
      CircleImageView iconColleague = ViewBindings.findChildViewById(rootView, id);
      if (iconColleague == null) {
        break missingId;
      }

      id = R.id.icon_decline_colleague;
      ImageView iconDeclineColleague = ViewBindings.findChildViewById(rootView, id);
      if (iconDeclineColleague == null) {
        break missingId;
      }

      id = R.id.icon_image_wrapper;
      RelativeLayout iconImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (iconImageWrapper == null) {
        break missingId;
      }

      id = R.id.icon_user_image_holder;
      // Found as a plain `View` because it is wrapped by its own binding on the next line rather
      // than stored directly.
      View iconUserImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (iconUserImageHolder == null) {
        break missingId;
      }
      ImageLetterIconBinding binditconUserImageHolder = ImageLetterIconBinding.bind(iconUserImageHolder);

      id = R.id.layout_wrapper;
      RelativeLayout layoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutWrapper == null) {
        break missingId;
      }

      // No lookup here: `findChildViewById` searches only beneath the root, so the root itself is
      // used. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout listItemContainer = (RelativeLayout) rootView;

      id = R.id.pending_icons_layout;
      LinearLayout pendingIconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingIconsLayout == null) {
        break missingId;
      }

      id = R.id.requested_button;
      Button requestedButton = ViewBindings.findChildViewById(rootView, id);
      if (requestedButton == null) {
        break missingId;
      }

      id = R.id.text_colleague_department;
      TextView textColleagueDepartment = ViewBindings.findChildViewById(rootView, id);
      if (textColleagueDepartment == null) {
        break missingId;
      }

      id = R.id.text_colleague_name;
      TextView textColleagueName = ViewBindings.findChildViewById(rootView, id);
      if (textColleagueName == null) {
        break missingId;
      }

      id = R.id.text_more_worksites;
      TextView textMoreWorksites = ViewBindings.findChildViewById(rootView, id);
      if (textMoreWorksites == null) {
        break missingId;
      }

      id = R.id.unblock_view;
      TextView unblockView = ViewBindings.findChildViewById(rootView, id);
      if (unblockView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their views.
      return new WorksiteColleagueCellLayoutBinding((RelativeLayout) rootView, connectButton,
          connectedButton, iconAddColleague, iconColleague, iconDeclineColleague, iconImageWrapper,
          binditconUserImageHolder, layoutWrapper, listItemContainer, pendingIconsLayout,
          requestedButton, textColleagueDepartment, textColleagueName, textMoreWorksites,
          unblockView);
    }
    // The message carries the full resource name, such as
    // "com.pelrotix.nursegrid.android.web:id/connect_button". An id that is not a known resource makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
