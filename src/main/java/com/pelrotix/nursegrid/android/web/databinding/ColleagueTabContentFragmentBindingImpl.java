/*
 * Fills the six view fields of ColleagueTabContentFragmentBinding by walking the inflated tree
 * once, then keeps a dirty-flag word that records whether a rebind is pending. executeBindings
 * sets nothing on any view; it only clears that word, so a rebind leaves the screen as it was.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class ColleagueTabContentFragmentBindingImpl extends ColleagueTabContentFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root.
        // For example, R.id.recyclerview maps to slot 2, which the private constructor passes as
        // the recyclerview argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filter_count_text, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.no_colleagues, 3);
        sViewsWithIds.put(R.id.no_colleague_icon, 4);
        sViewsWithIds.put(R.id.no_colleague_title, 5);
        sViewsWithIds.put(R.id.no_colleague_msg, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout boundView0;

    public ColleagueTabContentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six ids above. No included layouts are declared,
        // so sIncludes stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ColleagueTabContentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means nothing observable is registered, which is consistent with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root so it can
        // be looked up from the view later.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit. Any nonzero value makes hasPendingBindings report true until
                // executeBindings clears it.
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
            // Clearing the word is the entire rebind; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
