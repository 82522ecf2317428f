/*
 * Gives typed access to the views of the list_item_swap_date_posted layout. The layout is a
 * variant of the date-of-shift item: one day-of-shift text replaces the date block and the shift
 * type. The accept and decline includes, the swap state icons, the department, the status colour
 * and the time range are still required. Its flow is the same: inflate without attaching,
 * optionally attach, then bind, which resolves every child in declaration order and stops at the
 * first one missing.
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

@SuppressWarnings("all")
public final class ListItemSwapDatePostedBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout root has to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView acceptSwap;

  /**
   * Nested binding made from the accept_swap_animated_layout view, so the included layout's
   * children are reached through it.
   */
  @NonNull
  public final AcceptSwapAnimatedLayoutBinding acceptSwapAnimatedLayout;

  @NonNull
  public final ImageView cautionSwap;

  @NonNull
  public final TextView dayOfShift;

  @NonNull
  public final ImageView declineSwap;

  @NonNull
  public final DeclineSwapAnimatedLayoutBinding declineSwapAnimatedLayout;

  @NonNull
  public final TextView departmentName;

  @NonNull
  public final ImageView pendingSwap;

  @NonNull
  public final LinearLayout shiftDetailsLayout;

  @NonNull
  public final View shiftStatusColor;

  @NonNull
  public final TextView timeRange;

  /**
   * Only bind calls this, and it supplies each view after its null check has passed.
   */
  private ListItemSwapDatePostedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView acceptSwap, @NonNull AcceptSwapAnimatedLayoutBinding acceptSwapAnimatedLayout,
      @NonNull ImageView cautionSwap, @NonNull TextView dayOfShift,
      @NonNull ImageView declineSwap,
      @NonNull DeclineSwapAnimatedLayoutBinding declineSwapAnimatedLayout,
      @NonNull TextView departmentName, @NonNull ImageView pendingSwap,
      @NonNull LinearLayout shiftDetailsLayout, @NonNull View shiftStatusColor,
      @NonNull TextView timeRange) {
    this.rootView = rootView;
    this.acceptSwap = acceptSwap;
    this.acceptSwapAnimatedLayout = acceptSwapAnimatedLayout;
    this.cautionSwap = cautionSwap;
    this.dayOfShift = dayOfShift;
    this.declineSwap = declineSwap;
    this.declineSwapAnimatedLayout = declineSwapAnimatedLayout;
    this.departmentName = departmentName;
    this.pendingSwap = pendingSwap;
    this.shiftDetailsLayout = shiftDetailsLayout;
    this.shiftStatusColor = shiftStatusColor;
    this.timeRange = timeRange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSwapDatePostedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSwapDatePostedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent argument only shapes the layout params
    // of the new root.
    View root = inflater.inflate(R.layout.list_item_swap_date_posted, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSwapDatePostedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // The lookups run in declaration order, and each overwrites id first. If only day_of_shift is
    // absent, the breaks before it are skipped, id holds R.id.day_of_shift when control leaves the
    // block, and that is the id reported.
    missingId: {
      id = R.id.accept_swap;
      ImageView acceptSwap = ViewBindings.findChildViewById(rootView, id);
      if (acceptSwap == null) {
        break missingId;
      }

      id = R.id.accept_swap_animated_layout;
      View acceptSwapAnimatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptSwapAnimatedLayout == null) {
        break missingId;
      }
      AcceptSwapAnimatedLayoutBinding binding_acceptSwapAnimatedLayout = AcceptSwapAnimatedLayoutBinding.bind(acceptSwapAnimatedLayout);

      id = R.id.caution_swap;
      ImageView cautionSwap = ViewBindings.findChildViewById(rootView, id);
      if (cautionSwap == null) {
        break missingId;
      }

      id = R.id.day_of_shift;
      TextView dayOfShift = ViewBindings.findChildViewById(rootView, id);
      if (dayOfShift == null) {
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
      // Built immediately after its container passes the null check, before department_name and
      // the later views are looked up.
      DeclineSwapAnimatedLayoutBinding binding_declineSwapAnimatedLayout = DeclineSwapAnimatedLayoutBinding.bind(declineSwapAnimatedLayout);

      id = R.id.department_name;
      TextView departmentName = ViewBindings.findChildViewById(rootView, id);
      if (departmentName == null) {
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

      id = R.id.time_range;
      TextView timeRange = ViewBindings.findChildViewById(rootView, id);
      if (timeRange == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a FrameLayout makes this cast
      // throw.
      return new ListItemSwapDatePostedBinding((FrameLayout) rootView, acceptSwap,
          binding_acceptSwapAnimatedLayout, cautionSwap, dayOfShift, declineSwap,
          binding_declineSwapAnimatedLayout, departmentName, pendingSwap, shiftDetailsLayout,
          shiftStatusColor, timeRange);
    }
    // The numeric id is converted to its resource name so the error text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
