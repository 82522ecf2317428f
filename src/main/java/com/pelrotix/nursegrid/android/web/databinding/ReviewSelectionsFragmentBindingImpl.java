/*
 * Connects the review-selections screen to a day-selection view model: it pushes the calendar
 * header text into an included day picker layout and shows either a no-shifts text or a scroll
 * view depending on whether the user has assignments. Setters and LiveData change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, rereads only the view-model values whose bits are set, and applies them to the
 * views. Clicks on the add-another text are routed through a numbered callback to the view model.
 * The included binding is invalidated, given the lifecycle owner and executed together with this
 * one.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener;

public class ReviewSelectionsFragmentBindingImpl extends ReviewSelectionsFragmentBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    /**
     * Nine binding slots in total; slot 0, the root, includes day_picker_view_layout, whose
     * binding lands at index 4 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Four views are located by resource id and stored at indices 5 to 8, which the constructor
     * then passes to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"day_picker_view_layout"},
            new int[] {4},
            new int[] {com.pelrotix.nursegrid.android.web.R.layout.day_picker_view_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.bottom_sheet, 5);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.bottom_sheet_bar, 6);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.bottom_sheet_title, 7);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.recycler_view_bottom_sheet, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Shown or hidden opposite to textNoShifts, from the same userHasAssignments value.
     */
    @NonNull
    private final android.widget.ScrollView mboundView3;
    // listeners
    private final View.OnClickListener mCallback86;

    /**
     * mapBindings fills a nine-element array from the view tree using the include and id tables
     * above, and the private constructor unpacks it.
     */
    public ReviewSelectionsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ReviewSelectionsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields; their ids 0, 1 and 2 are the cases handled
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.pelrotix.nursegrid.android.web.databinding.DayPickerViewLayoutBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag each tagged view carried for mapping, so the tag is free once the view is
        // stored in a field.
        this.bottomSheetAddAnotherTextView.setTag(null);
        // Registers the included day picker binding as a child of this binding.
        setContainedBinding(this.dayPickerLayout);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.textNoShifts.setTag(null);
        setRootTag(root);
        // listeners
        mCallback86 = new OnClickListener(this, 1);
        // Replaces the field's initial all-ones value with just the full-refresh bit, so the first
        // bind pass runs every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Each mask tested in executeBindings (0x1d, 0x19,
                // 0x1c, 0x10) includes it, so a full refresh rereads everything and reattaches the
                // click listener.
                mDirtyFlags = 0x10L;
        }
        // The included layout keeps its own dirty state, so it has to be invalidated separately.
        dayPickerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one as well.
        if (dayPickerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id setViewModel passes to notifyPropertyChanged. Any other id is ignored, and
        // the method returns false.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.self_scheduling.select_days.SelectDaysViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.self_scheduling.select_days.SelectDaysViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of both the header mask 0x19 and the visibility mask 0x1c, so a new
            // model, or null, causes both values to be reread.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData bound inside the included layout is observed with the same
        // lifecycle as this layout.
        dayPickerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 2 are the slots passed to updateLiveDataRegistration in executeBindings; id 1
        // is the contained day picker binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCalendarHeader((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDayPickerLayout((com.pelrotix.nursegrid.android.web.databinding.DayPickerViewLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelUserHasAssignments((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCalendarHeader(androidx.lifecycle.LiveData<java.lang.String> ViewModelCalendarHeader, int fieldId) {
        // Only field id 0 is acted on. It sets 0x1, which falls inside mask 0x19, so only the
        // header group is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDayPickerLayout(com.pelrotix.nursegrid.android.web.databinding.DayPickerViewLayoutBinding DayPickerLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This bit only makes hasPendingBindings report true. The included layout's
                    // own bindings are run by executeBindingsOn at the end of executeBindings.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserHasAssignments(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUserHasAssignments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 falls inside mask 0x1c, so only the visibility group is redone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrotix.nursegrid.android.web.ui.self_scheduling.select_days.SelectDaysViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCalendarHeader = null;
        java.lang.String viewModelCalendarHeaderGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUserHasAssignments = null;
        int textNoShiftsVISIBLEViewVISIBLEGONE = 0;
        int mboundView3VISIBLEGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelUserHasAssignmentsGetValue = null;

        // 0x1d is 0x10, 0x8, 0x4 and 0x1. When only 0x2 is set, no view-model value is read.
        if ((dirtyFlags & 0x1dL) != 0) {


            // The header is reread on a full refresh, a new view model, or a change in the header
            // LiveData: 0x10, 0x8 and 0x1.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.calendarHeader
                        viewModelCalendarHeader = viewModel.getCalendarHeader();
                    }
                    // Points observation slot 0 at the current model's header LiveData so that its
                    // later changes reach onChangeViewModelCalendarHeader. With a null model, null
                    // is passed instead.
                    updateLiveDataRegistration(0, viewModelCalendarHeader);


                    if (viewModelCalendarHeader != null) {
                        // read viewModel.calendarHeader.getValue()
                        viewModelCalendarHeaderGetValue = viewModelCalendarHeader.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userHasAssignments
                        viewModelUserHasAssignments = viewModel.getUserHasAssignments();
                    }
                    // The same re-pointing for slot 2, so userHasAssignments changes reach
                    // onChangeViewModelUserHasAssignments.
                    updateLiveDataRegistration(2, viewModelUserHasAssignments);


                    // Example: a null model, a null LiveData or a null value each leave this null;
                    // safeUnbox turns null into false, so textNoShifts becomes VISIBLE and the
                    // ScrollView GONE. A true value gives the reverse.
                    if (viewModelUserHasAssignments != null) {
                        // read viewModel.userHasAssignments.getValue()
                        viewModelUserHasAssignmentsGetValue = viewModelUserHasAssignments.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.userHasAssignments.getValue())
                    boolean viewModelUserHasAssignmentsSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserHasAssignmentsGetValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelUserHasAssignmentsSafeUnbox) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.userHasAssignments.getValue())
                    boolean temp = !(viewModelUserHasAssignmentsSafeUnbox);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.userHasAssignments.getValue()) ? View.VISIBLE : View.GONE
                textNoShiftsVISIBLEViewVISIBLEGONE = ((temp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.userHasAssignments.getValue()) ? View.GONE : View.VISIBLE
                mboundView3VISIBLEGONEViewVISIBLE = ((temp) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.bottomSheetAddAnotherTextView.setOnClickListener(mCallback86);
        }
        // Runs on the same bits that caused the header to be read, so a null header value is
        // passed through as null.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.dayPickerLayout.setCalendarHeader(viewModelCalendarHeaderGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            this.mboundView3.setVisibility(mboundView3VISIBLEGONEViewVISIBLE);
            // The two visibilities come from the same boolean with the cases swapped, so exactly
            // one of the two views is VISIBLE.
            this.textNoShifts.setVisibility(textNoShiftsVISIBLEViewVISIBLEGONE);
        }
        // Runs the included binding's pending work now, so the header set above is applied in this
        // same pass.
        executeBindingsOn(dayPickerLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.pelrotix.nursegrid.android.web.ui.self_scheduling.select_days.SelectDaysViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // When no view model is set, the click does nothing.
            viewModel.handleAddAnotherShiftClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
