/*
 * Builds the colleague_filter_layout binding and also owns the included toolbar's binding, keeping
 * the two in step. The toolbar binding is registered as observable field 0, so a change there sets
 * bit 0x1 in mDirtyFlags, while invalidateAll sets bit 0x2 and also invalidates the toolbar.
 * executeBindings clears the flags and then runs the toolbar's pending work. hasPendingBindings
 * reports pending work found in either binding. A lifecycle owner set on this binding is passed on
 * to the toolbar as well.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.BR;
import com.pelrotix.nursegrid.android.web.R;

public class ColleagueFilterLayoutBindingImpl extends ColleagueFilterLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has 13 slots. toolbar_layout is included inside slot 0, the root
        // LinearLayout, and its binding is stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {com.pelrotix.nursegrid.android.web.R.layout.toolbar_layout});
        // Id-to-slot map for the remaining views, which occupy slots 2 through 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.colleagues_label, 2);
        sViewsWithIds.put(R.id.colleague_frameLayout, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.no_colleague_message, 5);
        sViewsWithIds.put(R.id.only_colleague_toggle, 6);
        sViewsWithIds.put(R.id.worksites_label, 7);
        sViewsWithIds.put(R.id.frameLayout, 8);
        sViewsWithIds.put(R.id.all_worksites, 9);
        sViewsWithIds.put(R.id.all_worksites_message, 10);
        sViewsWithIds.put(R.id.toggle_worksite, 11);
        sViewsWithIds.put(R.id.recycler_view_worksites, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ColleagueFilterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ColleagueFilterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observer slot, which setContainedBinding below fills with the toolbar
        // binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Switch) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Switch) bindings[11]
            , (com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the root's tag after mapping. setContainedBinding then links the toolbar so its
        // changes reach onFieldChange with id 0; without that link, toolbar changes would never
        // mark this binding dirty.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, which lies outside the flag mapping below and stands for a full rebind.
     * It also invalidates the toolbar, so both bindings rebind on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags first and then the toolbar's, so a change made only inside
     * the toolbar still makes this method return true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the same owner to the toolbar so that both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the toolbar; any other id returns false without marking anything.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice marks flag 0x1; narrower field ids return false. For example,
     * invalidateAll leaves the flags at 0x2, a toolbar notice then raises them to 0x3, and
     * executeBindings resets them to 0.
     */
    private boolean onChangeToolbarLayout(com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags under the lock first, then runs the toolbar's pending bindings so the
     * toolbar is current when this pass ends.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
    flag mapping end*/
}
