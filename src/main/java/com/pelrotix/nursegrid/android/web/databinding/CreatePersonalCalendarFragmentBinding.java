/*
 * Declares typed handles for the views of the create_personal_calendar_fragment layout and a
 * bindable PersonalCalendarViewModel slot, with static factories that inflate that layout or wrap
 * a view already inflated from it. All factories end in ViewDataBinding.inflateInternal or bind
 * with R.layout.create_personal_calendar_fragment, filling in DataBindingUtil's default component
 * when none is given. The view fields are fixed at construction; only the calendar view model
 * changes afterwards, through the abstract setter the subclass implements.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.personal_calendar.PersonalCalendarViewModel;

public abstract class CreatePersonalCalendarFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView calendarNameTitle;

  @NonNull
  public final Button deleteCalendarButton;

  @NonNull
  public final TextInputEditText editTextCalendarName;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final View separator;

  @NonNull
  public final RecyclerView worksiteColorsRecyclerview;

  @Bindable
  protected PersonalCalendarViewModel mCalendarViewModel;

  /**
   * The subclass supplies each view from its mapped bindings array, so every argument must be the
   * matching view from this layout.
   */
  protected CreatePersonalCalendarFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView calendarNameTitle, Button deleteCalendarButton,
      TextInputEditText editTextCalendarName, TextView headerTitle, View separator,
      RecyclerView worksiteColorsRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarNameTitle = calendarNameTitle;
    this.deleteCalendarButton = deleteCalendarButton;
    this.editTextCalendarName = editTextCalendarName;
    this.headerTitle = headerTitle;
    this.separator = separator;
    this.worksiteColorsRecyclerview = worksiteColorsRecyclerview;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind; the delete click
   * reads whichever model is set when the click happens.
   */
  public abstract void setCalendarViewModel(@Nullable PersonalCalendarViewModel calendarViewModel);

  @Nullable
  public PersonalCalendarViewModel getCalendarViewModel() {
    return mCalendarViewModel;
  }

  /**
   * Inflates with no parent, so the caller attaches the root itself.
   */
  @NonNull
  public static CreatePersonalCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatePersonalCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null component means no custom binding component is used.
    return ViewDataBinding.<CreatePersonalCalendarFragmentBinding>inflateInternal(inflater, R.layout.create_personal_calendar_fragment, null, false, component);
  }

  @NonNull
  public static CreatePersonalCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatePersonalCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreatePersonalCalendarFragmentBinding>inflateInternal(inflater, R.layout.create_personal_calendar_fragment, root, attachToRoot, component);
  }

  /**
   * For a view inflated elsewhere from create_personal_calendar_fragment, using the default
   * component.
   */
  @NonNull
  public static CreatePersonalCalendarFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatePersonalCalendarFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view came from create_personal_calendar_fragment, because
    // the binding class is looked up by that layout id.
    return (CreatePersonalCalendarFragmentBinding)bind(component, view, R.layout.create_personal_calendar_fragment);
  }
}
