/*
 * Declares typed handles for the views of the create_give_away_fragment layout and a bindable
 * CreateGiveawayViewModel slot, plus static factories that either inflate that layout or wrap an
 * already inflated view. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.create_give_away_fragment, passing DataBindingUtil's default component when the caller
 * gives none, and the data binding library then builds the concrete instance. The view fields are
 * final and set once in the constructor; only the view model can change later, through the
 * abstract setViewModel that the subclass implements.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.give_away.CreateGiveawayViewModel;

public abstract class CreateGiveAwayFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView addNoteBtn;

  @NonNull
  public final TextInputEditText addNoteEditview;

  @NonNull
  public final LinearLayout colleagueVisibilityLl;

  @NonNull
  public final LinearLayout filterBypositionLl;

  @NonNull
  public final TextView filterPositionView;

  @NonNull
  public final FrameLayout fragmentGiveawayContainer;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView noteDate;

  @NonNull
  public final LinearLayout notesDetailsLl;

  @NonNull
  public final LinearLayout notesEditLl;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout searchColleagueLl;

  @NonNull
  public final TextView shiftAttribute;

  @NonNull
  public final TextView shiftDate;

  @NonNull
  public final TextView shiftTypeTime;

  @NonNull
  public final LinearLayout swapDetailsLl;

  @NonNull
  public final Switch switchView;

  @NonNull
  public final TextView textShiftWorksite;

  @NonNull
  public final TextView userShiftDay;

  @Bindable
  protected CreateGiveawayViewModel mViewModel;

  /**
   * Each view argument must already be the view found in the layout; the subclass passes entries
   * it picked out of the mapped bindings array, and _localFieldCount sizes the slots for observed
   * fields.
   */
  protected CreateGiveAwayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addNoteBtn, TextInputEditText addNoteEditview, LinearLayout colleagueVisibilityLl,
      LinearLayout filterBypositionLl, TextView filterPositionView,
      FrameLayout fragmentGiveawayContainer, TextView headerTitle, TextView noteDate,
      LinearLayout notesDetailsLl, LinearLayout notesEditLl, ScrollView scrollView,
      LinearLayout searchColleagueLl, TextView shiftAttribute, TextView shiftDate,
      TextView shiftTypeTime, LinearLayout swapDetailsLl, Switch switchView,
      TextView textShiftWorksite, TextView userShiftDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNoteBtn = addNoteBtn;
    this.addNoteEditview = addNoteEditview;
    this.colleagueVisibilityLl = colleagueVisibilityLl;
    this.filterBypositionLl = filterBypositionLl;
    this.filterPositionView = filterPositionView;
    this.fragmentGiveawayContainer = fragmentGiveawayContainer;
    this.headerTitle = headerTitle;
    this.noteDate = noteDate;
    this.notesDetailsLl = notesDetailsLl;
    this.notesEditLl = notesEditLl;
    this.scrollView = scrollView;
    this.searchColleagueLl = searchColleagueLl;
    this.shiftAttribute = shiftAttribute;
    this.shiftDate = shiftDate;
    this.shiftTypeTime = shiftTypeTime;
    this.swapDetailsLl = swapDetailsLl;
    this.switchView = switchView;
    this.textShiftWorksite = textShiftWorksite;
    this.userShiftDay = userShiftDay;
  }

  /**
   * Implementations store the model, mark the binding dirty and request a rebind, so the views
   * update on the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable CreateGiveawayViewModel viewModel);

  @Nullable
  public CreateGiveawayViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without a parent, so the root view's layout params are not taken from any container;
   * the fragment must attach the root itself.
   */
  @NonNull
  public static CreateGiveAwayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed straight to inflateInternal, so a null component simply means
   * no custom binding component.
   */
  @NonNull
  @Deprecated
  public static CreateGiveAwayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateGiveAwayFragmentBinding>inflateInternal(inflater, R.layout.create_give_away_fragment, null, false, component);
  }

  /**
   * With attachToRoot false and a non-null root, the root is used only to work out layout params,
   * which is the usual choice inside a fragment's onCreateView.
   */
  @NonNull
  public static CreateGiveAwayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateGiveAwayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateGiveAwayFragmentBinding>inflateInternal(inflater, R.layout.create_give_away_fragment, root, attachToRoot, component);
  }

  /**
   * For a view that was inflated from create_give_away_fragment elsewhere; the default component
   * is supplied here.
   */
  @NonNull
  public static CreateGiveAwayFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateGiveAwayFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view really came from create_give_away_fragment, since bind looks
    // the binding class up by that layout id.
    return (CreateGiveAwayFragmentBinding)bind(component, view, R.layout.create_give_away_fragment);
  }
}
