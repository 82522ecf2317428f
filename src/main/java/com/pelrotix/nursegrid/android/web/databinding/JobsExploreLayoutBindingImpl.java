/*
 * Concrete binding for jobs_explore_layout. It fills a 12-slot array from the inflated tree, hands
 * the found views to the parent constructor, and forwards invalidation, the lifecycle owner and
 * pending checks to the included toolbar. Work is tracked in a two-bit dirty set, as the flag
 * mapping at the end records: bit 0x1 for toolbar changes and bit 0x2 for a full invalidation. The
 * constructor tags the root and schedules a first pass. executeBindings clears the flags and
 * rebinds only the toolbar, since the layout binds no values of its own.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

@SuppressWarnings("unchecked")
public class JobsExploreLayoutBindingImpl extends JobsExploreLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Entry 0 places the toolbar_layout include inside the root (slot 0), with its binding in
        // slot 1. The other ten identified views fill slots 2 to 11, for 12 slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notify_border, 2);
        sViewsWithIds.put(R.id.notify_toggle, 3);
        sViewsWithIds.put(R.id.notify_description, 4);
        sViewsWithIds.put(R.id.image_briefcase, 5);
        sViewsWithIds.put(R.id.image_explore, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.explore_title, 8);
        sViewsWithIds.put(R.id.explore_description, 9);
        sViewsWithIds.put(R.id.explore_button, 10);
        sViewsWithIds.put(R.id.notify_group, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The all-ones start value is replaced by invalidateAll at the end of the constructor; 0 means
     * nothing is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public JobsExploreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills a 12-element array from the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private JobsExploreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the toolbar. Each slot is cast to its parameter type; for
        // example, slot 7 becomes the plain View divider and slot 11 the Group.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.Switch) bindings[3]
            , (com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has placed the root in slot 0.
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebind requests go through
        // it.
        setContainedBinding(toolbarLayout);
        // Tags the root with this binding so bind and DataBindingUtil.getBinding can find it from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, which the flag mapping below lists as null.
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        // Posts one rebind pass; repeated invalidations before it runs are merged.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, then the toolbar's own pending state is
            // checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so every id is reported as accepted without
        // anything being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar shares this binding's lifecycle owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, registered through setContainedBinding in the
                // constructor.
                return onChangeToolbarLayout((com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // fieldId 0 means the whole toolbar changed, which sets bit 0x1; other ids return false
        // and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar rebinds, so a change arriving mid-pass re-marks itself
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
