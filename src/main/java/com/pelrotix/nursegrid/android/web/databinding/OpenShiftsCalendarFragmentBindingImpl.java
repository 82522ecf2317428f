/*
 * Binds a calendar fragment layout to a CalendarShiftsViewModel. It observes three LiveData values
 * from the view model, a header string and two visibility ints, and pushes them into an included
 * day-picker binding, a header TextView, an image and two buttons. Each change sets a bit in
 * mDirtyFlags under the object's lock. executeBindings takes a snapshot of that mask, clears it,
 * and reapplies only the views whose bits are set. Clicks on the two buttons go through numbered
 * listeners into _internalCallbackOnClick, which forwards them to the view model. The included
 * binding shares this binding's invalidation, pending-binding checks, lifecycle owner and
 * execution.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OpenShiftsCalendarFragmentBindingImpl extends OpenShiftsCalendarFragmentBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    /**
     * Describes 7 binding slots: day_picker_view_layout is included under the root view (slot 0),
     * and its binding is stored in slot 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"day_picker_view_layout"},
            new int[] {6},
            new int[] {com.pelrotix.nursegrid.android.web.R.layout.day_picker_view_layout});
        // Maps empty_state_layout to slot 5 so mapBindings finds that view by id even though no
        // expression targets it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.empty_state_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public OpenShiftsCalendarFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and returns a 7-entry array, indexed as set up
        // in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OpenShiftsCalendarFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 covers the observed slots used by onFieldChange: LiveData slots 0 to 2
        // and the day-picker binding in slot 3. Slot 5 is wrapped as an empty-view binding only
        // when that view was found; otherwise it is passed as null.
        super(bindingComponent, root, 4
            , (com.pelrotix.nursegrid.android.web.databinding.DayPickerViewLayoutBinding) bindings[6]
            , (bindings[5] != null) ? com.pelrotix.nursegrid.android.web.databinding.CalendarEmptyViewLayoutBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.TextView) bindings[4]
            );
        // Links the included day-picker binding to this one as its container.
        setContainedBinding(this.dayPickerLayout);
        // Clears the binding tags that mapBindings used to find these views.
        this.headerText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        // Called last, once every field is assigned, so the first bind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough here. 0x20 is part of every mask executeBindings tests (0x31,
                // 0x32, 0x34), so all views are rebound and the click listeners are attached.
                mDirtyFlags = 0x20L;
        }
        dayPickerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any local bit is set, or if the included binding has pending
        // work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dayPickerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13, the view model, is accepted. Any other id leaves the binding
        // unchanged and returns false.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.calendar.tabs.CalendarShiftsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.calendar.tabs.CalendarShiftsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all three reread masks. So a new view model, including null, rereads
            // every LiveData and moves every observer.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes its LiveData under the same lifecycle owner.
        dayPickerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 to 2) or the contained
        // binding (3). Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCalendarHeader((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCalendarLayoutVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelAlternativeLayoutVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeDayPickerLayout((com.pelrotix.nursegrid.android.web.databinding.DayPickerViewLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCalendarHeader(androidx.lifecycle.LiveData<java.lang.String> ViewModelCalendarHeader, int fieldId) {
        // Only whole-object change notifications (BR._all) mark the header dirty. Any other field
        // id returns false.
        if (fieldId == com.pelrotix.nursegrid.android.web.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalendarLayoutVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCalendarLayoutVisibility, int fieldId) {
        if (fieldId == com.pelrotix.nursegrid.android.web.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlternativeLayoutVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelAlternativeLayoutVisibility, int fieldId) {
        if (fieldId == com.pelrotix.nursegrid.android.web.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDayPickerLayout(com.pelrotix.nursegrid.android.web.databinding.DayPickerViewLayoutBinding DayPickerLayout, int fieldId) {
        if (fieldId == com.pelrotix.nursegrid.android.web.BR._all) {
            synchronized(this) {
                    // Bit 0x8 is in none of the masks that executeBindings tests. Setting it only
                    // makes hasPendingBindings true and triggers a pass, which still runs
                    // executeBindingsOn for the day picker.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock. A change that arrives during the bind
            // therefore sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelCalendarHeader = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCalendarLayoutVisibility = null;
        int viewModelCalendarLayoutVisibilityInt0 = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelAlternativeLayoutVisibility = null;
        java.lang.Integer viewModelAlternativeLayoutVisibilityInt0 = null;
        java.lang.String viewModelCalendarHeaderInt0 = null;
        int viewModelAlternativeLayoutVisibility_0 = 0;
        com.pelrotix.nursegrid.android.web.ui.calendar.tabs.CalendarShiftsViewModel viewModel = mViewModel;

        // 0x37 is the union of the three masks below. For example, a pass triggered only by the
        // day picker (0x8) skips every read.
        if ((dirtyFlags & 0x37L) != 0) {


                // 0x31 is the header bit 0x1, plus 0x10 for a new view model and 0x20 for full
                // invalidation. For example, after setViewModel the mask is 0x10, and 0x10 & 0x31
                // is nonzero, so the header is reread.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.calendarHeader
                            viewModelCalendarHeader = viewModel.getCalendarHeader();
                        }
                        // Moves the slot-0 observer to the current LiveData, or drops it when
                        // there is no view model.
                        updateLiveDataRegistration(0, viewModelCalendarHeader);


                        if (viewModelCalendarHeader != null) {
                            // read viewModel.calendarHeader.getValue()
                            viewModelCalendarHeaderInt0 = viewModelCalendarHeader.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.calendarLayoutVisibility
                            viewModelCalendarLayoutVisibility = viewModel.getCalendarLayoutVisibility();
                        }
                        updateLiveDataRegistration(1, viewModelCalendarLayoutVisibility);


                        // safeUnbox turns a null Integer into 0 (View.VISIBLE). A LiveData with no
                        // value therefore shows the day picker.
                        if (viewModelCalendarLayoutVisibility != null) {
                            // read viewModel.calendarLayoutVisibility.getValue()
                            viewModelCalendarLayoutVisibilityInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCalendarLayoutVisibility.getValue());
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.alternativeLayoutVisibility
                            viewModelAlternativeLayoutVisibility = viewModel.getAlternativeLayoutVisibility();
                        }
                        updateLiveDataRegistration(2, viewModelAlternativeLayoutVisibility);


                        // The boxed value is kept and unboxed below. With no view model it stays
                        // null, and the three views end up VISIBLE.
                        if (viewModelAlternativeLayoutVisibility != null) {
                            // read viewModel.alternativeLayoutVisibility.getValue()
                            viewModelAlternativeLayoutVisibilityInt0 = viewModelAlternativeLayoutVisibility.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.alternativeLayoutVisibility.getValue())
                        viewModelAlternativeLayoutVisibility_0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlternativeLayoutVisibilityInt0);
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Visibility is applied to the included layout's root view, not to individual views
            // inside it.
            this.dayPickerLayout.getRoot().setVisibility(viewModelCalendarLayoutVisibilityInt0);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The same header string feeds both the day picker's variable and headerText. It is
            // null when there is no view model or the LiveData is empty.
            this.dayPickerLayout.setCalendarHeader(viewModelCalendarHeaderInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelCalendarHeaderInt0);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // One value drives the image and both buttons, so they always show or hide together.
            this.mboundView1.setVisibility(viewModelAlternativeLayoutVisibility_0);
            this.mboundView2.setVisibility(viewModelAlternativeLayoutVisibility_0);
            this.mboundView3.setVisibility(viewModelAlternativeLayoutVisibility_0);
        }
        // Listeners are set only on full invalidation, which the constructor always triggers. They
        // are never replaced afterwards.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
        // The included binding runs after this binding has pushed the header and visibility into
        // it.
        executeBindingsOn(dayPickerLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read once into a local in each case, so the null check and the call use
        // the same object. A click with no view model set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.calendar.tabs.CalendarShiftsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleWorksiteButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.calendar.tabs.CalendarShiftsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleInviteYourManagerButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.calendarHeader
        flag 1 (0x2L): viewModel.calendarLayoutVisibility
        flag 2 (0x4L): viewModel.alternativeLayoutVisibility
        flag 3 (0x8L): dayPickerLayout
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
