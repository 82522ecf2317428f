/*
 * Builds the staff pool detail binding from an inflated tree and forwards its lifecycle to the
 * included toolbar. The constructor maps seven slots, passes them to the base class, makes this
 * binding the toolbar's container and schedules a first pass. There are no variables, so each pass
 * just clears the flags and runs the toolbar's pending bindings. Invalidation, pending checks and
 * the lifecycle owner are also forwarded to the toolbar.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Binds the staff pool details screen: an included toolbar_layout, the facility and department
 * texts and the directions icon. It declares no variables of its own.
 */
public class ActivityStaffPoolDetailBindingImpl extends ActivityStaffPoolDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size, 7, must match the slot count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        // Slot 0 is the root and slot 1 the included toolbar; the id'd views fill 2 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_facility_name, 2);
        sViewsWithIds.put(R.id.text_department_name, 3);
        sViewsWithIds.put(R.id.text_department_address, 4);
        sViewsWithIds.put(R.id.text_city_state, 5);
        sViewsWithIds.put(R.id.icon_directions, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityStaffPoolDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a seven-element array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityStaffPoolDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map to the fields in reverse order: 6 to iconDirections, 5 to textCityState, 4
        // to textDepartmentAddress, 3 to textDepartmentName, 2 to textFacilityName and 1 to
        // toolbarWrapper. Renumbering sViewsWithIds without updating these indexes would give a
        // field the wrong TextView.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag before setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        // Routes the toolbar binding's rebind requests through this binding.
        setContainedBinding(this.toolbarWrapper);
        setRootTag(root);
        // Overwrites the all-ones initial flags with the invalidate bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; the included binding keeps its own flags, which
                // is why it is invalidated on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbarWrapper.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear.
        if (toolbarWrapper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id, returns true and keeps nothing; this binding has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar binding on the same lifecycle owner.
        toolbarWrapper.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarWrapper((com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarWrapper(com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding ToolbarWrapper, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so a rebind follows; any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the work starts, so any change made during the pass schedules another
            // pass.
            mDirtyFlags = 0;
        }
        // Executes the toolbar's pending bindings synchronously within this pass.
        executeBindingsOn(toolbarWrapper);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarWrapper
        flag 1 (0x2L): null
    flag mapping end*/
}
