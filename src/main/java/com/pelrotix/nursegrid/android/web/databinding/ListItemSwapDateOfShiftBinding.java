/*
 * Wraps the inflated list_item_swap_date_of_shift layout and exposes its child views as typed
 * final fields, so callers never look them up by id. The inflate overloads build the view tree
 * without attaching it, optionally add it to a parent, then pass it to bind. bind looks up every
 * required child in a fixed order and fails on the first one that is absent. Two children are
 * included layouts, so bind wraps each in its own binding object, and those fields hold the nested
 * bindings rather than the raw views.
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
public final class ListItemSwapDateOfShiftBinding implements ViewBinding {
  /**
   * Root of the item layout; bind casts the view it receives to FrameLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView acceptSwap;

  /**
   * Holds the nested binding built from the accept_swap_animated_layout container, not the
   * container view itself; reach its children through this object.
   */
  @NonNull
  public final AcceptSwapAnimatedLayoutBinding acceptSwapAnimatedLayout;

  @NonNull
  public final ImageView cautionSwap;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dayOfMonth;

  @NonNull
  public final TextView dayOfWeek;

  @NonNull
  public final ImageView declineSwap;

  /**
   * Same arrangement as the accept include: a nested binding for the decline_swap_animated_layout
   * container.
   */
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
  public final TextView shiftType;

  @NonNull
  public final TextView timeRange;

  /**
   * Private, so instances only come from bind, after every argument has been found non-null.
   */
  private ListItemSwapDateOfShiftBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView acceptSwap, @NonNull AcceptSwapAnimatedLayoutBinding acceptSwapAnimatedLayout,
      @NonNull ImageView cautionSwap, @NonNull LinearLayout dateLayout,
      @NonNull TextView dayOfMonth, @NonNull TextView dayOfWeek, @NonNull ImageView declineSwap,
      @NonNull DeclineSwapAnimatedLayoutBinding declineSwapAnimatedLayout,
      @NonNull TextView departmentName, @NonNull ImageView pendingSwap,
      @NonNull LinearLayout shiftDetailsLayout, @NonNull View shiftStatusColor,
      @NonNull TextView shiftType, @NonNull TextView timeRange) {
    this.rootView = rootView;
    this.acceptSwap = acceptSwap;
    this.acceptSwapAnimatedLayout = acceptSwapAnimatedLayout;
    this.cautionSwap = cautionSwap;
    this.dateLayout = dateLayout;
    this.dayOfMonth = dayOfMonth;
    this.dayOfWeek = dayOfWeek;
    this.declineSwap = declineSwap;
    this.declineSwapAnimatedLayout = declineSwapAnimatedLayout;
    this.departmentName = departmentName;
    this.pendingSwap = pendingSwap;
    this.shiftDetailsLayout = shiftDetailsLayout;
    this.shiftStatusColor = shiftStatusColor;
    this.shiftType = shiftType;
    this.timeRange = timeRange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's XML layout attributes are not turned into layout params,
   * because the inflater has no parent type to build them for.
   */
  @NonNull
  public static ListItemSwapDateOfShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSwapDateOfShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // always deferred to the check below.
    View root = inflater.inflate(R.layout.list_item_swap_date_of_shift, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, since it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSwapDateOfShiftBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is declared outside the block and reassigned before each lookup, so after a break it
    // still holds the id that failed. For example, if accept_swap is found but
    // accept_swap_animated_layout is not, the second check breaks with id equal to
    // R.id.accept_swap_animated_layout, and that name goes into the message.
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
      // The nested binding is built as soon as its container is found, so anything its own bind
      // does runs before the remaining lookups here.
      AcceptSwapAnimatedLayoutBinding binding_acceptSwapAnimatedLayout = AcceptSwapAnimatedLayoutBinding.bind(acceptSwapAnimatedLayout);

      id = R.id.caution_swap;
      ImageView cautionSwap = ViewBindings.findChildViewById(rootView, id);
      if (cautionSwap == null) {
        break missingId;
      }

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

      id = R.id.shift_type;
      TextView shiftType = ViewBindings.findChildViewById(rootView, id);
      if (shiftType == null) {
        break missingId;
      }

      id = R.id.time_range;
      TextView timeRange = ViewBindings.findChildViewById(rootView, id);
      if (timeRange == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type fails here with a
      // ClassCastException instead of the missing-view message.
      return new ListItemSwapDateOfShiftBinding((FrameLayout) rootView, acceptSwap,
          binding_acceptSwapAnimatedLayout, cautionSwap, dateLayout, dayOfMonth, dayOfWeek,
          declineSwap, binding_declineSwapAnimatedLayout, departmentName, pendingSwap,
          shiftDetailsLayout, shiftStatusColor, shiftType, timeRange);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller receives a NullPointerException that names the
    // first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
