/*
 * Concrete binding for the add-colleague onboarding layout, which binds no expressions of its own
 * and serves to map views and keep the included toolbar binding in step. The static block records
 * the toolbar include at slot 1 and the id-to-slot table. mapBindings fills a 13-slot array that
 * the constructor casts into the parent's fields. Invalidation, pending-binding checks, the
 * lifecycle owner and executeBindings are each forwarded to includedToolbar so that it updates
 * along with this layout.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;

public class OnboardingAddColleagueLayoutBindingImpl extends OnboardingAddColleagueLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 equals the array size passed to mapBindings. setIncludes on index 0 says the root
        // contains one toolbar_layout include whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_layout"}
            , new int[] {1}
            , new int[] {R.layout.toolbar_layout});
        // Slots 0 and 1 are not in this table: 0 is the root LinearLayout and 1 the toolbar
        // include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_main_rl, 2);
        sViewsWithIds.put(R.id.colleague_search_rl, 3);
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(R.id.cancel_search_text, 5);
        sViewsWithIds.put(R.id.text_no_matches, 6);
        sViewsWithIds.put(R.id.filter_count_text, 7);
        sViewsWithIds.put(R.id.recycler_view_colleague_search, 8);
        sViewsWithIds.put(R.id.invite_colleague_layout, 9);
        sViewsWithIds.put(R.id.join_worksite_btn, 10);
        sViewsWithIds.put(R.id.response_status_icon, 11);
        sViewsWithIds.put(R.id.status_button_text, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OnboardingAddColleagueLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OnboardingAddColleagueLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed source: the included toolbar, handled as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[7]
            , (com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) bindings[1]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[8]
            , (ImageView) bindings[11]
            , (RelativeLayout) bindings[2]
            , (SearchView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            );
        // Registers the toolbar as a child so its changes reach onFieldChange with local field id
        // 0.
        setContainedBinding(this.includedToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no source; setting it makes hasPendingBindings report true
                // until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full refresh of this layout also refreshes its
        // included views.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are zero.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so LiveData observed inside the toolbar binding follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding IncludedToolbar, int fieldId) {
        // Only field id 0 sets flag 0; other ids are ignored and return false.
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
        // Flags are cleared without being read because no views here depend on them; the only work
        // is the toolbar's pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
