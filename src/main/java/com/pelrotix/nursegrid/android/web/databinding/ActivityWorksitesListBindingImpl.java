/*
 * Concrete binding for activity_worksites_list: it collects the layout's views into a nine-slot
 * array with mapBindings, hands them to the parent constructor, and keeps the included toolbar
 * binding in step with itself. The layout has no variables, so the dirty state is just bit 0 for a
 * whole-object change of the toolbar and bit 1 for a full refresh. executeBindings clears those
 * bits and only runs the toolbar's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to toolbarLayout, so the nested binding is refreshed, queried and
 * lifecycle-scoped together with this one.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.BR;
import com.pelrotix.nursegrid.android.web.R;

public class ActivityWorksitesListBindingImpl extends ActivityWorksitesListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots, matching the size passed to mapBindings; toolbar_layout is included inside
        // slot 0, the root, and its binding is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {3},
            new int[] {R.layout.toolbar_layout});
        // Maps view ids to array slots; slots 0, 1 and 3 are not listed here because they are
        // filled from the root, a view tag and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_state_layout, 2);
        sViewsWithIds.put(R.id.worksites_list_ll, 4);
        sViewsWithIds.put(R.id.no_worksite_banner, 5);
        sViewsWithIds.put(R.id.scroll, 6);
        sViewsWithIds.put(R.id.worksites_list, 7);
        sViewsWithIds.put(R.id.manager_button, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityWorksitesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWorksitesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the toolbar binding at local field id 0, which is the only case
        // onFieldChange handles. Slot 2 is wrapped in a CalendarEmptyViewLayoutBinding only when
        // present, otherwise null is passed.
        super(bindingComponent, root, 1
            , bindings[2] != null ? CalendarEmptyViewLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[6]
            , (com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tags that mapBindings used to find these two views.
        this.fragmentContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Marks everything dirty from the start so the first rebind is scheduled without a caller
        // asking.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 1; dropping earlier bits does not matter because
                // executeBindings ignores which bits were set.
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only mDirtyFlags; the toolbar is asked outside it.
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
        // Returns true for every variableId without storing anything.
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
    private boolean onChangeToolbarLayout(com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0; a change to a single property returns
        // false and schedules nothing here.
        if (fieldId == BR._all) {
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
            // The cleared bits are never read, so the only work is the toolbar's own pending
            // bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
