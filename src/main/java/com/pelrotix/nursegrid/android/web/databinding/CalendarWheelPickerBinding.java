/*
 * View binding for calendar_wheel_picker, whose root view is itself the DatePicker. bind casts
 * that root, so datePicker and getRoot return the same object.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrotix.nursegrid.android.web.R;

public final class CalendarWheelPickerBinding implements ViewBinding {
  @NonNull
  private final DatePicker rootView;

  @NonNull
  public final DatePicker datePicker;

  private CalendarWheelPickerBinding(@NonNull DatePicker rootView, @NonNull DatePicker datePicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public DatePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarWheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarWheelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added by hand; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.calendar_wheel_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarWheelPickerBinding bind(@NonNull View rootView) {
    // Rejects null explicitly even though the parameter is marked @NonNull, because the annotation
    // alone does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a DatePicker throws ClassCastException here, since the layout's root view
    // is the only view this binding holds.
    DatePicker datePicker = (DatePicker) rootView;
    return new CalendarWheelPickerBinding((DatePicker) rootView, datePicker);
  }
}
