/*
 * Exposes the views of calendar_options_activity as typed fields: a share switch, two
 * RecyclerViews for calendar options and personal calendars, arrow images, labels, and a nested
 * ToolbarLayoutBinding. It carries one bindable CalendarOptionsViewModel, which a subclass stores
 * through setViewModel; getViewModel returns the stored instance. The static inflate and bind
 * overloads delegate to ViewDataBinding, and the shorter forms pass DataBindingUtil's default
 * component.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsViewModel;

@SuppressWarnings("deprecation")
public abstract class CalendarOptionsActivityBinding extends ViewDataBinding {

    @NonNull
    public final Switch enableCalendarShare;

    @NonNull
    public final ImageView personalCalendarArrow;

    @NonNull
    public final RelativeLayout personalCalendarView;

    @NonNull
    public final RecyclerView recyclerViewCalendarOptions;

    @NonNull
    public final RecyclerView recyclerViewPersonalCalendars;

    @NonNull
    public final ImageView startOfWeekArrow;

    @NonNull
    public final TextView textSwitchButtonText;

    /**
     * Binding of the included toolbar layout; its views are reached through this object, not
     * directly.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final TextView worksitesLabel;

    /**
     * View model last given to setViewModel; null until one is set.
     */
    @Bindable
    protected CalendarOptionsViewModel mViewModel;

    /**
     * The subclass passes views it has already resolved. Several parameters share a type, two
     * ImageViews, two RecyclerViews and two TextViews, so a wrong order in the super call would
     * still compile but would wire the wrong views.
     */
    protected CalendarOptionsActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Switch enableCalendarShare, ImageView personalCalendarArrow,
        RelativeLayout personalCalendarView, RecyclerView recyclerViewCalendarOptions,
        RecyclerView recyclerViewPersonalCalendars, ImageView startOfWeekArrow,
        TextView textSwitchButtonText, ToolbarLayoutBinding toolbarLayout,
        TextView worksitesLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enableCalendarShare = enableCalendarShare;
        this.personalCalendarArrow = personalCalendarArrow;
        this.personalCalendarView = personalCalendarView;
        this.recyclerViewCalendarOptions = recyclerViewCalendarOptions;
        this.recyclerViewPersonalCalendars = recyclerViewPersonalCalendars;
        this.startOfWeekArrow = startOfWeekArrow;
        this.textSwitchButtonText = textSwitchButtonText;
        this.toolbarLayout = toolbarLayout;
        this.worksitesLabel = worksitesLabel;
    }

    /**
     * The concrete subclass defines how the model is stored and when the views are rebound.
     */
    public abstract void setViewModel(@Nullable CalendarOptionsViewModel viewModel);

    @Nullable
    public CalendarOptionsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CalendarOptionsActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CalendarOptionsActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater.inflate: with attachToRoot true the result
        // is added to root.
        return ViewDataBinding.<CalendarOptionsActivityBinding>inflateInternal(inflater, R.layout.calendar_options_activity, root, attachToRoot, component);
    }

    @NonNull
    public static CalendarOptionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CalendarOptionsActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent, so the caller attaches getRoot() itself.
        return ViewDataBinding.<CalendarOptionsActivityBinding>inflateInternal(inflater, R.layout.calendar_options_activity, null, false, component);
    }

    public static CalendarOptionsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CalendarOptionsActivityBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks up the binding for a view inflated from calendar_options_activity.
        return (CalendarOptionsActivityBinding)bind(component, view, R.layout.calendar_options_activity);
    }
}
