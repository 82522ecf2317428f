/*
 * Binds a banner row whose RelativeLayout root is also exposed as bannerWrapper, along with one
 * required image child. inflate inflates the layout and passes it to bind, and bind also accepts
 * an already inflated view. bind casts the root first, then looks up the image. A missing image
 * raises a NullPointerException naming it.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class ListItemInviteColleagueBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerWrapper;

  @NonNull
  public final ImageView iconNoColleague;

  private ListItemInviteColleagueBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerWrapper, @NonNull ImageView iconNoColleague) {
    this.rootView = rootView;
    // Holds the same object as rootView, so changes to either affect the one banner view.
    this.bannerWrapper = bannerWrapper;
    this.iconNoColleague = iconNoColleague;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInviteColleagueBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, the banner is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInviteColleagueBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the banner itself while a non-null parent still supplies
    // layout params. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_invite_colleague_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInviteColleagueBannerBinding bind(@NonNull View rootView) {
    // The root view itself is the banner wrapper.
    RelativeLayout bannerWrapper = (RelativeLayout) rootView;

    // The cast above comes before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException before any id is checked.
    int id;
    // With only one required child, the single break here always reports icon_no_colleague.
    missingId: {
      id = R.id.icon_no_colleague;
      ImageView iconNoColleague = ViewBindings.findChildViewById(rootView, id);
      if (iconNoColleague == null) {
        break missingId;
      }

      return new ListItemInviteColleagueBannerBinding((RelativeLayout) rootView, bannerWrapper,
          iconNoColleague);
    }
    // Gives the exception the resource name of the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
