/*
 * Drives the delete-multiple-shifts activity layout. It keeps the included toolbar's title in step
 * with the view model's toolBarTitle LiveData. Dirty bits mark changes from three sources: a new
 * view model, a new title value, and the toolbar binding itself. executeBindings re-reads the
 * LiveData, re-registers its observer, unboxes the value into the toolbar's title and then runs
 * the toolbar's own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all
 * reach into the included toolbar as well, so parent and child stay in sync.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Feeds the view model's toolbar title into the included toolbar.
 */
public class DeleteMultipleShiftsActivityBindingImpl extends DeleteMultipleShiftsActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, which holds the toolbar_layout include in slot 1, and 2 is
        // the fragment container, found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {com.pelrotix.nursegrid.android.web.R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.fragment_container, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DeleteMultipleShiftsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the included toolbar binding and the fragment container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DeleteMultipleShiftsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the included toolbar and 1 the toolbar title LiveData.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 also falls within the 0xe mask in executeBindings, so a full
                // invalidation re-reads the title.
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the variable id for viewModel. Any other id is rejected with false.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls within the 0xe mask, so a new view model causes its toolBarTitle
            // LiveData to be re-read and re-observed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner. LiveData-backed bindings only observe while a lifecycle
        // owner is set.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included toolbar, and local field 1 is the title LiveData
                // registered in executeBindings.
                return onChangeToolbarLayout((com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelToolBarTitle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // fieldId 0 stands for a change to the whole object. Any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolBarTitle(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelToolBarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 makes the next pass re-read the title value.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsViewModel viewModel = mViewModel;
        int safeUnboxViewModelToolBarTitleGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelToolBarTitle = null;
        java.lang.Integer viewModelToolBarTitleGetValue = null;

        // 0xe = 0x2 | 0x4 | 0x8: title value, view model or full rebind.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolBarTitle
                    viewModelToolBarTitle = viewModel.getToolBarTitle();
                }
                // The observer is re-registered in slot 1 on every pass. It moves to the current
                // LiveData, or is dropped when the view model is null, so later value changes
                // reach onChangeViewModelToolBarTitle.
                updateLiveDataRegistration(1, viewModelToolBarTitle);


                if (viewModelToolBarTitle != null) {
                    // read viewModel.toolBarTitle.getValue()
                    viewModelToolBarTitleGetValue = viewModelToolBarTitle.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.toolBarTitle.getValue())
                safeUnboxViewModelToolBarTitleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelToolBarTitleGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A 0x1 bit from the toolbar alone does not match 0xe, so the title is not set again
            // in that case.
            this.toolbarLayout.setTitle(safeUnboxViewModelToolBarTitleGetValue);
        }
        // Runs the toolbar's pending bindings in this same pass, after its title has been updated.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel.toolBarTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
