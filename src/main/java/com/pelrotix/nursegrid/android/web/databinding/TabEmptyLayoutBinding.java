/*
 * View binding for tab_empty_layout, whose root must be a ConstraintLayout. bind looks up seven
 * child views by id, in a fixed order, inside a labelled block. The first lookup that returns null
 * breaks out of the block, and the id still held in id becomes a resource name in a
 * NullPointerException. inflate always inflates detached and then adds the root itself, so the
 * parent supplies layout parameters and bind receives the layout's root rather than the parent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class TabEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button buttonAddView;

  @NonNull
  public final RelativeLayout emptyLl;

  @NonNull
  public final TextView emptyTabSubtitleView;

  @NonNull
  public final TextView emptyTabTitleView;

  @NonNull
  public final ImageView tabEmptyImage;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so instances come only from bind, and only after every view has been found.
   */
  private TabEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button buttonAddView,
      @NonNull RelativeLayout emptyLl, @NonNull TextView emptyTabSubtitleView,
      @NonNull TextView emptyTabTitleView, @NonNull ImageView tabEmptyImage,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.buttonAddView = buttonAddView;
    this.emptyLl = emptyLl;
    this.emptyTabSubtitleView = emptyTabSubtitleView;
    this.emptyTabTitleView = emptyTabTitleView;
    this.tabEmptyImage = tabEmptyImage;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_empty_layout, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.button_add_view;
      Button buttonAddView = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddView == null) {
        break missingId;
      }

      id = R.id.empty_ll;
      RelativeLayout emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.empty_tab_subtitle_view;
      TextView emptyTabSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTabSubtitleView == null) {
        break missingId;
      }

      id = R.id.empty_tab_title_view;
      TextView emptyTabTitleView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTabTitleView == null) {
        break missingId;
      }

      id = R.id.tab_empty_image;
      ImageView tabEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (tabEmptyImage == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new TabEmptyLayoutBinding((ConstraintLayout) rootView, bottomLayout, buttonAddView,
          emptyLl, emptyTabSubtitleView, emptyTabTitleView, tabEmptyImage, topLayout);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
