/*
 * Concrete binding for the colleagues list layout. A single pass of `mapBindings` fills a
 * nine-slot array: slot 0 is the root LinearLayout, slot 1 is the included toolbar, and slots 2 to
 * 8 are the id-tagged views. The constructor hands these slots to the superclass fields. The
 * layout binds no expressions of its own, so dirty-flag handling only forwards invalidation,
 * pending checks, lifecycle owner and rebinds to the toolbar binding. `mDirtyFlags` is guarded by
 * `synchronized(this)` wherever it is read or written.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

public class WorksiteColleaguesListLayoutBindingImpl extends WorksiteColleaguesListLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, the include at 1 and seven id views at 2 to 8. The array size
        // in `mapBindings` must match this count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // At root index 0, the `toolbar_layout` include is placed in bindings slot 1 and inflated
        // from that layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {com.pelrotix.nursegrid.android.web.R.layout.toolbar_layout});
        // Maps each view id to its slot in the bindings array; the constructor reads exactly these
        // indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.department_name_view, 2);
        sViewsWithIds.put(R.id.hospital_name_view, 3);
        sViewsWithIds.put(R.id.worksite_colleagues_count_view, 4);
        sViewsWithIds.put(R.id.worksite_colleagues_recyclerview, 5);
        sViewsWithIds.put(R.id.join_worksite_btn, 6);
        sViewsWithIds.put(R.id.response_status_icon, 7);
        sViewsWithIds.put(R.id.status_button_text, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WorksiteColleaguesListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the view tree once and returns the filled array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WorksiteColleaguesListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example,
        // `joinWorksiteBtn` comes from slot 6 but is the third view argument.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Slot 0 holds the root LinearLayout itself.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding with this one, so its changes come back through
        // `onFieldChange` as local field 0.
        setContainedBinding(this.toolbarLayout);
        // Stores this binding on the root view so that a later `bind` of the same view can find
        // it.
        setRootTag(root);
        // Sets the initial flags and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit 0x2. The toolbar's own
                // invalidation is requested separately on the next line.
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
        // The included toolbar can still have pending work when this binding's own flags are
        // clear.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the lifecycle owner so the toolbar binding observes with the same owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is tracked, which matches the count of 1 passed to the
        // superclass.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // 0 is the id for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag bit 0, the toolbar flag; returning true reports that a rebind is
                    // needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work is done, so a change arriving during the rebind
            // sets them again rather than being lost.
            mDirtyFlags = 0;
        }
        // Only the toolbar gets rebound, since this layout has no expressions of its own.
        executeBindingsOn(toolbarLayout);
    }
    /**
     * Starts with all bits set; the constructor's `invalidateAll` then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
