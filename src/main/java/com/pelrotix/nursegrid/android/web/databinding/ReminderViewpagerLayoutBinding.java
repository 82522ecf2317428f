/*
 * Wraps reminder_viewpager_layout without data binding. bind finds five required child views by id
 * under a ConstraintLayout root and stores them with the root in final fields, and the inflate
 * overloads inflate the layout and then call bind. Nothing is wired here; callers read the public
 * fields directly.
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

public final class ReminderViewpagerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutCarouselRl;

  @NonNull
  public final ImageView reminderCancel;

  @NonNull
  public final Button reminderCta;

  @NonNull
  public final ImageView reminderMainIcon;

  @NonNull
  public final TextView reminderMessage;

  @NonNull
  public final TextView reminderTitle;

  private ReminderViewpagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutCarouselRl, @NonNull ImageView reminderCancel,
      @NonNull Button reminderCta, @NonNull ImageView reminderMainIcon,
      @NonNull TextView reminderMessage, @NonNull TextView reminderTitle) {
    this.rootView = rootView;
    this.layoutCarouselRl = layoutCarouselRl;
    this.reminderCancel = reminderCancel;
    this.reminderCta = reminderCta;
    this.reminderMainIcon = reminderMainIcon;
    this.reminderMessage = reminderMessage;
    this.reminderTitle = reminderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply only layout parameters. Attaching happens
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.reminder_viewpager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderViewpagerLayoutBinding bind(@NonNull View rootView) {
    // The root itself is the layoutCarouselRl view, so both fields reference the same object. A
    // root that is not a ConstraintLayout fails this cast with ClassCastException.
    ConstraintLayout layoutCarouselRl = (ConstraintLayout) rootView;

    int id;
    // Each lookup records its id before searching. On the first missing view, the break leaves id
    // pointing at that view for the error message.
    missingId: {
      id = R.id.reminder_cancel;
      ImageView reminderCancel = ViewBindings.findChildViewById(rootView, id);
      if (reminderCancel == null) {
        break missingId;
      }

      id = R.id.reminder_cta;
      Button reminderCta = ViewBindings.findChildViewById(rootView, id);
      if (reminderCta == null) {
        break missingId;
      }

      id = R.id.reminder_main_icon;
      ImageView reminderMainIcon = ViewBindings.findChildViewById(rootView, id);
      if (reminderMainIcon == null) {
        break missingId;
      }

      id = R.id.reminder_message;
      TextView reminderMessage = ViewBindings.findChildViewById(rootView, id);
      if (reminderMessage == null) {
        break missingId;
      }

      id = R.id.reminder_title;
      TextView reminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (reminderTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field is non-null.
      return new ReminderViewpagerLayoutBinding((ConstraintLayout) rootView, layoutCarouselRl,
          reminderCancel, reminderCta, reminderMainIcon, reminderMessage, reminderTitle);
    }
    // Turns the numeric id into its resource name, so the NullPointerException names the missing
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
