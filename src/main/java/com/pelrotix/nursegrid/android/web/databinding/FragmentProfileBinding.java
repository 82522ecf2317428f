/*
 * Abstract data-binding holder for the fragment_profile layout. It exposes each view of that
 * layout, plus two nested bindings for included layouts, as a public final field that a concrete
 * subclass fills once through the protected constructor. Callers get an instance only through the
 * static inflate or bind factories, which pass R.layout.fragment_profile to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, so the data binding library picks the
 * concrete type for that layout id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), and those taking an explicit component are deprecated.
 * The class declares no bindable variables, so the fields are usable as soon as a factory returns.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView calendarDayDetails;

  @NonNull
  public final TextView calendarHoliday;

  /**
   * Binding of an included layout, not a view; its own views are reached through it, and the
   * concrete subclass registers it as a contained binding so that rebinds reach it as well.
   */
  @NonNull
  public final CalendarLayoutWithLabelsAndScrollImgBinding calendarLayoutInclude;

  @NonNull
  public final Button cancelRequest;

  @NonNull
  public final ImageView closePanel;

  @NonNull
  public final TextView colleagueNameLabel;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View colleagueProfile;

  @NonNull
  public final Group colleagueStatus;

  @NonNull
  public final ImageView colleagueStatusIcon;

  @NonNull
  public final View colleagueWorksiteDetail;

  @NonNull
  public final Button compareSchedules;

  @NonNull
  public final View comparisonRL;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final RecyclerView drawerListRV;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final ImageView favoriteStar;

  @NonNull
  public final CircleImageView iconColleague;

  /**
   * Also a nested binding for an included layout, handled the same way as calendarLayoutInclude.
   */
  @NonNull
  public final ImageLetterIconBinding iconUserImageHolder;

  @NonNull
  public final TextView label;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final ListView menuOptionsListview;

  /**
   * Root of the layout: the concrete subclass fills it from bindings[0], the view the binding was
   * created for.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final TextView textColleagueDisplayName;

  @NonNull
  public final TextView textMessageConnectionStatus;

  @NonNull
  public final TextView textTitleConnectionStatus;

  @NonNull
  public final TextView textWorksiteName;

  @NonNull
  public final TextView textWorksiteSubName;

  @NonNull
  public final RecyclerView worksitesList;

  /**
   * Stores every view and nested binding handed over by the concrete subclass, in field order.
   * _localFieldCount tells the base class how many observed local fields to track; the concrete
   * subclass passes 2, one for each included binding. Because many parameters are typed only as
   * View or TextView, swapping two arguments would still compile, so the order must match the
   * field list exactly.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView calendarDayDetails, TextView calendarHoliday,
      CalendarLayoutWithLabelsAndScrollImgBinding calendarLayoutInclude, Button cancelRequest,
      ImageView closePanel, TextView colleagueNameLabel, View colleagueProfile, Group colleagueStatus,
      ImageView colleagueStatusIcon, View colleagueWorksiteDetail, Button compareSchedules,
      View comparisonRL, View divider, View dividerBottom, RecyclerView drawerListRV,
      ImageView expandArrow, ImageView favoriteStar, CircleImageView iconColleague,
      ImageLetterIconBinding iconUserImageHolder, TextView label, View lineSeparator,
      ListView menuOptionsListview, SlidingUpPanelLayout slidingLayout,
      TextView textColleagueDisplayName, TextView textMessageConnectionStatus,
      TextView textTitleConnectionStatus, TextView textWorksiteName, TextView textWorksiteSubName,
      RecyclerView worksitesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarDayDetails = calendarDayDetails;
    this.calendarHoliday = calendarHoliday;
    this.calendarLayoutInclude = calendarLayoutInclude;
    this.cancelRequest = cancelRequest;
    this.closePanel = closePanel;
    this.colleagueNameLabel = colleagueNameLabel;
    this.colleagueProfile = colleagueProfile;
    this.colleagueStatus = colleagueStatus;
    this.colleagueStatusIcon = colleagueStatusIcon;
    this.colleagueWorksiteDetail = colleagueWorksiteDetail;
    this.compareSchedules = compareSchedules;
    this.comparisonRL = comparisonRL;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.drawerListRV = drawerListRV;
    this.expandArrow = expandArrow;
    this.favoriteStar = favoriteStar;
    this.iconColleague = iconColleague;
    this.iconUserImageHolder = iconUserImageHolder;
    this.label = label;
    this.lineSeparator = lineSeparator;
    this.menuOptionsListview = menuOptionsListview;
    this.slidingLayout = slidingLayout;
    this.textColleagueDisplayName = textColleagueDisplayName;
    this.textMessageConnectionStatus = textMessageConnectionStatus;
    this.textTitleConnectionStatus = textTitleConnectionStatus;
    this.textWorksiteName = textWorksiteName;
    this.textWorksiteSubName = textWorksiteSubName;
    this.worksitesList = worksitesList;
  }

  /**
   * Inflates fragment_profile under root; with attachToRoot false, root only supplies layout
   * parameters, following the usual LayoutInflater rule.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and maps it to the binding class registered for that
    // layout id; the type argument fixes the returned type.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the view comes back detached, and the caller must place
    // getRoot() into a hierarchy.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fragment_profile; the layout id passed on tells
    // the library which binding to create.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
