/*
 * Binds the personal event location layout. mapBindings fills a 17-slot array from the inflated
 * root using the static tables, and the constructor passes those slots to the superclass as typed
 * views. The root LinearLayout in slot 0 holds an included toolbar_layout, whose binding sits in
 * slot 1 and is observed as local field 0. A dirty-flag long, guarded by locking on this binding,
 * records pending work; executeBindings clears it and then runs the toolbar's own bindings.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PersonalEventLocationLayoutBindingImpl extends PersonalEventLocationLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 contains one include, toolbar_layout, whose binding goes in slot 1; the size 17
        // matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {com.pelrotix.nursegrid.android.web.R.layout.toolbar_layout});
        // Each id maps to the slot where mapBindings stores that view, and these numbers must
        // match the indices read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.fragment_container, 2);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.colleague_search_rl, 3);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.search_view, 4);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.recent_locations_rl, 5);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.recent_location_title, 6);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.recent_locations_list, 7);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.search_results_rl, 8);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.header_title, 9);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.empty_search_results_rl, 10);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.image_search_intro, 11);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.text_search_intro_title, 12);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.search_location_item, 13);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.divider, 14);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.no_results_found, 15);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.event_locations_list, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PersonalEventLocationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PersonalEventLocationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which here is only the toolbar binding.
        // Arguments follow the superclass parameter order, not slot order, so slot 3 comes first
        // and slot 1 comes last.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child so that its changes reach onFieldChange as local field
        // 0.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Runs last so that every field is set first; it replaces the all-ones initial flags with
        // 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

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

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true to request a rebind; other field ids leave the
     * flags unchanged.
     */
    private boolean onChangeToolbarLayout(com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // field id 0 means the whole included binding changed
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
