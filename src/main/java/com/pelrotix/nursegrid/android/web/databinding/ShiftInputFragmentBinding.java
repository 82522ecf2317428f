/*
 * Declares the data-bound holder for the shift-input layout: public final references to its views,
 * the bindings of two included layouts, and a bindable ShiftInputViewModel slot. The constructor
 * hands the tree and the count of observed fields to ViewDataBinding, then stores each view in the
 * order its parameters list them. A subclass must pass views in that same order. Every static
 * inflate and bind overload ends in a ViewDataBinding call keyed by layout shift_input_fragment.
 * Overloads without a component use DataBindingUtil's default, and a concrete subclass supplies
 * setViewModel.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_input.ShiftInputViewModel;

public abstract class ShiftInputFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView addNoteBtn;

  @NonNull
  public final RelativeLayout addPcEventNameLl;

  @NonNull
  public final LinearLayout addPersonalEventViewsLl;

  @NonNull
  public final LinearLayout addShiftViewsLl;

  @NonNull
  public final ImageView addWorksiteArrow;

  @NonNull
  public final RelativeLayout addWorksiteLl;

  /**
   * A binding object for an included layout rather than a view; its children are reached through
   * its own fields.
   */
  @NonNull
  public final CalendarLayoutForAddeditShiftBinding calendarLayout;

  @NonNull
  public final RelativeLayout calendarRl;

  /**
   * Typed as the Material TextInputEditText rather than a plain TextView, so editing methods are
   * available directly.
   */
  @NonNull
  public final TextInputEditText editTextEventName;

  /**
   * Also an included layout's binding, of type NotesListViewItemBinding.
   */
  @NonNull
  public final NotesListViewItemBinding enterNoteLayout;

  /**
   * A RecyclerView field; it needs an adapter and layout manager from outside this class to show
   * anything.
   */
  @NonNull
  public final RecyclerView eventIconRecyclerView;

  @NonNull
  public final TextView eventLocationTitle;

  @NonNull
  public final RelativeLayout eventTypeLayout;

  @NonNull
  public final TextView eventTypeTitle;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout labelRl;

  @NonNull
  public final RelativeLayout layoutEndTime;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final LinearLayout notesDetailsLl;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout startEndTimeLayout;

  @NonNull
  public final RelativeLayout startTimeRl;

  @NonNull
  public final TextView textEndTime;

  @NonNull
  public final TextView textEventNameTitle;

  @NonNull
  public final TextView textMsgTitle;

  @NonNull
  public final TextView textPersonalCalendarToggleName;

  @NonNull
  public final TextView textStartTime;

  @NonNull
  public final TextView textWorksiteName;

  @NonNull
  public final TextView textWorksiteTitle;

  /**
   * Holds the model most recently given to the subclass's setViewModel; getViewModel returns it,
   * and it is null until set.
   */
  @Bindable
  protected ShiftInputViewModel mViewModel;

  /**
   * Parameters follow alphabetical name order after the three base-class arguments. Many share
   * TextView, RelativeLayout or LinearLayout types, so passing two in swapped order would compile
   * but bind the wrong views.
   */
  protected ShiftInputFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addNoteBtn, RelativeLayout addPcEventNameLl, LinearLayout addPersonalEventViewsLl,
      LinearLayout addShiftViewsLl, ImageView addWorksiteArrow, RelativeLayout addWorksiteLl,
      CalendarLayoutForAddeditShiftBinding calendarLayout, RelativeLayout calendarRl,
      TextInputEditText editTextEventName, NotesListViewItemBinding enterNoteLayout,
      RecyclerView eventIconRecyclerView, TextView eventLocationTitle, RelativeLayout eventTypeLayout,
      TextView eventTypeTitle, TextView headerTitle, TextView label, RelativeLayout labelRl,
      RelativeLayout layoutEndTime, RelativeLayout locationLayout, LinearLayout notesDetailsLl,
      NestedScrollView scrollView, LinearLayout startEndTimeLayout, RelativeLayout startTimeRl,
      TextView textEndTime, TextView textEventNameTitle, TextView textMsgTitle,
      TextView textPersonalCalendarToggleName, TextView textStartTime, TextView textWorksiteName,
      TextView textWorksiteTitle) {
    // The binding component, root and observed-field count go to ViewDataBinding before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addNoteBtn = addNoteBtn;
    this.addPcEventNameLl = addPcEventNameLl;
    this.addPersonalEventViewsLl = addPersonalEventViewsLl;
    this.addShiftViewsLl = addShiftViewsLl;
    this.addWorksiteArrow = addWorksiteArrow;
    this.addWorksiteLl = addWorksiteLl;
    this.calendarLayout = calendarLayout;
    this.calendarRl = calendarRl;
    this.editTextEventName = editTextEventName;
    this.enterNoteLayout = enterNoteLayout;
    this.eventIconRecyclerView = eventIconRecyclerView;
    this.eventLocationTitle = eventLocationTitle;
    this.eventTypeLayout = eventTypeLayout;
    this.eventTypeTitle = eventTypeTitle;
    this.headerTitle = headerTitle;
    this.label = label;
    this.labelRl = labelRl;
    this.layoutEndTime = layoutEndTime;
    this.locationLayout = locationLayout;
    this.notesDetailsLl = notesDetailsLl;
    this.scrollView = scrollView;
    this.startEndTimeLayout = startEndTimeLayout;
    this.startTimeRl = startTimeRl;
    this.textEndTime = textEndTime;
    this.textEventNameTitle = textEventNameTitle;
    this.textMsgTitle = textMsgTitle;
    this.textPersonalCalendarToggleName = textPersonalCalendarToggleName;
    this.textStartTime = textStartTime;
    this.textWorksiteName = textWorksiteName;
    this.textWorksiteTitle = textWorksiteTitle;
  }

  /**
   * Implemented by the concrete subclass; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable ShiftInputViewModel viewModel);

  @Nullable
  public ShiftInputViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShiftInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShiftInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates shift_input_fragment, attaching it to root when attachToRoot is
    // true, and returns the binding of the new tree cast to this type.
    return ViewDataBinding.<ShiftInputFragmentBinding>inflateInternal(inflater, R.layout.shift_input_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShiftInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument component form with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShiftInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return ViewDataBinding.<ShiftInputFragmentBinding>inflateInternal(inflater, R.layout.shift_input_fragment, null, false, component);
  }

  public static ShiftInputFragmentBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShiftInputFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, and the cast assumes the view came from
    // shift_input_fragment.
    return (ShiftInputFragmentBinding)bind(component, view, R.layout.shift_input_fragment);
  }
}
