/*
 * Declares the data-binding class for the swap available fragment layout. It exposes the layout's
 * views as public final fields plus one bindable SwapAvailableViewModel variable. The view fields
 * are assigned once in the constructor, in parameter order, by a concrete subclass that has
 * located the views. The view model is attached afterward through the abstract setViewModel and
 * read back with getViewModel. Every factory resolves to ViewDataBinding.inflateInternal or bind
 * with R.layout.swap_available_fragment, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.SwapAvailableViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SwapAvailableFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView bannerOutsidePrimaryWarning;

  @NonNull
  public final TextView bannerOverlapWarning;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View bottomButtonSeparator;

  @NonNull
  public final ImageView buttonGiveawayImage;

  @NonNull
  public final TextView buttonGiveawayText;

  /**
   * Typed as a LinearLayout rather than a button, so click handling is attached to the container;
   * its image and text children are separate fields.
   */
  @NonNull
  public final LinearLayout buttonPrimary;

  @NonNull
  public final ImageView buttonSwapImage;

  @NonNull
  public final TextView buttonSwapText;

  /**
   * A FragmentContainerView, so its contents come from a child fragment placed by a fragment
   * manager, not from fields of this binding.
   */
  @NonNull
  public final FragmentContainerView colleaguesHeaderFragment;

  @NonNull
  public final TextView detailsHospital;

  @NonNull
  public final TextView detailsPod;

  @NonNull
  public final TextView detailsShiftAttributes;

  @NonNull
  public final TextView detailsShiftAttributesText;

  @NonNull
  public final TextView detailsWorksite;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView firstLetter;

  @NonNull
  public final LinearLayout giveawayLLId;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView noteDate;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout notesDetailsLl;

  @NonNull
  public final FrameLayout offerByLl;

  /**
   * The colleague icon and the placeholder are both CircleImageView from the hdodenhof library, an
   * ImageView subclass that draws its image as a circle, so ImageView calls work on them.
   */
  @NonNull
  public final CircleImageView offeredByColleagueIcon;

  @NonNull
  public final TextView offeredByColleagueName;

  @NonNull
  public final TextView offeredByColleaguePrefix;

  @NonNull
  public final CircleImageView offeredByPlaceholder;

  /**
   * A NestedScrollView, which takes part in nested scrolling with cooperating parents and
   * children.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ConstraintLayout shiftDetailsWrapper;

  @NonNull
  public final ImageView shiftTypeIcon;

  @NonNull
  public final TextView shiftTypeText;

  @NonNull
  public final TextView statusButton;

  @NonNull
  public final LinearLayout swapLLId;

  @NonNull
  public final TextView youAcceptedText;

  /**
   * In the shown code this is written only through setViewModel; nothing in this class assigns it.
   */
  @Bindable
  protected SwapAvailableViewModel mViewModel;

  /**
   * Parameters after _localFieldCount are ordered alphabetically by field name, and the concrete
   * subclass must pass views in this same order. Many are TextViews, so swapping two of them would
   * compile but bind each field to the wrong view.
   */
  protected SwapAvailableFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bannerOutsidePrimaryWarning, TextView bannerOverlapWarning,
      View bottomButtonSeparator, ImageView buttonGiveawayImage, TextView buttonGiveawayText,
      LinearLayout buttonPrimary, ImageView buttonSwapImage, TextView buttonSwapText,
      FragmentContainerView colleaguesHeaderFragment, TextView detailsHospital, TextView detailsPod,
      TextView detailsShiftAttributes, TextView detailsShiftAttributesText,
      TextView detailsWorksite, TextView eventDate, TextView eventTime, TextView firstLetter,
      LinearLayout giveawayLLId, TextView label, TextView noteDate, TextView noteText,
      LinearLayout notesDetailsLl, FrameLayout offerByLl, CircleImageView offeredByColleagueIcon,
      TextView offeredByColleagueName, TextView offeredByColleaguePrefix,
      CircleImageView offeredByPlaceholder, NestedScrollView scroll,
      ConstraintLayout shiftDetailsWrapper, ImageView shiftTypeIcon, TextView shiftTypeText,
      TextView statusButton, LinearLayout swapLLId, TextView youAcceptedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerOutsidePrimaryWarning = bannerOutsidePrimaryWarning;
    this.bannerOverlapWarning = bannerOverlapWarning;
    this.bottomButtonSeparator = bottomButtonSeparator;
    this.buttonGiveawayImage = buttonGiveawayImage;
    this.buttonGiveawayText = buttonGiveawayText;
    this.buttonPrimary = buttonPrimary;
    this.buttonSwapImage = buttonSwapImage;
    this.buttonSwapText = buttonSwapText;
    this.colleaguesHeaderFragment = colleaguesHeaderFragment;
    this.detailsHospital = detailsHospital;
    this.detailsPod = detailsPod;
    this.detailsShiftAttributes = detailsShiftAttributes;
    this.detailsShiftAttributesText = detailsShiftAttributesText;
    this.detailsWorksite = detailsWorksite;
    this.eventDate = eventDate;
    this.eventTime = eventTime;
    this.firstLetter = firstLetter;
    this.giveawayLLId = giveawayLLId;
    this.label = label;
    this.noteDate = noteDate;
    this.noteText = noteText;
    this.notesDetailsLl = notesDetailsLl;
    this.offerByLl = offerByLl;
    this.offeredByColleagueIcon = offeredByColleagueIcon;
    this.offeredByColleagueName = offeredByColleagueName;
    this.offeredByColleaguePrefix = offeredByColleaguePrefix;
    this.offeredByPlaceholder = offeredByPlaceholder;
    this.scroll = scroll;
    this.shiftDetailsWrapper = shiftDetailsWrapper;
    this.shiftTypeIcon = shiftTypeIcon;
    this.shiftTypeText = shiftTypeText;
    this.statusButton = statusButton;
    this.swapLLId = swapLLId;
    this.youAcceptedText = youAcceptedText;
  }

  /**
   * Abstract: how a new view model reaches the views is left to the concrete subclass.
   */
  public abstract void setViewModel(@Nullable SwapAvailableViewModel viewModel);

  @Nullable
  public SwapAvailableViewModel getViewModel() {
    // Returns null until setViewModel has been called with a non-null value.
    return mViewModel;
  }

  @NonNull
  public static SwapAvailableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwapAvailableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root, so root must be non-null. When it is
    // false, root only supplies layout parameters.
    return ViewDataBinding.<SwapAvailableFragmentBinding>inflateInternal(inflater, R.layout.swap_available_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SwapAvailableFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwapAvailableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no container layout parameters until the
    // caller attaches it.
    return ViewDataBinding.<SwapAvailableFragmentBinding>inflateInternal(inflater, R.layout.swap_available_fragment, null, false, component);
  }

  public static SwapAvailableFragmentBinding bind(@NonNull View view) {
    // Binds an existing view using the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwapAvailableFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from swap_available_fragment.
    return (SwapAvailableFragmentBinding)bind(component, view, R.layout.swap_available_fragment);
  }
}
