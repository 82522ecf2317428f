/*
 * Binds start_of_week_layout to a CalendarOptionsViewModel, observing only the view model's
 * toolBarTitle LiveData and pushing its value into the included toolbar binding's title.
 * onFieldChange sets 0x1 for toolbar changes or 0x2 for title changes, setViewModel sets 0x4 and
 * invalidateAll sets 0x8. executeBindings takes and clears these bits under the lock, recomputes
 * the title when any of 0x2, 0x4 or 0x8 is set, and then always rebinds the toolbar.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StartOfWeekLayoutBindingImpl extends StartOfWeekLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots: the root LinearLayout at 0, the toolbar include at 1 and the
        // RecyclerView at 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {com.pelrotix.nursegrid.android.web.R.layout.toolbar_layout});
        // The RecyclerView has no binding expressions, so it is found by its id and placed in slot
        // 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.days_of_week_rv, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StartOfWeekLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StartOfWeekLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: slot 0 is the toolbar binding and slot 1 is the title
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The toolbar binding is linked as contained in this one, so this binding drives its
        // rebinding.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned, not ORed. 0x8 alone forces the title to be recomputed,
                // because the 0xe mask includes it.
                mDirtyFlags = 0x8L;
        }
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
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is handled, and any other id returns false.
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
            // 0x4 falls inside the 0xe mask, so the next pass re-reads toolBarTitle from the new
            // view model and moves the observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the toolbar binding's observers follow the same
        // lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unlike the view-model slots, slot 0 here is the toolbar binding. Each handler sets its
        // bit only for field id 0 and returns whether it did.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelToolBarTitle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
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
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelToolBarTitle = null;
        com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsViewModel viewModel = mViewModel;
        int toolbarLayoutTitle = 0;

        // 0xf includes the toolbar bit 0x1, but the inner 0xe mask does not. A toolbar-only change
        // therefore computes nothing and skips setTitle.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolBarTitle
                        viewModelToolBarTitle = viewModel.getToolBarTitle();
                    }
                    // This moves the slot-1 observer to the current LiveData, or drops it when the
                    // view model is null.
                    updateLiveDataRegistration(1, viewModelToolBarTitle);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.toolBarTitle.getValue())
                    toolbarLayoutTitle = androidx.databinding.ViewDataBinding.safeUnbox(viewModelToolBarTitle != null ? viewModelToolBarTitle.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.toolbarLayout.setTitle(toolbarLayoutTitle);
        }
        // The child is rebound on every pass, after any new title has been set.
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
