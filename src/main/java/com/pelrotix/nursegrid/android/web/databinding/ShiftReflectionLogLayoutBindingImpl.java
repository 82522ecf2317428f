/*
 * Binds a shift-reflection log screen to a ShiftReflectionsLogViewModel. Five LiveData values from
 * the view model drive three section visibilities, the month label and the included toolbar's
 * title, and three views forward clicks back to the view model. Change notifications reach
 * onFieldChange, which ORs one bit per source into mDirtyFlags, while setViewModel and
 * invalidateAll set wider bits. executeBindings later takes and clears those bits, re-reads only
 * the affected LiveData, re-registers their observers and pushes the values to the views. The
 * included toolbar binding is invalidated, given the lifecycle owner and rebound together with
 * this one, and mDirtyFlags is only touched under synchronized(this).
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the Listener interface lets each of the three OnClickListener objects call back
 * into _internalCallbackOnClick with the source id it was built with.
 */
public class ShiftReflectionLogLayoutBindingImpl extends ShiftReflectionLogLayoutBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 13 slots, and this count must match the 13 passed to mapBindings
        // in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Under the root view (slot 0), the toolbar_layout include is mapped to slot 8, so
        // bindings[8] holds a ToolbarLayoutBinding rather than a View.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {8},
            new int[] {com.pelrotix.nursegrid.android.web.R.layout.toolbar_layout});
        // Views that have ids but no binding expressions are found by id and stored in slots 9
        // through 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.month_navigation_bar, 9);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.shift_reflection_empty_message, 10);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.completed_shift_reflections_list, 11);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.no_shift_reflections_list, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView5 has no public field and only receives click listener 3.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    /**
     * The source ids are 1, 2 and 3 for mCallback16, mCallback17 and mCallback18. These listeners
     * are created once and attached only in a pass where flag 0x80 is set.
     */
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback18;

    public ShiftReflectionLogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view's hierarchy and fills the 13-slot array, using sIncludes
        // for the toolbar include and sViewsWithIds for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ShiftReflectionLogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, and it matches the six observed sources (ids 0 to 5)
        // that onFieldChange dispatches on.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            );
        // Tags on bound views are cleared after mapBindings has used them to locate those views.
        this.completedShiftReflectionLayout.setTag(null);
        // This registers the included toolbar binding as contained in this one, so this binding
        // drives its rebinding.
        setContainedBinding(this.includedToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.monthNameView.setTag(null);
        this.nextMonthView.setTag(null);
        this.noShiftReflectionLayout.setTag(null);
        this.previousMonthView.setTag(null);
        this.shiftReflectionEmptyState.setTag(null);
        // Storing this binding on the root view lets DataBindingUtil.getBinding(root) return it
        // later.
        setRootTag(root);
        // listeners
        mCallback17 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 3);
        // This schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than ORed, and 0x80 alone is enough. Every
                // view-model mask in executeBindings includes it (for example 0xc1 & 0x80 != 0),
                // and it is the only bit that attaches the click listeners.
                mDirtyFlags = 0x80L;
        }
        // The child binding is invalidated too, so its own state is refreshed when
        // executeBindingsOn runs.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is released before the child is asked, so this binding's monitor is never held
        // while calling into the toolbar binding.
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
        // Only variable id 13 is accepted, which is the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false to say the variable was not handled.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.shift_reflections.ShiftReflectionsLogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.shift_reflections.ShiftReflectionsLogViewModel ViewModel) {
        // Bit 0x40 is part of every view-model mask (0xc1 through 0xd0), so the next pass re-reads
        // all five LiveData from the new object and moves the observers to them. With a null view
        // model every registration is dropped, visibilities unbox to 0 and the month text becomes
        // null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so that LiveData the toolbar binding observes follows
        // the same lifecycle as this binding's own LiveData.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 to 4) or the contained
        // toolbar (5). A true return marks that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoShiftReflectionsVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelToolBarTitle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelShiftReflectionEmptyStateVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelMonthName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCompletedShiftReflectionsVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeIncludedToolbar((com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows this pattern. On field id 0 it ORs in its own bit (0x1 here,
     * then 0x2, 0x4, 0x8, 0x10 and 0x20) and returns true. Any other field id returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeViewModelNoShiftReflectionsVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelNoShiftReflectionsVisibility, int fieldId) {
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
    private boolean onChangeViewModelShiftReflectionEmptyStateVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelShiftReflectionEmptyStateVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthName(androidx.lifecycle.LiveData<java.lang.String> ViewModelMonthName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompletedShiftReflectionsVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCompletedShiftReflectionsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding IncludedToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed in one locked step, so a change that arrives while
        // binding sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, and 0 for the ints) are what the views receive when the view model
        // or its LiveData is null.
        java.lang.Integer viewModelNoShiftReflectionsVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelToolBarTitle = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelNoShiftReflectionsVisibility = null;
        int viewModelShiftReflectionEmptyStateVisibilityGetValueViewGONEViewVISIBLE = 0;
        int toolbar2Title = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCompletedShiftReflectionsVisibility = null;
        com.pelrotix.nursegrid.android.web.ui.shift_reflections.ShiftReflectionsLogViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMonthName = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelShiftReflectionEmptyStateVisibility = null;
        java.lang.Integer viewModelShiftReflectionEmptyStateVisibilityGetValue = null;
        int viewModelNoShiftReflectionsVisibilityGetValueViewGONEViewVISIBLE = 0;
        java.lang.Integer viewModelToolBarTitleGetValue = null;
        java.lang.Integer viewModelCompletedShiftReflectionsVisibilityGetValue = null;
        int viewModelCompletedShiftReflectionsVisibilityGetValueViewGONEViewVISIBLE = 0;
        java.lang.String viewModelMonthNameGetValue = null;

        // 0xdf covers every bit except 0x20. A pass triggered only by the toolbar therefore skips
        // all view-model reads and only runs executeBindingsOn at the end.
        if (((dirtyFlags & 0xdfL) != 0)) {


            // 0xc1 is full rebind (0x80), view model replaced (0x40) or this LiveData changed
            // (0x1). The next four blocks use the same scheme with bits 0x2, 0x4, 0x8 and 0x10.
            if (((dirtyFlags & 0xc1L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.noShiftReflectionsVisibility
                        viewModelNoShiftReflectionsVisibility = viewModel.getNoShiftReflectionsVisibility();
                    }
                    // This moves the slot-0 observer to the current LiveData, or removes it when
                    // that is null. The slot number must match case 0 in onFieldChange.
                    updateLiveDataRegistration(0, viewModelNoShiftReflectionsVisibility);


                    if (viewModelNoShiftReflectionsVisibility != null) {
                        // read viewModel.noShiftReflectionsVisibility.getValue()
                        viewModelNoShiftReflectionsVisibilityGetValue = viewModelNoShiftReflectionsVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noShiftReflectionsVisibility.getValue())
                    viewModelNoShiftReflectionsVisibilityGetValueViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoShiftReflectionsVisibilityGetValue);
            }
            if (((dirtyFlags & 0xc2L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.toolBarTitle
                        viewModelToolBarTitle = viewModel.getToolBarTitle();
                    }
                    updateLiveDataRegistration(1, viewModelToolBarTitle);


                    if (viewModelToolBarTitle != null) {
                        // read viewModel.toolBarTitle.getValue()
                        viewModelToolBarTitleGetValue = viewModelToolBarTitle.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.toolBarTitle.getValue())
                    toolbar2Title = androidx.databinding.ViewDataBinding.safeUnbox(viewModelToolBarTitleGetValue);
            }
            if (((dirtyFlags & 0xc4L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.shiftReflectionEmptyStateVisibility
                        viewModelShiftReflectionEmptyStateVisibility = viewModel.getShiftReflectionEmptyStateVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelShiftReflectionEmptyStateVisibility);


                    if (viewModelShiftReflectionEmptyStateVisibility != null) {
                        // read viewModel.shiftReflectionEmptyStateVisibility.getValue()
                        viewModelShiftReflectionEmptyStateVisibilityGetValue = viewModelShiftReflectionEmptyStateVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shiftReflectionEmptyStateVisibility.getValue())
                    viewModelShiftReflectionEmptyStateVisibilityGetValueViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShiftReflectionEmptyStateVisibilityGetValue);
            }
            if (((dirtyFlags & 0xc8L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.monthName
                        viewModelMonthName = viewModel.getMonthName();
                    }
                    updateLiveDataRegistration(3, viewModelMonthName);


                    // The month name is a String and needs no unboxing, so null reaches setText
                    // unchanged.
                    if (viewModelMonthName != null) {
                        // read viewModel.monthName.getValue()
                        viewModelMonthNameGetValue = viewModelMonthName.getValue();
                    }
            }
            if (((dirtyFlags & 0xd0L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.completedShiftReflectionsVisibility
                        viewModelCompletedShiftReflectionsVisibility = viewModel.getCompletedShiftReflectionsVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelCompletedShiftReflectionsVisibility);


                    if (viewModelCompletedShiftReflectionsVisibility != null) {
                        // read viewModel.completedShiftReflectionsVisibility.getValue()
                        viewModelCompletedShiftReflectionsVisibilityGetValue = viewModelCompletedShiftReflectionsVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.completedShiftReflectionsVisibility.getValue())
                    viewModelCompletedShiftReflectionsVisibilityGetValueViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCompletedShiftReflectionsVisibilityGetValue);
            }
        }
        // Each view is updated under the same mask that computed its value, so it is only touched
        // when its input may have changed.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.completedShiftReflectionLayout.setVisibility(viewModelCompletedShiftReflectionsVisibilityGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.includedToolbar.setTitle(toolbar2Title);
        }
        // Listeners are attached only on a full invalidation, and setViewModel (0x40) alone does
        // not re-attach them. They still reach a new view model because _internalCallbackOnClick
        // reads mViewModel at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView5.setOnClickListener(mCallback18);
            this.nextMonthView.setOnClickListener(mCallback17);
            this.previousMonthView.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthNameView, viewModelMonthNameGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.noShiftReflectionLayout.setVisibility(viewModelNoShiftReflectionsVisibilityGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.shiftReflectionEmptyState.setVisibility(viewModelShiftReflectionEmptyStateVisibilityGetValueViewGONEViewVISIBLE);
        }
        // The child is rebound after setTitle, so the toolbar applies the new title in this same
        // pass.
        executeBindingsOn(includedToolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the OnClickListener: 1 for previousMonthView and 2 for
        // nextMonthView. If the view model is null at click time, the click is ignored.
        switch (sourceId) {
            case 1: {
                com.pelrotix.nursegrid.android.web.ui.shift_reflections.ShiftReflectionsLogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.handlePreviousMonthViewClick();
                }
                break;
            }
            case 2: {
                com.pelrotix.nursegrid.android.web.ui.shift_reflections.ShiftReflectionsLogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.handleNextMonthViewClick();
                }
                break;
            }
            case 3: {
                com.pelrotix.nursegrid.android.web.ui.shift_reflections.ShiftReflectionsLogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.handlePreviousMonthViewClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noShiftReflectionsVisibility
        flag 1 (0x2L): viewModel.toolBarTitle
        flag 2 (0x4L): viewModel.shiftReflectionEmptyStateVisibility
        flag 3 (0x8L): viewModel.monthName
        flag 4 (0x10L): viewModel.completedShiftReflectionsVisibility
        flag 5 (0x20L): includedToolbar
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
