/*
 * Base binding for the calendar tab layout: it holds final references to its views, including the
 * tabs, a non-swiping view pager, the content card list, a status banner group and three image
 * buttons. All inflate and bind overloads resolve to R.layout.calendar_tab_fragment; the overloads
 * without a component use the default data binding component.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.calendar.tabs.ViewPagerNoSwiping;

/**
 * It is abstract, so the binding classes it returns come from the layout-specific subclass created
 * by the inflate and bind calls.
 */
public abstract class CalendarTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RecyclerView brazeContentCards;

  @NonNull
  public final ImageButton calendarOptionsButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageButton listViewButton;

  @NonNull
  public final ImageButton notificationsOptionsButton;

  @NonNull
  public final ImageView responseStatusIcon;

  @NonNull
  public final TabLayout slidingTabs;

  /**
   * ssBanner is a ConstraintLayout Group, so its visibility setting applies to every view that the
   * group references.
   */
  @NonNull
  public final Group ssBanner;

  @NonNull
  public final View ssBannerLl;

  @NonNull
  public final TextView statusButtonText;

  @NonNull
  public final ViewPagerNoSwiping viewpager;

  protected CalendarTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIcon, RecyclerView brazeContentCards, ImageButton calendarOptionsButton,
      ConstraintLayout container, ImageButton listViewButton,
      ImageButton notificationsOptionsButton, ImageView responseStatusIcon, TabLayout slidingTabs,
      Group ssBanner, View ssBannerLl, TextView statusButtonText, ViewPagerNoSwiping viewpager) {
    // _localFieldCount is the number of observed fields the subclass tracks; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.brazeContentCards = brazeContentCards;
    this.calendarOptionsButton = calendarOptionsButton;
    this.container = container;
    this.listViewButton = listViewButton;
    this.notificationsOptionsButton = notificationsOptionsButton;
    this.responseStatusIcon = responseStatusIcon;
    this.slidingTabs = slidingTabs;
    this.ssBanner = ssBanner;
    this.ssBannerLl = ssBannerLl;
    this.statusButtonText = statusButtonText;
    this.viewpager = viewpager;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root, and root also supplies the
   * layout parameters.
   */
  @NonNull
  public static CalendarTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The default-component overloads above delegate here.
    return ViewDataBinding.<CalendarTabFragmentBinding>inflateInternal(inflater, R.layout.calendar_tab_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CalendarTabFragmentBinding>inflateInternal(inflater, R.layout.calendar_tab_fragment, null, false, component);
  }

  @NonNull
  public static CalendarTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CalendarTabFragmentBinding)bind(component, view, R.layout.calendar_tab_fragment);
  }
}
