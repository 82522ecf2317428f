/*
 * View binding for calendar_empty_view_layout: it finds four child views by id under a
 * LinearLayout root and keeps them in final fields, with no observable state or rebinding. inflate
 * always builds the binding through bind, so the same lookups run whether the layout is inflated
 * here or already exists. bind fails fast with the resource name of the first missing view.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Binding for calendar_empty_view_layout, the empty state that several screens include. Its
 * LinearLayout root is itself calendar_empty_view_ll.
 */
public final class CalendarEmptyViewLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot, and also the object stored as calendarEmptyViewLl.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addEventBtn;

  @NonNull
  public final LinearLayout calendarEmptyViewLl;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final ImageView noDataIcon;

  @NonNull
  public final TextView titleLabel;

  private CalendarEmptyViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button addEventBtn, @NonNull LinearLayout calendarEmptyViewLl,
      @NonNull TextView messageLabel, @NonNull ImageView noDataIcon,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.addEventBtn = addEventBtn;
    this.calendarEmptyViewLl = calendarEmptyViewLl;
    this.messageLabel = messageLabel;
    this.noDataIcon = noDataIcon;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarEmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarEmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach false lets the root take layout params from the
    // parent, and the root is then added by hand. With attachToParent true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.calendar_empty_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarEmptyViewLayoutBinding bind(@NonNull View rootView) {
    // id names the first view that was not found when the block is left early.
    int id;
    // The lookups run in order, and the first null jumps past the return, so only one missing id
    // is reported even if several views are absent.
    missingId: {
      id = R.id.add_event_btn;
      Button addEventBtn = ViewBindings.findChildViewById(rootView, id);
      if (addEventBtn == null) {
        break missingId;
      }

      // calendar_empty_view_ll is the root, so no lookup runs. An <include> with its own id
      // renames the root, which is why the includers find this layout by their include id.
      LinearLayout calendarEmptyViewLl = (LinearLayout) rootView;

      id = R.id.message_label;
      TextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.no_data_icon;
      ImageView noDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (noDataIcon == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root was already cast to LinearLayout
      // above, so a different root type fails before this point with ClassCastException.
      return new CalendarEmptyViewLayoutBinding((LinearLayout) rootView, addEventBtn,
          calendarEmptyViewLl, messageLabel, noDataIcon, titleLabel);
    }
    // The message carries the full resource name of the missing id, for example message_label's
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
