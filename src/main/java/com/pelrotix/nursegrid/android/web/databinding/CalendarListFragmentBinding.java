/*
 * Exposes the views of calendar_list_fragment: a RecyclerView list, a ProgressBar, a header label
 * and a nested CalendarEmptyViewLayoutBinding for the empty state. The layout declares no bindable
 * variables, so it only hands out view references, and callers fill the list and toggle the
 * progress and empty views in code. The static inflate and bind overloads delegate to
 * ViewDataBinding, and the shorter ones supply DataBindingUtil's default component.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;

@SuppressWarnings("deprecation")
public abstract class CalendarListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView calendarList;

    @NonNull
    public final ProgressBar cpPbar;

    /**
     * Binding of an included layout rather than a plain view; reach its own views through this
     * object.
     */
    @NonNull
    public final CalendarEmptyViewLayoutBinding emptyStateLayout;

    @NonNull
    public final TextView headerLabel;

    /**
     * The subclass supplies these views, and the included layout's binding, already resolved.
     */
    protected CalendarListFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView calendarList, ProgressBar cpPbar,
        CalendarEmptyViewLayoutBinding emptyStateLayout, TextView headerLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarList = calendarList;
        this.cpPbar = cpPbar;
        this.emptyStateLayout = emptyStateLayout;
        this.headerLabel = headerLabel;
    }

    @NonNull
    public static CalendarListFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CalendarListFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater.inflate.
        return ViewDataBinding.<CalendarListFragmentBinding>inflateInternal(inflater, R.layout.calendar_list_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static CalendarListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CalendarListFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached with no parent; the caller must add getRoot() to a container.
        return ViewDataBinding.<CalendarListFragmentBinding>inflateInternal(inflater, R.layout.calendar_list_fragment, null, false, component);
    }

    public static CalendarListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CalendarListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding tied to a view inflated from calendar_list_fragment.
        return (CalendarListFragmentBinding)bind(component, view, R.layout.calendar_list_fragment);
    }
}
