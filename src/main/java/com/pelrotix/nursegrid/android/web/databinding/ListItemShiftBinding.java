/*
 * Gives typed access to the child views of the list_item_shift layout. Both inflate methods build
 * the view tree and pass its root to bind. bind looks up fourteen required views by id in a fixed
 * order and hands them, with the root, to the private constructor. A caller can also call bind
 * directly on a view inflated from the same layout elsewhere. If any id is absent, no object is
 * built and bind throws, naming the first id it could not find.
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

public final class ListItemShiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chargeIcon;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dayOfMonth;

  @NonNull
  public final TextView dayOfWeek;

  @NonNull
  public final TextView departmentName;

  @NonNull
  public final ImageView preceptorIcon;

  @NonNull
  public final LinearLayout shiftDetailsLayout;

  @NonNull
  public final View shiftStatusColor;

  @NonNull
  public final TextView shiftType;

  @NonNull
  public final TextView shiftTypeName;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView timeOfShiftIcon;

  @NonNull
  public final TextView timeRange;

  /**
   * Private, so instances come only from bind, after each looked-up view has passed its null
   * check.
   */
  private ListItemShiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView chargeIcon,
      @NonNull ImageView chevron, @NonNull LinearLayout dateLayout, @NonNull TextView dayOfMonth,
      @NonNull TextView dayOfWeek, @NonNull TextView departmentName,
      @NonNull ImageView preceptorIcon, @NonNull LinearLayout shiftDetailsLayout,
      @NonNull View shiftStatusColor, @NonNull TextView shiftType,
      @NonNull TextView shiftTypeName, @NonNull TextView status, @NonNull ImageView timeOfShiftIcon,
      @NonNull TextView timeRange) {
    this.rootView = rootView;
    this.chargeIcon = chargeIcon;
    this.chevron = chevron;
    this.dateLayout = dateLayout;
    this.dayOfMonth = dayOfMonth;
    this.dayOfWeek = dayOfWeek;
    this.departmentName = departmentName;
    this.preceptorIcon = preceptorIcon;
    this.shiftDetailsLayout = shiftDetailsLayout;
    this.shiftStatusColor = shiftStatusColor;
    this.shiftType = shiftType;
    this.shiftTypeName = shiftTypeName;
    this.status = status;
    this.timeOfShiftIcon = timeOfShiftIcon;
    this.timeRange = timeRange;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build LayoutParams from, so the root's
   * layout_ attributes are not applied and the caller must attach the root itself.
   */
  @NonNull
  public static ListItemShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and parent is passed only so the inflater can create LayoutParams
    // of the parent's type. Attaching inside inflate would make it return the parent instead of
    // the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.list_item_shift, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before the lookup, so a null result breaks out of this
    // labeled block with id still naming the failed view. Lookups run top to bottom and stop at
    // the first miss: with day_of_month absent, id ends as R.id.day_of_month and day_of_week is
    // never searched.
    missingId: {
      id = R.id.charge_icon;
      ImageView chargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargeIcon == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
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

      id = R.id.department_name;
      TextView departmentName = ViewBindings.findChildViewById(rootView, id);
      if (departmentName == null) {
        break missingId;
      }

      id = R.id.preceptor_icon;
      ImageView preceptorIcon = ViewBindings.findChildViewById(rootView, id);
      if (preceptorIcon == null) {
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

      id = R.id.shift_type_name;
      TextView shiftTypeName = ViewBindings.findChildViewById(rootView, id);
      if (shiftTypeName == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time_of_shift_icon;
      ImageView timeOfShiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeOfShiftIcon == null) {
        break missingId;
      }

      id = R.id.time_range;
      TextView timeRange = ViewBindings.findChildViewById(rootView, id);
      if (timeRange == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout. Any other root type fails here
      // with ClassCastException, even when all fourteen children were found.
      return new ListItemShiftBinding((LinearLayout) rootView, chargeIcon, chevron, dateLayout,
          dayOfMonth, dayOfWeek, departmentName, preceptorIcon, shiftDetailsLayout,
          shiftStatusColor, shiftType, shiftTypeName, status, timeOfShiftIcon, timeRange);
    }
    // Reached only through a break. getResourceName turns the int id into its "package:type/entry"
    // name, ending in id/day_of_month in the example above, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
