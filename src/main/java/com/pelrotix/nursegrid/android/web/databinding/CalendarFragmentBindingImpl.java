/*
 * Connects the calendar fragment layout's root and three id-marked views (month label, week-day
 * label row and day picker) to the CalendarFragmentBinding fields, and tracks one dirty bit. The
 * public constructor calls mapBindings to gather the views into a four-slot array. The private
 * constructor casts each slot into its base-class field, then calls invalidateAll so that the
 * first rebind runs executeBindings. That pass only clears the flag. setViewModel stores the view
 * model without marking anything dirty, because the layout reads nothing from it.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The layout declares a viewModel variable but binds none of its values, so setting it only
 * marks the binding dirty.
 */
public class CalendarFragmentBindingImpl extends CalendarFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root and 1 to 3 are found by id.
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. The slot numbers must match
        // the indexes cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.month_label, 1);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.week_day_labels, 2);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.day_picker, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CalendarFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of four entries, with
        // each view placed at the slot its id maps to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CalendarFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. None exist, so onFieldChange never receives
        // a change to handle.
        super(bindingComponent, root, 0
            , (com.pelrotix.nursegrid.android.web.ui.calendar_component.DayPickerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared and setRootTag then ties the root view to this binding, so the
        // binding can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the full-rebind bit makes hasPendingBindings report true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // 13 is the variable id for viewModel. Any other id is rejected with false.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.delete_multiple_events.calendar_fragment.DeleteMultipleEventsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.delete_multiple_events.calendar_fragment.DeleteMultipleEventsViewModel ViewModel) {
        // Unlike a setter that marks a dirty bit, this one neither flags the binding nor requests
        // a rebind. A new view model therefore changes nothing on screen.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset inside the lock. An invalidateAll that runs after the
            // reset sets the bit again and asks for a further pass.
            mDirtyFlags = 0;
        }
        // Nothing in the layout reads the view model.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
