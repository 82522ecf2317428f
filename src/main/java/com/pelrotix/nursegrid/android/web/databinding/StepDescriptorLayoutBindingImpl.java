/*
 * Builds the step descriptor binding from an inflated view. mapBindings walks the view tree once
 * and fills a nine-slot array, using the ID-to-slot table from the static block. The private
 * constructor then casts each slot into the fields declared by StepDescriptorLayoutBinding. The
 * layout binds no expressions, so the dirty-flag cycle is minimal: invalidateAll sets one bit and
 * requests a rebind, and executeBindings only clears the flags. Every read and write of the flags
 * holds the instance lock.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

public class StepDescriptorLayoutBindingImpl extends StepDescriptorLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root, so eight IDs
        // plus the root give the count of 9 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.step_indicator_layout, 1);
        sViewsWithIds.put(R.id.main_view, 2);
        sViewsWithIds.put(R.id.step_textview, 3);
        sViewsWithIds.put(R.id.step_title_textview, 4);
        sViewsWithIds.put(R.id.step_optional_textview, 5);
        sViewsWithIds.put(R.id.reflect_step_message, 6);
        sViewsWithIds.put(R.id.bottom_layout, 7);
        sViewsWithIds.put(R.id.next_button, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public StepDescriptorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StepDescriptorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: bottomLayout comes from
        // slot 7, mainView from slot 2, and so on. Slot 1 holds the included indicator's root,
        // which is wrapped by ReflectionStepIndicatorLayoutBinding.bind, or null if nothing was
        // mapped. Changing the table above means changing this list too.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (bindings[1] != null) ? com.pelrotix.nursegrid.android.web.databinding.ReflectionStepIndicatorLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root view's plain tag once mapping is done. setRootTag below then links root
        // back to this binding, so lookups from the view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first pending rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only bit this layout uses.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the layout observes no fields, so no field change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is all a bind does here; afterward
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
