/*
 * Keeps the views of an open-shift screen in step with an OpenShiftViewModel by observing
 * seventeen LiveData properties of that model and copying their values into text, image,
 * visibility and clickability settings. The constructor locates the views from the inflated root,
 * builds two click listeners and marks everything stale. After that, setViewModel and
 * onFieldChange record what changed as bits in the shared mDirtyFlags word, always under a lock on
 * this object. executeBindings takes and clears that word in one step, re-reads only the
 * properties whose bit or the view-model bit is set, re-registers observation of each, and pushes
 * the fresh values into the matching views. Clicks come back through _internalCallbackOnClick,
 * which forwards them to the current model's accept or decline handler.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.BR;
import com.pelrotix.nursegrid.android.web.R;

/**
 * Binds the open-shift layout and also receives the clicks of its own two listeners through
 * OnClickListener.Listener, each listener being told apart by a small integer source id.
 */
public class OpenShiftLayoutBindingImpl extends OpenShiftLayoutBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so this stays null and is handed to mapBindings as such.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that has no bound expression to its slot in the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 18 to 37 hold views found by resource id, and slots 0 to 17 hold the root and the
        // views that carry bound expressions. The highest slot is therefore 37, which is why
        // mapBindings is asked for 38 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 18);
        sViewsWithIds.put(R.id.shift_details_wrapper, 19);
        sViewsWithIds.put(R.id.response_status_icon, 20);
        sViewsWithIds.put(R.id.overlap_warning_layout, 21);
        sViewsWithIds.put(R.id.outside_worksite_warning_layout, 22);
        sViewsWithIds.put(R.id.header_layout, 23);
        sViewsWithIds.put(R.id.shift_info_text, 24);
        sViewsWithIds.put(R.id.you_accepted_text, 25);
        sViewsWithIds.put(R.id.colleagues_header_fragment, 26);
        sViewsWithIds.put(R.id.event_details_section, 27);
        sViewsWithIds.put(R.id.details_worksite, 28);
        sViewsWithIds.put(R.id.details_shift_attributes, 29);
        sViewsWithIds.put(R.id.label, 30);
        sViewsWithIds.put(R.id.bottom_button_separator, 31);
        sViewsWithIds.put(R.id.button_primary, 32);
        sViewsWithIds.put(R.id.swap_giveaway_LL_id, 33);
        sViewsWithIds.put(R.id.button_swap_image, 34);
        sViewsWithIds.put(R.id.button_swap_text, 35);
        sViewsWithIds.put(R.id.button_giveaway_image, 36);
        sViewsWithIds.put(R.id.button_giveaway_text, 37);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Source id 1; it is attached to swapLLId and routed to handleAcceptButtonClick. The listener
     * above it uses source id 2, is attached to giveawayLLId and is routed to
     * handleDeclineButtonClick.
     */
    private final android.view.View.OnClickListener mCallback42;

    /**
     * mapBindings walks the root view and fills a 38-slot array, using sViewsWithIds for the
     * id-only views, and the private constructor then casts each slot to its view type.
     */
    public OpenShiftLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * The casts below fix which slot feeds which field of OpenShiftLayoutBinding, so changing a
     * slot number in sViewsWithIds means changing the matching index here too.
     */
    private OpenShiftLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 is the count of observed local fields. It matches local ids 0 to 16 in
        // onFieldChange and in the updateLiveDataRegistration calls of executeBindings, so
        // observing another property means raising this count as well.
        super(bindingComponent, root, 17
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[31]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (androidx.fragment.app.FragmentContainerView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[25]
            );
        // Once the array is built, the tag of every expression-bound view in slots 0 to 17 is
        // reset to null.
        this.bannerOutsidePrimaryWarning.setTag(null);
        this.bannerOverlapWarning.setTag(null);
        this.detailsHospital.setTag(null);
        this.detailsPod.setTag(null);
        this.detailsShiftAttributesText.setTag(null);
        this.eventDate.setTag(null);
        this.eventTime.setTag(null);
        this.giveawayLLId.setTag(null);
        // The root RelativeLayout sits in slot 0 and has no field in the parent class, so it is
        // kept in this class.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noteDate.setTag(null);
        this.noteText.setTag(null);
        this.notesDetailsLl.setTag(null);
        this.responseStatusRl.setTag(null);
        this.shiftTypeIcon.setTag(null);
        this.shiftTypeText.setTag(null);
        this.statusButton.setTag(null);
        this.statusButtonText.setTag(null);
        this.swapLLId.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that root.
        setRootTag(root);
        // listeners
        mCallback43 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        // Both listeners must exist before invalidateAll, because the first binding pass attaches
        // them to swapLLId and giveawayLLId.
        mCallback42 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        // Until this call, mDirtyFlags still holds its initializer with every bit set; afterwards
        // it holds the single full-refresh bit, and a rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 18 is set, but every per-property mask in executeBindings includes it,
                // because each mask is the property bit ORed with 0x60000. So all seventeen reads
                // and writes run; for example, 0x40000 & 0x60001 is 0x40000, which is non-zero.
                mDirtyFlags = 0x40000L;
        }
        // The rebind is requested after the lock is released, so the lock only guards the flag
        // word.
        requestRebind();
    }

    /**
     * Returns true from the moment any change is recorded until executeBindings zeroes the word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the viewModel variable id, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id leaves the binding untouched and returns false, telling the
        // caller the variable does not belong to this layout.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.open_shifts.OpenShiftViewModel) variable);
        }
        else {
            // An unknown id is not an error here; it is only reported through the false result.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model, which may be null, and sets bit 17. Since every mask includes 0x20000,
     * the next pass re-reads all seventeen properties from the new model and moves each LiveData
     * registration to the new model's objects.
     */
    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.open_shifts.OpenShiftViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any property bits that are already pending alongside the view-model bit.
            mDirtyFlags |= 0x20000L;
        }
        // Observers of this binding learn that viewModel changed before the rebind is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Called with the local id under which a LiveData was registered in executeBindings. Id n from
     * 0 to 16 maps to flag bit 1<<n; for example, a change to the time property (id 10) sets
     * 0x400.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoteMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShiftTypeImgSrc((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelManagedShiftTypeVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelStartDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAcceptButtonClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelOpenShiftStatusText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelManagedShiftType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelFacilityName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDepartmentName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelOutsidePrimaryWorksiteWarning((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelNoteDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelOverlapWarningVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelShiftAttributes((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelDeclineButtonClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelResponseStatusButtonVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelNotesWrapperVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        // Ids outside 0 to 16 are not observed by this binding, so they report no change.
        return false;
    }
    /**
     * The same pattern repeats for every property below. Only a BR._all notice marks the property
     * dirty and returns true to signal pending work; any other field id is ignored and returns
     * false.
     */
    private boolean onChangeViewModelNoteMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelNoteMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 feeds the image resource of shiftTypeIcon.
     */
    private boolean onChangeViewModelShiftTypeImgSrc(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelShiftTypeImgSrc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 feeds only the visibility of shiftTypeText; its text comes from bit 6.
     */
    private boolean onChangeViewModelManagedShiftTypeVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelManagedShiftTypeVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 feeds the eventDate text.
     */
    private boolean onChangeViewModelStartDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelStartDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 decides whether swapLLId is clickable, and swapLLId carries the accept listener.
     */
    private boolean onChangeViewModelAcceptButtonClickable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAcceptButtonClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 feeds the statusButtonText text.
     */
    private boolean onChangeViewModelOpenShiftStatusText(androidx.lifecycle.LiveData<java.lang.String> ViewModelOpenShiftStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 feeds the shiftTypeText text, independently of that view's visibility.
     */
    private boolean onChangeViewModelManagedShiftType(androidx.lifecycle.LiveData<java.lang.String> ViewModelManagedShiftType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 feeds the detailsHospital text.
     */
    private boolean onChangeViewModelFacilityName(androidx.lifecycle.LiveData<java.lang.String> ViewModelFacilityName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 feeds the detailsPod text.
     */
    private boolean onChangeViewModelDepartmentName(androidx.lifecycle.LiveData<java.lang.String> ViewModelDepartmentName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 feeds the visibility of bannerOutsidePrimaryWarning.
     */
    private boolean onChangeViewModelOutsidePrimaryWorksiteWarning(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelOutsidePrimaryWorksiteWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 feeds the eventTime text.
     */
    private boolean onChangeViewModelTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 feeds the noteDate text.
     */
    private boolean onChangeViewModelNoteDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelNoteDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 feeds the visibility of bannerOverlapWarning.
     */
    private boolean onChangeViewModelOverlapWarningVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelOverlapWarningVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 feeds the detailsShiftAttributesText text.
     */
    private boolean onChangeViewModelShiftAttributes(androidx.lifecycle.LiveData<java.lang.String> ViewModelShiftAttributes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 decides whether giveawayLLId is clickable, and giveawayLLId carries the decline
     * listener.
     */
    private boolean onChangeViewModelDeclineButtonClickable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDeclineButtonClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 feeds the visibility of two views at once, responseStatusRl and statusButton.
     */
    private boolean onChangeViewModelResponseStatusButtonVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelResponseStatusButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 feeds the visibility of notesDetailsLl; its mask in executeBindings is 0x10000 ORed
     * with 0x60000, giving 0x70000.
     */
    private boolean onChangeViewModelNotesWrapperVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelNotesWrapperVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: all needed values are read first and then written to the views, so
     * every view write uses values taken in this same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives during the
        // pass sets a fresh bit and is handled by a later pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, 0, false) are what the views receive when the model or one of its
        // LiveData objects is null.
        java.lang.String viewModelNoteMessageGetValue = null;
        // The model is read once into a local, so every property in this pass comes from the same
        // model even if setViewModel runs meanwhile.
        com.pelrotix.nursegrid.android.web.ui.open_shifts.OpenShiftViewModel viewModel = mViewModel;
        java.lang.String viewModelStartDateGetValue = null;
        java.lang.String viewModelOpenShiftStatusTextGetValue = null;
        int viewModelManagedShiftTypeVisibilityGetValue = 0;
        java.lang.String viewModelShiftAttributesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelNotesWrapperVisibility = null;
        int viewModelNotesWrapperVisibilityGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDepartmentName = null;
        java.lang.String viewModelDepartmentNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOpenShiftStatusText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNoteMessage = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelShiftAttributes = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAcceptButtonClickable = null;
        boolean viewModelAcceptButtonClickableGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDeclineButtonClickable = null;
        boolean viewModelDeclineButtonClickableGetValue = false;
        int viewModelResponseStatusButtonVisibilityGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOverlapWarningVisibility = null;
        int viewModelOutsidePrimaryWorksiteWarningGetValue = 0;
        java.lang.String viewModelFacilityNameGetValue = null;
        int viewModelShiftTypeImgSrcGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStartDate = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelManagedShiftType = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTime = null;
        java.lang.String viewModelNoteDateGetValue = null;
        java.lang.String viewModelManagedShiftTypeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNoteDate = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelShiftTypeImgSrc = null;
        int viewModelOverlapWarningVisibilityGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOutsidePrimaryWorksiteWarning = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFacilityName = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelManagedShiftTypeVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelResponseStatusButtonVisibility = null;
        java.lang.String viewModelTimeGetValue = null;

        // 0x7ffff covers bits 0 to 18, which is every bit in use. With nothing dirty the read
        // phase is skipped, and since each write below needs its own bit, no view is touched
        // either.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // Each block tests its own property bit together with 0x60000 (new model or full
            // refresh); here that is bit 0, for noteMessage.
            if ((dirtyFlags & 0x60001L) != 0) {

                    // With a null model the LiveData local stays null, and so does the value read
                    // from it.
                    if (viewModel != null) {
                        // read ViewModel.noteMessage
                        viewModelNoteMessage = viewModel.getNoteMessage();
                    }


                    // Registering under local id 0 replaces whatever LiveData was observed under
                    // that id. Passing null drops the observation, so after a model swap or a null
                    // model, the old object's updates no longer reach this binding.
                    updateLiveDataRegistration(0, viewModelNoteMessage);

                    // A null LiveData leaves the note text null.
                    if (viewModelNoteMessage != null) {
                        // read ViewModel.noteMessage.getValue()
                        viewModelNoteMessageGetValue = viewModelNoteMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x60002L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.shiftTypeImgSrc
                        viewModelShiftTypeImgSrc = viewModel.getShiftTypeImgSrc();
                    }


                    updateLiveDataRegistration(1, viewModelShiftTypeImgSrc);


                    // safeUnbox turns a null Integer into 0, so an unset image source passes
                    // resource id 0 to setImageResource.
                    if (viewModelShiftTypeImgSrc != null) {
                        // read ViewModel.shiftTypeImgSrc.getValue()
                        viewModelShiftTypeImgSrcGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShiftTypeImgSrc.getValue());
                    }
            }
            if ((dirtyFlags & 0x60004L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.managedShiftTypeVisibility
                        viewModelManagedShiftTypeVisibility = viewModel.getManagedShiftTypeVisibility();
                    }


                    updateLiveDataRegistration(2, viewModelManagedShiftTypeVisibility);


                    // A null visibility unboxes to 0, which is View.VISIBLE, so an unset value
                    // leaves shiftTypeText shown.
                    if (viewModelManagedShiftTypeVisibility != null) {
                        // read ViewModel.managedShiftTypeVisibility.getValue()
                        viewModelManagedShiftTypeVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelManagedShiftTypeVisibility.getValue());
                    }
            }
            if ((dirtyFlags & 0x60008L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.startDate
                        viewModelStartDate = viewModel.getStartDate();
                    }


                    updateLiveDataRegistration(3, viewModelStartDate);

                    if (viewModelStartDate != null) {
                        // read ViewModel.startDate.getValue()
                        viewModelStartDateGetValue = viewModelStartDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x60010L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.acceptButtonClickable
                        viewModelAcceptButtonClickable = viewModel.getAcceptButtonClickable();
                    }


                    updateLiveDataRegistration(4, viewModelAcceptButtonClickable);


                    // A null Boolean unboxes to false, so swapLLId ends up not clickable.
                    if (viewModelAcceptButtonClickable != null) {
                        // read ViewModel.acceptButtonClickable.getValue()
                        viewModelAcceptButtonClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAcceptButtonClickable.getValue());
                    }
            }
            if ((dirtyFlags & 0x60020L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.openShiftStatusText
                        viewModelOpenShiftStatusText = viewModel.getOpenShiftStatusText();
                    }


                    updateLiveDataRegistration(5, viewModelOpenShiftStatusText);

                    if (viewModelOpenShiftStatusText != null) {
                        // read ViewModel.openShiftStatusText.getValue()
                        viewModelOpenShiftStatusTextGetValue = viewModelOpenShiftStatusText.getValue();
                    }
            }
            if ((dirtyFlags & 0x60040L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.managedShiftType
                        viewModelManagedShiftType = viewModel.getManagedShiftType();
                    }


                    updateLiveDataRegistration(6, viewModelManagedShiftType);

                    if (viewModelManagedShiftType != null) {
                        // read ViewModel.managedShiftType.getValue()
                        viewModelManagedShiftTypeGetValue = viewModelManagedShiftType.getValue();
                    }
            }
            if ((dirtyFlags & 0x60080L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.facilityName
                        viewModelFacilityName = viewModel.getFacilityName();
                    }


                    updateLiveDataRegistration(7, viewModelFacilityName);

                    if (viewModelFacilityName != null) {
                        // read ViewModel.facilityName.getValue()
                        viewModelFacilityNameGetValue = viewModelFacilityName.getValue();
                    }
            }
            if ((dirtyFlags & 0x60100L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.departmentName
                        viewModelDepartmentName = viewModel.getDepartmentName();
                    }


                    updateLiveDataRegistration(8, viewModelDepartmentName);

                    if (viewModelDepartmentName != null) {
                        // read ViewModel.departmentName.getValue()
                        viewModelDepartmentNameGetValue = viewModelDepartmentName.getValue();
                    }
            }
            if ((dirtyFlags & 0x60200L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.outsidePrimaryWorksiteWarning
                        viewModelOutsidePrimaryWorksiteWarning = viewModel.getOutsidePrimaryWorksiteWarning();
                    }


                    updateLiveDataRegistration(9, viewModelOutsidePrimaryWorksiteWarning);


                    // The same null-to-0 rule applies here, so an unset value leaves
                    // bannerOutsidePrimaryWarning visible.
                    if (viewModelOutsidePrimaryWorksiteWarning != null) {
                        // read ViewModel.outsidePrimaryWorksiteWarning.getValue()
                        viewModelOutsidePrimaryWorksiteWarningGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOutsidePrimaryWorksiteWarning.getValue());
                    }
            }
            if ((dirtyFlags & 0x60400L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.time
                        viewModelTime = viewModel.getTime();
                    }


                    updateLiveDataRegistration(10, viewModelTime);

                    if (viewModelTime != null) {
                        // read ViewModel.time.getValue()
                        viewModelTimeGetValue = viewModelTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x60800L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.noteDate
                        viewModelNoteDate = viewModel.getNoteDate();
                    }


                    updateLiveDataRegistration(11, viewModelNoteDate);

                    if (viewModelNoteDate != null) {
                        // read ViewModel.noteDate.getValue()
                        viewModelNoteDateGetValue = viewModelNoteDate.getValue();
                    }
            }
            // Mask 0x61000 is bit 12 (0x1000) ORed with 0x60000.
            if ((dirtyFlags & 0x61000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.overlapWarningVisibility
                        viewModelOverlapWarningVisibility = viewModel.getOverlapWarningVisibility();
                    }


                    updateLiveDataRegistration(12, viewModelOverlapWarningVisibility);


                    if (viewModelOverlapWarningVisibility != null) {
                        // read ViewModel.overlapWarningVisibility.getValue()
                        viewModelOverlapWarningVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOverlapWarningVisibility.getValue());
                    }
            }
            if ((dirtyFlags & 0x62000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.shiftAttributes
                        viewModelShiftAttributes = viewModel.getShiftAttributes();
                    }


                    updateLiveDataRegistration(13, viewModelShiftAttributes);

                    if (viewModelShiftAttributes != null) {
                        // read ViewModel.shiftAttributes.getValue()
                        viewModelShiftAttributesGetValue = viewModelShiftAttributes.getValue();
                    }
            }
            if ((dirtyFlags & 0x64000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.declineButtonClickable
                        viewModelDeclineButtonClickable = viewModel.getDeclineButtonClickable();
                    }


                    updateLiveDataRegistration(14, viewModelDeclineButtonClickable);


                    // A null Boolean unboxes to false, so giveawayLLId ends up not clickable.
                    if (viewModelDeclineButtonClickable != null) {
                        // read ViewModel.declineButtonClickable.getValue()
                        viewModelDeclineButtonClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeclineButtonClickable.getValue());
                    }
            }
            if ((dirtyFlags & 0x68000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.responseStatusButtonVisibility
                        viewModelResponseStatusButtonVisibility = viewModel.getResponseStatusButtonVisibility();
                    }


                    updateLiveDataRegistration(15, viewModelResponseStatusButtonVisibility);


                    if (viewModelResponseStatusButtonVisibility != null) {
                        // read ViewModel.responseStatusButtonVisibility.getValue()
                        viewModelResponseStatusButtonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResponseStatusButtonVisibility.getValue());
                    }
            }
            if ((dirtyFlags & 0x70000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.notesWrapperVisibility
                        viewModelNotesWrapperVisibility = viewModel.getNotesWrapperVisibility();
                    }


                    // Local id 16 is the last one; it must stay below the count of 17 passed to
                    // the parent constructor.
                    updateLiveDataRegistration(16, viewModelNotesWrapperVisibility);


                    if (viewModelNotesWrapperVisibility != null) {
                        // read ViewModel.notesWrapperVisibility.getValue()
                        viewModelNotesWrapperVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotesWrapperVisibility.getValue());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsShiftAttributesText, viewModelShiftAttributesGetValue);
        }
        // Each write uses the same mask as its read, so a view is set only when its value was
        // refreshed in this pass; views whose bits are clear keep whatever they showed before.
        if ((dirtyFlags & 0x60002L) != 0) {
            // api target 1

            this.shiftTypeIcon.setImageResource(viewModelShiftTypeImgSrcGetValue);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shiftTypeText, viewModelManagedShiftTypeGetValue);
        }
        // Text and visibility of shiftTypeText come from different properties and are applied
        // independently of each other.
        if ((dirtyFlags & 0x60004L) != 0) {
            // api target 1

            this.shiftTypeText.setVisibility(viewModelManagedShiftTypeVisibilityGetValue);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            // api target 1

            this.bannerOutsidePrimaryWarning.setVisibility(viewModelOutsidePrimaryWorksiteWarningGetValue);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            // api target 1

            this.bannerOverlapWarning.setVisibility(viewModelOverlapWarningVisibilityGetValue);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsHospital, viewModelFacilityNameGetValue);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsPod, viewModelDepartmentNameGetValue);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDate, viewModelStartDateGetValue);
        }
        // setOnClick installs the source-id-2 listener and sets clickability from
        // declineButtonClickable. The listener object never changes between passes; only whether
        // the view is clickable does.
        if ((dirtyFlags & 0x64000L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.giveawayLLId, mCallback43, viewModelDeclineButtonClickableGetValue);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, viewModelNoteMessageGetValue);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            // api target 1

            this.notesDetailsLl.setVisibility(viewModelNotesWrapperVisibilityGetValue);
        }
        // One property drives both views, so responseStatusRl and statusButton always share the
        // same visibility.
        if ((dirtyFlags & 0x68000L) != 0) {
            // api target 1

            this.responseStatusRl.setVisibility(viewModelResponseStatusButtonVisibilityGetValue);
            this.statusButton.setVisibility(viewModelResponseStatusButtonVisibilityGetValue);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteDate, viewModelNoteDateGetValue);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTime, viewModelTimeGetValue);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusButtonText, viewModelOpenShiftStatusTextGetValue);
        }
        // The accept listener (source id 1) is installed on swapLLId, which is clickable only
        // while acceptButtonClickable is true.
        if ((dirtyFlags & 0x60010L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.swapLLId, mCallback42, viewModelAcceptButtonClickableGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is the number given to each listener in the constructor: 2 for the giveaway
        // view and 1 for the swap view.
        switch(sourceId) {
            // The model is read when the click happens rather than at binding time, so the click
            // reaches whichever model is current; with no model the click does nothing.
            case 2: {
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.open_shifts.OpenShiftViewModel viewModel1 = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel1.handleDeclineButtonClick();
                }
                break;
            }
            // Source id 1 comes from swapLLId and, when a model is set, calls its accept handler.
            case 1: {
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.open_shifts.OpenShiftViewModel viewModel2 = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel2.handleAcceptButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noteMessage
        flag 1 (0x2L): viewModel.shiftTypeImgSrc
        flag 2 (0x4L): viewModel.managedShiftTypeVisibility
        flag 3 (0x8L): viewModel.startDate
        flag 4 (0x10L): viewModel.acceptButtonClickable
        flag 5 (0x20L): viewModel.openShiftStatusText
        flag 6 (0x40L): viewModel.managedShiftType
        flag 7 (0x80L): viewModel.facilityName
        flag 8 (0x100L): viewModel.departmentName
        flag 9 (0x200L): viewModel.outsidePrimaryWorksiteWarning
        flag 10 (0x400L): viewModel.time
        flag 11 (0x800L): viewModel.noteDate
        flag 12 (0x1000L): viewModel.overlapWarningVisibility
        flag 13 (0x2000L): viewModel.shiftAttributes
        flag 14 (0x4000L): viewModel.declineButtonClickable
        flag 15 (0x8000L): viewModel.responseStatusButtonVisibility
        flag 16 (0x10000L): viewModel.notesWrapperVisibility
        flag 17 (0x20000L): viewModel
        flag 18 (0x40000L): null
    flag mapping end*/
}
