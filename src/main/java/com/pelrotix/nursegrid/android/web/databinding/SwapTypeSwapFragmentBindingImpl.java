/*
 * Binds a swap-details screen to a SwapTypeSwapViewModel. Twenty-one LiveData properties of the
 * model feed the texts, visibilities and image resources of the views, and two clickable rows pass
 * taps back to the model. Each observed LiveData owns one bit of mDirtyFlags (bits 0–20), the
 * model itself owns bit 21 and a full refresh owns bit 22. Change handlers only set bits;
 * executeBindings then takes and clears them, re-reads only the affected properties, re-registers
 * their observers and pushes the values to the matching views. The constructor ends with
 * invalidateAll, so the first pass writes every view and attaches the click listeners, and every
 * access to the flags is synchronized on the instance.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.BR;
import com.pelrotix.nursegrid.android.web.R;

/**
 * Implements the click Listener so that each OnClickListener it creates can call back into
 * _internalCallbackOnClick with its own source id, and the routing from a tap to a model method
 * stays in this class.
 */
public class SwapTypeSwapFragmentBindingImpl extends SwapTypeSwapFragmentBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the 48-entry bindings array; slots 23 to 47 hold views
     * that have ids but no bound expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings finds these views by id rather than by binding tag; slots 0 to 22 hold the
        // tagged views, and the constructor casts each slot to its view type.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id scroll lands in bindings[23], which the constructor passes
        // to the superclass as a NestedScrollView.
        sViewsWithIds.put(R.id.scroll, 23);
        sViewsWithIds.put(R.id.shift_details_wrapper, 24);
        sViewsWithIds.put(R.id.status_button, 25);
        sViewsWithIds.put(R.id.response_status_icon, 26);
        sViewsWithIds.put(R.id.overlap_warning_layout, 27);
        sViewsWithIds.put(R.id.outside_worksite_warning_layout, 28);
        sViewsWithIds.put(R.id.header_layout, 29);
        sViewsWithIds.put(R.id.you_accepted_text, 30);
        sViewsWithIds.put(R.id.shift_info_text, 31);
        sViewsWithIds.put(R.id.offer_by_ll, 32);
        sViewsWithIds.put(R.id.offered_by_placeholder, 33);
        sViewsWithIds.put(R.id.offered_by_colleague_icon, 34);
        sViewsWithIds.put(R.id.colleagues_header_fragment, 35);
        sViewsWithIds.put(R.id.event_details_section, 36);
        sViewsWithIds.put(R.id.details_worksite, 37);
        sViewsWithIds.put(R.id.details_shift_attributes, 38);
        sViewsWithIds.put(R.id.target_shift_details_rl, 39);
        sViewsWithIds.put(R.id.you_offered_ll, 40);
        sViewsWithIds.put(R.id.label, 41);
        sViewsWithIds.put(R.id.bottom_button_separator, 42);
        sViewsWithIds.put(R.id.swap_giveaway_LL_id, 43);
        sViewsWithIds.put(R.id.button_swap_image, 44);
        sViewsWithIds.put(R.id.button_swap_text, 45);
        sViewsWithIds.put(R.id.button_giveaway_image, 46);
        // Slot 47 is the highest index, which is why the public constructor asks mapBindings for
        // 48 slots.
        sViewsWithIds.put(R.id.button_giveaway_text, 47);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Source id 1: attached to swapLLId, and a tap on it reaches case 1 of
     * _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback90;
    /**
     * Source id 2: attached to giveawayLLId, and a tap on it reaches case 2 of
     * _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback91;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x400000
     * before any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills an array of 48 slots, indices 0 to 47, from
     * binding tags and from the id table, then hands the array to the private constructor.
     */
    public SwapTypeSwapFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * The 21 passed to the superclass is the number of local observable fields, ids 0 to 20, used
     * by onFieldChange and updateLiveDataRegistration. The casts must follow the superclass
     * parameter order; a wrong index either fails the cast or silently binds a different view of
     * the same type.
     */
    private SwapTypeSwapFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 21
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[42]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (androidx.fragment.app.FragmentContainerView) bindings[35]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[32]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[34]
            , (android.widget.TextView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[40]
            );
        // Clears the binding tag that mapBindings used to find each bound view; only views in
        // slots 1 to 22, which carry expressions or listeners, are cleared here.
        this.bannerOutsidePrimaryWarning.setTag(null);
        this.bannerOverlapWarning.setTag(null);
        this.buttonPrimary.setTag(null);
        this.detailsHospital.setTag(null);
        this.detailsPod.setTag(null);
        this.detailsShiftAttributesText.setTag(null);
        this.eventDate.setTag(null);
        this.eventDepartment.setTag(null);
        this.eventTime.setTag(null);
        this.giveawayLLId.setTag(null);
        // The root RelativeLayout in slot 0 is not a superclass field, so it is kept privately and
        // its tag is cleared the same way.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noteDate.setTag(null);
        this.noteText.setTag(null);
        this.notesDetailsLl.setTag(null);
        this.offeredByColleagueName.setTag(null);
        this.patientListButton.setTag(null);
        this.shiftTypeIcon.setTag(null);
        this.statusButtonText.setTag(null);
        this.swapLLId.setTag(null);
        this.targetShiftDate.setTag(null);
        this.targetShiftDepartment.setTag(null);
        this.targetShiftIcon.setTag(null);
        this.targetShiftTime.setTag(null);
        // Links this binding to the root view, so a lookup from that view can return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback90 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        mCallback91 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        // Called last, after every field is assigned, because the rebind it requests reads the
        // views and the callbacks.
        invalidateAll();
    }

    /**
     * Forces a full refresh: every property block, every view write and the listener attachment in
     * executeBindings test for bit 22.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 22 alone selects every block in
                // executeBindings, so any other pending bits add nothing. For example, pending
                // 0x4000 becomes 0x400000, and all 21 properties are still re-read.
                mDirtyFlags = 0x400000L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations made
        // close together cost one pass.
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; this layout holds no child bindings whose
     * state would also need checking.
     */
    @Override
    public boolean hasPendingBindings() {
        // The read happens under the same lock the handlers and executeBindings use, so it sees a
        // consistent value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 13, the model; any other id leaves the binding unchanged and
     * returns false. The cast throws if id 13 comes with an object of another type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.swap_details.swap_processed_pending.swap_type_swap.SwapTypeSwapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.swap_details.swap_processed_pending.swap_type_swap.SwapTypeSwapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only bit 21. Every property block masks it in, so the new model's LiveData are
            // all read and observed, but the listener block is skipped; the listeners read
            // mViewModel at tap time, so they already act on the new model.
            mDirtyFlags |= 0x200000L;
        }
        // Tells observers of this binding that variable 13 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Runs when an observed LiveData emits. localFieldId is the slot given to
     * updateLiveDataRegistration and selects which bit to set; an id outside 0 to 20 returns
     * false, so nothing is rebound. A true result makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, when the departmentName LiveData posts a value it arrives as local field
        // 14, and its handler sets bit 0x4000.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShiftTypeImgSrc((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelOriginatorDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFacilityName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSwapStatusText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTargetShiftTypeImgSrc((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelOriginatorManagedShiftTypeVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelShiftAttributes((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelNotesWrapperVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelOriginatorTimeRange((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelNoteMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelOriginatorName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelAcceptDeclineButtonWrapper((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelTargetDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelManagedShiftType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelDepartmentName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelOutsidePrimaryWorksiteWarning((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelNoteDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelOverlapWarningVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelResponseStatusButtonVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 19 :
                return onChangeViewModelTargetTimeRange((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelTargetDepartmentName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handlers only mark work and never touch views, so they stay cheap. BR._all means the whole
     * value changed and sets bit 0 (0x1, shift type icon); any other fieldId is ignored and
     * returns false.
     */
    private boolean onChangeViewModelShiftTypeImgSrc(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelShiftTypeImgSrc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2): originator date, which feeds eventDate's text.
     */
    private boolean onChangeViewModelOriginatorDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelOriginatorDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4): facility name, which feeds detailsHospital's text.
     */
    private boolean onChangeViewModelFacilityName(androidx.lifecycle.LiveData<java.lang.String> ViewModelFacilityName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8): swap status text, which feeds statusButtonText.
     */
    private boolean onChangeViewModelSwapStatusText(androidx.lifecycle.LiveData<java.lang.String> ViewModelSwapStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10): target shift icon, which feeds targetShiftIcon's image resource.
     */
    private boolean onChangeViewModelTargetShiftTypeImgSrc(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTargetShiftTypeImgSrc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20): only the visibility of eventDepartment, while bit 13 drives that view's text
     * on its own.
     */
    private boolean onChangeViewModelOriginatorManagedShiftTypeVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelOriginatorManagedShiftTypeVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40): shift attributes, which feed detailsShiftAttributesText.
     */
    private boolean onChangeViewModelShiftAttributes(androidx.lifecycle.LiveData<java.lang.String> ViewModelShiftAttributes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80): visibility of notesDetailsLl.
     */
    private boolean onChangeViewModelNotesWrapperVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelNotesWrapperVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100): originator time range, which feeds eventTime's text.
     */
    private boolean onChangeViewModelOriginatorTimeRange(androidx.lifecycle.LiveData<java.lang.String> ViewModelOriginatorTimeRange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200): note message, which feeds noteText.
     */
    private boolean onChangeViewModelNoteMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelNoteMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400): originator name, which feeds offeredByColleagueName.
     */
    private boolean onChangeViewModelOriginatorName(androidx.lifecycle.LiveData<java.lang.String> ViewModelOriginatorName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800): visibility of buttonPrimary.
     */
    private boolean onChangeViewModelAcceptDeclineButtonWrapper(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelAcceptDeclineButtonWrapper, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000): target date, which feeds targetShiftDate.
     */
    private boolean onChangeViewModelTargetDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelTargetDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000): managed shift type, which feeds eventDepartment's text.
     */
    private boolean onChangeViewModelManagedShiftType(androidx.lifecycle.LiveData<java.lang.String> ViewModelManagedShiftType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000): department name, which feeds detailsPod.
     */
    private boolean onChangeViewModelDepartmentName(androidx.lifecycle.LiveData<java.lang.String> ViewModelDepartmentName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000): visibility of bannerOutsidePrimaryWarning.
     */
    private boolean onChangeViewModelOutsidePrimaryWorksiteWarning(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelOutsidePrimaryWorksiteWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000): note date, which feeds noteDate.
     */
    private boolean onChangeViewModelNoteDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelNoteDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000): visibility of bannerOverlapWarning.
     */
    private boolean onChangeViewModelOverlapWarningVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelOverlapWarningVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 (0x40000): visibility of patientListButton.
     */
    private boolean onChangeViewModelResponseStatusButtonVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelResponseStatusButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 (0x80000): target time range, which feeds targetShiftTime.
     */
    private boolean onChangeViewModelTargetTimeRange(androidx.lifecycle.LiveData<java.lang.String> ViewModelTargetTimeRange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 (0x100000): target department name, which feeds targetShiftDepartment, the highest
     * per-property bit.
     */
    private boolean onChangeViewModelTargetDepartmentName(androidx.lifecycle.LiveData<java.lang.String> ViewModelTargetDepartmentName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first reads the model's LiveData for each dirty property and
     * refreshes observer registrations, then writes views under the same masks, so a view is
     * written only when its value was recomputed in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The dirty bits are taken and cleared under the lock. A LiveData that emits during the
        // pass sets its bit in the now-cleared field and causes another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null or 0, and a skipped block leaves it that way; this is harmless
        // because the view write that would use it tests the same mask and is skipped too.
        java.lang.String viewModelOriginatorDateGetValue = null;
        java.lang.Integer viewModelOriginatorManagedShiftTypeVisibilityGetValue = null;
        int viewModelOriginatorManagedShiftTypeVisibilityGetValueUnbox = 0;
        java.lang.String viewModelFacilityNameGetValue = null;
        java.lang.String viewModelOriginatorTimeRangeGetValue = null;
        int viewModelShiftTypeImgSrcGetValueUnbox = 0;
        java.lang.String viewModelSwapStatusTextGetValue = null;
        java.lang.String viewModelNoteDateGetValue = null;
        java.lang.String viewModelOriginatorNameGetValue = null;
        java.lang.String viewModelManagedCodeNameGetValue = null;
        java.lang.String viewModelShiftAttributesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelNotesWrapperVisibility = null;
        // The model is read once into a local, so a setViewModel call during the pass cannot mix
        // two models in one pass.
        com.pelrotix.nursegrid.android.web.ui.swap_details.swap_processed_pending.swap_type_swap.SwapTypeSwapViewModel viewModel = mViewModel;
        java.lang.Integer viewModelAcceptDeclineButtonWrapperGetValue = null;
        int viewModelAcceptDeclineButtonWrapperGetValueUnbox = 0;
        java.lang.Integer viewModelNotesWrapperVisibilityGetValue = null;
        int viewModelNotesWrapperVisibilityGetValueUnbox = 0;
        java.lang.String viewModelTargetDateGetValue = null;
        java.lang.String viewModelFacilityNameGetValue1 = null;
        java.lang.String viewModelNoteMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOverlapWarningVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelAcceptDeclineButtonWrapper = null;
        java.lang.String viewModelTargetTimeRangeGetValue = null;
        java.lang.String viewModelTargetDepartmentNameGetValue = null;
        java.lang.String viewModelNoteDateGetValue1 = null;
        java.lang.Integer viewModelOutsidePrimaryWorksiteWarningGetValue = null;
        int viewModelOutsidePrimaryWorksiteWarningGetValueUnbox = 0;
        java.lang.String viewModelDepartmentNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTargetShiftTypeImgSrc = null;
        java.lang.String viewModelManagedCodeNameGetValue1 = null;
        java.lang.String viewModelOriginatorTimeRangeGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelShiftTypeImgSrc = null;
        java.lang.Integer viewModelResponseStatusButtonVisibilityGetValue = null;
        int viewModelResponseStatusButtonVisibilityGetValueUnbox = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFacilityName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNoteMessage = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOriginatorTimeRange = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOriginatorName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNoteDate = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTargetDate = null;
        java.lang.String viewModelOriginatorDateGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTargetTimeRange = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOutsidePrimaryWorksiteWarning = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDepartmentName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOriginatorDate = null;
        java.lang.Integer viewModelShiftTypeImgSrcGetValue = null;
        java.lang.String viewModelDepartmentNameGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSwapStatusText = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOriginatorManagedShiftTypeVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelResponseStatusButtonVisibility = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelManagedShiftType = null;
        java.lang.Integer viewModelTargetShiftTypeImgSrcGetValue = null;
        int viewModelTargetShiftTypeImgSrcGetValueUnbox = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTargetDepartmentName = null;
        java.lang.String viewModelTargetTimeRangeGetValue2 = null;
        java.lang.String viewModelOriginatorNameGetValue1 = null;
        java.lang.String viewModelSwapStatusTextGetValue2 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelShiftAttributes = null;
        java.lang.String viewModelTargetDepartmentNameGetValue2 = null;
        java.lang.Integer viewModelOverlapWarningVisibilityGetValue = null;
        int viewModelOverlapWarningVisibilityGetValueUnbox = 0;

        // 0x7fffff covers bits 0 to 22, so any pending change enters the read phase.
        if ((dirtyFlags & 0x7fffffL) != 0) {


            // Every mask is one property bit plus 0x600000, which is bits 21 and 22. Here 0x600001
            // runs when the icon LiveData emits, when the model is replaced, or on a full refresh.
            if ((dirtyFlags & 0x600001L) != 0) {

                    // With no model the LiveData reference stays null, so the registration below
                    // drops any old observer and the value stays at its default.
                    if (viewModel != null) {
                        // read viewModel.shiftTypeImgSrc
                        viewModelShiftTypeImgSrc = viewModel.getShiftTypeImgSrc();
                    }
                    // Moves the observer for slot 0 onto the LiveData just read, dropping the old
                    // one; it must come before getValue so that later emissions from this instance
                    // reach onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelShiftTypeImgSrc);


                    if (viewModelShiftTypeImgSrc != null) {
                        // read viewModel.shiftTypeImgSrc.getValue()
                        viewModelShiftTypeImgSrcGetValue = viewModelShiftTypeImgSrc.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shiftTypeImgSrc.getValue())
                    viewModelShiftTypeImgSrcGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShiftTypeImgSrcGetValue);
            }
            if ((dirtyFlags & 0x600002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.originatorDate
                        viewModelOriginatorDate = viewModel.getOriginatorDate();
                    }
                    updateLiveDataRegistration(1, viewModelOriginatorDate);


                    if (viewModelOriginatorDate != null) {
                        // read viewModel.originatorDate.getValue()
                        viewModelOriginatorDateGetValue1 = viewModelOriginatorDate.getValue();
                    }


                    // The value read is copied into the local that the view-writing phase uses.
                    viewModelOriginatorDateGetValue = viewModelOriginatorDateGetValue1;
            }
            if ((dirtyFlags & 0x600004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.facilityName
                        viewModelFacilityName = viewModel.getFacilityName();
                    }
                    updateLiveDataRegistration(2, viewModelFacilityName);


                    if (viewModelFacilityName != null) {
                        // read viewModel.facilityName.getValue()
                        viewModelFacilityNameGetValue1 = viewModelFacilityName.getValue();
                    }


                    viewModelFacilityNameGetValue = viewModelFacilityNameGetValue1;
            }
            if ((dirtyFlags & 0x600008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.swapStatusText
                        viewModelSwapStatusText = viewModel.getSwapStatusText();
                    }
                    updateLiveDataRegistration(3, viewModelSwapStatusText);


                    if (viewModelSwapStatusText != null) {
                        // read viewModel.swapStatusText.getValue()
                        viewModelSwapStatusTextGetValue2 = viewModelSwapStatusText.getValue();
                    }


                    viewModelSwapStatusTextGetValue = viewModelSwapStatusTextGetValue2;
            }
            // Same pattern for slot 4, whose Integer becomes the target shift icon's resource id.
            if ((dirtyFlags & 0x600010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.targetShiftTypeImgSrc
                        viewModelTargetShiftTypeImgSrc = viewModel.getTargetShiftTypeImgSrc();
                    }
                    updateLiveDataRegistration(4, viewModelTargetShiftTypeImgSrc);


                    if (viewModelTargetShiftTypeImgSrc != null) {
                        // read viewModel.targetShiftTypeImgSrc.getValue()
                        viewModelTargetShiftTypeImgSrcGetValue = viewModelTargetShiftTypeImgSrc.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.targetShiftTypeImgSrc.getValue())
                    viewModelTargetShiftTypeImgSrcGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTargetShiftTypeImgSrcGetValue);
            }
            // The Integer read here is passed straight to setVisibility, so the LiveData is
            // expected to hold a View visibility constant; null becomes 0.
            if ((dirtyFlags & 0x600020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.originatorManagedShiftTypeVisibility
                        viewModelOriginatorManagedShiftTypeVisibility = viewModel.getOriginatorManagedShiftTypeVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelOriginatorManagedShiftTypeVisibility);


                    if (viewModelOriginatorManagedShiftTypeVisibility != null) {
                        // read viewModel.originatorManagedShiftTypeVisibility.getValue()
                        viewModelOriginatorManagedShiftTypeVisibilityGetValue = viewModelOriginatorManagedShiftTypeVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.originatorManagedShiftTypeVisibility.getValue())
                    viewModelOriginatorManagedShiftTypeVisibilityGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOriginatorManagedShiftTypeVisibilityGetValue);
            }
            // Shift attributes use their read value directly, with no copy, and a null text is
            // passed through as it is.
            if ((dirtyFlags & 0x600040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shiftAttributes
                        viewModelShiftAttributes = viewModel.getShiftAttributes();
                    }
                    updateLiveDataRegistration(6, viewModelShiftAttributes);


                    if (viewModelShiftAttributes != null) {
                        // read viewModel.shiftAttributes.getValue()
                        viewModelShiftAttributesGetValue = viewModelShiftAttributes.getValue();
                    }
            }
            if ((dirtyFlags & 0x600080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notesWrapperVisibility
                        viewModelNotesWrapperVisibility = viewModel.getNotesWrapperVisibility();
                    }
                    updateLiveDataRegistration(7, viewModelNotesWrapperVisibility);


                    if (viewModelNotesWrapperVisibility != null) {
                        // read viewModel.notesWrapperVisibility.getValue()
                        viewModelNotesWrapperVisibilityGetValue = viewModelNotesWrapperVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.notesWrapperVisibility.getValue())
                    viewModelNotesWrapperVisibilityGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotesWrapperVisibilityGetValue);
            }
            if ((dirtyFlags & 0x600100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.originatorTimeRange
                        viewModelOriginatorTimeRange = viewModel.getOriginatorTimeRange();
                    }
                    updateLiveDataRegistration(8, viewModelOriginatorTimeRange);


                    if (viewModelOriginatorTimeRange != null) {
                        // read viewModel.originatorTimeRange.getValue()
                        viewModelOriginatorTimeRangeGetValue1 = viewModelOriginatorTimeRange.getValue();
                    }


                    viewModelOriginatorTimeRangeGetValue = viewModelOriginatorTimeRangeGetValue1;
            }
            if ((dirtyFlags & 0x600200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noteMessage
                        viewModelNoteMessage = viewModel.getNoteMessage();
                    }
                    updateLiveDataRegistration(9, viewModelNoteMessage);


                    if (viewModelNoteMessage != null) {
                        // read viewModel.noteMessage.getValue()
                        viewModelNoteMessageGetValue = viewModelNoteMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x600400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.originatorName
                        viewModelOriginatorName = viewModel.getOriginatorName();
                    }
                    updateLiveDataRegistration(10, viewModelOriginatorName);


                    if (viewModelOriginatorName != null) {
                        // read viewModel.originatorName.getValue()
                        viewModelOriginatorNameGetValue1 = viewModelOriginatorName.getValue();
                    }


                    viewModelOriginatorNameGetValue = viewModelOriginatorNameGetValue1;
            }
            if ((dirtyFlags & 0x600800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.acceptDeclineButtonWrapper
                        viewModelAcceptDeclineButtonWrapper = viewModel.getAcceptDeclineButtonWrapper();
                    }
                    updateLiveDataRegistration(11, viewModelAcceptDeclineButtonWrapper);


                    if (viewModelAcceptDeclineButtonWrapper != null) {
                        // read viewModel.acceptDeclineButtonWrapper.getValue()
                        viewModelAcceptDeclineButtonWrapperGetValue = viewModelAcceptDeclineButtonWrapper.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.acceptDeclineButtonWrapper.getValue())
                    viewModelAcceptDeclineButtonWrapperGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAcceptDeclineButtonWrapperGetValue);
            }
            if ((dirtyFlags & 0x601000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.targetDate
                        viewModelTargetDate = viewModel.getTargetDate();
                    }
                    updateLiveDataRegistration(12, viewModelTargetDate);


                    if (viewModelTargetDate != null) {
                        // read viewModel.targetDate.getValue()
                        viewModelTargetDateGetValue = viewModelTargetDate.getValue();
                    }
            }
            // The managedShiftType value is held in locals with a different name but is the same
            // string that eventDepartment later shows.
            if ((dirtyFlags & 0x602000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.managedShiftType
                        viewModelManagedShiftType = viewModel.getManagedShiftType();
                    }
                    updateLiveDataRegistration(13, viewModelManagedShiftType);


                    if (viewModelManagedShiftType != null) {
                        // read viewModel.managedShiftType.getValue()
                        viewModelManagedCodeNameGetValue1 = viewModelManagedShiftType.getValue();
                    }


                    viewModelManagedCodeNameGetValue = viewModelManagedCodeNameGetValue1;
            }
            if ((dirtyFlags & 0x604000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.departmentName
                        viewModelDepartmentName = viewModel.getDepartmentName();
                    }
                    updateLiveDataRegistration(14, viewModelDepartmentName);


                    if (viewModelDepartmentName != null) {
                        // read viewModel.departmentName.getValue()
                        viewModelDepartmentNameGetValue1 = viewModelDepartmentName.getValue();
                    }


                    viewModelDepartmentNameGetValue = viewModelDepartmentNameGetValue1;
            }
            // The outside-worksite warning is an Integer visibility, unboxed the same way as the
            // other visibility properties.
            if ((dirtyFlags & 0x608000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.outsidePrimaryWorksiteWarning
                        viewModelOutsidePrimaryWorksiteWarning = viewModel.getOutsidePrimaryWorksiteWarning();
                    }
                    updateLiveDataRegistration(15, viewModelOutsidePrimaryWorksiteWarning);


                    if (viewModelOutsidePrimaryWorksiteWarning != null) {
                        // read viewModel.outsidePrimaryWorksiteWarning.getValue()
                        viewModelOutsidePrimaryWorksiteWarningGetValue = viewModelOutsidePrimaryWorksiteWarning.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.outsidePrimaryWorksiteWarning.getValue())
                    viewModelOutsidePrimaryWorksiteWarningGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOutsidePrimaryWorksiteWarningGetValue);
            }
            if ((dirtyFlags & 0x610000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noteDate
                        viewModelNoteDate = viewModel.getNoteDate();
                    }
                    updateLiveDataRegistration(16, viewModelNoteDate);


                    if (viewModelNoteDate != null) {
                        // read viewModel.noteDate.getValue()
                        viewModelNoteDateGetValue1 = viewModelNoteDate.getValue();
                    }


                    viewModelNoteDateGetValue = viewModelNoteDateGetValue1;
            }
            if ((dirtyFlags & 0x620000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.overlapWarningVisibility
                        viewModelOverlapWarningVisibility = viewModel.getOverlapWarningVisibility();
                    }
                    updateLiveDataRegistration(17, viewModelOverlapWarningVisibility);


                    if (viewModelOverlapWarningVisibility != null) {
                        // read viewModel.overlapWarningVisibility.getValue()
                        viewModelOverlapWarningVisibilityGetValue = viewModelOverlapWarningVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.overlapWarningVisibility.getValue())
                    viewModelOverlapWarningVisibilityGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOverlapWarningVisibilityGetValue);
            }
            if ((dirtyFlags & 0x640000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.responseStatusButtonVisibility
                        viewModelResponseStatusButtonVisibility = viewModel.getResponseStatusButtonVisibility();
                    }
                    updateLiveDataRegistration(18, viewModelResponseStatusButtonVisibility);


                    if (viewModelResponseStatusButtonVisibility != null) {
                        // read viewModel.responseStatusButtonVisibility.getValue()
                        viewModelResponseStatusButtonVisibilityGetValue = viewModelResponseStatusButtonVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.responseStatusButtonVisibility.getValue())
                    viewModelResponseStatusButtonVisibilityGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResponseStatusButtonVisibilityGetValue);
            }
            if ((dirtyFlags & 0x680000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.targetTimeRange
                        viewModelTargetTimeRange = viewModel.getTargetTimeRange();
                    }
                    updateLiveDataRegistration(19, viewModelTargetTimeRange);


                    if (viewModelTargetTimeRange != null) {
                        // read viewModel.targetTimeRange.getValue()
                        viewModelTargetTimeRangeGetValue2 = viewModelTargetTimeRange.getValue();
                    }


                    viewModelTargetTimeRangeGetValue = viewModelTargetTimeRangeGetValue2;
            }
            // 0x700000 is bit 20 plus 0x600000, the last per-property block.
            if ((dirtyFlags & 0x700000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.targetDepartmentName
                        viewModelTargetDepartmentName = viewModel.getTargetDepartmentName();
                    }
                    updateLiveDataRegistration(20, viewModelTargetDepartmentName);


                    if (viewModelTargetDepartmentName != null) {
                        // read viewModel.targetDepartmentName.getValue()
                        viewModelTargetDepartmentNameGetValue2 = viewModelTargetDepartmentName.getValue();
                    }


                    viewModelTargetDepartmentNameGetValue = viewModelTargetDepartmentNameGetValue2;
            }
        }
        // The view-writing phase starts here; each test repeats the mask of the block that
        // produced its value, so the two phases stay paired.
        if ((dirtyFlags & 0x608000L) != 0) {

            // A null LiveData value reaches setVisibility as 0, the same value as View.VISIBLE, so
            // the banner shows.
            this.bannerOutsidePrimaryWarning.setVisibility(viewModelOutsidePrimaryWorksiteWarningGetValueUnbox);
        }
        if ((dirtyFlags & 0x620000L) != 0) {

            this.bannerOverlapWarning.setVisibility(viewModelOverlapWarningVisibilityGetValueUnbox);
        }
        if ((dirtyFlags & 0x600800L) != 0) {

            this.buttonPrimary.setVisibility(viewModelAcceptDeclineButtonWrapperGetValueUnbox);
        }
        if ((dirtyFlags & 0x600004L) != 0) {

            // TextViewBindingAdapter.setText compares with the current text and skips unchanged
            // values, so a full refresh does not reset text that is already correct.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsHospital, viewModelFacilityNameGetValue);
        }
        if ((dirtyFlags & 0x604000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsPod, viewModelDepartmentNameGetValue);
        }
        if ((dirtyFlags & 0x600040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsShiftAttributesText, viewModelShiftAttributesGetValue);
        }
        if ((dirtyFlags & 0x600002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDate, viewModelOriginatorDateGetValue);
        }
        if ((dirtyFlags & 0x602000L) != 0) {

            // eventDepartment gets its text from bit 13 here and its visibility from bit 5 just
            // below; either can change without the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDepartment, viewModelManagedCodeNameGetValue);
        }
        if ((dirtyFlags & 0x600020L) != 0) {

            this.eventDepartment.setVisibility(viewModelOriginatorManagedShiftTypeVisibilityGetValueUnbox);
        }
        if ((dirtyFlags & 0x600100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTime, viewModelOriginatorTimeRangeGetValue);
        }
        // Only a full refresh (bit 22) attaches the listeners, which happens once after
        // construction and on any later invalidateAll, never on a model swap alone.
        if ((dirtyFlags & 0x400000L) != 0) {

            // giveawayLLId gets source id 2 and swapLLId gets source id 1; the ids, not the view
            // names, choose the model method called.
            this.giveawayLLId.setOnClickListener(mCallback91);
            this.swapLLId.setOnClickListener(mCallback90);
        }
        if ((dirtyFlags & 0x610000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteDate, viewModelNoteDateGetValue);
        }
        if ((dirtyFlags & 0x600200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, viewModelNoteMessageGetValue);
        }
        if ((dirtyFlags & 0x600080L) != 0) {

            this.notesDetailsLl.setVisibility(viewModelNotesWrapperVisibilityGetValueUnbox);
        }
        if ((dirtyFlags & 0x600400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offeredByColleagueName, viewModelOriginatorNameGetValue);
        }
        if ((dirtyFlags & 0x640000L) != 0) {

            this.patientListButton.setVisibility(viewModelResponseStatusButtonVisibilityGetValueUnbox);
        }
        // With no model or no value the icon receives resource 0.
        if ((dirtyFlags & 0x600001L) != 0) {

            this.shiftTypeIcon.setImageResource(viewModelShiftTypeImgSrcGetValueUnbox);
        }
        if ((dirtyFlags & 0x600008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusButtonText, viewModelSwapStatusTextGetValue);
        }
        if ((dirtyFlags & 0x601000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetShiftDate, viewModelTargetDateGetValue);
        }
        if ((dirtyFlags & 0x700000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetShiftDepartment, viewModelTargetDepartmentNameGetValue);
        }
        if ((dirtyFlags & 0x600010L) != 0) {

            this.targetShiftIcon.setImageResource(viewModelTargetShiftTypeImgSrcGetValueUnbox);
        }
        if ((dirtyFlags & 0x680000L) != 0) {

            // The last write; targetShiftTime follows bit 19 and is written on a model swap or a
            // full refresh as well.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetShiftTime, viewModelTargetTimeRangeGetValue);
        }
    }

    /**
     * Receives taps from both OnClickListeners and picks the model method by the source id given
     * at creation; an id other than 1 or 2 does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.swap_details.swap_processed_pending.swap_type_swap.SwapTypeSwapViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no model the tap is ignored, so no exception is thrown.
                if (viewModelJavaLangObjectNull) {




                    // Source id 1, from swapLLId, calls handleAcceptButtonClick on the model.
                    viewModel.handleAcceptButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.swap_details.swap_processed_pending.swap_type_swap.SwapTypeSwapViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same null guard as case 1, applied to the model read at the moment of the tap.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 2, from giveawayLLId, calls handleDeclineButtonClick on the model.
                    viewModel.handleDeclineButtonClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.shiftTypeImgSrc
        flag 1 (0x2L): viewModel.originatorDate
        flag 2 (0x4L): viewModel.facilityName
        flag 3 (0x8L): viewModel.swapStatusText
        flag 4 (0x10L): viewModel.targetShiftTypeImgSrc
        flag 5 (0x20L): viewModel.originatorManagedShiftTypeVisibility
        flag 6 (0x40L): viewModel.shiftAttributes
        flag 7 (0x80L): viewModel.notesWrapperVisibility
        flag 8 (0x100L): viewModel.originatorTimeRange
        flag 9 (0x200L): viewModel.noteMessage
        flag 10 (0x400L): viewModel.originatorName
        flag 11 (0x800L): viewModel.acceptDeclineButtonWrapper
        flag 12 (0x1000L): viewModel.targetDate
        flag 13 (0x2000L): viewModel.managedShiftType
        flag 14 (0x4000L): viewModel.departmentName
        flag 15 (0x8000L): viewModel.outsidePrimaryWorksiteWarning
        flag 16 (0x10000L): viewModel.noteDate
        flag 17 (0x20000L): viewModel.overlapWarningVisibility
        flag 18 (0x40000L): viewModel.responseStatusButtonVisibility
        flag 19 (0x80000L): viewModel.targetTimeRange
        flag 20 (0x100000L): viewModel.targetDepartmentName
        flag 21 (0x200000L): viewModel
        flag 22 (0x400000L): null
    flag mapping end*/
}
