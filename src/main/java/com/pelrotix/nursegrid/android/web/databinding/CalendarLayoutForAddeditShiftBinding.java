/*
 * Exposes the views of the calendar_layout_for_addedit_shift layout as typed fields, along with
 * one bindable month string, and offers static factories that either inflate that layout or wrap a
 * view already inflated from it. Every inflate and bind overload ends in ViewDataBinding, and the
 * shorter forms fill in DataBindingUtil's default component. The concrete subclass implements
 * setMonth and decides when the text reaches textMonthLabel; getMonth only returns the last stored
 * value.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.calendar_component.DayPickerView;

@SuppressWarnings("deprecation")
public abstract class CalendarLayoutForAddeditShiftBinding extends ViewDataBinding {

    @NonNull
    public final DayPickerView calendarDayPicker;

    @NonNull
    public final RelativeLayout calendarHeader;

    @NonNull
    public final RelativeLayout calendarLayout;

    @NonNull
    public final LinearLayout daysOfWeek;

    @NonNull
    public final TextView textMonthLabel;

    /**
     * Holds the string last passed to setMonth and stays null until then; the subclass writes it
     * before scheduling a rebind.
     */
    @Bindable
    protected String mMonth;

    /**
     * The subclass passes in views it has already located. Both RelativeLayout parameters share a
     * type, so swapping calendarHeader and calendarLayout in the subclass's super call would still
     * compile but would wire the wrong views.
     */
    protected CalendarLayoutForAddeditShiftBinding(Object _bindingComponent, View _root,
        int _localFieldCount, DayPickerView calendarDayPicker, RelativeLayout calendarHeader,
        RelativeLayout calendarLayout, LinearLayout daysOfWeek, TextView textMonthLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarDayPicker = calendarDayPicker;
        this.calendarHeader = calendarHeader;
        this.calendarLayout = calendarLayout;
        this.daysOfWeek = daysOfWeek;
        this.textMonthLabel = textMonthLabel;
    }

    /**
     * Implementations store the value and schedule a rebind of the label rather than setting the
     * text at once, so the view changes only on the next binding pass.
     */
    public abstract void setMonth(@Nullable String month);

    @Nullable
    public String getMonth() {
        return mMonth;
    }

    @NonNull
    public static CalendarLayoutForAddeditShiftBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with DataBindingUtil's default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CalendarLayoutForAddeditShiftBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater.inflate: with attachToRoot false, root only
        // supplies layout parameters and the caller must add getRoot() to a parent.
        return ViewDataBinding.<CalendarLayoutForAddeditShiftBinding>inflateInternal(inflater, R.layout.calendar_layout_for_addedit_shift, root, attachToRoot, component);
    }

    @NonNull
    public static CalendarLayoutForAddeditShiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CalendarLayoutForAddeditShiftBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the returned root has no layout parameters from a container
        // and is not attached anywhere.
        return ViewDataBinding.<CalendarLayoutForAddeditShiftBinding>inflateInternal(inflater, R.layout.calendar_layout_for_addedit_shift, null, false, component);
    }

    public static CalendarLayoutForAddeditShiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CalendarLayoutForAddeditShiftBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Finds or creates the binding for a view that was inflated from this layout, using its
        // layout id.
        return (CalendarLayoutForAddeditShiftBinding)bind(component, view, R.layout.calendar_layout_for_addedit_shift);
    }
}
