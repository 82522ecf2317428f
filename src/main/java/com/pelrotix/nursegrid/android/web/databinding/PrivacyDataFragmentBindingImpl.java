/*
 * Binds the privacy data fragment layout. mapBindings fills a 6-slot array from the root using the
 * include and id tables, and the constructor passes those slots to the superclass. The root
 * LinearLayout in slot 0 holds an included toolbar_layout whose binding, in slot 1, is the single
 * observed local field. A dirty-flag long, locked on this binding, tracks pending work:
 * invalidateAll and toolbar changes set bits, and executeBindings clears them before running the
 * toolbar's bindings.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PrivacyDataFragmentBindingImpl extends PrivacyDataFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 contains one include, toolbar_layout, placed in slot 1; the size 6 matches the
        // count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {com.pelrotix.nursegrid.android.web.R.layout.toolbar_layout});
        // Ids map to slots 2 through 5, which the private constructor reads back in the superclass
        // parameter order, so slot 4 is passed first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.request_data, 2);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.privacy_policy, 3);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.blocked_colleagues, 4);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.blocked_cols_separator, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrivacyDataFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PrivacyDataFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the toolbar as the only observed local field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar as a child so that its changes arrive in onFieldChange as local field
        // 0.
        setContainedBinding(this.toolbarWrapper);
        setRootTag(root);
        // Called last, once every field is set; it replaces the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The toolbar is consulted only after this binding's own flags are found to be zero.
        if (toolbarWrapper.hasPendingBindings()) {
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
        // Forwards the owner so the nested toolbar follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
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
    /**
     * Sets bit 0x1 and asks for a rebind only when field id 0 is reported.
     */
    private boolean onChangeToolbarWrapper(com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding ToolbarWrapper, int fieldId) {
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
        // Clearing the flags first, under the lock, means that a change during the toolbar's
        // rebind sets a fresh bit instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarWrapper);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarWrapper
        flag 1 (0x2L): null
    flag mapping end*/
}
