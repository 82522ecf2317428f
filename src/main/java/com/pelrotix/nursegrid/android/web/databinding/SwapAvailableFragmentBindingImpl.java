/*
 * Keeps a swap-offer details screen in step with its view model and sends taps on two button rows
 * back to it. Each watched LiveData change sets one bit in a 64-bit dirty mask. Assigning a view
 * model sets bit 0x4000, and invalidateAll sets bit 0x8000. executeBindings takes and clears the
 * mask under the object lock, then re-reads and re-observes only the sources whose bits are set.
 * It then writes only the views tied to those bits. Click sources 1 and 2 call the accept and
 * decline handlers of whatever view model is set when the tap arrives.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Implements the callback listener interface so the two click listeners built in the constructor
 * can report back into _internalCallbackOnClick with their numeric source id.
 */
public class SwapAvailableFragmentBindingImpl extends SwapAvailableFragmentBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for this.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 14 to 34 of the bindings array; these views have ids but no bound
        // expressions, while slots 1 to 13 are found by their layout tags and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 14);
        sViewsWithIds.put(R.id.shift_details_wrapper, 15);
        sViewsWithIds.put(R.id.banner_overlap_warning, 16);
        sViewsWithIds.put(R.id.banner_outside_primary_warning, 17);
        sViewsWithIds.put(R.id.you_accepted_text, 18);
        sViewsWithIds.put(R.id.offer_by_ll, 19);
        sViewsWithIds.put(R.id.offered_by_placeholder, 20);
        sViewsWithIds.put(R.id.first_letter, 21);
        sViewsWithIds.put(R.id.offered_by_colleague_icon, 22);
        sViewsWithIds.put(R.id.offered_by_colleague_prefix, 23);
        sViewsWithIds.put(R.id.offered_by_colleague_name, 24);
        sViewsWithIds.put(R.id.colleagues_header_fragment, 25);
        sViewsWithIds.put(R.id.details_worksite, 26);
        sViewsWithIds.put(R.id.details_shift_attributes, 27);
        sViewsWithIds.put(R.id.label, 28);
        sViewsWithIds.put(R.id.bottom_button_separator, 29);
        sViewsWithIds.put(R.id.button_primary, 30);
        sViewsWithIds.put(R.id.button_swap_image, 31);
        sViewsWithIds.put(R.id.button_swap_text, 32);
        sViewsWithIds.put(R.id.button_giveaway_image, 33);
        sViewsWithIds.put(R.id.button_giveaway_text, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    /**
     * mCallback23 carries source id 1 and is attached to swapLLId; mCallback24 carries source id 2
     * and is attached to giveawayLLId. Both are created once and only their attachment and
     * clickability are refreshed in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public SwapAvailableFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 35-slot array (indices 0 to 34), which the
        // private constructor then casts slot by slot into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private SwapAvailableFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of locally observed fields, one per LiveData slot 0 to 13 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 14
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[29]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (androidx.fragment.app.FragmentContainerView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[18]
            );
        // These tags are what mapBindings used to locate the bound views; once the views are held
        // in fields the tags are cleared.
        this.detailsHospital.setTag(null);
        this.detailsPod.setTag(null);
        this.detailsShiftAttributesText.setTag(null);
        this.eventDate.setTag(null);
        this.eventTime.setTag(null);
        this.giveawayLLId.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noteDate.setTag(null);
        this.noteText.setTag(null);
        this.notesDetailsLl.setTag(null);
        this.shiftTypeIcon.setTag(null);
        this.shiftTypeText.setTag(null);
        this.statusButton.setTag(null);
        this.swapLLId.setTag(null);
        // Associates the root view with this binding so later lookups from the view can find it.
        setRootTag(root);
        // listeners
        mCallback23 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass so every view gets its initial value even before any
        // LiveData reports a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones value from the field
                // initializer; since 0x8000 is part of every read and write mask, the next pass
                // refreshes all fourteen sources and views.
                mDirtyFlags = 0x8000L;
        }
        // Only schedules executeBindings; the views are not updated inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change was recorded that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the variable id this binding uses for its view model, the same id sent by
        // notifyPropertyChanged in setViewModel.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.SwapAvailableViewModel) variable);
        }
        else {
            // Any other id is reported as not handled, so the caller can tell the variable does
            // not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.SwapAvailableViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4000 appears in every mask, so a new view model makes the next pass fetch all
            // fourteen LiveData again and move each observer slot off the old model's objects.
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of the binding itself that the view model variable changed, separately
        // from the view refresh requested next.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n always sets bit
        // 1 << n; for example a change in slot 6 (facilityName) sets 0x40.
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
                return onChangeViewModelManagedShiftType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFacilityName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSwapStatusText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDepartmentName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelNoteDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelShiftAttributes((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelDeclineButtonClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelNotesWrapperVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelNoteMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelNoteMessage, int fieldId) {
        // LiveData observers report their change with field id 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base class request a rebind, which later runs
            // executeBindings.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShiftTypeImgSrc(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelShiftTypeImgSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelManagedShiftTypeVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelManagedShiftTypeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the accept row's listener and clickable state.
     */
    private boolean onChangeViewModelAcceptButtonClickable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAcceptButtonClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelManagedShiftType(androidx.lifecycle.LiveData<java.lang.String> ViewModelManagedShiftType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFacilityName(androidx.lifecycle.LiveData<java.lang.String> ViewModelFacilityName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwapStatusText(androidx.lifecycle.LiveData<java.lang.String> ViewModelSwapStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDepartmentName(androidx.lifecycle.LiveData<java.lang.String> ViewModelDepartmentName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoteDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelNoteDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShiftAttributes(androidx.lifecycle.LiveData<java.lang.String> ViewModelShiftAttributes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives only the decline row's listener and clickable state.
     */
    private boolean onChangeViewModelDeclineButtonClickable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDeclineButtonClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is the highest per-source bit; bits 0x4000 and 0x8000 above it are the view-model
     * and full-invalidate flags.
     */
    private boolean onChangeViewModelNotesWrapperVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelNotesWrapperVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a change that arrives during this pass
        // sets a fresh bit and is handled by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its null, 0 or false default unless its read block runs, and it is only
        // written to a view under the same mask, so a skipped source never overwrites its view
        // with a default.
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelNotesWrapperVisibility = null;
        java.lang.Integer viewModelNotesWrapperVisibilityGetValue = null;
        int viewModelNotesWrapperVisibilityValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNoteMessageGetValue = null;
        java.lang.String viewModelNoteMessageGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelShiftTypeImgSrcGetValue = null;
        java.lang.Integer viewModelShiftTypeImgSrcGetValue1 = null;
        int viewModelShiftTypeImgSrcValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelShiftAttributesGetValue = null;
        java.lang.String viewModelShiftAttributesGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTimeGetValue = null;
        java.lang.String viewModelTimeGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDeclineButtonClickable = null;
        java.lang.Boolean viewModelDeclineButtonClickableGetValue = null;
        boolean viewModelDeclineButtonClickableValueUnboxed = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelManagedShiftTypeVisibilityGetValue = null;
        java.lang.Integer viewModelManagedShiftTypeVisibilityGetValue1 = null;
        int viewModelManagedShiftTypeVisibilityValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNoteDateGetValue = null;
        java.lang.String viewModelNoteDateGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDepartmentNameGetValue = null;
        java.lang.String viewModelDepartmentNameGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStartDateGetValue = null;
        java.lang.String viewModelStartDateGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSwapStatusTextGetValue = null;
        java.lang.String viewModelSwapStatusTextGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAcceptButtonClickableGetValue = null;
        java.lang.Boolean viewModelAcceptButtonClickableGetValue1 = null;
        boolean viewModelAcceptButtonClickableValueUnboxed = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFacilityNameGetValue = null;
        java.lang.String viewModelFacilityNameGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelManagedShiftTypeGetValue = null;
        java.lang.String viewModelManagedShiftTypeGetValue1 = null;

        // Reading the field once keeps every block in this pass working from the same view model,
        // even if setViewModel runs concurrently.
        com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.SwapAvailableViewModel viewModel = mViewModel;

        // 0xffff covers all sixteen flag bits; a pass with none of them set writes nothing.
        if ((dirtyFlags & 0xffffL) != 0) {


            // 0xc001 is the note-message bit 0x1 plus the view-model bit 0x4000 and the invalidate
            // bit 0x8000; each block below uses its own bit combined with 0xc000 in the same way.
            if ((dirtyFlags & 0xc001L) != 0) {

                    // With no view model the LiveData stays null, so the registration below drops
                    // any observer on slot 0 and the note text is later set to null.
                    if (viewModel != null) {
                        // read viewModel.noteMessage
                        viewModelNoteMessageGetValue = viewModel.getNoteMessage();
                    }

                    // Replaces whatever LiveData slot 0 observed before, so a view model swap
                    // stops updates from the old note message.
                    updateLiveDataRegistration(0, viewModelNoteMessageGetValue);

                if (viewModelNoteMessageGetValue != null) {
                    // read viewModel.noteMessage.getValue()
                    viewModelNoteMessageGetValue1 = viewModelNoteMessageGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shiftTypeImgSrc
                        viewModelShiftTypeImgSrcGetValue = viewModel.getShiftTypeImgSrc();
                    }

                    updateLiveDataRegistration(1, viewModelShiftTypeImgSrcGetValue);

                if (viewModelShiftTypeImgSrcGetValue != null) {
                    // read viewModel.shiftTypeImgSrc.getValue()
                    viewModelShiftTypeImgSrcGetValue1 = viewModelShiftTypeImgSrcGetValue.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shiftTypeImgSrc.getValue())
                viewModelShiftTypeImgSrcValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShiftTypeImgSrcGetValue1);
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.managedShiftTypeVisibility
                        viewModelManagedShiftTypeVisibilityGetValue = viewModel.getManagedShiftTypeVisibility();
                    }

                    updateLiveDataRegistration(2, viewModelManagedShiftTypeVisibilityGetValue);

                if (viewModelManagedShiftTypeVisibilityGetValue != null) {
                    // read viewModel.managedShiftTypeVisibility.getValue()
                    viewModelManagedShiftTypeVisibilityGetValue1 = viewModelManagedShiftTypeVisibilityGetValue.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.managedShiftTypeVisibility.getValue())
                viewModelManagedShiftTypeVisibilityValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelManagedShiftTypeVisibilityGetValue1);
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDate
                        viewModelStartDateGetValue = viewModel.getStartDate();
                    }

                    updateLiveDataRegistration(3, viewModelStartDateGetValue);

                if (viewModelStartDateGetValue != null) {
                    // read viewModel.startDate.getValue()
                    viewModelStartDateGetValue1 = viewModelStartDateGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.acceptButtonClickable
                        viewModelAcceptButtonClickableGetValue = viewModel.getAcceptButtonClickable();
                    }

                    updateLiveDataRegistration(4, viewModelAcceptButtonClickableGetValue);

                if (viewModelAcceptButtonClickableGetValue != null) {
                    // read viewModel.acceptButtonClickable.getValue()
                    viewModelAcceptButtonClickableGetValue1 = viewModelAcceptButtonClickableGetValue.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.acceptButtonClickable.getValue())
                viewModelAcceptButtonClickableValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAcceptButtonClickableGetValue1);
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.managedShiftType
                        viewModelManagedShiftTypeGetValue = viewModel.getManagedShiftType();
                    }

                    updateLiveDataRegistration(5, viewModelManagedShiftTypeGetValue);

                if (viewModelManagedShiftTypeGetValue != null) {
                    // read viewModel.managedShiftType.getValue()
                    viewModelManagedShiftTypeGetValue1 = viewModelManagedShiftTypeGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.facilityName
                        viewModelFacilityNameGetValue = viewModel.getFacilityName();
                    }

                    updateLiveDataRegistration(6, viewModelFacilityNameGetValue);

                if (viewModelFacilityNameGetValue != null) {
                    // read viewModel.facilityName.getValue()
                    viewModelFacilityNameGetValue1 = viewModelFacilityNameGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.swapStatusText
                        viewModelSwapStatusTextGetValue = viewModel.getSwapStatusText();
                    }

                    updateLiveDataRegistration(7, viewModelSwapStatusTextGetValue);

                if (viewModelSwapStatusTextGetValue != null) {
                    // read viewModel.swapStatusText.getValue()
                    viewModelSwapStatusTextGetValue1 = viewModelSwapStatusTextGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.departmentName
                        viewModelDepartmentNameGetValue = viewModel.getDepartmentName();
                    }

                    updateLiveDataRegistration(8, viewModelDepartmentNameGetValue);

                if (viewModelDepartmentNameGetValue != null) {
                    // read viewModel.departmentName.getValue()
                    viewModelDepartmentNameGetValue1 = viewModelDepartmentNameGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTimeGetValue = viewModel.getTime();
                    }

                    updateLiveDataRegistration(9, viewModelTimeGetValue);

                if (viewModelTimeGetValue != null) {
                    // read viewModel.time.getValue()
                    viewModelTimeGetValue1 = viewModelTimeGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noteDate
                        viewModelNoteDateGetValue = viewModel.getNoteDate();
                    }

                    updateLiveDataRegistration(10, viewModelNoteDateGetValue);

                if (viewModelNoteDateGetValue != null) {
                    // read viewModel.noteDate.getValue()
                    viewModelNoteDateGetValue1 = viewModelNoteDateGetValue.getValue();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shiftAttributes
                        viewModelShiftAttributesGetValue = viewModel.getShiftAttributes();
                    }

                    updateLiveDataRegistration(11, viewModelShiftAttributesGetValue);

                if (viewModelShiftAttributesGetValue != null) {
                    // read viewModel.shiftAttributes.getValue()
                    viewModelShiftAttributesGetValue1 = viewModelShiftAttributesGetValue.getValue();
                }
            }
            // 0xd000 is 0x1000 for declineButtonClickable plus 0xc000; it does not follow the
            // 0xc0.. pattern because the bit is above 0x800.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.declineButtonClickable
                        viewModelDeclineButtonClickable = viewModel.getDeclineButtonClickable();
                    }

                    updateLiveDataRegistration(12, viewModelDeclineButtonClickable);

                if (viewModelDeclineButtonClickable != null) {
                    // read viewModel.declineButtonClickable.getValue()
                    viewModelDeclineButtonClickableGetValue = viewModelDeclineButtonClickable.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.declineButtonClickable.getValue())
                viewModelDeclineButtonClickableValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeclineButtonClickableGetValue);
            }
            // 0xe000 is 0x2000 for notesWrapperVisibility plus 0xc000.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notesWrapperVisibility
                        viewModelNotesWrapperVisibility = viewModel.getNotesWrapperVisibility();
                    }

                    updateLiveDataRegistration(13, viewModelNotesWrapperVisibility);

                if (viewModelNotesWrapperVisibility != null) {
                    // read viewModel.notesWrapperVisibility.getValue()
                    viewModelNotesWrapperVisibilityGetValue = viewModelNotesWrapperVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.notesWrapperVisibility.getValue())
                viewModelNotesWrapperVisibilityValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotesWrapperVisibilityGetValue);
            }
        }
        // Each write uses exactly the mask of its read block. For example, a facilityName change
        // sets 0x40, so only the 0xc040 block reads the new text and only detailsHospital is
        // updated.
        if ((dirtyFlags & 0xc040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsHospital, viewModelFacilityNameGetValue1);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsPod, viewModelDepartmentNameGetValue1);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsShiftAttributesText, viewModelShiftAttributesGetValue1);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDate, viewModelStartDateGetValue1);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTime, viewModelTimeGetValue1);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            // Attaches mCallback24 and sets the row's clickable flag from the decline value; when
            // the flag is false the row is not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.giveawayLLId, mCallback24, viewModelDeclineButtonClickableValueUnboxed);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteDate, viewModelNoteDateGetValue1);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, viewModelNoteMessageGetValue1);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            // Applies the raw int as a View visibility, so the view model must supply
            // View.VISIBLE, INVISIBLE or GONE values.
            this.notesDetailsLl.setVisibility(viewModelNotesWrapperVisibilityValueInt);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            this.shiftTypeIcon.setImageResource(viewModelShiftTypeImgSrcValueInt);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            // shiftTypeText is written twice, with its text here under 0x20 and its visibility
            // below under 0x4, so either change can happen alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shiftTypeText, viewModelManagedShiftTypeGetValue1);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            this.shiftTypeText.setVisibility(viewModelManagedShiftTypeVisibilityValueInt);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusButton, viewModelSwapStatusTextGetValue1);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            // Attaches mCallback23 and sets swapLLId's clickable state from acceptButtonClickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.swapLLId, mCallback23, viewModelAcceptButtonClickableValueUnboxed);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given when each listener was built in the constructor: 1 for the
        // swap row and 2 for the giveaway row.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.SwapAvailableViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The null check runs on the local copy, so a view model cleared between the check
                // and the call cannot cause a NullPointerException; a tap with no view model set
                // does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The accept handler runs on the view model that is set at tap time, not on
                    // the one present at the last binding pass.
                    viewModel.handleAcceptButtonClick();
                }
                break;
            }
            case 2: {
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.SwapAvailableViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Same pattern as source 1, calling the decline handler instead.
                    viewModel.handleDeclineButtonClick();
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
        flag 5 (0x20L): viewModel.managedShiftType
        flag 6 (0x40L): viewModel.facilityName
        flag 7 (0x80L): viewModel.swapStatusText
        flag 8 (0x100L): viewModel.departmentName
        flag 9 (0x200L): viewModel.time
        flag 10 (0x400L): viewModel.noteDate
        flag 11 (0x800L): viewModel.shiftAttributes
        flag 12 (0x1000L): viewModel.declineButtonClickable
        flag 13 (0x2000L): viewModel.notesWrapperVisibility
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
