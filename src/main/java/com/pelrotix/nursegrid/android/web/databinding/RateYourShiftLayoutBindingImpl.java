/*
 * Binds the rate-your-shift layout. A static table maps each view id to a slot in a 13-entry array
 * that mapBindings fills from the root view, and the private constructor casts those slots into
 * the typed fields of RateYourShiftLayoutBinding. There are no variables, so the only state is
 * mDirtyFlags: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class RateYourShiftLayoutBindingImpl extends RateYourShiftLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every slot number must stay below the 13 passed to mapBindings. Slots 0 and 1 are absent
        // from this table; the constructor reads them as the two unnamed LinearLayoutCompat
        // containers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.step_indicator_layout, 2);
        sViewsWithIds.put(R.id.step_textview, 3);
        sViewsWithIds.put(R.id.step_title_textview, 4);
        sViewsWithIds.put(R.id.step_tip_view, 5);
        sViewsWithIds.put(R.id.rate_your_shift_layout, 6);
        sViewsWithIds.put(R.id.rate_your_shift_imageview, 7);
        sViewsWithIds.put(R.id.rate_you_shift_seekbar, 8);
        sViewsWithIds.put(R.id.shift_rate_title, 9);
        sViewsWithIds.put(R.id.shift_rate_message, 10);
        sViewsWithIds.put(R.id.bottom_button_layout, 11);
        sViewsWithIds.put(R.id.continue_button, 12);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    public RateYourShiftLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RateYourShiftLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reporting
        // a change. Slot 2 is wrapped in its own ReflectionStepIndicatorLayoutBinding, or passed
        // as null when mapBindings found no view for it.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , bindings[2] != null ? ReflectionStepIndicatorLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clearing the tags on both containers removes whatever tag the inflated layout gave them.
        // Both containers are kept only as private fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The -1L set above is overwritten here with 1, so a fresh binding reports pending
        // bindings until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
