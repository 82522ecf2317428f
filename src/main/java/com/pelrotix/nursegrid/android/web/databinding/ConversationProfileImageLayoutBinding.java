/*
 * View binding for the conversation profile image layout. It has four avatar slots, each with a
 * relative layout, an image, a holder image and a first-letter text view, plus an included
 * letter-icon layout. bind looks up every required child by id in a fixed order. It then either
 * builds the binding from all of them or throws, naming the first id it could not find. The
 * inflate methods always inflate without attaching and add the view to parent only afterwards, so
 * bind receives the layout's own root. Because the constructor is private, instances are created
 * only through bind.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is set once in the constructor. The root is kept private and returned through
 * getRoot.
 */
public final class ConversationProfileImageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView firstLetter1;

  @NonNull
  public final TextView firstLetter2;

  @NonNull
  public final TextView firstLetter3;

  @NonNull
  public final TextView firstLetter4;

  @NonNull
  public final CircleImageView iconImage1;

  @NonNull
  public final CircleImageView iconImage1Holder;

  @NonNull
  public final CircleImageView iconImage2;

  @NonNull
  public final CircleImageView iconImage2Holder;

  @NonNull
  public final CircleImageView iconImage3;

  @NonNull
  public final CircleImageView iconImage3Holder;

  @NonNull
  public final CircleImageView iconImage4;

  @NonNull
  public final CircleImageView iconImage4Holder;

  @NonNull
  public final ImageLetterIconBinding imageLayout;

  @NonNull
  public final RelativeLayout imageRl1;

  @NonNull
  public final RelativeLayout imageRl2;

  @NonNull
  public final RelativeLayout imageRl3;

  @NonNull
  public final RelativeLayout imageRl4;

  private ConversationProfileImageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView firstLetter1, @NonNull TextView firstLetter2, @NonNull TextView firstLetter3,
      @NonNull TextView firstLetter4, @NonNull CircleImageView iconImage1,
      @NonNull CircleImageView iconImage1Holder, @NonNull CircleImageView iconImage2,
      @NonNull CircleImageView iconImage2Holder, @NonNull CircleImageView iconImage3,
      @NonNull CircleImageView iconImage3Holder, @NonNull CircleImageView iconImage4,
      @NonNull CircleImageView iconImage4Holder, @NonNull ImageLetterIconBinding imageLayout,
      @NonNull RelativeLayout imageRl1, @NonNull RelativeLayout imageRl2,
      @NonNull RelativeLayout imageRl3, @NonNull RelativeLayout imageRl4) {
    this.rootView = rootView;
    this.firstLetter1 = firstLetter1;
    this.firstLetter2 = firstLetter2;
    this.firstLetter3 = firstLetter3;
    this.firstLetter4 = firstLetter4;
    this.iconImage1 = iconImage1;
    this.iconImage1Holder = iconImage1Holder;
    this.iconImage2 = iconImage2;
    this.iconImage2Holder = iconImage2Holder;
    this.iconImage3 = iconImage3;
    this.iconImage3Holder = iconImage3Holder;
    this.iconImage4 = iconImage4;
    this.iconImage4Holder = iconImage4Holder;
    this.imageLayout = imageLayout;
    this.imageRl1 = imageRl1;
    this.imageRl2 = imageRl2;
    this.imageRl3 = imageRl3;
    this.imageRl4 = imageRl4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is typed RelativeLayout because bind casts the view it was given to that type.
    return rootView;
  }

  @NonNull
  public static ConversationProfileImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationProfileImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind needs; the view is then added by hand. If attachToParent is true and parent is
    // null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.conversation_profile_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every required child, so a layout missing any one of them fails here.
    return bind(root);
  }

  @NonNull
  public static ConversationProfileImageLayoutBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. Reaching
    // the return means all seventeen views were found.
    missingId: {
      id = R.id.first_letter1;
      // A null result means no child with this id was found. The generic return type takes the
      // declared variable's type, so a view of another class would fail with a ClassCastException.
      TextView firstLetter1 = ViewBindings.findChildViewById(rootView, id);
      if (firstLetter1 == null) {
        break missingId;
      }

      id = R.id.first_letter2;
      TextView firstLetter2 = ViewBindings.findChildViewById(rootView, id);
      if (firstLetter2 == null) {
        break missingId;
      }

      id = R.id.first_letter3;
      TextView firstLetter3 = ViewBindings.findChildViewById(rootView, id);
      if (firstLetter3 == null) {
        break missingId;
      }

      id = R.id.first_letter4;
      TextView firstLetter4 = ViewBindings.findChildViewById(rootView, id);
      if (firstLetter4 == null) {
        break missingId;
      }

      // Each slot needs both an image and a holder image, so a layout edit that drops either one
      // breaks bind.
      id = R.id.icon_image1;
      CircleImageView iconImage1 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage1 == null) {
        break missingId;
      }

      id = R.id.icon_image1_holder;
      CircleImageView iconImage1Holder = ViewBindings.findChildViewById(rootView, id);
      if (iconImage1Holder == null) {
        break missingId;
      }

      id = R.id.icon_image2;
      CircleImageView iconImage2 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage2 == null) {
        break missingId;
      }

      id = R.id.icon_image2_holder;
      CircleImageView iconImage2Holder = ViewBindings.findChildViewById(rootView, id);
      if (iconImage2Holder == null) {
        break missingId;
      }

      id = R.id.icon_image3;
      CircleImageView iconImage3 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage3 == null) {
        break missingId;
      }

      id = R.id.icon_image3_holder;
      CircleImageView iconImage3Holder = ViewBindings.findChildViewById(rootView, id);
      if (iconImage3Holder == null) {
        break missingId;
      }

      id = R.id.icon_image4;
      CircleImageView iconImage4 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage4 == null) {
        break missingId;
      }

      id = R.id.icon_image4_holder;
      CircleImageView iconImage4Holder = ViewBindings.findChildViewById(rootView, id);
      if (iconImage4Holder == null) {
        break missingId;
      }

      id = R.id.image_layout;
      View imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }
      // The included layout is bound through its own bind, which does its own lookups. It may
      // throw for its own missing views before this method continues.
      ImageLetterIconBinding binding_imageLayout = ImageLetterIconBinding.bind(imageLayout);

      id = R.id.image_rl_1;
      RelativeLayout imageRl1 = ViewBindings.findChildViewById(rootView, id);
      if (imageRl1 == null) {
        break missingId;
      }

      id = R.id.image_rl_2;
      RelativeLayout imageRl2 = ViewBindings.findChildViewById(rootView, id);
      if (imageRl2 == null) {
        break missingId;
      }

      id = R.id.image_rl_3;
      RelativeLayout imageRl3 = ViewBindings.findChildViewById(rootView, id);
      if (imageRl3 == null) {
        break missingId;
      }

      id = R.id.image_rl_4;
      RelativeLayout imageRl4 = ViewBindings.findChildViewById(rootView, id);
      if (imageRl4 == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout. Any other type throws
      // ClassCastException here, even after all lookups succeed.
      return new ConversationProfileImageLayoutBinding((RelativeLayout) rootView, firstLetter1,
          firstLetter2, firstLetter3, firstLetter4, iconImage1, iconImage1Holder, iconImage2,
          iconImage2Holder, iconImage3, iconImage3Holder, iconImage4, iconImage4Holder,
          binding_imageLayout, imageRl1, imageRl2, imageRl3, imageRl4);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // if image_rl_1 and image_rl_2 are found but image_rl_3 is missing, the message reports
    // image_rl_3's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
