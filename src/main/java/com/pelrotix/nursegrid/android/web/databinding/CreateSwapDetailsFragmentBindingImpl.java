/*
 * Keeps the create-swap details screen in step with its view model. Six LiveData strings (shift
 * time, start and end selected times, attribute, hospital department and date) are shown in text
 * views, and four click areas forward taps to the view model. A long of dirty bits records what
 * changed: setViewModel, LiveData callbacks through onFieldChange and invalidateAll set bits, and
 * executeBindings later reads and clears them. Each pass re-reads only the affected LiveData and
 * updates only the matching views. Clicks travel from OnClickListener objects, each built with a
 * source id, through _internalCallbackOnClick to the view-model method for that id.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.BR;
import com.pelrotix.nursegrid.android.web.R;

/**
 * Implementing the Listener interface lets each OnClickListener created below call back into
 * _internalCallbackOnClick with the id it was built with.
 */
@SuppressLint({"RestrictedApi", "UnsafeExperimentalUsageError"})
public class CreateSwapDetailsFragmentBindingImpl extends CreateSwapDetailsFragmentBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    // No other layouts are included in this one, so mapBindings gets null for includes.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Maps the ids of views that have no binding expression to their slots in the bindings array.
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // Views that carry binding expressions but no id are kept privately here rather than exposed
    // in the base class. mboundView0 is the root, 2, 4, 8 and 10 receive text, and 7 and 9 receive
    // click listeners.
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // Created once in the constructor and reused across passes. mCallback27, mCallback25,
    // mCallback28 and mCallback26 carry source ids 3, 1, 4 and 2 respectively.
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    static {
        sIncludes = null;
        // Slots 11 to 16 are found by view id. Slots 0 to 10 hold views with binding expressions,
        // which are located through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(R.id.swao_details_ll, 12);
        sViewsWithIds.put(R.id.user_shift_day, 13);
        sViewsWithIds.put(R.id.shift_start_date, 14);
        sViewsWithIds.put(R.id.shift_end_date, 15);
        sViewsWithIds.put(R.id.fragment_container, 16);
    }

    // mapBindings walks root and fills a 17-entry array, indices 0 to 16, which the private
    // constructor then casts into the typed fields.
    public CreateSwapDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CreateSwapDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of LiveData slots, local field ids 0 to 5 as used in onFieldChange.
        // The indices picked here must match the slots mapBindings assigned, for example 5 and 6
        // for the two radio buttons and 16 for fragmentContainer.
        super(bindingComponent, root, 6
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            );
        // Binding tags are needed only to locate views, so clearing them leaves the views' tags
        // free.
        this.dayShiftRbtn.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.nightShiftRbtn.setTag(null);
        this.shiftDate.setTag(null);
        this.textShiftWorksite.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 3);
        // Id 1 leads to the day-shift handler, 2 to night shift, 3 to start time and 4 to end
        // time, per the switch in _internalCallbackOnClick.
        mCallback25 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 4);
        mCallback26 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        // Sets only the 0x80 bit, which every mask in executeBindings includes. The first pass
        // therefore reads all six values and installs the click listeners.
        invalidateAll();
    }

    // Replaces any pending bits with 0x80 rather than OR-ing, which is enough because 0x80 already
    // selects every update. requestRebind then schedules executeBindings.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, meaning any change not yet applied, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Only id 13, the same id setViewModel reports through notifyPropertyChanged, is accepted. Any
    // other id returns false and leaves the binding untouched, so callers can tell whether this
    // layout uses that variable.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.swap.CreateSwapDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // Sets bit 0x40, which all six LiveData masks include, so the next pass re-reads and
    // re-registers every LiveData from the new model, or clears them all when it is null. 0x80 is
    // not set, so click listeners are not reinstalled.
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.swap.CreateSwapDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies callbacks watching this binding that the view-model variable changed, then
        // schedules a pass.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    // localFieldId is the slot given to updateLiveDataRegistration, and each slot marks one bit.
    // For example, slot 3, the hospital department, sets 0x8, so only textShiftWorksite is
    // updated. Returning true asks the base to schedule a rebind; unknown slots return false.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShiftTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShiftEndSelectedTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShiftAttribute((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShiftHospitalDept((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShiftStartSelectedTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShiftDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // Only a whole-object change (BR._all) marks bit 0x1; any other field id is ignored and
    // reported as not handled. The five methods that follow work the same way with their own bits.
    private boolean onChangeViewModelShiftTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelShiftTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShiftEndSelectedTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelShiftEndSelectedTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShiftAttribute(androidx.lifecycle.LiveData<java.lang.String> ViewModelShiftAttribute, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShiftHospitalDept(androidx.lifecycle.LiveData<java.lang.String> ViewModelShiftHospitalDept, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShiftStartSelectedTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelShiftStartSelectedTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShiftDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelShiftDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    // Copies and clears the bits under the lock before doing any work. A change arriving during
    // the pass then sets fresh bits and triggers another pass instead of being lost.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelShiftTime = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelShiftEndSelectedTime = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelShiftAttribute = null;
        java.lang.String viewModelShiftTimeGetValue = null;
        java.lang.String viewModelShiftEndSelectedTimeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelShiftDate = null;
        java.lang.String viewModelShiftHospitalDeptGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelShiftStartSelectedTime = null;
        java.lang.String viewModelShiftDateGetValue = null;
        java.lang.String viewModelShiftStartSelectedTimeGetValue = null;
        // Read once so every lookup in this pass uses the same view model, even if setViewModel
        // runs meanwhile.
        com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.swap.CreateSwapDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelShiftAttributeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelShiftHospitalDept = null;

        // 0xff covers all eight flags. Each inner mask combines one LiveData bit with the
        // view-model bit 0x40 and the refresh bit 0x80.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: a shiftTime change gives 0x1, and 0x1 & 0xc1 is nonzero, so only this block
            // runs and only mboundView2 later gets new text.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel != null ? viewModel.getShiftTime() : null
                    viewModelShiftTime = (viewModel != null) ? viewModel.getShiftTime() : null;
                    // Moves the slot-0 observer to the LiveData just read, or drops it when null,
                    // so later changes come back as onFieldChange(0, ...).
                    updateLiveDataRegistration(0, viewModelShiftTime);


                    if((dirtyFlags & 0xc1L) != 0) {
                        // A null view model or LiveData leaves the value null, and the text view
                        // is then given null.
                        if(viewModelShiftTime != null) {
                            // read viewModel.shiftTime.getValue()
                            viewModelShiftTimeGetValue = viewModelShiftTime.getValue();
                        }
                    }
            }
            // Bit 0x2: the end selected time, shown in mboundView10.
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read viewModel != null ? viewModel.getShiftEndSelectedTime() : null
                    viewModelShiftEndSelectedTime = (viewModel != null) ? viewModel.getShiftEndSelectedTime() : null;
                    updateLiveDataRegistration(1, viewModelShiftEndSelectedTime);


                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelShiftEndSelectedTime != null) {
                            // read viewModel.shiftEndSelectedTime.getValue()
                            viewModelShiftEndSelectedTimeGetValue = viewModelShiftEndSelectedTime.getValue();
                        }
                    }
            }
            // Bit 0x4: the attribute, shown in mboundView4.
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read viewModel != null ? viewModel.getShiftAttribute() : null
                    viewModelShiftAttribute = (viewModel != null) ? viewModel.getShiftAttribute() : null;
                    updateLiveDataRegistration(2, viewModelShiftAttribute);


                    if((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelShiftAttribute != null) {
                            // read viewModel.shiftAttribute.getValue()
                            viewModelShiftAttributeGetValue = viewModelShiftAttribute.getValue();
                        }
                    }
            }
            // Bit 0x8: the hospital department, shown in textShiftWorksite.
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read viewModel != null ? viewModel.getShiftHospitalDept() : null
                    viewModelShiftHospitalDept = (viewModel != null) ? viewModel.getShiftHospitalDept() : null;
                    updateLiveDataRegistration(3, viewModelShiftHospitalDept);


                    if((dirtyFlags & 0xc8L) != 0) {
                        if(viewModelShiftHospitalDept != null) {
                            // read viewModel.shiftHospitalDept.getValue()
                            viewModelShiftHospitalDeptGetValue = viewModelShiftHospitalDept.getValue();
                        }
                    }
            }
            // Bit 0x10: the start selected time, shown in mboundView8.
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read viewModel != null ? viewModel.getShiftStartSelectedTime() : null
                    viewModelShiftStartSelectedTime = (viewModel != null) ? viewModel.getShiftStartSelectedTime() : null;
                    updateLiveDataRegistration(4, viewModelShiftStartSelectedTime);


                    if((dirtyFlags & 0xd0L) != 0) {
                        if(viewModelShiftStartSelectedTime != null) {
                            // read viewModel.shiftStartSelectedTime.getValue()
                            viewModelShiftStartSelectedTimeGetValue = viewModelShiftStartSelectedTime.getValue();
                        }
                    }
            }
            // Bit 0x20: the shift date, shown in shiftDate.
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read viewModel != null ? viewModel.getShiftDate() : null
                    viewModelShiftDate = (viewModel != null) ? viewModel.getShiftDate() : null;
                    updateLiveDataRegistration(5, viewModelShiftDate);


                    if((dirtyFlags & 0xe0L) != 0) {
                        if(viewModelShiftDate != null) {
                            // read viewModel.shiftDate.getValue()
                            viewModelShiftDateGetValue = viewModelShiftDate.getValue();
                        }
                    }
            }
        }
        // Listeners are installed only on a full refresh. They look up mViewModel at click time,
        // so a view-model change needs no new listeners.
        if ((dirtyFlags & 0x80L) != 0) {

            this.dayShiftRbtn.setOnClickListener(mCallback25);
            this.mboundView7.setOnClickListener(mCallback27);
            this.mboundView9.setOnClickListener(mCallback28);
            this.nightShiftRbtn.setOnClickListener(mCallback26);
        }
        // Each text update uses the same mask as the matching read above, so a view changes only
        // when its value was re-read in this pass.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelShiftEndSelectedTimeGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelShiftTimeGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelShiftAttributeGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelShiftStartSelectedTimeGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shiftDate, viewModelShiftDateGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textShiftWorksite, viewModelShiftHospitalDeptGetValue);
        }
    }
    // callback impls
    private void _internalCallbackOnClick0(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.swap.CreateSwapDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source id 1, the day-shift radio button. mViewModel is read at click time, so a tap
        // before a view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.handleDayShiftTypeButtonClick();
        }
    }
    // Source id 2, the night-shift radio button.
    private void _internalCallbackOnClick1(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.swap.CreateSwapDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.handleNightShiftTypeButtonClick();
        }
    }
    // Source id 3, the mboundView7 click area, asks the view model to handle the start time.
    private void _internalCallbackOnClick2(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.swap.CreateSwapDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.handleStartTimeButtonClick();
        }
    }
    // Source id 4, the mboundView9 click area, for the end time.
    private void _internalCallbackOnClick3(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.swap.CreateSwapDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.handleEndTimeButtonClick();
        }
    }
    // Called by each OnClickListener with the id it was built with. Ids outside 1 to 4 fall
    // through the switch and are ignored.
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick0(sourceId , callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick1(sourceId , callbackArg_0);
                break;
            }
            case 3: {
                _internalCallbackOnClick2(sourceId , callbackArg_0);
                break;
            }
            case 4: {
                _internalCallbackOnClick3(sourceId , callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.shiftTime
        flag 1 (0x2L): viewModel.shiftEndSelectedTime
        flag 2 (0x4L): viewModel.shiftAttribute
        flag 3 (0x8L): viewModel.shiftHospitalDept
        flag 4 (0x10L): viewModel.shiftStartSelectedTime
        flag 5 (0x20L): viewModel.shiftDate
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
