/*
 * Binds the alert_dialog_layout layout, a RelativeLayout holding a title, a message, a divider and
 * two text views named allow and dont_allow. The inflate overloads inflate the layout and hand it
 * to bind. bind looks up each child by id in a fixed order and stops at the first id it cannot
 * find. It then throws a NullPointerException naming that id's resource, so a successful bind
 * means all five views exist.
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

public final class AlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allow;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView dlgMsg;

  @NonNull
  public final TextView dlgTitle;

  @NonNull
  public final TextView dontAllow;

  private AlertDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView allow,
      @NonNull View divider, @NonNull TextView dlgMsg, @NonNull TextView dlgTitle,
      @NonNull TextView dontAllow) {
    this.rootView = rootView;
    this.allow = allow;
    this.divider = divider;
    this.dlgMsg = dlgMsg;
    this.dlgTitle = dlgTitle;
    this.dontAllow = dontAllow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; adding the view to parent is done separately below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, leaving id set to the id that was
    // missing when control reaches the throw.
    missingId: {
      id = R.id.allow;
      // findChildViewById returns null when no view under rootView has this id; the result is
      // assigned to the declared type without a check.
      TextView allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dlg_msg;
      TextView dlgMsg = ViewBindings.findChildViewById(rootView, id);
      if (dlgMsg == null) {
        break missingId;
      }

      id = R.id.dlg_title;
      TextView dlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgTitle == null) {
        break missingId;
      }

      id = R.id.dont_allow;
      TextView dontAllow = ViewBindings.findChildViewById(rootView, id);
      if (dontAllow == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new AlertDialogLayoutBinding((RelativeLayout) rootView, allow, divider, dlgMsg,
          dlgTitle, dontAllow);
    }
    // For example, if dlg_msg were absent, id would still hold R.id.dlg_msg and the message would
    // end with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
