/*
 * Wraps one inflated colleague row and holds typed references to its six required child views.
 * Callers either use inflate, which inflates the row layout and passes the result to bind, or call
 * bind directly on a view that is already inflated. bind looks up each child below the root in a
 * fixed order and stops at the first one that is absent, throwing with that view's resource name.
 * A returned binding therefore holds no null views, and its root is always a RelativeLayout,
 * because bind casts the root without checking.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemEventColleagueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final FrameLayout colleagueImgWrapper;

  @NonNull
  public final TextView firstLetter;

  @NonNull
  public final CircleImageView iconColleague;

  @NonNull
  public final CircleImageView iconPlaceholder;

  @NonNull
  public final TextView textColleagueName;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ListItemEventColleagueBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkMark, @NonNull FrameLayout colleagueImgWrapper,
      @NonNull TextView firstLetter, @NonNull CircleImageView iconColleague,
      @NonNull CircleImageView iconPlaceholder, @NonNull TextView textColleagueName) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.colleagueImgWrapper = colleagueImgWrapper;
    this.firstLetter = firstLetter;
    this.iconColleague = iconColleague;
    this.iconPlaceholder = iconPlaceholder;
    this.textColleagueName = textColleagueName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEventColleagueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEventColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the row itself rather than the parent, but a
    // non-null parent still supplies layout params. Attaching is then done by hand. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.list_item_event_colleague, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEventColleagueBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and reaches the error path with id still
    // holding the lookup that failed. For example, if first_letter is absent, the two earlier
    // lookups succeed and the exception names first_letter.
    missingId: {
      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.colleague_img_wrapper;
      FrameLayout colleagueImgWrapper = ViewBindings.findChildViewById(rootView, id);
      if (colleagueImgWrapper == null) {
        break missingId;
      }

      id = R.id.first_letter;
      TextView firstLetter = ViewBindings.findChildViewById(rootView, id);
      if (firstLetter == null) {
        break missingId;
      }

      id = R.id.icon_colleague;
      CircleImageView iconColleague = ViewBindings.findChildViewById(rootView, id);
      if (iconColleague == null) {
        break missingId;
      }

      id = R.id.icon_placeholder;
      CircleImageView iconPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (iconPlaceholder == null) {
        break missingId;
      }

      id = R.id.text_colleague_name;
      TextView textColleagueName = ViewBindings.findChildViewById(rootView, id);
      if (textColleagueName == null) {
        break missingId;
      }

      return new ListItemEventColleagueBinding((RelativeLayout) rootView, checkMark,
          colleagueImgWrapper, firstLetter, iconColleague, iconPlaceholder, textColleagueName);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
