/*
 * Concrete binding for the share-calendar screen. It resolves views from the inflated tree into
 * the parent's fields, records changes as bit flags, and copies the view model's toolbar title
 * into the included toolbar binding. setViewModel, invalidateAll and the change callbacks set bits
 * while holding the object's lock. executeBindings reads and clears the bits in one step, rereads
 * the title LiveData when any of 0x2, 0x4 or 0x8 is set, and then always runs the toolbar
 * binding's own pass. Lifecycle owner, invalidation and pending-binding checks are forwarded to
 * the toolbar binding as well.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class ShareCalendarActivityBindingImpl extends ShareCalendarActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, matching the size passed to mapBindings. Slot 3 is filled by the
        // toolbar_layout include placed under the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {3},
            new int[] {R.layout.toolbar_layout});
        // Maps view ids to slots 2 and 4 through 10. Slots 0 and 1 hold the root and a
        // FrameLayout, which are not keyed here, and slot 3 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_state_layout, 2);
        sViewsWithIds.put(R.id.worksites_list_ll, 4);
        sViewsWithIds.put(R.id.worksites_label, 5);
        sViewsWithIds.put(R.id.recycler_view_calendar_options, 6);
        sViewsWithIds.put(R.id.seperator, 7);
        sViewsWithIds.put(R.id.share_message, 8);
        sViewsWithIds.put(R.id.share_message1, 9);
        sViewsWithIds.put(R.id.share_message2, 10);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;

    public ShareCalendarActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns an array indexed by these slots, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ShareCalendarActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: index 0 is the toolbar binding and index 1
        // is the title LiveData, the same indices onFieldChange switches on. Slot 2 is wrapped
        // with CalendarEmptyViewLayoutBinding.bind only when present, so that field is null if the
        // view is absent.
        super(bindingComponent, root, 2
            , (bindings[2] != null) ? com.pelrotix.nursegrid.android.web.databinding.CalendarEmptyViewLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the toolbar title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs in the bit. 0x8 alone is inside the 0xe mask, which is
                // enough to make the next pass reread the title; the toolbar is invalidated
                // separately just below.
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
        // Pending work in the included toolbar counts as pending for this binding too.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 13, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing.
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
            // Bit 0x4 is inside the 0xe mask, so the next executeBindings rereads toolBarTitle
            // from the new model, including when the model is null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                    // 0x1 is outside the 0xe mask, so a toolbar change alone does not reset the
                    // title. executeBindingsOn at the end still runs the toolbar's own bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolBarTitle(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelToolBarTitle, int fieldId) {
        // Only field id 0 counts as a change; returning true tells the base class a rebind is
        // needed.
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
        // Reads and clears the flags in one locked step. Changes that arrive during this pass set
        // fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelToolBarTitleGet = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelToolBarTitle = null;
        com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolBarTitle
                    viewModelToolBarTitle = viewModel.getToolBarTitle();
                }
                // Subscribes slot 1 to the current LiveData, or drops the old subscription when it
                // is null, so later title changes reach onChangeViewModelToolBarTitle.
                updateLiveDataRegistration(1, viewModelToolBarTitle);

                if (viewModelToolBarTitle != null) {
                    // read viewModel.toolBarTitle.getValue()
                    viewModelToolBarTitleGet = ViewDataBinding.safeUnbox(viewModelToolBarTitle.getValue());
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // For example, after only setViewModel the flags are 0x4, and 0x4 & 0xe is 0x4, so the
            // title is read and pushed. With only 0x1 set, this step is skipped.
            this.toolbarLayout.setTitle(viewModelToolBarTitleGet);
        }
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
