/*
 * Binds the portfolio list fragment layout. mapBindings fills a 6-slot array from the root using
 * the id table, and the constructor passes those slots to the superclass. There are no includes
 * and no observed fields, so the only state is a dirty flag. invalidateAll sets that flag and
 * executeBindings clears it without binding anything.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PortfolioListFragmentBindingImpl extends PortfolioListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags are declared here; the empty tab view is found by id like any other view
        // and bound separately in the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.empty_tab_layout, 1);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.toolbar, 2);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.toolbar_title, 3);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.loading_text_view, 4);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.portfolios_list_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PortfolioListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PortfolioListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. If slot 1 is empty, the empty-tab binding
        // becomes null rather than causing a failure.
        super(bindingComponent, root, 0
            // the empty tab layout is a plain included view, bound here
            , (bindings[1] != null) ? com.pelrotix.nursegrid.android.web.databinding.TabEmptyLayoutBinding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, because this layout has no expressions to bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
