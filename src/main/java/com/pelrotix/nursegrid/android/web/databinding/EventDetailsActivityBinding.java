/*
 * Exposes typed handles to the named views of the event_details_activity layout, from the toolbar
 * and the date and time labels through the action buttons, toggle switches, note lists and loading
 * indicator, plus a slot for an EventDetailsViewModel that the layout's expressions can read. A
 * subclass supplies the views to the constructor and implements setViewModel. Callers obtain an
 * instance through the static inflate or bind factories, which all resolve to the same layout id,
 * and then hand it a view model; until then getViewModel returns null.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.event_details.EventDetailsViewModel;

public abstract class EventDetailsActivityBinding extends ViewDataBinding {
  /**
   * Every view field below is final and assigned exactly once in the constructor, in the same
   * order as its parameters.
   */
  @NonNull
  public final TextView addNoteBtn;

  @NonNull
  public final View bottomButtonSeparator;

  @NonNull
  public final ImageView buttonGiveawayImage;

  @NonNull
  public final TextView buttonGiveawayText;

  @NonNull
  public final LinearLayout buttonPrimary;

  @NonNull
  public final ImageView buttonPrimaryImage;

  @NonNull
  public final TextView buttonPrimaryText;

  @NonNull
  public final ImageView buttonSwapImage;

  @NonNull
  public final TextView buttonSwapText;

  /**
   * One of four Switch fields, alongside lowcensusToggle, overtimeToggle and preceptorToggle; each
   * is a separate view, so reading or changing one leaves the others untouched.
   */
  @NonNull
  public final Switch chargeToggle;

  /**
   * Hosts a fragment rather than plain child views, so its content is managed through a fragment
   * manager, not by adding views to it directly.
   */
  @NonNull
  public final FragmentContainerView colleaguesHeaderFragment;

  @NonNull
  public final TextView detailsHospital;

  @NonNull
  public final TextView detailsPod;

  @NonNull
  public final LinearLayout detailsShiftAttributes;

  @NonNull
  public final TextView detailsShiftAttributesText;

  @NonNull
  public final LinearLayout detailsWorksite;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventDepartment;

  @NonNull
  public final LinearLayout eventDetailsSection;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final LinearLayout eventsDateDetailsLl;

  @NonNull
  public final LinearLayout giveawayLLId;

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
  public final Switch lowcensusToggle;

  /**
   * This list and noteListView are separate RecyclerViews; each needs its own adapter and layout
   * manager before it shows rows.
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
   * Editable text input; getText() returns an Editable rather than a String, so convert it before
   * storing or comparing.
   */
  @NonNull
  public final TextInputEditText notes;

  @NonNull
  public final LinearLayout notesDetailsLl;

  @NonNull
  public final LinearLayout notesEditLl;

  @NonNull
  public final LinearLayout overlapWarningLayout;

  @NonNull
  public final Switch overtimeToggle;

  @NonNull
  public final Switch preceptorToggle;

  @NonNull
  public final ImageView responseStatusIcon;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout shiftActionsLl;

  @NonNull
  public final RelativeLayout shiftInfoText;

  @NonNull
  public final ImageView shiftTypeIcon;

  @NonNull
  public final TextView statusButtonText;

  @NonNull
  public final LinearLayout swapGiveawayLLId;

  @NonNull
  public final LinearLayout swapLLId;

  @NonNull
  public final LinearLayout swapResultId;

  @NonNull
  public final TextView textAddNewNote;

  /**
   * An appcompat Toolbar; it acts as the action bar only after being passed to an
   * AppCompatActivity's setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final FrameLayout toolbarWrapper;

  @Bindable
  protected EventDetailsViewModel mViewModel;

  /**
   * Views arrive positionally and many share a type (TextView, LinearLayout, ImageView, Switch),
   * so swapping two arguments of the same type still compiles but wires a field to the wrong view;
   * keep the argument order aligned with the assignments below.
   */
  protected EventDetailsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addNoteBtn, View bottomButtonSeparator,
      ImageView buttonGiveawayImage, TextView buttonGiveawayText, LinearLayout buttonPrimary,
      ImageView buttonPrimaryImage, TextView buttonPrimaryText, ImageView buttonSwapImage,
      TextView buttonSwapText, Switch chargeToggle,
      FragmentContainerView colleaguesHeaderFragment, TextView detailsHospital,
      TextView detailsPod, LinearLayout detailsShiftAttributes,
      TextView detailsShiftAttributesText, LinearLayout detailsWorksite, View divider,
      TextView eventDate, TextView eventDepartment, LinearLayout eventDetailsSection,
      TextView eventTime, LinearLayout eventsDateDetailsLl, LinearLayout giveawayLLId,
      RelativeLayout headerLayout, TextView label, RelativeLayout labelRl,
      RelativeLayout loadingNotes, ProgressBar loadingNotesPbar, TextView loadingText,
      Switch lowcensusToggle, RecyclerView managerNotesListView,
      LinearLayout managerNotesLl, TextView noteDate, RecyclerView noteListView,
      TextInputEditText notes, LinearLayout notesDetailsLl, LinearLayout notesEditLl,
      LinearLayout overlapWarningLayout, Switch overtimeToggle, Switch preceptorToggle,
      ImageView responseStatusIcon, NestedScrollView scroll, LinearLayout shiftActionsLl,
      RelativeLayout shiftInfoText, ImageView shiftTypeIcon, TextView statusButtonText,
      LinearLayout swapGiveawayLLId, LinearLayout swapLLId, LinearLayout swapResultId,
      TextView textAddNewNote, Toolbar toolbar, TextView toolbarTitle,
      FrameLayout toolbarWrapper) {
    // The base constructor runs first, so the binding component and root view are recorded before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addNoteBtn = addNoteBtn;
    this.bottomButtonSeparator = bottomButtonSeparator;
    this.buttonGiveawayImage = buttonGiveawayImage;
    this.buttonGiveawayText = buttonGiveawayText;
    this.buttonPrimary = buttonPrimary;
    this.buttonPrimaryImage = buttonPrimaryImage;
    this.buttonPrimaryText = buttonPrimaryText;
    this.buttonSwapImage = buttonSwapImage;
    this.buttonSwapText = buttonSwapText;
    this.chargeToggle = chargeToggle;
    this.colleaguesHeaderFragment = colleaguesHeaderFragment;
    this.detailsHospital = detailsHospital;
    this.detailsPod = detailsPod;
    this.detailsShiftAttributes = detailsShiftAttributes;
    this.detailsShiftAttributesText = detailsShiftAttributesText;
    this.detailsWorksite = detailsWorksite;
    this.divider = divider;
    this.eventDate = eventDate;
    this.eventDepartment = eventDepartment;
    this.eventDetailsSection = eventDetailsSection;
    this.eventTime = eventTime;
    this.eventsDateDetailsLl = eventsDateDetailsLl;
    this.giveawayLLId = giveawayLLId;
    this.headerLayout = headerLayout;
    this.label = label;
    this.labelRl = labelRl;
    this.loadingNotes = loadingNotes;
    this.loadingNotesPbar = loadingNotesPbar;
    this.loadingText = loadingText;
    this.lowcensusToggle = lowcensusToggle;
    this.managerNotesListView = managerNotesListView;
    this.managerNotesLl = managerNotesLl;
    this.noteDate = noteDate;
    this.noteListView = noteListView;
    this.notes = notes;
    this.notesDetailsLl = notesDetailsLl;
    this.notesEditLl = notesEditLl;
    this.overlapWarningLayout = overlapWarningLayout;
    this.overtimeToggle = overtimeToggle;
    this.preceptorToggle = preceptorToggle;
    this.responseStatusIcon = responseStatusIcon;
    this.scroll = scroll;
    this.shiftActionsLl = shiftActionsLl;
    this.shiftInfoText = shiftInfoText;
    this.shiftTypeIcon = shiftTypeIcon;
    this.statusButtonText = statusButtonText;
    this.swapGiveawayLLId = swapGiveawayLLId;
    this.swapLLId = swapLLId;
    this.swapResultId = swapResultId;
    this.textAddNewNote = textAddNewNote;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarWrapper = toolbarWrapper;
  }

  /**
   * Implemented by the subclass; because getViewModel only returns mViewModel, an implementation
   * that does not assign that field leaves the getter returning null.
   */
  public abstract void setViewModel(@Nullable EventDetailsViewModel viewModel);

  @Nullable
  public EventDetailsViewModel getViewModel() {
    // Null right after inflate or bind, since no constructor here assigns the view model.
    return mViewModel;
  }

  @NonNull
  public static EventDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only to size the layout's root view
    // and returns it detached.
    return ViewDataBinding.<EventDetailsActivityBinding>inflateInternal(inflater, R.layout.event_details_activity, root, attachToRoot, component);
  }

  @NonNull
  public static EventDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no parent-derived layout parameters until
    // it is added somewhere.
    return ViewDataBinding.<EventDetailsActivityBinding>inflateInternal(inflater, R.layout.event_details_activity, null, false, component);
  }

  public static EventDetailsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventDetailsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding from an existing view instead of inflating; the cast holds only when the
    // view was inflated from event_details_activity.
    return (EventDetailsActivityBinding)bind(component, view, R.layout.event_details_activity);
  }
}
