/*
 * Holds typed references to the views of a load-more row: a card, a progress bar, a title, a
 * ConstraintLayout, a text view and the RelativeLayout root. Both inflate overloads build the tree
 * from list_load_more_layout and end in bind. bind looks up each required child by id and throws
 * with the resource name of the first one it cannot find, so a caller gets either a complete
 * binding or an exception.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class ListLoadMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cpCardview;

  @NonNull
  public final ProgressBar cpPbar;

  @NonNull
  public final TextView cpTitle;

  @NonNull
  public final ConstraintLayout cpView;

  @NonNull
  public final RelativeLayout loadMore;

  @NonNull
  public final TextView loadMoreTextView;

  private ListLoadMoreLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView cpCardview,
      @NonNull ProgressBar cpPbar, @NonNull TextView cpTitle, @NonNull ConstraintLayout cpView,
      @NonNull RelativeLayout loadMore, @NonNull TextView loadMoreTextView) {
    this.rootView = rootView;
    this.cpCardview = cpCardview;
    this.cpPbar = cpPbar;
    this.cpTitle = cpTitle;
    this.cpView = cpView;
    this.loadMore = loadMore;
    this.loadMoreTextView = loadMoreTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand, so the view passed to bind
    // is the inflated root and not the parent. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_load_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLoadMoreLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // id is set before each lookup, so breaking out leaves it naming the first view not found. The
    // lookups run in a fixed order: if cp_pbar and cp_title are both absent, the error names
    // cp_pbar.
    missingId: {
      id = R.id.cp_cardview;
      CardView cpCardview = ViewBindings.findChildViewById(rootView, id);
      if (cpCardview == null) {
        break missingId;
      }

      id = R.id.cp_pbar;
      ProgressBar cpPbar = ViewBindings.findChildViewById(rootView, id);
      if (cpPbar == null) {
        break missingId;
      }

      id = R.id.cp_title;
      TextView cpTitle = ViewBindings.findChildViewById(rootView, id);
      if (cpTitle == null) {
        break missingId;
      }

      id = R.id.cp_view;
      ConstraintLayout cpView = ViewBindings.findChildViewById(rootView, id);
      if (cpView == null) {
        break missingId;
      }

      // loadMore is the root itself rather than a child, so it needs no lookup and cannot be
      // missing.
      RelativeLayout loadMore = (RelativeLayout) rootView;

      id = R.id.load_more_text_view;
      TextView loadMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreTextView == null) {
        break missingId;
      }

      return new ListLoadMoreLayoutBinding((RelativeLayout) rootView, cpCardview, cpPbar, cpTitle,
          cpView, loadMore, loadMoreTextView);
    }
    // getResourceName turns the integer id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
