/*
 * Binds a partial-shift view model to a layout: seven LiveData strings from the view model are
 * shown in seven text views, and taps on two layouts are passed to the view model's start and end
 * handlers. Dirty bits in one shared long record what has to be refreshed. invalidateAll,
 * setViewModel and the LiveData change callbacks set bits under the object lock. executeBindings
 * then takes and clears the bits, re-reads only the affected LiveData, moves the observers to them
 * and writes the text. A null view model is allowed: the texts are then set to null and taps do
 * nothing.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener;

public class PartialShiftFragmentBindingImpl extends PartialShiftFragmentBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings only has to fill the slots of this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // These two views are found by id alone and fill slots 10 and 11; executeBindings never
        // writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_start_time, 10);
        sViewsWithIds.put(R.id.text_end_time, 11);
    }
    /**
     * Click listener with source id 1, which _internalCallbackOnClick routes to the start-time
     * handler.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    /**
     * Click listener with source id 2, which _internalCallbackOnClick routes to the end-time
     * handler.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback111;

    public PartialShiftFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a 12-slot array, matching the
        // indices 0 to 11 read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PartialShiftFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields: slots 0 to 6, used by
        // updateLiveDataRegistration and onFieldChange. Slot 0 of bindings is the root
        // LinearLayout.
        super(bindingComponent, root, 7
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags on the ten views located by binding slot; the two views found by id
        // (slots 10 and 11) keep theirs.
        this.layoutEndTime.setTag(null);
        this.layoutStartTime.setTag(null);
        this.numberPartialEndTime.setTag(null);
        this.numberPartialStartTime.setTag(null);
        this.partialShiftLayout.setTag(null);
        this.textOriginalShiftDate.setTag(null);
        this.textOriginalShiftDepartment.setTag(null);
        this.textOriginalShiftHospital.setTag(null);
        this.textOriginalShiftType.setTag(null);
        this.textShiftFullTime.setTag(null);
        // Stores this binding on the root view so the view can be mapped back to its binding
        // later.
        setRootTag(root);
        // listeners
        mCallback110 = new OnClickListener(this, 1);
        // Both listeners must exist before invalidateAll, because the first executeBindings pass
        // attaches them.
        mCallback111 = new OnClickListener(this, 2);

        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets flag 8 (0x100) and replaces the starting all-ones value. Every mask tested in
            // executeBindings contains 0x100, so this one bit refreshes all seven texts and
            // attaches both click listeners.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the time any change sets a bit until executeBindings takes the bits and
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id for the viewModel variable. For any other id nothing is stored and false is
        // returned, so the caller can tell the variable is not part of this layout.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.partial_shift.PartialShiftViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.partial_shift.PartialShiftViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 7 (0x80) is part of every per-field mask, so a new view model makes all seven
            // LiveData be read and re-observed. It does not set 0x100, so the click listeners are
            // not attached again; they read mViewModel at tap time anyway.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that property 13, the view model, has changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each slot n sets dirty
        // bit 1 << n. Example: a change to shiftDate comes in on slot 4 and sets 0x10. An unknown
        // slot returns false and leaves the flags as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPartialStartSelectedTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShiftDepartment((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShiftTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShiftTypeText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShiftDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShiftHospital((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPartialEndSelectedTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPartialStartSelectedTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelPartialStartSelectedTime, int fieldId) {
        // LiveData changes arrive with fieldId 0, the whole-object id, and only that id marks the
        // start-time text dirty (0x1). Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShiftDepartment(androidx.lifecycle.LiveData<java.lang.String> ViewModelShiftDepartment, int fieldId) {
        // Slot 1 marks the department text dirty (0x2).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShiftTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelShiftTime, int fieldId) {
        // Slot 2 marks the full shift-time text dirty (0x4).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShiftTypeText(androidx.lifecycle.LiveData<java.lang.String> ViewModelShiftTypeText, int fieldId) {
        // Slot 3 marks the shift-type text dirty (0x8).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShiftDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelShiftDate, int fieldId) {
        // Slot 4 marks the shift-date text dirty (0x10).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShiftHospital(androidx.lifecycle.LiveData<java.lang.String> ViewModelShiftHospital, int fieldId) {
        // Slot 5 marks the hospital text dirty (0x20).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPartialEndSelectedTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelPartialEndSelectedTime, int fieldId) {
        // Slot 6 marks the end-time text dirty (0x40).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step. A change that arrives while this pass
        // runs sets new bits and leads to another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPartialStartSelectedTimeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPartialStartSelectedTime = null;
        java.lang.String viewModelShiftDepartmentGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelShiftDepartment = null;
        java.lang.String viewModelShiftTimeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelShiftTime = null;
        java.lang.String viewModelPartialEndSelectedTimeGetValue = null;
        // The view model is read once into a local, so every read below uses the same instance
        // even if setViewModel runs meanwhile.
        com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.partial_shift.PartialShiftViewModel viewModel = mViewModel;
        java.lang.String viewModelShiftTypeTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelShiftTypeText = null;
        java.lang.String viewModelShiftDateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelShiftDate = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPartialEndSelectedTime = null;
        java.lang.String viewModelShiftHospitalGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelShiftHospital = null;

        // 0x1ff covers flags 0 to 8, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is flag 0 (the start-time LiveData), flag 7 (view model) and flag 8 (full
            // bind). Example: if only shiftDate changed, the flags are 0x10, and 0x10 & 0x181 is
            // 0, so this block is skipped.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.partialStartSelectedTime
                        viewModelPartialStartSelectedTime = viewModel.getPartialStartSelectedTime();
                    }
                    // Runs even when the LiveData is null, so slot 0 always tracks whatever the
                    // current view model returns.
                    updateLiveDataRegistration(0, viewModelPartialStartSelectedTime);


                    // getValue can be null before any value has been set; the text view is then
                    // given null.
                    if (viewModelPartialStartSelectedTime != null) {
                        // read viewModel.partialStartSelectedTime.getValue()
                        viewModelPartialStartSelectedTimeGetValue = viewModelPartialStartSelectedTime.getValue();
                    }
            }
            // 0x182: the department LiveData (flag 1), or a view-model or full change.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shiftDepartment
                        viewModelShiftDepartment = viewModel.getShiftDepartment();
                    }
                    updateLiveDataRegistration(1, viewModelShiftDepartment);


                    if (viewModelShiftDepartment != null) {
                        // read viewModel.shiftDepartment.getValue()
                        viewModelShiftDepartmentGetValue = viewModelShiftDepartment.getValue();
                    }
            }
            // 0x184: the shift-time LiveData (flag 2).
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shiftTime
                        viewModelShiftTime = viewModel.getShiftTime();
                    }
                    updateLiveDataRegistration(2, viewModelShiftTime);


                    if (viewModelShiftTime != null) {
                        // read viewModel.shiftTime.getValue()
                        viewModelShiftTimeGetValue = viewModelShiftTime.getValue();
                    }
            }
            // 0x188: the shift-type LiveData (flag 3).
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shiftTypeText
                        viewModelShiftTypeText = viewModel.getShiftTypeText();
                    }
                    updateLiveDataRegistration(3, viewModelShiftTypeText);


                    if (viewModelShiftTypeText != null) {
                        // read viewModel.shiftTypeText.getValue()
                        viewModelShiftTypeTextGetValue = viewModelShiftTypeText.getValue();
                    }
            }
            // 0x190: the shift-date LiveData (flag 4).
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shiftDate
                        viewModelShiftDate = viewModel.getShiftDate();
                    }
                    updateLiveDataRegistration(4, viewModelShiftDate);


                    if (viewModelShiftDate != null) {
                        // read viewModel.shiftDate.getValue()
                        viewModelShiftDateGetValue = viewModelShiftDate.getValue();
                    }
            }
            // 0x1a0: the hospital LiveData (flag 5).
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shiftHospital
                        viewModelShiftHospital = viewModel.getShiftHospital();
                    }
                    updateLiveDataRegistration(5, viewModelShiftHospital);


                    if (viewModelShiftHospital != null) {
                        // read viewModel.shiftHospital.getValue()
                        viewModelShiftHospitalGetValue = viewModelShiftHospital.getValue();
                    }
            }
            // 0x1c0: the end-time LiveData (flag 6).
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.partialEndSelectedTime
                        viewModelPartialEndSelectedTime = viewModel.getPartialEndSelectedTime();
                    }
                    updateLiveDataRegistration(6, viewModelPartialEndSelectedTime);


                    if (viewModelPartialEndSelectedTime != null) {
                        // read viewModel.partialEndSelectedTime.getValue()
                        viewModelPartialEndSelectedTimeGetValue = viewModelPartialEndSelectedTime.getValue();
                    }
            }
        }
        // Only a full bind attaches the listeners. A new view model does not need them attached
        // again, because the callback reads mViewModel when the tap happens.
        if ((dirtyFlags & 0x100L) != 0) {

            this.layoutEndTime.setOnClickListener(mCallback111);
            this.layoutStartTime.setOnClickListener(mCallback110);
        }
        // Each text is written under the same mask as its read. Writing when the read was skipped
        // would put the null default into the view and blank it.
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The adapter skips the write when the new text is the same as the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberPartialEndTime, viewModelPartialEndSelectedTimeGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberPartialStartTime, viewModelPartialStartSelectedTimeGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOriginalShiftDate, viewModelShiftDateGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOriginalShiftDepartment, viewModelShiftDepartmentGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOriginalShiftHospital, viewModelShiftHospitalGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOriginalShiftType, viewModelShiftTypeTextGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textShiftFullTime, viewModelShiftTimeGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the OnClickListener in the constructor: 1 for the start
        // layout, 2 for the end layout.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel.handlePartialStartClick()
                final com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.partial_shift.PartialShiftViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // mViewModel is copied to a final local before the null check, so a concurrent
                // setViewModel cannot null it between the check and the call. A tap with no view
                // model is ignored.
                if (viewModelJavaLangObjectNull) {


                    viewModel.handlePartialStartClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel.handlePartialEndClick()
                final com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.partial_shift.PartialShiftViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Same pattern as case 1, but calls the end-time handler.
                if (viewModelJavaLangObjectNull) {


                    viewModel.handlePartialEndClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.partialStartSelectedTime
        flag 1 (0x2L): viewModel.shiftDepartment
        flag 2 (0x4L): viewModel.shiftTime
        flag 3 (0x8L): viewModel.shiftTypeText
        flag 4 (0x10L): viewModel.shiftDate
        flag 5 (0x20L): viewModel.shiftHospital
        flag 6 (0x40L): viewModel.partialEndSelectedTime
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
