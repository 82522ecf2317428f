/*
 * Fills ReadyToReflectLayoutBinding from a nine-slot array that mapBindings builds from the root
 * view using the id table below. Slot 0, the root, is cast to the sliding panel. There are no
 * variables or observed fields, so binding work reduces to setting and clearing mDirtyFlags.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class ReadyToReflectLayoutBindingImpl extends ReadyToReflectLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.ready_to_reflect_title, 2);
        sViewsWithIds.put(R.id.ready_reflect_image, 3);
        sViewsWithIds.put(R.id.ready_to_reflect_message_1, 4);
        sViewsWithIds.put(R.id.ready_to_reflect_message_2, 5);
        sViewsWithIds.put(R.id.get_started_button, 6);
        sViewsWithIds.put(R.id.toolbar_wrapper_textview, 7);
        sViewsWithIds.put(R.id.webview, 8);
    }

    public ReadyToReflectLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine covers slots 0 to 8. Adding a view to sViewsWithIds with a higher slot requires
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ReadyToReflectLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.webkit.WebView) bindings[8]
            );
        this.mDirtyFlags = -1L;
        // The sliding panel is the only view whose tag is cleared, because it fills the one slot
        // not listed in sViewsWithIds.
        this.slidingLayout.setTag(null);
        setRootTag(root);
        // This runs last, so the dirty flag becomes 1 and a rebind is requested only after every
        // field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing the value.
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
            // Clearing the flag is the whole rebind, since no view here takes its value from an
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
