/*
 * Wraps a challenge list row whose root is a ConstraintLayout and keeps references to its child
 * views. inflate always inflates detached and then optionally adds the root to the parent, so the
 * parent still supplies layout parameters either way. bind looks each child up by id in a fixed
 * order. The first missing id stops the lookup and raises a NullPointerException naming that id,
 * so a layout missing several views reports only the first.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class ReflectionChallengeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout challengeItem;

  @NonNull
  public final LinearLayoutCompat challengeLinearLayout;

  @NonNull
  public final ImageView challengeSelectView;

  /**
   * Holds the same object as getRoot(): bind fills it with the root itself rather than looking up
   * a child.
   */
  @NonNull
  public final ConstraintLayout challengeSuccessLayout;

  @NonNull
  public final TextView challengeTitleName;

  private ReflectionChallengeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout challengeItem, @NonNull LinearLayoutCompat challengeLinearLayout,
      @NonNull ImageView challengeSelectView, @NonNull ConstraintLayout challengeSuccessLayout,
      @NonNull TextView challengeTitleName) {
    this.rootView = rootView;
    this.challengeItem = challengeItem;
    this.challengeLinearLayout = challengeLinearLayout;
    this.challengeSelectView = challengeSelectView;
    this.challengeSuccessLayout = challengeSuccessLayout;
    this.challengeTitleName = challengeTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReflectionChallengeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReflectionChallengeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the returned view the row
    // root, which bind expects; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.reflection_challenge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReflectionChallengeItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the id that was
    // not found.
    missingId: {
      id = R.id.challenge_item;
      RelativeLayout challengeItem = ViewBindings.findChildViewById(rootView, id);
      if (challengeItem == null) {
        break missingId;
      }

      id = R.id.challenge_linear_layout;
      LinearLayoutCompat challengeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeLinearLayout == null) {
        break missingId;
      }

      id = R.id.challenge_select_view;
      ImageView challengeSelectView = ViewBindings.findChildViewById(rootView, id);
      if (challengeSelectView == null) {
        break missingId;
      }

      // No lookup happens here: the root fills this field, so the root must be a ConstraintLayout
      // or the cast throws ClassCastException.
      ConstraintLayout challengeSuccessLayout = (ConstraintLayout) rootView;

      id = R.id.challenge_title_name;
      TextView challengeTitleName = ViewBindings.findChildViewById(rootView, id);
      if (challengeTitleName == null) {
        break missingId;
      }

      return new ReflectionChallengeItemBinding((ConstraintLayout) rootView, challengeItem,
          challengeLinearLayout, challengeSelectView, challengeSuccessLayout, challengeTitleName);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
