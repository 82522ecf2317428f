/*
 * Declares the binding for start_of_week_layout. It exposes a RecyclerView and the included
 * toolbar's own binding, holds a CalendarOptionsViewModel variable whose setter a subclass
 * implements, and offers static inflate and bind factories built on ViewDataBinding.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsViewModel;

public abstract class StartOfWeekLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView daysOfWeekRv;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    /**
     * The field is protected so the subclass setter can write it. getViewModel returns it without
     * triggering any rebinding.
     */
    @Bindable
    protected CalendarOptionsViewModel mViewModel;

    protected StartOfWeekLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView daysOfWeekRv, ToolbarLayoutBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.daysOfWeekRv = daysOfWeekRv;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * An implementation must store the view model, mark the binding dirty and request a rebind, or
     * the views keep showing the old view model's data.
     */
    public abstract void setViewModel(@Nullable CalendarOptionsViewModel viewModel);

    @Nullable
    public CalendarOptionsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static StartOfWeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component is filled in before delegating to the deprecated
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StartOfWeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root, its layout params apply during inflation, and attachToRoot decides
        // whether the view is added to it.
        return ViewDataBinding.<StartOfWeekLayoutBinding>inflateInternal(inflater, R.layout.start_of_week_layout, root, attachToRoot, component);
    }

    @NonNull
    public static StartOfWeekLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StartOfWeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<StartOfWeekLayoutBinding>inflateInternal(inflater, R.layout.start_of_week_layout, null, false, component);
    }

    /**
     * The view must be the root of an already inflated start_of_week_layout.
     */
    public static StartOfWeekLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StartOfWeekLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (StartOfWeekLayoutBinding)bind(component, view, R.layout.start_of_week_layout);
    }
}
