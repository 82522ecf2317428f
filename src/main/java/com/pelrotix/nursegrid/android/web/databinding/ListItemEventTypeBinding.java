/*
 * Wraps one inflated event-type row and holds typed references to eight required child views,
 * including a nested LinearLayout that is distinct from the root. inflate inflates the row layout
 * and passes it to bind. bind can also be called alone on a view that already exists. bind
 * resolves the children one at a time in declaration order, and the first one missing aborts with
 * a NullPointerException naming that view. Because of this, every public field of a returned
 * binding is non-null. The root must be a LinearLayout.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class ListItemEventTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageEventIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout layoutEventTypeItem;

  @NonNull
  public final TextView textCharge;

  @NonNull
  public final TextView textEventDesc;

  @NonNull
  public final TextView textEventTitle;

  @NonNull
  public final TextView textPreceptor;

  @NonNull
  public final TextView textSick;

  /**
   * Reachable only from bind, after all eight lookups have produced non-null views.
   */
  private ListItemEventTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageEventIcon,
      @NonNull TextView label, @NonNull LinearLayout layoutEventTypeItem,
      @NonNull TextView textCharge, @NonNull TextView textEventDesc,
      @NonNull TextView textEventTitle, @NonNull TextView textPreceptor,
      @NonNull TextView textSick) {
    this.rootView = rootView;
    this.imageEventIcon = imageEventIcon;
    this.label = label;
    this.layoutEventTypeItem = layoutEventTypeItem;
    this.textCharge = textCharge;
    this.textEventDesc = textEventDesc;
    this.textEventTitle = textEventTitle;
    this.textPreceptor = textPreceptor;
    this.textSick = textSick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEventTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the row gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEventTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets its layout params apply while still
    // returning the row view. Asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_event_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEventTypeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id set to the view being sought. For
    // example, a missing text_charge stops the search after three successes, and the error names
    // text_charge.
    missingId: {
      id = R.id.image_event_icon;
      ImageView imageEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageEventIcon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.layout_event_type_item;
      LinearLayout layoutEventTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventTypeItem == null) {
        break missingId;
      }

      id = R.id.text_charge;
      TextView textCharge = ViewBindings.findChildViewById(rootView, id);
      if (textCharge == null) {
        break missingId;
      }

      id = R.id.text_event_desc;
      TextView textEventDesc = ViewBindings.findChildViewById(rootView, id);
      if (textEventDesc == null) {
        break missingId;
      }

      id = R.id.text_event_title;
      TextView textEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEventTitle == null) {
        break missingId;
      }

      id = R.id.text_preceptor;
      TextView textPreceptor = ViewBindings.findChildViewById(rootView, id);
      if (textPreceptor == null) {
        break missingId;
      }

      id = R.id.text_sick;
      TextView textSick = ViewBindings.findChildViewById(rootView, id);
      if (textSick == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass. A root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new ListItemEventTypeBinding((LinearLayout) rootView, imageEventIcon, label,
          layoutEventTypeItem, textCharge, textEventDesc, textEventTitle, textPreceptor, textSick);
    }
    // Converts the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
