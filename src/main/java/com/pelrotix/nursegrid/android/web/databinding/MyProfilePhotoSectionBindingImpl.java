/*
 * Resolves the photo section's four views by id from the inflated tree and keeps a two-bit dirty
 * flag set, but writes no values into any view. executeBindings only takes and clears the flags.
 * setViewModel stores the model without marking a bit or scheduling a pass. With no observed
 * fields, onFieldChange returns false for every id, so data changes never cause a rebind here.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel;

public class MyProfilePhotoSectionBindingImpl extends MyProfilePhotoSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the five-element bindings array. Slot 0 is the root
        // ConstraintLayout, so ids start at 1, and the constructor's casts must use the same
        // numbers; for example profile_edit_imageview is read from slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_imageview, 1);
        sViewsWithIds.put(R.id.profile_imageview_placeholder, 2);
        sViewsWithIds.put(R.id.profile_initial, 3);
        sViewsWithIds.put(R.id.profile_edit_imageview, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public MyProfilePhotoSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyProfilePhotoSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ShapeableImageView) bindings[1]
            , (ShapeableImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the marker tag that mapping used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and requests a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (0x2). Bit 0 belongs to the view model, and setViewModel never sets
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any invalidateAll until the next pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the same view model id the profile layout uses; any other id returns false.
        if (13 == variableId) {
            setViewModel((MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyProfileViewModel ViewModel) {
        // Stores the reference only, with no dirty bit and no rebind request.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so every field change is ignored and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock is the whole pass; no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
