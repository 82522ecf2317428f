/*
 * Concrete handle for the reflection step layout. The constructor has the library collect the
 * layout's views into a nine-slot array, casts each slot into the parent's fields and wraps slot 2
 * in its own ReflectionStepIndicatorLayoutBinding. With no variables or observed fields, the dirty
 * flag only tracks the initial refresh, and executeBindings just clears it.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

public class ReflectionStepLayoutBindingImpl extends ReflectionStepLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 8 come from these ids; slots 0 and 1, the root and an inner container, are
        // found by their binding tags and kept in mboundView0 and mboundView1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.step_indicator_layout, 2);
        sViewsWithIds.put(R.id.step_textview, 3);
        sViewsWithIds.put(R.id.step_title_textview, 4);
        sViewsWithIds.put(R.id.emotions_gridview_layout, 5);
        sViewsWithIds.put(R.id.reflection_content_list, 6);
        sViewsWithIds.put(R.id.continue_ll, 7);
        sViewsWithIds.put(R.id.continue_button, 8);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    public ReflectionStepLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array size: the two tagged containers plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ReflectionStepLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields because nothing here is watched. Slot 2 goes through
        // ReflectionStepIndicatorLayoutBinding.bind, which throws if any of its seven views is
        // missing, and a null slot gives a null field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , bindings[2] != null ? com.pelrotix.nursegrid.android.web.databinding.ReflectionStepIndicatorLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 so one pass runs; executeBindings has no views to update and only clears
        // it.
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
        // No field slots are registered, so every change callback reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all this pass does, which makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
