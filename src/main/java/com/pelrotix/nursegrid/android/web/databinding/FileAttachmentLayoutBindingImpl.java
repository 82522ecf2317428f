/*
 * Concrete binding for file_attachment_layout. Slots 1 to 10 of the views array come from the id
 * map, slot 0 is the root LinearLayout, and the constructor casts each slot into the matching
 * inherited field. There are no variables or observed fields, so invalidateAll only sets a flag,
 * which executeBindings then clears.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class FileAttachmentLayoutBindingImpl extends FileAttachmentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every child view here has an id entry. The 11 passed to mapBindings is one more than the
        // highest slot, 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_attachments_layout, 1);
        sViewsWithIds.put(R.id.file_upload_1_layout, 2);
        sViewsWithIds.put(R.id.file_upload_1_textview, 3);
        sViewsWithIds.put(R.id.file1_delete_button, 4);
        sViewsWithIds.put(R.id.file1_separator, 5);
        sViewsWithIds.put(R.id.file_upload_2_layout, 6);
        sViewsWithIds.put(R.id.file_upload_2_textview, 7);
        sViewsWithIds.put(R.id.file2_delete_button, 8);
        sViewsWithIds.put(R.id.file2_separator, 9);
        sViewsWithIds.put(R.id.file_upload_error_textview, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FileAttachmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FileAttachmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the constructor's parameter order, not the slot order. For example,
        // R.id.file2_delete_button was mapped to 8, so bindings[8] becomes file2DeleteButton.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Only the root's tag is cleared, because slot 0 is the only view not reached through the
        // id map. The root must be a LinearLayout, or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag makes hasPendingBindings return true until executeBindings resets
                // it.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is set, so a rebind only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
