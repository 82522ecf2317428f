/*
 * Binds the preferred job locations layout. mapBindings fills a nine-slot array with the root and
 * eight id-mapped views, including a FlexboxLayout and the ScrollView around it. The private
 * constructor casts slots 1 through 8 in order for the parent and keeps the root LinearLayout from
 * slot 0. It then tags the root and marks one pending rebind. No expressions are bound, so the
 * dirty flag's set-then-clear cycle is the only state the methods share.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.pelrotix.nursegrid.android.web.R;

/**
 * Binds the preferred job locations screen: the chips of saved locations, the add row and the save button. No variables are declared.
 */
public class JobsLocationsBindingImpl extends JobsLocationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 8 run in alphabetical order of the ids, which is also the order the parent
        // constructor receives them.
        sViewsWithIds.put(R.id.header_divider, 1);
        sViewsWithIds.put(R.id.locations_add, 2);
        sViewsWithIds.put(R.id.locations_add_image, 3);
        sViewsWithIds.put(R.id.locations_description, 4);
        sViewsWithIds.put(R.id.locations_save, 5);
        sViewsWithIds.put(R.id.locations_title, 6);
        sViewsWithIds.put(R.id.preferred_locations, 7);
        sViewsWithIds.put(R.id.preferred_locations_container, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public JobsLocationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine entries: eight ids in slots 1 to 8, plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private JobsLocationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes the view type the layout must use for that id. For example,
        // preferred_locations in slot 7 must be a FlexboxLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.flexbox.FlexboxLayout) bindings[7]
            , (android.widget.ScrollView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that let mapBindings recognise the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from there later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x1 is the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, every id is accepted and ignored.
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
            // Rebinding does no view work; it only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
