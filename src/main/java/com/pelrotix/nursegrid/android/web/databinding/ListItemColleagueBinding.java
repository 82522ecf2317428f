/*
 * Gives typed access to the views of the colleague list item, whose root is a ConstraintLayout. It
 * also holds a nested binding for an included letter-icon layout. Both inflate overloads build the
 * layout and pass its root to bind, which resolves each required child in a fixed order. The root
 * is reused as listItemContainer, and the included view is wrapped with ImageLetterIconBinding. If
 * any lookup fails, bind throws naming the first missing ID; otherwise it passes every reference
 * to the private constructor.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemColleagueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final ImageView iconAddColleague;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView iconBlockColleague;

  @NonNull
  public final CircleImageView iconColleague;

  @NonNull
  public final ImageView iconFavColleague;

  /**
   * A binding object for the included view with ID icon_user_image_holder; that layout's children
   * are reached through it.
   */
  @NonNull
  public final ImageLetterIconBinding iconUserImageHolder;

  /**
   * Same object as rootView, since the root carries this ID and bind casts it instead of
   * searching.
   */
  @NonNull
  public final ConstraintLayout listItemContainer;

  @NonNull
  public final Button requestedButton;

  @NonNull
  public final TextView textColleagueDepartment;

  @NonNull
  public final TextView textColleagueName;

  @NonNull
  public final TextView unblockView;

  private ListItemColleagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button connectButton, @NonNull ImageView iconAddColleague,
      @NonNull ImageView iconArrow, @NonNull ImageView iconBlockColleague,
      @NonNull CircleImageView iconColleague, @NonNull ImageView iconFavColleague,
      @NonNull ImageLetterIconBinding iconUserImageHolder,
      @NonNull ConstraintLayout listItemContainer, @NonNull Button requestedButton,
      @NonNull TextView textColleagueDepartment, @NonNull TextView textColleagueName,
      @NonNull TextView unblockView) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.iconAddColleague = iconAddColleague;
    this.iconArrow = iconArrow;
    this.iconBlockColleague = iconBlockColleague;
    this.iconColleague = iconColleague;
    this.iconFavColleague = iconFavColleague;
    this.iconUserImageHolder = iconUserImageHolder;
    this.listItemContainer = listItemContainer;
    this.requestedButton = requestedButton;
    this.textColleagueDepartment = textColleagueDepartment;
    this.textColleagueName = textColleagueName;
    this.unblockView = unblockView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemColleagueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only supplies layout params, and bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.list_item_colleague, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemColleagueBinding bind(@NonNull View rootView) {
    // Set to each ID before its lookup, so after a break it names the first view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path; reaching the return
    // means every required view exists.
    missingId: {
      id = R.id.connect_button;
      // Searches rootView's children for the ID, returning null when nothing matches.
      Button connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.icon_add_colleague;
      ImageView iconAddColleague = ViewBindings.findChildViewById(rootView, id);
      if (iconAddColleague == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.icon_block_colleague;
      ImageView iconBlockColleague = ViewBindings.findChildViewById(rootView, id);
      if (iconBlockColleague == null) {
        break missingId;
      }

      id = R.id.icon_colleague;
      CircleImageView iconColleague = ViewBindings.findChildViewById(rootView, id);
      if (iconColleague == null) {
        break missingId;
      }

      id = R.id.icon_fav_colleague;
      ImageView iconFavColleague = ViewBindings.findChildViewById(rootView, id);
      if (iconFavColleague == null) {
        break missingId;
      }

      id = R.id.icon_user_image_holder;
      // The included layout is fetched as a plain View and null-checked here before its binding is
      // built.
      View iconUserImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (iconUserImageHolder == null) {
        break missingId;
      }
      // Hands lookups inside the included layout to ImageLetterIconBinding.bind.
      ImageLetterIconBinding binding_iconUserImageHolder = ImageLetterIconBinding.bind(iconUserImageHolder);

      // Cast rather than looked up, so this step cannot break. It runs before the remaining
      // lookups, so a root that is not a ConstraintLayout throws ClassCastException before a
      // missing requested_button could be reported.
      ConstraintLayout listItemContainer = (ConstraintLayout) rootView;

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

      id = R.id.unblock_view;
      TextView unblockView = ViewBindings.findChildViewById(rootView, id);
      if (unblockView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two views of the same type
      // here would compile but bind the wrong widgets.
      return new ListItemColleagueBinding((ConstraintLayout) rootView, connectButton,
          iconAddColleague, iconArrow, iconBlockColleague, iconColleague, iconFavColleague,
          binding_iconUserImageHolder, listItemContainer, requestedButton, textColleagueDepartment,
          textColleagueName, unblockView);
    }
    // Resolves the failing ID to its resource name, for example the unblock_view entry when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
