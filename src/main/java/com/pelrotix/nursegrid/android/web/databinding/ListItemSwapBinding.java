/*
 * Gives typed access to the list_item_swap layout, rooted in a FrameLayout, including two included
 * sub-layouts that are wrapped in their own binding objects. The inflate methods build the tree
 * and pass its root to bind, which finds thirteen views by id in a fixed order. For the two
 * includes, bind immediately binds the found view with AcceptSwapAnimatedLayoutBinding or
 * DeclineSwapAnimatedLayoutBinding. The results go to the private constructor, or bind throws
 * naming the first missing id.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class ListItemSwapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding built from the included view, not the view itself.
   */
  @NonNull
  public final AcceptSwapAnimatedLayoutBinding acceptSwapAnimatedLayout;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dayOfMonth;

  @NonNull
  public final TextView dayOfWeek;

  @NonNull
  public final ImageView declineSwap;

  @NonNull
  public final DeclineSwapAnimatedLayoutBinding declineSwapAnimatedLayout;

  @NonNull
  public final TextView departmentName;

  @NonNull
  public final ImageView navigateToDetails;

  @NonNull
  public final ImageView pendingSwap;

  @NonNull
  public final LinearLayout shiftDetailsLayout;

  @NonNull
  public final View shiftStatusColor;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView timeRange;

  /**
   * Private, so instances come only from bind, after each looked-up view has passed its null
   * check.
   */
  private ListItemSwapBinding(@NonNull FrameLayout rootView,
      @NonNull AcceptSwapAnimatedLayoutBinding acceptSwapAnimatedLayout,
      @NonNull LinearLayout dateLayout, @NonNull TextView dayOfMonth, @NonNull TextView dayOfWeek,
      @NonNull ImageView declineSwap,
      @NonNull DeclineSwapAnimatedLayoutBinding declineSwapAnimatedLayout,
      @NonNull TextView departmentName, @NonNull ImageView navigateToDetails,
      @NonNull ImageView pendingSwap, @NonNull LinearLayout shiftDetailsLayout,
      @NonNull View shiftStatusColor, @NonNull TextView status, @NonNull TextView timeRange) {
    this.rootView = rootView;
    this.acceptSwapAnimatedLayout = acceptSwapAnimatedLayout;
    this.dateLayout = dateLayout;
    this.dayOfMonth = dayOfMonth;
    this.dayOfWeek = dayOfWeek;
    this.declineSwap = declineSwap;
    this.declineSwapAnimatedLayout = declineSwapAnimatedLayout;
    this.departmentName = departmentName;
    this.navigateToDetails = navigateToDetails;
    this.pendingSwap = pendingSwap;
    this.shiftDetailsLayout = shiftDetailsLayout;
    this.shiftStatusColor = shiftStatusColor;
    this.status = status;
    this.timeRange = timeRange;
  }

  /**
   * Narrows getRoot's type to FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent no LayoutParams come from a parent, and the caller attaches the returned
   * root itself.
   */
  @NonNull
  public static ListItemSwapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so bind receives the layout root rather than the parent; parent only
    // guides the LayoutParams type.
    View root = inflater.inflate(R.layout.list_item_swap, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSwapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was null. The first
    // miss ends the search: if decline_swap is absent, the accept include has already been bound,
    // that result is discarded, and the eight lookups after it never run.
    missingId: {
      id = R.id.accept_swap_animated_layout;
      // Found as a plain View because it is passed on to the include's own bind rather than
      // stored.
      View acceptSwapAnimatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptSwapAnimatedLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Anything this bind throws leaves the method directly
      // and skips the message built below.
      AcceptSwapAnimatedLayoutBinding acceptSwapAnimatedLayoutBinding =
          AcceptSwapAnimatedLayoutBinding.bind(acceptSwapAnimatedLayout);

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.day_of_month;
      TextView dayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (dayOfMonth == null) {
        break missingId;
      }

      id = R.id.day_of_week;
      TextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      id = R.id.decline_swap;
      ImageView declineSwap = ViewBindings.findChildViewById(rootView, id);
      if (declineSwap == null) {
        break missingId;
      }

      id = R.id.decline_swap_animated_layout;
      View declineSwapAnimatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (declineSwapAnimatedLayout == null) {
        break missingId;
      }
      // Bound at once, like the accept include, and any exception from this bind propagates past
      // the label.
      DeclineSwapAnimatedLayoutBinding declineSwapAnimatedLayoutBinding =
          DeclineSwapAnimatedLayoutBinding.bind(declineSwapAnimatedLayout);

      id = R.id.department_name;
      TextView departmentName = ViewBindings.findChildViewById(rootView, id);
      if (departmentName == null) {
        break missingId;
      }

      id = R.id.navigate_to_details;
      ImageView navigateToDetails = ViewBindings.findChildViewById(rootView, id);
      if (navigateToDetails == null) {
        break missingId;
      }

      id = R.id.pending_swap;
      ImageView pendingSwap = ViewBindings.findChildViewById(rootView, id);
      if (pendingSwap == null) {
        break missingId;
      }

      id = R.id.shift_details_layout;
      LinearLayout shiftDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftDetailsLayout == null) {
        break missingId;
      }

      id = R.id.shift_status_color;
      View shiftStatusColor = ViewBindings.findChildViewById(rootView, id);
      if (shiftStatusColor == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time_range;
      TextView timeRange = ViewBindings.findChildViewById(rootView, id);
      if (timeRange == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, or it throws ClassCastException.
      return new ListItemSwapBinding((FrameLayout) rootView, acceptSwapAnimatedLayoutBinding,
          dateLayout, dayOfMonth, dayOfWeek, declineSwap, declineSwapAnimatedLayoutBinding,
          departmentName, navigateToDetails, pendingSwap, shiftDetailsLayout, shiftStatusColor,
          status, timeRange);
    }
    // Reached only through a break, never from a nested bind. getResourceName turns id into its
    // "package:type/entry" name, ending in id/decline_swap in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
