/*
 * Fills the day-picker layout's header and subtitle TextViews from two strings and sets the
 * visibility of the block that holds the week-day labels and the month list. Each setter stores
 * its value, sets its own dirty bit and requests a rebind. executeBindings then copies and clears
 * the flags and updates only the views whose bit, or the full-rebind bit, is set. The constructor
 * maps fifteen slots: three views found through their binding tags and eleven found by id.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Puts the header and subtitle strings into their TextViews and applies calendarLayoutVisibility
 * to the block that holds the week-day labels and the month list.
 */
public class DayPickerViewLayoutBindingImpl extends DayPickerViewLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root, 1 to 3 are the tagged views (header, subtitle and the
        // calendar block) and 4 to 14 are found by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.calendar_header_layout, 4);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.calendar_progress_bar, 5);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.days_of_week, 6);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.first_day, 7);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.second_day, 8);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.third_day, 9);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.fourth_day, 10);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.fifth_day, 11);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.sixth_day, 12);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.seventh_day, 13);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.calendar_day_picker, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public DayPickerViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 must equal the root slot plus the highest slot in sViewsWithIds (14).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DayPickerViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields: the three variables are plain values set by the including layout.
        super(bindingComponent, root, 0
            , (com.pelrotix.nursegrid.android.web.ui.calendar_component.DayPickerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // These three views are held in fields for data updates. Their tags are cleared once they
        // have been mapped.
        this.calendarHeaderTv.setTag(null);
        this.calendarSubtitleTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind flag, which every mask in executeBindings includes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is calendarSubtitle, 3 calendarLayoutVisibility and 1 calendarHeader.
        if (4 == variableId) {
            setCalendarSubtitle((java.lang.String) variable);
        }
        else if (3 == variableId) {
            // The Integer is unboxed to call the int setter, so a null value here throws
            // NullPointerException.
            setCalendarLayoutVisibility((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setCalendarHeader((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCalendarSubtitle(@Nullable java.lang.String CalendarSubtitle) {
        this.mCalendarSubtitle = CalendarSubtitle;
        synchronized(this) {
            // The bit is OR-ed in rather than assigned. Several setters called before the next
            // frame merge into one pass that updates each changed view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setCalendarLayoutVisibility(int CalendarLayoutVisibility) {
        this.mCalendarLayoutVisibility = CalendarLayoutVisibility;
        synchronized(this) {
            // Bit 0x2 selects only the visibility branch in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setCalendarHeader(@Nullable java.lang.String CalendarHeader) {
        this.mCalendarHeader = CalendarHeader;
        synchronized(this) {
            // Bit 0x4 selects only the header branch in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The three variables are plain values, so no field change is ever observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the flags are captured. A setter that runs between the two steps
        // keeps its bit for another pass, even if its new value is already applied in this one.
        java.lang.String calendarSubtitle = mCalendarSubtitle;
        int calendarLayoutVisibility = mCalendarLayoutVisibility;
        java.lang.String calendarHeader = mCalendarHeader;

        // 0xc is the header bit (0x4) plus full rebind (0x8). After setCalendarHeader alone the
        // flags are 0x4, so only this branch passes: 0x4 & 0x9 and 0x4 & 0xa are both 0.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calendarHeaderTv, calendarHeader);
        }
        // 0x9 is the subtitle bit (0x1) plus full rebind. A null subtitle is passed on to setText
        // as it is.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calendarSubtitleTv, calendarSubtitle);
        }
        // 0xa is the visibility bit (0x2) plus full rebind.
        if ((dirtyFlags & 0xaL) != 0) {

            // A layout that never sets the variable keeps 0, which is View.VISIBLE.
            this.mboundView3.setVisibility(calendarLayoutVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): calendarSubtitle
        flag 1 (0x2L): calendarLayoutVisibility
        flag 2 (0x4L): calendarHeader
        flag 3 (0x8L): null
    flag mapping end*/
}
