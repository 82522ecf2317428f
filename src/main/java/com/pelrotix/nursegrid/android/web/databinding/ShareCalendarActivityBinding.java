/*
 * Declares the data-bound holder for the share-calendar screen: public final references to its
 * views, the bindings of two included layouts, and a bindable CalendarOptionsViewModel slot. Every
 * static inflate and bind method routes through ViewDataBinding with layout
 * share_calendar_activity, which returns the concrete subclass that implements setViewModel and
 * runs the bindings. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsViewModel;

public abstract class ShareCalendarActivityBinding extends ViewDataBinding {
  @NonNull
  public final CalendarEmptyViewLayoutBinding emptyStateLayout;

  @NonNull
  public final RecyclerView recyclerViewCalendarOptions;

  @NonNull
  public final View seperator;

  @NonNull
  public final TextView shareMessage;

  @NonNull
  public final TextView shareMessage1;

  @NonNull
  public final TextView shareMessage2;

  /**
   * Also an included layout's binding; the concrete subclass pushes the view model's title into
   * it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final TextView worksitesLabel;

  @NonNull
  public final LinearLayout worksitesListLl;

  /**
   * Read by getViewModel and written by the concrete setViewModel; it is null until a model is
   * set.
   */
  @Bindable
  protected CalendarOptionsViewModel mViewModel;

  /**
   * Parameters follow alphabetical name order after the three base-class arguments. A subclass
   * must pass them in exactly this order, because several share a type and a swap would compile.
   * _localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  protected ShareCalendarActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarEmptyViewLayoutBinding emptyStateLayout, RecyclerView recyclerViewCalendarOptions, View seperator,
      TextView shareMessage, TextView shareMessage1, TextView shareMessage2, ToolbarLayoutBinding toolbarLayout,
      TextView worksitesLabel, LinearLayout worksitesListLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateLayout = emptyStateLayout;
    this.recyclerViewCalendarOptions = recyclerViewCalendarOptions;
    this.seperator = seperator;
    this.shareMessage = shareMessage;
    this.shareMessage1 = shareMessage1;
    this.shareMessage2 = shareMessage2;
    this.toolbarLayout = toolbarLayout;
    this.worksitesLabel = worksitesLabel;
    this.worksitesListLl = worksitesListLl;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CalendarOptionsViewModel viewModel);

  @Nullable
  public CalendarOptionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShareCalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareCalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates share_calendar_activity, attaching it to root when attachToRoot is
    // true, and returns the binding for the new tree cast to this type.
    return ViewDataBinding.<ShareCalendarActivityBinding>inflateInternal(inflater, R.layout.share_calendar_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ShareCalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareCalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return ViewDataBinding.<ShareCalendarActivityBinding>inflateInternal(inflater, R.layout.share_calendar_activity, null, false, component);
  }

  public static ShareCalendarActivityBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareCalendarActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, and the cast assumes the view came from
    // share_calendar_activity.
    return (ShareCalendarActivityBinding)bind(component, view, R.layout.share_calendar_activity);
  }
}
