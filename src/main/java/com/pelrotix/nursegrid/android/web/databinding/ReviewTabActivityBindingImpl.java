/*
 * Keeps the review tab layout's included toolbar title in step with the view model's integer
 * toolbar-title LiveData. The setter and the change callbacks set dirty bits and request a rebind.
 * executeBindings then takes and clears the bits, rereads the title when a relevant bit is set,
 * passes it to the toolbar binding and runs that binding's pending work. The toolbar binding is
 * invalidated, given the lifecycle owner and checked for pending work together with this one.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReviewTabActivityBindingImpl extends ReviewTabActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots; slot 0, the root, includes toolbar_layout, whose binding is stored at index
        // 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {com.pelrotix.nursegrid.android.web.R.layout.toolbar_layout});
        // The tabs, divider and pager are found by id at indices 2, 3 and 4, matching the order in
        // which the constructor hands them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.sliding_tabs, 2);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.divider, 3);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.viewpager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ReviewTabActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReviewTabActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the toolbar-title LiveData and 1 is the included toolbar
        // binding.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.includedToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the field's initial all-ones value with the full-refresh bit, so the first pass
        // sets the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; the only mask in executeBindings, 0xd, includes it.
                mDirtyFlags = 0x8L;
        }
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
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the same id setViewModel passes to notifyPropertyChanged; any other id returns
        // false.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.self_scheduling.SelfSchedulingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.self_scheduling.SelfSchedulingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of mask 0xd, so a new or null model causes the title to be reread.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData inside the toolbar layout follows the same lifecycle.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids that are not 0 or 1 return false and leave the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToolBarTitle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeIncludedToolbar((com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToolBarTitle(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelToolBarTitle, int fieldId) {
        // Only field id 0 counts; 0x1 is part of mask 0xd.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding IncludedToolbar, int fieldId) {
        // 0x2 is outside mask 0xd. It only makes hasPendingBindings report true, and
        // executeBindingsOn at the end handles the toolbar's own work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes during this pass are kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrotix.nursegrid.android.web.ui.self_scheduling.SelfSchedulingViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelToolBarTitle = null;
        java.lang.Integer viewModelToolBarTitleGetValue = null;
        int viewModelToolBarTitleSafeUnbox = 0;

        // 0xd is 0x8, 0x4 and 0x1: full refresh, new model, or title change.
        if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolBarTitle
                        viewModelToolBarTitle = viewModel.getToolBarTitle();
                    }
                    // Points slot 0 at the current model's title LiveData, or at null when there
                    // is no model.
                    updateLiveDataRegistration(0, viewModelToolBarTitle);


                    // Example: with no model, no LiveData or a null value, safeUnbox gives 0, and
                    // setTitle receives 0.
                    if (viewModelToolBarTitle != null) {
                        // read viewModel.toolBarTitle.getValue()
                        viewModelToolBarTitleGetValue = viewModelToolBarTitle.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.toolBarTitle.getValue())
                    viewModelToolBarTitleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelToolBarTitleGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.includedToolbar.setTitle(viewModelToolBarTitleSafeUnbox);
        }
        // Runs the toolbar binding's pending work now, so the title set above is applied in this
        // same pass.
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
