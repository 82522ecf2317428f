/*
 * Binds the personal-calendars screen to a PersonalCalendarViewModel and an included toolbar
 * binding. The constructor reads the inflated view tree into a 14-slot array, passes the typed
 * views to the base class, and wires four click listeners that all lead to one dispatcher. Setting
 * a new view model, a toolbar change or a full invalidation each sets a bit in a shared dirty mask
 * under a lock. executeBindings later reads and clears that mask, attaches the click listeners
 * only on a full rebind, and always rebinds the toolbar. Any of the four clicks calls
 * handleNurseGridCellClick on the current view model, if one is set.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PersonalCalendarsActivityBindingImpl extends PersonalCalendarsActivityBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 14 slots, indexes 0 to 13, filled by mapBindings; the constructor reads
        // every slot back by index.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The toolbar_layout include sits under the view at slot 0, and its binding is stored in
        // slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {7},
            new int[] {com.pelrotix.nursegrid.android.web.R.layout.toolbar_layout});
        // Views with ids but no binding expressions get fixed slots 6 and 8 to 13, which the
        // private constructor reads back by those numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.empty_state_layout, 6);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.fragment_container, 8);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.personal_calendar_main_ll, 9);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.personal_calendar_header, 10);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.personal_calendar_list_ll, 11);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.personal_calendars_list, 12);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.manager_button, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback98;
    private final android.view.View.OnClickListener mCallback100;
    private final android.view.View.OnClickListener mCallback99;
    private final android.view.View.OnClickListener mCallback97;

    public PersonalCalendarsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills the 14-slot array that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PersonalCalendarsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the toolbar binding is observed, as
        // local field 0 in onFieldChange. Slot 6 may be empty, so the empty-state binding is
        // created only when that view exists and is null otherwise.
        super(bindingComponent, root, 1
            , bindings[6] != null ? com.pelrotix.nursegrid.android.web.databinding.CalendarEmptyViewLayoutBinding.bind((View) bindings[6]) : null
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Resets the tags on the views that take bindings once they have been read out of the
        // array.
        this.mboundView0.setTag(null);
        this.ngLogo.setTag(null);
        this.ngName.setTag(null);
        this.ngSecondaryName.setTag(null);
        this.ngWorksiteRl.setTag(null);
        this.personalCalendarFrameLayout.setTag(null);
        // Registers the toolbar binding as a child of this binding, so it takes part in this
        // binding's rebind cycle.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // listeners
        mCallback98 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        mCallback100 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 4);
        mCallback99 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 3);
        mCallback97 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        // Must run after the listeners exist, because it schedules the first executeBindings,
        // which attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the mask becomes exactly 0x4, the bit that
                // executeBindings treats as a full rebind.
                mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated as well, so it is fully rebound along with this
        // binding.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this mask is nonzero or if the included toolbar still has
            // pending bindings of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id of the viewModel variable; any other id leaves the binding unchanged and
        // returns false.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.personal_calendar.PersonalCalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.personal_calendar.PersonalCalendarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x2 only; executeBindings tests just 0x4, so a new view model does not
            // reattach listeners, and clicks read mViewModel at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included toolbar binding.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; changes to any other field report false and cause
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding toolbarLayout, int fieldId) {
        // Only fieldId 0 marks the toolbar dirty with bit 0x1 and returns true, which requests a
        // rebind; other field ids are ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step, so changes that arrive while binding
            // runs set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrotix.nursegrid.android.web.ui.personal_calendar.PersonalCalendarViewModel viewModel = mViewModel;
        // For example, after the constructor the mask is 0x4 and the listeners are attached; after
        // only setViewModel the mask is 0x2 and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ngLogo.setOnClickListener(mCallback98);
            this.ngName.setOnClickListener(mCallback99);
            this.ngSecondaryName.setOnClickListener(mCallback100);
            this.ngWorksiteRl.setOnClickListener(mCallback97);
        }
        // Runs on every pass, whatever bits are set, so the toolbar's own pending changes are
        // applied.
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All four source ids share the same action.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // localize variables for thread safety
                com.pelrotix.nursegrid.android.web.ui.personal_calendar.PersonalCalendarViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click does nothing.
                if (viewModelJavaLangObjectNull) {
                    viewModel.handleNurseGridCellClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
