/*
 * Resolves the seven views of the colleagues header from the inflated tree and keeps a dirty-flag
 * word that marks a pending rebind. The root is exposed as colleagueHeaderLayout, so no extra
 * private root field is needed. Rebinding changes no view; executeBindings only clears the flag.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class ColleaguesHeaderFragmentBindingImpl extends ColleaguesHeaderFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the array that mapBindings fills; slot 0 is the root and is not listed.
        // For example, R.id.loading_view maps to slot 2, which becomes the loadingView argument
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.colleague_header_text, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.loading_label_colleague_header, 3);
        sViewsWithIds.put(R.id.icon_colleague_loading, 4);
        sViewsWithIds.put(R.id.loading_label, 5);
        sViewsWithIds.put(R.id.whos_working_recyclerview, 6);
    }

    public ColleaguesHeaderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six ids. sIncludes is null because no included layouts are
        // declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ColleaguesHeaderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, not slot order: slot 4 is the loading
        // image, slot 5 loadingLabel, slot 3 loadingLabelColleagueHeader.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Clears the root's plain tag before setRootTag records this binding on the root.
        this.colleagueHeaderLayout.setTag(null);
        setRootTag(root);
        // Starts with a pending bind, so hasPendingBindings is true until executeBindings first
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as dirty; one bit is enough because nothing narrower is
                // tracked.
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
        synchronized(this) {
            // Reads and writes of mDirtyFlags are synchronized on this binding, so invalidateAll
            // and this reset do not interleave.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
