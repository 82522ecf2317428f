/*
 * Holds the typed views of the personal event details layout, one final field per view with an id,
 * plus a bindable EventDetailsViewModel. Instances come from the static inflate and bind
 * factories, which all resolve R.layout.personal_event_details_layout through ViewDataBinding and
 * cast the result. The overloads without a component argument fall back to DataBindingUtil's
 * default component. A subclass receives the views through the protected constructor and must
 * implement setViewModel, and getViewModel returns whatever that implementation stored in
 * mViewModel.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.event_details.EventDetailsViewModel;

/**
 * Abstract: a concrete subclass supplies setViewModel and the work of applying the view model to
 * these views.
 */
public abstract class PersonalEventDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addNoteBtn;

  @NonNull
  public final TextView calendarName;

  @NonNull
  public final ImageView calendarTypeIcon;

  @NonNull
  public final TextView cityZipcodeName;

  @NonNull
  public final LinearLayout detailsLl;

  /**
   * Typed only as View, so nothing beyond basic View methods can be called on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final LinearLayout eventDeleteLl;

  @NonNull
  public final LinearLayout eventLocationLl;

  @NonNull
  public final LinearLayout eventLocationSection;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final LinearLayout eventsDateDetailsLl;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout labelRl;

  @NonNull
  public final RelativeLayout loadingNotes;

  @NonNull
  public final ProgressBar loadingNotesPbar;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView locationPlaceName;

  /**
   * Manager notes and ordinary notes have separate RecyclerViews, managerNotesListView here and
   * noteListView below, each needing its own adapter.
   */
  @NonNull
  public final RecyclerView managerNotesListView;

  @NonNull
  public final LinearLayout managerNotesLl;

  @NonNull
  public final TextView noteDate;

  @NonNull
  public final RecyclerView noteListView;

  /**
   * A TextInputEditText, so the entered note text is read from it.
   */
  @NonNull
  public final TextInputEditText notes;

  @NonNull
  public final LinearLayout notesDetailsLl;

  @NonNull
  public final LinearLayout notesEditLl;

  @NonNull
  public final RelativeLayout patientListButton;

  @NonNull
  public final ImageView responseStatusIcon;

  @NonNull
  public final TextView statusButtonText;

  @NonNull
  public final TextView streetName;

  @NonNull
  public final TextView textAddNewNote;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final FrameLayout toolbarWrapper;

  /**
   * Protected, so the subclass's setViewModel writes it; it stays null until a view model is set.
   */
  @Bindable
  protected EventDetailsViewModel mViewModel;

  /**
   * Views are assigned in parameter order, and many parameters share a type, so swapping two, such
   * as eventDate and eventName, still compiles but binds the wrong widgets; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected PersonalEventDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addNoteBtn, TextView calendarName, ImageView calendarTypeIcon,
      TextView cityZipcodeName, LinearLayout detailsLl, View divider, TextView eventDate,
      LinearLayout eventDeleteLl, LinearLayout eventLocationLl, LinearLayout eventLocationSection,
      TextView eventName, TextView eventTime, LinearLayout eventsDateDetailsLl,
      RelativeLayout headerLayout, TextView label, RelativeLayout labelRl,
      RelativeLayout loadingNotes, ProgressBar loadingNotesPbar, TextView loadingText,
      TextView locationPlaceName, RecyclerView managerNotesListView, LinearLayout managerNotesLl,
      TextView noteDate, RecyclerView noteListView, TextInputEditText notes,
      LinearLayout notesDetailsLl, LinearLayout notesEditLl, RelativeLayout patientListButton,
      ImageView responseStatusIcon, TextView statusButtonText, TextView streetName,
      TextView textAddNewNote, Toolbar toolbar, TextView toolbarTitle, FrameLayout toolbarWrapper) {
    // The superclass constructor runs before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addNoteBtn = addNoteBtn;
    this.calendarName = calendarName;
    this.calendarTypeIcon = calendarTypeIcon;
    this.cityZipcodeName = cityZipcodeName;
    this.detailsLl = detailsLl;
    this.divider = divider;
    this.eventDate = eventDate;
    this.eventDeleteLl = eventDeleteLl;
    this.eventLocationLl = eventLocationLl;
    this.eventLocationSection = eventLocationSection;
    this.eventName = eventName;
    this.eventTime = eventTime;
    this.eventsDateDetailsLl = eventsDateDetailsLl;
    this.headerLayout = headerLayout;
    this.label = label;
    this.labelRl = labelRl;
    this.loadingNotes = loadingNotes;
    this.loadingNotesPbar = loadingNotesPbar;
    this.loadingText = loadingText;
    this.locationPlaceName = locationPlaceName;
    this.managerNotesListView = managerNotesListView;
    this.managerNotesLl = managerNotesLl;
    this.noteDate = noteDate;
    this.noteListView = noteListView;
    this.notes = notes;
    this.notesDetailsLl = notesDetailsLl;
    this.notesEditLl = notesEditLl;
    this.patientListButton = patientListButton;
    this.responseStatusIcon = responseStatusIcon;
    this.statusButtonText = statusButtonText;
    this.streetName = streetName;
    this.textAddNewNote = textAddNewNote;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarWrapper = toolbarWrapper;
  }

  /**
   * Each implementation decides how the view model is stored and when a rebind is requested.
   */
  public abstract void setViewModel(@Nullable EventDetailsViewModel viewModel);

  @Nullable
  public EventDetailsViewModel getViewModel() {
    // Returns null until setViewModel has been called with a non-null value.
    return mViewModel;
  }

  @NonNull
  public static PersonalEventDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload, using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalEventDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is not attached to
    // any parent.
    return (PersonalEventDetailsLayoutBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.personal_event_details_layout, null, false, component);
  }

  @NonNull
  public static PersonalEventDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalEventDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; with false,
    // root only supplies layout parameters.
    return (PersonalEventDetailsLayoutBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.personal_event_details_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalEventDetailsLayoutBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalEventDetailsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in is expected to be the root of a personal_event_details_layout; the result
    // is cast to this type.
    return (PersonalEventDetailsLayoutBinding)bind(component, view, R.layout.personal_event_details_layout);
  }
}
