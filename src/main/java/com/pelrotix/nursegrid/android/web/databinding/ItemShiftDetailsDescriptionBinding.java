/*
 * Abstract binding for the item_shift_details_description layout that exposes thirteen view
 * references and declares no bindable variable, so it only locates views. Its static factories
 * inflate or bind that layout through ViewDataBinding. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public abstract class ItemShiftDetailsDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconCheck;

  /**
   * Divider-style views typed as plain View, unlike the TextView fields around them.
   */
  @NonNull
  public final View notesBottomLine;

  @NonNull
  public final View notesTopLine;

  /**
   * Also the layout's root view: the subclass fills it from slot 0.
   */
  @NonNull
  public final RelativeLayout shiftDetailsWrapper;

  /**
   * Unlike shiftDetailsWrapper, a LinearLayout, which the subclass fills from slot 4.
   */
  @NonNull
  public final LinearLayout shiftTypeWrapper;

  @NonNull
  public final TextView textDepartmentName;

  @NonNull
  public final TextView textFacilityName;

  @NonNull
  public final TextView textManagedShiftType;

  @NonNull
  public final TextView textPartialResponseAccepted;

  @NonNull
  public final TextView textShiftDetailsNotes;

  @NonNull
  public final TextView textShiftHeader;

  @NonNull
  public final TextView textShiftTypeOrShiftDate;

  @NonNull
  public final TextView textTimeOfShift;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing here is observed. Every view
   * argument is stored as given, and the final fields keep them for the binding's life.
   */
  protected ItemShiftDetailsDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconCheck, View notesBottomLine, View notesTopLine,
      RelativeLayout shiftDetailsWrapper, LinearLayout shiftTypeWrapper,
      TextView textDepartmentName, TextView textFacilityName, TextView textManagedShiftType,
      TextView textPartialResponseAccepted, TextView textShiftDetailsNotes, TextView textShiftHeader,
      TextView textShiftTypeOrShiftDate, TextView textTimeOfShift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconCheck = iconCheck;
    this.notesBottomLine = notesBottomLine;
    this.notesTopLine = notesTopLine;
    this.shiftDetailsWrapper = shiftDetailsWrapper;
    this.shiftTypeWrapper = shiftTypeWrapper;
    this.textDepartmentName = textDepartmentName;
    this.textFacilityName = textFacilityName;
    this.textManagedShiftType = textManagedShiftType;
    this.textPartialResponseAccepted = textPartialResponseAccepted;
    this.textShiftDetailsNotes = textShiftDetailsNotes;
    this.textShiftHeader = textShiftHeader;
    this.textShiftTypeOrShiftDate = textShiftTypeOrShiftDate;
    this.textTimeOfShift = textTimeOfShift;
  }

  @NonNull
  public static ItemShiftDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<ItemShiftDetailsDescriptionBinding>inflateInternal(inflater, R.layout.item_shift_details_description, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShiftDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach: the returned view has no parent yet.
    return ViewDataBinding.<ItemShiftDetailsDescriptionBinding>inflateInternal(inflater, R.layout.item_shift_details_description, null, false, component);
  }

  public static ItemShiftDetailsDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShiftDetailsDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from this layout; the result is cast to this type.
    return (ItemShiftDetailsDescriptionBinding)bind(component, view, R.layout.item_shift_details_description);
  }
}
