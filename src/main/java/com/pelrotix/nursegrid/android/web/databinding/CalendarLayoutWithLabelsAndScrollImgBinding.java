/*
 * Exposes the views of calendar_layout_with_labels_and_scroll_img, a day picker, a weekday row and
 * a month label inside a ConstraintLayout root, as typed fields with one bindable month string.
 * The static inflate and bind overloads hand off to ViewDataBinding, and the shorter forms use
 * DataBindingUtil's default component. The subclass implements setMonth, which stores the value
 * for a later binding pass rather than writing the label directly.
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

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.calendar_component.DayPickerView;

@SuppressWarnings("deprecation")
public abstract class CalendarLayoutWithLabelsAndScrollImgBinding extends ViewDataBinding {

    @NonNull
    public final DayPickerView calendarDayPicker;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout calendarLayout;

    @NonNull
    public final LinearLayout daysOfWeek;

    @NonNull
    public final TextView textMonthLabel;

    /**
     * Last value given to setMonth, null until the first call; getMonth returns this without
     * reading the label.
     */
    @Bindable
    protected String mMonth;

    /**
     * Views arrive already resolved by the subclass. This layout has no header view, so the
     * parameter list is one shorter than the add/edit shift calendar's.
     */
    protected CalendarLayoutWithLabelsAndScrollImgBinding(Object _bindingComponent, View _root,
        int _localFieldCount, DayPickerView calendarDayPicker,
        androidx.constraintlayout.widget.ConstraintLayout calendarLayout,
        LinearLayout daysOfWeek, TextView textMonthLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarDayPicker = calendarDayPicker;
        this.calendarLayout = calendarLayout;
        this.daysOfWeek = daysOfWeek;
        this.textMonthLabel = textMonthLabel;
    }

    /**
     * The label shows the new value only after the scheduled binding pass runs, not on return from
     * this call.
     */
    public abstract void setMonth(@Nullable String month);

    @Nullable
    public String getMonth() {
        return mMonth;
    }

    @NonNull
    public static CalendarLayoutWithLabelsAndScrollImgBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CalendarLayoutWithLabelsAndScrollImgBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // root and attachToRoot have LayoutInflater.inflate's meaning; when attachToRoot is true
        // the inflated view is added to root.
        return ViewDataBinding.<CalendarLayoutWithLabelsAndScrollImgBinding>inflateInternal(inflater, R.layout.calendar_layout_with_labels_and_scroll_img, root, attachToRoot, component);
    }

    @NonNull
    public static CalendarLayoutWithLabelsAndScrollImgBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CalendarLayoutWithLabelsAndScrollImgBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller places getRoot() in a container itself.
        return ViewDataBinding.<CalendarLayoutWithLabelsAndScrollImgBinding>inflateInternal(inflater, R.layout.calendar_layout_with_labels_and_scroll_img, null, false, component);
    }

    public static CalendarLayoutWithLabelsAndScrollImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CalendarLayoutWithLabelsAndScrollImgBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Resolves the binding for a view inflated from this layout id; the cast assumes that
        // layout.
        return (CalendarLayoutWithLabelsAndScrollImgBinding)bind(component, view, R.layout.calendar_layout_with_labels_and_scroll_img);
    }
}
