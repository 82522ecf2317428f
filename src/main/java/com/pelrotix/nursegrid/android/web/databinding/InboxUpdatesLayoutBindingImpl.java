/*
 * Concrete binding for inbox_updates_layout. It maps five IDs to slots in the bindings array,
 * fills the superclass fields from them, and wraps the included empty-state view in a
 * TabEmptyLayoutBinding. The root SwipeRefreshLayout sits in slot 0 and an inner ConstraintLayout
 * in slot 1; neither has an ID entry. With no variables or listeners, the dirty flag only records
 * a requested rebind, and executeBindings clears it.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class InboxUpdatesLayoutBindingImpl extends InboxUpdatesLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because 0 and 1 hold the root refresh layout and the inner
        // ConstraintLayout.
        sViewsWithIds.put(R.id.empty_tab_layout, 2);
        sViewsWithIds.put(R.id.reminders_viewpager, 3);
        sViewsWithIds.put(R.id.tab_indicator, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.com_braze_content_cards_recycler, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public InboxUpdatesLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private InboxUpdatesLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[5]
            , bindings[2] != null ? TabEmptyLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.ft.PageIndicatorView) bindings[4]
            );
        // The inner ConstraintLayout is stored here so its tag can be reset; it is not exposed
        // publicly.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Resets the root's tag, which here is the swipeRefresh field from slot 0, before
        // setRootTag marks the root.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; any nonzero value makes hasPendingBindings return true.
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
        // Every variableId is answered with true even though no variables exist.
        boolean variableSet = true;
            return variableSet;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the flag under the lock is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
