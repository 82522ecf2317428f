/*
 * Implements the toolbar binding with a two-bit dirty mask: bit 0 marks a title change and bit 1
 * marks a full invalidation. setTitle and invalidateAll each set a bit and request a rebind.
 * executeBindings later copies and clears the mask under the lock, then writes mTitle into titleTv
 * if either bit was set. mapBindings places views in a three-slot array: the root at 0, the title
 * view at 1 and the toolbar at 2.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

public class StringToolbarLayoutBindingImpl extends StringToolbarLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is listed by ID. Slot 1, the title view, is absent from this table and
        // is found by mapBindings through the view's binding tag.
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public StringToolbarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StringToolbarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that was used to locate titleTv, so nothing of the mapping is left on the
        // view.
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, and on its own it passes the 0x3 test in
                // executeBindings. So the first bind writes the text even if setTitle was never
                // called, and the text then comes from a null title.
                mDirtyFlags = 0x2L;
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
        // 11 is the binding id of the title variable
        if (11 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // The value is stored before the flag is set, so any rebind that sees the flag also reads
        // the new title.
        this.mTitle = Title;
        synchronized(this) {
            // ORs rather than assigns, so a pending full-invalidation bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Announces property 11, the same title ID that setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a setTitle arriving during the update
            // sets the flag again and causes another pass, instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // Example: after only setTitle, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the text
        // is set. With both bits clear the view is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
