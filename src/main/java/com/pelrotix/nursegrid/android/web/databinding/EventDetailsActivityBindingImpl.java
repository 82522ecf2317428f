/*
 * Drives the event details screen from an EventDetailsViewModel. It finds the layout's views,
 * copies 29 LiveData values from the view model into text, checked, enabled, visibility and image
 * properties, and sends eleven click listeners back to view model handler methods. setViewModel
 * (bit 29), invalidateAll (bit 30) and onFieldChange (bits 0–28) each set bits in the shared
 * mDirtyFlags word under the object lock and then request a rebind. executeBindings later takes
 * and clears that word, re-reads and re-observes only the LiveData whose own bit or a whole-model
 * bit is set, and writes only the views tied to those bits. Listeners are attached only on a full
 * invalidate, and each click re-reads the current view model.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Implements the callback Listener interface so each OnClickListener built in the constructor can
 * call back into _internalCallbackOnClick on this object with its own numeric source id.
 */
public class EventDetailsActivityBindingImpl extends EventDetailsActivityBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout binds no included layouts, so mapBindings has no nested
     * bindings to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. These are views located
     * by id rather than by a binding expression, and the constructor reads them from the slots
     * given here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The indexes used here run from 29 to 62 with no gaps, one below the array size of 63
        // that the public constructor passes to mapBindings. Adding another view by id needs the
        // next free index and a larger size. A reused index would overwrite a slot and hand the
        // wrong view to the constructor cast, which fails with ClassCastException or binds the
        // wrong widget.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0–28, read by the constructor, hold the views that carry binding expressions. This
        // table fills only the slots from 29 upward.
        sViewsWithIds.put(R.id.toolbar_wrapper, 29);
        sViewsWithIds.put(R.id.toolbar, 30);
        sViewsWithIds.put(R.id.toolbar_title, 31);
        sViewsWithIds.put(R.id.scroll, 32);
        sViewsWithIds.put(R.id.divider, 33);
        sViewsWithIds.put(R.id.overlap_warning_layout, 34);
        sViewsWithIds.put(R.id.response_status_icon, 35);
        sViewsWithIds.put(R.id.status_button_text, 36);
        sViewsWithIds.put(R.id.header_layout, 37);
        sViewsWithIds.put(R.id.shift_info_text, 38);
        sViewsWithIds.put(R.id.events_date_details_ll, 39);
        sViewsWithIds.put(R.id.colleagues_header_fragment, 40);
        sViewsWithIds.put(R.id.event_details_section, 41);
        sViewsWithIds.put(R.id.manager_notes_ll, 42);
        sViewsWithIds.put(R.id.manager_notes_list_view, 43);
        sViewsWithIds.put(R.id.notes_details_ll, 44);
        sViewsWithIds.put(R.id.label_rl, 45);
        sViewsWithIds.put(R.id.label, 46);
        sViewsWithIds.put(R.id.text_add_new_note, 47);
        sViewsWithIds.put(R.id.loading_notes, 48);
        sViewsWithIds.put(R.id.loading_text, 49);
        sViewsWithIds.put(R.id.loading_notes_pbar, 50);
        sViewsWithIds.put(R.id.notes_edit_ll, 51);
        sViewsWithIds.put(R.id.note_date, 52);
        sViewsWithIds.put(R.id.notes, 53);
        sViewsWithIds.put(R.id.note_list_view, 54);
        sViewsWithIds.put(R.id.shift_actions_ll, 55);
        sViewsWithIds.put(R.id.bottom_button_separator, 56);
        sViewsWithIds.put(R.id.swap_giveaway_LL_id, 57);
        sViewsWithIds.put(R.id.button_swap_image, 58);
        sViewsWithIds.put(R.id.button_swap_text, 59);
        sViewsWithIds.put(R.id.button_giveaway_image, 60);
        sViewsWithIds.put(R.id.button_giveaway_text, 61);
        sViewsWithIds.put(R.id.button_primary_image, 62);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views kept only in this class. The base binding exposes no field for them, yet
     * executeBindings drives their visibility, text or click handling. mboundView0 is the root
     * layout and only has its tag cleared.
     */
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView12 receives both the visibility from slot 9 and the click callback with id 2.
     * mboundView13 receives the text from slot 19.
     */
    private final android.widget.LinearLayout mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.LinearLayout mboundView14;
    private final android.widget.TextView mboundView16;
    private final android.widget.TextView mboundView18;
    private final android.widget.TextView mboundView20;
    /**
     * mboundView22 only gets click callback 7. mboundView23 gets click callback 8 and also its
     * visibility from slot 3, so it can be hidden while mboundView22 stays shown.
     */
    private final android.widget.Button mboundView22;
    private final android.widget.Button mboundView23;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * One listener per clickable view. Each wraps this binding and a fixed source id from 1 to 11,
     * and the number in the field name matches that id. The fields are final and are created once
     * in the constructor. executeBindings reattaches these same instances, so reattaching never
     * allocates new listeners.
     */
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Collects the views from the inflated root. mapBindings returns an array of 63 entries,
     * filled from layout tags and from the sViewsWithIds table, and the private constructor then
     * takes it apart.
     */
    public EventDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array that mapBindings built and assigns each slot to a typed view field.
     */
    private EventDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 29 passed up is the number of observable slots this binding manages. It must match
        // the cases 0–28 in onFieldChange and the slot numbers given to
        // updateLiveDataRegistration. The casts that follow must appear in the base constructor's
        // parameter order, so reordering them binds the wrong views or throws ClassCastException
        // during inflation.
        super(bindingComponent, root, 29
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[56]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.Switch) bindings[15]
            , (androidx.fragment.app.FragmentContainerView) bindings[40]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[46]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.ProgressBar) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.Switch) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (com.google.android.material.textfield.TextInputEditText) bindings[53]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.Switch) bindings[19]
            , (android.widget.Switch) bindings[17]
            , (android.widget.ImageView) bindings[35]
            , (androidx.core.widget.NestedScrollView) bindings[32]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[47]
            , (androidx.appcompat.widget.Toolbar) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.FrameLayout) bindings[29]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views. The tag
        // property is then free for other code on every bound view.
        this.addNoteBtn.setTag(null);
        this.buttonPrimary.setTag(null);
        this.buttonPrimaryText.setTag(null);
        this.chargeToggle.setTag(null);
        this.detailsHospital.setTag(null);
        this.detailsPod.setTag(null);
        this.detailsShiftAttributes.setTag(null);
        this.detailsShiftAttributesText.setTag(null);
        this.detailsWorksite.setTag(null);
        this.eventDate.setTag(null);
        this.eventDepartment.setTag(null);
        this.eventTime.setTag(null);
        this.giveawayLLId.setTag(null);
        this.lowcensusToggle.setTag(null);
        // The views owned by this class are assigned and cleared here. Each must be set before
        // invalidateAll, because the first executeBindings writes to them.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.Button) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.Button) bindings[23];
        this.mboundView23.setTag(null);
        this.overtimeToggle.setTag(null);
        this.preceptorToggle.setTag(null);
        this.shiftTypeIcon.setTag(null);
        this.swapLLId.setTag(null);
        this.swapResultId.setTag(null);
        // Ties this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 9);
        mCallback1 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 7);
        mCallback11 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 11);
        mCallback6 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 10);
        mCallback3 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 3);
        // Runs last so that every field and listener exists before the first pass. It also
        // replaces the all-ones starting value of mDirtyFlags with just bit 30.
        invalidateAll();
    }

    /**
     * Assigns bit 30 rather than ORing it in, so any pending bits are dropped. Every read and
     * write mask in executeBindings includes 0x40000000, so this one bit still forces every
     * LiveData to be re-read and every view to be written. It is also the only bit that attaches
     * the click listeners. For example, 0x40000000 & 0x60000080 is nonzero, so buttonPrimary's
     * visibility is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000000L;
        }
        // Schedules executeBindings instead of running it now, so several changes made close
        // together are written in one pass.
        requestRebind();
    }

    /**
     * Any nonzero dirty bit means a pass is owed. The lock makes the read see writes that were
     * made under the same lock by the change handlers.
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

    /**
     * Id 13 is the only variable this layout declares, and it is the same id that setViewModel
     * passes to notifyPropertyChanged. Any other id returns false so callers can tell the variable
     * does not belong here. A value of the wrong type under id 13 fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.event_details.EventDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before marking it dirty, so the pass that the request triggers reads
     * the new model. Bit 29 sits in every read mask, so all 29 LiveData are fetched again from the
     * new model and observation moves to them. A null model is accepted, and the next pass
     * unregisters every slot and writes default values. Listeners are not reattached, because
     * clicks read mViewModel when they happen.
     */
    @Override
    public void setViewModel(com.pelrotix.nursegrid.android.web.ui.event_details.EventDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        // Informs anyone observing this binding that variable 13 changed. Observers hear about it
        // before the rebind runs.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that a LiveData was registered under in updateLiveDataRegistration,
     * so case N must stay paired with slot N and with bit 1<<N. The cast to LiveData matches what
     * the registration stored. An unknown slot returns false and requests no rebind. A new
     * observed value needs a new slot, a case, a handler, a bit and a higher count in the
     * constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShiftTypeImgSrc((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelManagedShiftTypeVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelButtonPrimaryText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsDeleteEventVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelWorksiteVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelChargeCheckVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelShiftTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelButtonVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelIsPreceptor((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIsShiftReflectionVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelShiftDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelShiftAttributes((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelOverTimeCheckVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelLCAEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelDepartment((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelPreceptorVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelPreceptorCheckVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelLowCensusVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelIsCharge((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelShiftReflectionViewText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelHospital((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelManagedShiftType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelIsLowCensus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeViewModelIsOvertime((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeViewModelShiftAttributesVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 25 :
                return onChangeViewModelChargeVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 26 :
                return onChangeViewModelOverlapsWithAnotherShift((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 27 :
                return onChangeViewModelTogglesVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 28 :
                return onChangeViewModelOverTimeVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler follows the same rule. The LiveData change is reported with fieldId 0, and only
     * then is the slot's bit ORed in and true returned, which makes the framework request a
     * rebind. Any other fieldId changes nothing. Here slot 0 sets bit 0x1, which refreshes only
     * shiftTypeIcon's image.
     */
    private boolean onChangeViewModelShiftTypeImgSrc(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelShiftTypeImgSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2. The next pass re-reads only managedShiftTypeVisible and applies it to
     * eventDepartment's visibility, while the text of that view stays as it is.
     */
    private boolean onChangeViewModelManagedShiftTypeVisible(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelManagedShiftTypeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which rewrites the text of buttonPrimaryText. The visibility of
     * buttonPrimary is governed separately by slot 7.
     */
    private boolean onChangeViewModelButtonPrimaryText(androidx.lifecycle.LiveData<java.lang.String> ViewModelButtonPrimaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which changes only the visibility of mboundView23, the button whose
     * click calls handleDeleteEvent.
     */
    private boolean onChangeViewModelIsDeleteEventVisible(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelIsDeleteEventVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, which re-applies detailsWorksite's visibility.
     */
    private boolean onChangeViewModelWorksiteVisible(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelWorksiteVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which refreshes mboundView16's visibility.
     */
    private boolean onChangeViewModelChargeCheckVisible(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelChargeCheckVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, which rewrites eventTime's text.
     */
    private boolean onChangeViewModelShiftTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelShiftTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80, which re-applies buttonPrimary's visibility. With only this bit set,
     * the mask 0x60000080 selects one read and one write in executeBindings.
     */
    private boolean onChangeViewModelButtonVisible(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100, which updates the checked state of preceptorToggle without touching
     * its visibility from slot 15.
     */
    private boolean onChangeViewModelIsPreceptor(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPreceptor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200, which re-applies mboundView12's visibility. Its click listener stays
     * attached either way.
     */
    private boolean onChangeViewModelIsShiftReflectionVisible(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelIsShiftReflectionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets bit 0x400, which rewrites eventDate's text.
     */
    private boolean onChangeViewModelShiftDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelShiftDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets bit 0x800, which rewrites detailsShiftAttributesText. Its container visibility
     * comes from slot 24 and changes independently.
     */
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
     * Slot 12 sets bit 0x1000, which re-applies mboundView20's visibility.
     */
    private boolean onChangeViewModelOverTimeCheckVisible(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelOverTimeCheckVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets bit 0x2000, which changes only whether lowcensusToggle is enabled.
     */
    private boolean onChangeViewModelLCAEnable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLCAEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 sets bit 0x4000, which rewrites detailsPod's text from department.
     */
    private boolean onChangeViewModelDepartment(androidx.lifecycle.LiveData<java.lang.String> ViewModelDepartment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 sets bit 0x8000, which re-applies preceptorToggle's visibility.
     */
    private boolean onChangeViewModelPreceptorVisible(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPreceptorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 sets bit 0x10000, which re-applies mboundView18's visibility.
     */
    private boolean onChangeViewModelPreceptorCheckVisible(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPreceptorCheckVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 sets bit 0x20000, which re-applies lowcensusToggle's visibility. lowcensusToggle is
     * the one view driven by three slots: 13, 17 and 22.
     */
    private boolean onChangeViewModelLowCensusVisible(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLowCensusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 sets bit 0x40000, which updates the checked state of chargeToggle.
     */
    private boolean onChangeViewModelIsCharge(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCharge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 sets bit 0x80000, which rewrites mboundView13's text.
     */
    private boolean onChangeViewModelShiftReflectionViewText(androidx.lifecycle.LiveData<java.lang.String> ViewModelShiftReflectionViewText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 sets bit 0x100000, which rewrites detailsHospital's text.
     */
    private boolean onChangeViewModelHospital(androidx.lifecycle.LiveData<java.lang.String> ViewModelHospital, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 sets bit 0x200000, which rewrites eventDepartment's text. The visibility of the same
     * view belongs to slot 1.
     */
    private boolean onChangeViewModelManagedShiftType(androidx.lifecycle.LiveData<java.lang.String> ViewModelManagedShiftType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 sets bit 0x400000, which updates the checked state of lowcensusToggle.
     */
    private boolean onChangeViewModelIsLowCensus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLowCensus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 sets bit 0x800000, which updates the checked state of overtimeToggle. For example, a
     * new value in isOvertime arrives as onFieldChange(23, liveData, 0), sets this bit, and the
     * next pass only runs the block masked 0x60800000 and one setChecked call.
     */
    private boolean onChangeViewModelIsOvertime(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsOvertime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 sets bit 0x1000000, which re-applies detailsShiftAttributes' visibility.
     */
    private boolean onChangeViewModelShiftAttributesVisible(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelShiftAttributesVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25 sets bit 0x2000000, which re-applies chargeToggle's visibility.
     */
    private boolean onChangeViewModelChargeVisible(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelChargeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26 sets bit 0x4000000, which re-applies mboundView1's visibility.
     */
    private boolean onChangeViewModelOverlapsWithAnotherShift(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelOverlapsWithAnotherShift, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27 sets bit 0x8000000, which re-applies mboundView14's visibility.
     */
    private boolean onChangeViewModelTogglesVisible(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTogglesVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28 sets bit 0x10000000, the highest per-value bit. It sits just below bit 29 (model
     * replaced) and bit 30 (full invalidate), and it re-applies overtimeToggle's visibility.
     */
    private boolean onChangeViewModelOverTimeVisible(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelOverTimeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Writes pending changes to the views. The work happens in two phases: first every needed
     * LiveData is read into a local variable, then every affected view is written. Which steps run
     * depends only on the dirty bits captured at the start.
     */
    @Override
    protected void executeBindings() {
        // Copies and zeroes the dirty word in one locked step. A change that arrives while views
        // are being written sets a fresh bit and earns its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the whole pass on one model, even if setViewModel runs in
        // the meantime.
        com.pelrotix.nursegrid.android.web.ui.event_details.EventDetailsViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the model or a LiveData is null, or when
        // a LiveData holds no value. That means 0 for ints, false for booleans and null for
        // strings.
        int shiftTypeImgSrcValue = 0;
        int managedShiftTypeVisibleValue = 0;
        java.lang.String buttonPrimaryTextValue = null;
        int deleteEventVisibleValue = 0;
        int worksiteVisibleValue = 0;
        int chargeCheckVisibleValue = 0;
        java.lang.String shiftTimeValue = null;
        int buttonVisibleValue = 0;
        boolean preceptorValue = false;
        int shiftReflectionVisibleValue = 0;
        java.lang.String shiftDateValue = null;
        java.lang.String shiftAttributesValue = null;
        int overTimeCheckVisibleValue = 0;
        boolean lcaEnableValue = false;
        java.lang.String departmentValue = null;
        int preceptorVisibleValue = 0;
        int preceptorCheckVisibleValue = 0;
        int lowCensusVisibleValue = 0;
        boolean chargeValue = false;
        java.lang.String shiftReflectionViewTextValue = null;
        java.lang.String hospitalValue = null;
        java.lang.String managedShiftTypeValue = null;
        boolean lowCensusValue = false;
        boolean overtimeValue = false;
        int shiftAttributesVisibleValue = 0;
        int chargeVisibleValue = 0;
        int overlapsWithAnotherShiftValue = 0;
        int togglesVisibleValue = 0;
        int overTimeVisibleValue = 0;

        // 0x7fffffff covers bits 0 through 30, which is every bit this class ever sets. When none
        // of them is set, the reads are skipped, and the writes below are skipped too because each
        // of their masks falls inside this range.
        if ((dirtyFlags & 0x7fffffffL) != 0) {
            // Each read mask is the slot's own bit ORed with 0x60000000 (bits 29 and 30). A value
            // is therefore re-read when it changed, when the model was replaced, or on a full
            // invalidate. For example, after setViewModel the flags hold 0x20000000, and
            // 0x20000000 & 0x60000001 is nonzero.
            if ((dirtyFlags & 0x60000001L) != 0) {
                // read viewModel.shiftTypeImgSrc
                androidx.lifecycle.LiveData<java.lang.Integer> shiftTypeImgSrc = null;
                // With no model the LiveData stays null, so the registration below drops slot 0's
                // old observer and the image value falls back to 0.
                if (viewModel != null) {
                    shiftTypeImgSrc = viewModel.getShiftTypeImgSrc();
                }
                // Each read calls this, even when the LiveData object is unchanged. That moves
                // slot 0's observation to whatever the current model returns, so replacing or
                // nulling the model stops updates from the old one.
                updateLiveDataRegistration(0, shiftTypeImgSrc);
                // safeUnbox turns a null Integer into 0, so an unset or missing value never throws
                // here.
                shiftTypeImgSrcValue = androidx.databinding.ViewDataBinding.safeUnbox(shiftTypeImgSrc != null ? shiftTypeImgSrc.getValue() : null);
            }
            if ((dirtyFlags & 0x60000002L) != 0) {
                // read viewModel.managedShiftTypeVisible
                androidx.lifecycle.LiveData<java.lang.Integer> managedShiftTypeVisible = null;
                if (viewModel != null) {
                    managedShiftTypeVisible = viewModel.isManagedShiftTypeVisible();
                }
                updateLiveDataRegistration(1, managedShiftTypeVisible);
                // The visibility code is passed on as a raw int. A null maps to 0, which is
                // View.VISIBLE, so eventDepartment shows when no value is available.
                managedShiftTypeVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(managedShiftTypeVisible != null ? managedShiftTypeVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x60000004L) != 0) {
                // read viewModel.buttonPrimaryText
                androidx.lifecycle.LiveData<java.lang.String> buttonPrimaryText = null;
                if (viewModel != null) {
                    buttonPrimaryText = viewModel.getButtonPrimaryText();
                }
                updateLiveDataRegistration(2, buttonPrimaryText);
                // Strings are not unboxed, so a null text value reaches setText as null.
                buttonPrimaryTextValue = buttonPrimaryText != null ? buttonPrimaryText.getValue() : null;
            }
            if ((dirtyFlags & 0x60000008L) != 0) {
                // read viewModel.isDeleteEventVisible
                androidx.lifecycle.LiveData<java.lang.Integer> deleteEventVisible = null;
                if (viewModel != null) {
                    deleteEventVisible = viewModel.isDeleteEventVisible();
                }
                updateLiveDataRegistration(3, deleteEventVisible);
                // This value controls whether mboundView23 is visible, not what it does when
                // clicked.
                deleteEventVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(deleteEventVisible != null ? deleteEventVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x60000010L) != 0) {
                // read viewModel.worksiteVisible
                androidx.lifecycle.LiveData<java.lang.Integer> worksiteVisible = null;
                if (viewModel != null) {
                    worksiteVisible = viewModel.isWorksiteVisible();
                }
                updateLiveDataRegistration(4, worksiteVisible);
                worksiteVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(worksiteVisible != null ? worksiteVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x60000020L) != 0) {
                // read viewModel.chargeCheckVisible
                androidx.lifecycle.LiveData<java.lang.Integer> chargeCheckVisible = null;
                if (viewModel != null) {
                    chargeCheckVisible = viewModel.getChargeCheckVisible();
                }
                updateLiveDataRegistration(5, chargeCheckVisible);
                chargeCheckVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(chargeCheckVisible != null ? chargeCheckVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x60000040L) != 0) {
                // read viewModel.shiftTime
                androidx.lifecycle.LiveData<java.lang.String> shiftTime = null;
                if (viewModel != null) {
                    shiftTime = viewModel.getShiftTime();
                }
                updateLiveDataRegistration(6, shiftTime);
                // The time string goes to eventTime unchanged, with no formatting applied in this
                // class.
                shiftTimeValue = shiftTime != null ? shiftTime.getValue() : null;
            }
            if ((dirtyFlags & 0x60000080L) != 0) {
                // read viewModel.buttonVisible
                androidx.lifecycle.LiveData<java.lang.Integer> buttonVisible = null;
                if (viewModel != null) {
                    buttonVisible = viewModel.isButtonVisible();
                }
                updateLiveDataRegistration(7, buttonVisible);
                // Observation of slot 7 is re-registered here, so buttonPrimary follows only the
                // LiveData of the current model.
                buttonVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(buttonVisible != null ? buttonVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x60000100L) != 0) {
                // read viewModel.isPreceptor
                androidx.lifecycle.LiveData<java.lang.Boolean> preceptor = null;
                if (viewModel != null) {
                    preceptor = viewModel.isPreceptor();
                }
                updateLiveDataRegistration(8, preceptor);
                // Boolean values unbox null to false, so a missing value leaves preceptorToggle
                // unchecked.
                preceptorValue = androidx.databinding.ViewDataBinding.safeUnbox(preceptor != null ? preceptor.getValue() : null);
            }
            if ((dirtyFlags & 0x60000200L) != 0) {
                // read viewModel.isShiftReflectionVisible
                androidx.lifecycle.LiveData<java.lang.Integer> shiftReflectionVisible = null;
                if (viewModel != null) {
                    shiftReflectionVisible = viewModel.isShiftReflectionVisible();
                }
                updateLiveDataRegistration(9, shiftReflectionVisible);
                // A null here gives 0, which shows mboundView12 even without a model.
                shiftReflectionVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(shiftReflectionVisible != null ? shiftReflectionVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x60000400L) != 0) {
                // read viewModel.shiftDate
                androidx.lifecycle.LiveData<java.lang.String> shiftDate = null;
                if (viewModel != null) {
                    shiftDate = viewModel.getShiftDate();
                }
                updateLiveDataRegistration(10, shiftDate);
                shiftDateValue = shiftDate != null ? shiftDate.getValue() : null;
            }
            if ((dirtyFlags & 0x60000800L) != 0) {
                // read viewModel.shiftAttributes
                androidx.lifecycle.LiveData<java.lang.String> shiftAttributes = null;
                if (viewModel != null) {
                    shiftAttributes = viewModel.getShiftAttributes();
                }
                updateLiveDataRegistration(11, shiftAttributes);
                // The attributes text and its visibility (slot 24) are read independently and may
                // disagree, for example a visible section with null text.
                shiftAttributesValue = shiftAttributes != null ? shiftAttributes.getValue() : null;
            }
            if ((dirtyFlags & 0x60001000L) != 0) {
                // read viewModel.overTimeCheckVisible
                androidx.lifecycle.LiveData<java.lang.Integer> overTimeCheckVisible = null;
                if (viewModel != null) {
                    overTimeCheckVisible = viewModel.getOverTimeCheckVisible();
                }
                updateLiveDataRegistration(12, overTimeCheckVisible);
                overTimeCheckVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(overTimeCheckVisible != null ? overTimeCheckVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x60002000L) != 0) {
                // read viewModel.LCAEnable
                androidx.lifecycle.LiveData<java.lang.Boolean> lcaEnable = null;
                if (viewModel != null) {
                    lcaEnable = viewModel.isLCAEnable();
                }
                updateLiveDataRegistration(13, lcaEnable);
                // A missing LCAEnable value unboxes to false, which disables lowcensusToggle.
                lcaEnableValue = androidx.databinding.ViewDataBinding.safeUnbox(lcaEnable != null ? lcaEnable.getValue() : null);
            }
            if ((dirtyFlags & 0x60004000L) != 0) {
                // read viewModel.department
                androidx.lifecycle.LiveData<java.lang.String> department = null;
                if (viewModel != null) {
                    department = viewModel.getDepartment();
                }
                updateLiveDataRegistration(14, department);
                // The department string feeds detailsPod. The separate managedShiftType string in
                // slot 21 feeds eventDepartment.
                departmentValue = department != null ? department.getValue() : null;
            }
            if ((dirtyFlags & 0x60008000L) != 0) {
                // read viewModel.isPreceptorVisible
                androidx.lifecycle.LiveData<java.lang.Integer> preceptorVisible = null;
                if (viewModel != null) {
                    preceptorVisible = viewModel.isPreceptorVisible();
                }
                updateLiveDataRegistration(15, preceptorVisible);
                preceptorVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(preceptorVisible != null ? preceptorVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x60010000L) != 0) {
                // read viewModel.preceptorCheckVisible
                androidx.lifecycle.LiveData<java.lang.Integer> preceptorCheckVisible = null;
                if (viewModel != null) {
                    preceptorCheckVisible = viewModel.getPreceptorCheckVisible();
                }
                updateLiveDataRegistration(16, preceptorCheckVisible);
                // This visibility applies to mboundView18, not to preceptorToggle, which takes its
                // visibility from slot 15.
                preceptorCheckVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(preceptorCheckVisible != null ? preceptorCheckVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x60020000L) != 0) {
                // read viewModel.isLowCensusVisible
                androidx.lifecycle.LiveData<java.lang.Integer> lowCensusVisible = null;
                if (viewModel != null) {
                    lowCensusVisible = viewModel.isLowCensusVisible();
                }
                updateLiveDataRegistration(17, lowCensusVisible);
                lowCensusVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(lowCensusVisible != null ? lowCensusVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x60040000L) != 0) {
                // read viewModel.isCharge
                androidx.lifecycle.LiveData<java.lang.Boolean> charge = null;
                if (viewModel != null) {
                    charge = viewModel.isCharge();
                }
                updateLiveDataRegistration(18, charge);
                // Only the checked state comes from here. chargeToggle's clicks go to
                // handleChargeToggled through callback 3.
                chargeValue = androidx.databinding.ViewDataBinding.safeUnbox(charge != null ? charge.getValue() : null);
            }
            if ((dirtyFlags & 0x60080000L) != 0) {
                // read viewModel.shiftReflectionViewText
                androidx.lifecycle.LiveData<java.lang.String> shiftReflectionViewText = null;
                if (viewModel != null) {
                    shiftReflectionViewText = viewModel.getShiftReflectionViewText();
                }
                updateLiveDataRegistration(19, shiftReflectionViewText);
                shiftReflectionViewTextValue = shiftReflectionViewText != null ? shiftReflectionViewText.getValue() : null;
            }
            if ((dirtyFlags & 0x60100000L) != 0) {
                // read viewModel.hospital
                androidx.lifecycle.LiveData<java.lang.String> hospital = null;
                if (viewModel != null) {
                    hospital = viewModel.getHospital();
                }
                updateLiveDataRegistration(20, hospital);
                // The hospital string goes to detailsHospital and is left null when absent.
                hospitalValue = hospital != null ? hospital.getValue() : null;
            }
            if ((dirtyFlags & 0x60200000L) != 0) {
                // read viewModel.managedShiftType
                androidx.lifecycle.LiveData<java.lang.String> managedShiftType = null;
                if (viewModel != null) {
                    managedShiftType = viewModel.getManagedShiftType();
                }
                updateLiveDataRegistration(21, managedShiftType);
                managedShiftTypeValue = managedShiftType != null ? managedShiftType.getValue() : null;
            }
            if ((dirtyFlags & 0x60400000L) != 0) {
                // read viewModel.isLowCensus
                androidx.lifecycle.LiveData<java.lang.Boolean> lowCensus = null;
                if (viewModel != null) {
                    lowCensus = viewModel.isLowCensus();
                }
                updateLiveDataRegistration(22, lowCensus);
                // lowcensusToggle's checked state is read independently of its enabled and visible
                // states.
                lowCensusValue = androidx.databinding.ViewDataBinding.safeUnbox(lowCensus != null ? lowCensus.getValue() : null);
            }
            if ((dirtyFlags & 0x60800000L) != 0) {
                // read viewModel.isOvertime
                androidx.lifecycle.LiveData<java.lang.Boolean> overtime = null;
                if (viewModel != null) {
                    overtime = viewModel.isOvertime();
                }
                updateLiveDataRegistration(23, overtime);
                // overtimeToggle's checked state is read here, and its visibility comes from slot
                // 28.
                overtimeValue = androidx.databinding.ViewDataBinding.safeUnbox(overtime != null ? overtime.getValue() : null);
            }
            if ((dirtyFlags & 0x61000000L) != 0) {
                // read viewModel.shiftAttributesVisible
                androidx.lifecycle.LiveData<java.lang.Integer> shiftAttributesVisible = null;
                if (viewModel != null) {
                    shiftAttributesVisible = viewModel.getShiftAttributesVisible();
                }
                updateLiveDataRegistration(24, shiftAttributesVisible);
                shiftAttributesVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(shiftAttributesVisible != null ? shiftAttributesVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x62000000L) != 0) {
                // read viewModel.chargeVisible
                androidx.lifecycle.LiveData<java.lang.Integer> chargeVisible = null;
                if (viewModel != null) {
                    chargeVisible = viewModel.isChargeVisible();
                }
                updateLiveDataRegistration(25, chargeVisible);
                chargeVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(chargeVisible != null ? chargeVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x64000000L) != 0) {
                // read viewModel.overlapsWithAnotherShift
                androidx.lifecycle.LiveData<java.lang.Integer> overlapsWithAnotherShift = null;
                if (viewModel != null) {
                    overlapsWithAnotherShift = viewModel.getOverlapsWithAnotherShift();
                }
                updateLiveDataRegistration(26, overlapsWithAnotherShift);
                // This int is applied to mboundView1, so a missing value shows that view.
                overlapsWithAnotherShiftValue = androidx.databinding.ViewDataBinding.safeUnbox(overlapsWithAnotherShift != null ? overlapsWithAnotherShift.getValue() : null);
            }
            if ((dirtyFlags & 0x68000000L) != 0) {
                // read viewModel.togglesVisible
                androidx.lifecycle.LiveData<java.lang.Integer> togglesVisible = null;
                if (viewModel != null) {
                    togglesVisible = viewModel.getTogglesVisible();
                }
                updateLiveDataRegistration(27, togglesVisible);
                // Controls mboundView14 as a whole. The individual toggles keep their own
                // visibility slots.
                togglesVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(togglesVisible != null ? togglesVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x70000000L) != 0) {
                // read viewModel.overTimeVisible
                androidx.lifecycle.LiveData<java.lang.Integer> overTimeVisible = null;
                if (viewModel != null) {
                    overTimeVisible = viewModel.isOverTimeVisible();
                }
                updateLiveDataRegistration(28, overTimeVisible);
                // This is the last read. The masks run up to 0x70000000, which is bit 28 joined
                // with bits 29 and 30.
                overTimeVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(overTimeVisible != null ? overTimeVisible.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40000000L) != 0) {
            // Bit 30 appears only after invalidateAll, so listeners are attached on the first pass
            // and on later full invalidates. They are not attached when only the model changes,
            // which is safe because each callback reads mViewModel at click time.
            this.addNoteBtn.setOnClickListener(mCallback1);
            this.chargeToggle.setOnClickListener(mCallback3);
            this.giveawayLLId.setOnClickListener(mCallback10);
            this.lowcensusToggle.setOnClickListener(mCallback6);
            this.mboundView12.setOnClickListener(mCallback2);
            this.mboundView22.setOnClickListener(mCallback7);
            this.mboundView23.setOnClickListener(mCallback8);
            this.overtimeToggle.setOnClickListener(mCallback5);
            this.preceptorToggle.setOnClickListener(mCallback4);
            this.swapLLId.setOnClickListener(mCallback9);
            this.swapResultId.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x60000080L) != 0) {
            // The unboxed int goes straight to setVisibility, so the view model must supply a View
            // visibility constant. Any other number gives undefined visibility.
            this.buttonPrimary.setVisibility(buttonVisibleValue);
        }
        if ((dirtyFlags & 0x60000004L) != 0) {
            // The library adapter is used instead of calling setText on the view directly. A null
            // value is handed to it as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonPrimaryText, buttonPrimaryTextValue);
        }
        if ((dirtyFlags & 0x60040000L) != 0) {
            // The library adapter changes the checked state only when it differs from the view's
            // current state. Writing back a value the user just produced therefore does not toggle
            // again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chargeToggle, chargeValue);
        }
        if ((dirtyFlags & 0x62000000L) != 0) {
            // Checked state and visibility for chargeToggle come from different bits, so either
            // one can change without re-applying the other.
            this.chargeToggle.setVisibility(chargeVisibleValue);
        }
        if ((dirtyFlags & 0x60100000L) != 0) {
            // Written only when bit 0x100000 or a whole-model bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsHospital, hospitalValue);
        }
        if ((dirtyFlags & 0x60004000L) != 0) {
            // detailsPod shows the department value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsPod, departmentValue);
        }
        if ((dirtyFlags & 0x61000000L) != 0) {
            // Hides or shows the attributes container independently of the text written into
            // detailsShiftAttributesText.
            this.detailsShiftAttributes.setVisibility(shiftAttributesVisibleValue);
        }
        if ((dirtyFlags & 0x60000800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsShiftAttributesText, shiftAttributesValue);
        }
        if ((dirtyFlags & 0x60000010L) != 0) {
            // Only the visibility of detailsWorksite is bound here. Its contents are not set
            // anywhere in this class.
            this.detailsWorksite.setVisibility(worksiteVisibleValue);
        }
        if ((dirtyFlags & 0x60000400L) != 0) {
            // Writes the date string into eventDate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDate, shiftDateValue);
        }
        if ((dirtyFlags & 0x60200000L) != 0) {
            // eventDepartment takes its text from managedShiftType and its visibility from
            // managedShiftTypeVisible. Both are applied in the same pass when both bits are set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDepartment, managedShiftTypeValue);
        }
        if ((dirtyFlags & 0x60000002L) != 0) {
            // Applied after the text, so on a full pass the view receives its new content before
            // becoming visible.
            this.eventDepartment.setVisibility(managedShiftTypeVisibleValue);
        }
        if ((dirtyFlags & 0x60000040L) != 0) {
            // Writes the time string into eventTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTime, shiftTimeValue);
        }
        if ((dirtyFlags & 0x60400000L) != 0) {
            // Checked, enabled and visible for lowcensusToggle come from three independent slots,
            // 22, 13 and 17.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.lowcensusToggle, lowCensusValue);
        }
        if ((dirtyFlags & 0x60002000L) != 0) {
            // A false LCAEnable value disables the toggle, so its click callback 6 cannot fire
            // until the value becomes true again.
            this.lowcensusToggle.setEnabled(lcaEnableValue);
        }
        if ((dirtyFlags & 0x60020000L) != 0) {
            // Re-applies the visibility of lowcensusToggle from slot 17.
            this.lowcensusToggle.setVisibility(lowCensusVisibleValue);
        }
        if ((dirtyFlags & 0x64000000L) != 0) {
            // mboundView1's visibility follows overlapsWithAnotherShift.
            this.mboundView1.setVisibility(overlapsWithAnotherShiftValue);
        }
        if ((dirtyFlags & 0x60000200L) != 0) {
            // Hides or shows mboundView12, the view whose click calls handleShiftReflectionEvent.
            this.mboundView12.setVisibility(shiftReflectionVisibleValue);
        }
        if ((dirtyFlags & 0x60080000L) != 0) {
            // Writes the text from slot 19 into mboundView13.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, shiftReflectionViewTextValue);
        }
        if ((dirtyFlags & 0x68000000L) != 0) {
            // Hides or shows mboundView14 as one unit.
            this.mboundView14.setVisibility(togglesVisibleValue);
        }
        if ((dirtyFlags & 0x60000020L) != 0) {
            // The three visibilities written here come from slots 5, 16 and 12.
            this.mboundView16.setVisibility(chargeCheckVisibleValue);
        }
        if ((dirtyFlags & 0x60010000L) != 0) {
            this.mboundView18.setVisibility(preceptorCheckVisibleValue);
        }
        if ((dirtyFlags & 0x60001000L) != 0) {
            this.mboundView20.setVisibility(overTimeCheckVisibleValue);
        }
        if ((dirtyFlags & 0x60000008L) != 0) {
            // Hiding mboundView23 also keeps its handleDeleteEvent click from being reached,
            // because a hidden view receives no clicks.
            this.mboundView23.setVisibility(deleteEventVisibleValue);
        }
        if ((dirtyFlags & 0x60800000L) != 0) {
            // overtimeToggle gets checked from slot 23 and visibility from slot 28.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.overtimeToggle, overtimeValue);
        }
        if ((dirtyFlags & 0x70000000L) != 0) {
            // The mask 0x70000000 combines bit 28 with the two whole-model bits.
            this.overtimeToggle.setVisibility(overTimeVisibleValue);
        }
        if ((dirtyFlags & 0x60000100L) != 0) {
            // preceptorToggle gets checked from slot 8 and visibility from slot 15.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.preceptorToggle, preceptorValue);
        }
        if ((dirtyFlags & 0x60008000L) != 0) {
            this.preceptorToggle.setVisibility(preceptorVisibleValue);
        }
        if ((dirtyFlags & 0x60000001L) != 0) {
            // The value is passed as a resource id. With no model or value the id is 0.
            this.shiftTypeIcon.setImageResource(shiftTypeImgSrcValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.pelrotix.nursegrid.android.web.ui.event_details.EventDetailsViewModel viewModel = mViewModel;

        // sourceId is the id fixed in the constructor for the clicked view: 1 addNoteBtn, 2
        // mboundView12, 3 chargeToggle, 4 preceptorToggle, 5 overtimeToggle, 6 lowcensusToggle, 7
        // mboundView22, 8 mboundView23, 9 swapLLId, 10 giveawayLLId, 11 swapResultId. The model
        // was copied into a local once, so it cannot turn null between the check and the call. An
        // id outside 1–11 does nothing.
        switch(sourceId) {
            // The add-note view calls handleNoteBtnClick. When no model is set the click is
            // ignored.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.handleNoteBtnClick();
                }
                break;
            }
            // mboundView12 calls handleShiftReflectionEvent, and only while a model is attached.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.handleShiftReflectionEvent();
                }
                break;
            }
            // The toggles are wired through click listeners rather than checked-change listeners.
            // Programmatic setChecked calls in executeBindings therefore never reach
            // handleChargeToggled.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.handleChargeToggled();
                }
                break;
            }
            // A preceptorToggle click goes to handlePreceptorToggled. Its checked state is written
            // back later from the isPreceptor LiveData.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.handlePreceptorToggled();
                }
                break;
            }
            // An overtimeToggle click goes to handleOvertimeToggled.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.handleOvertimeToggled();
                }
                break;
            }
            // Reached only while lowcensusToggle is enabled. It calls handleLowCensusToggled.
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.handleLowCensusToggled();
                }
                break;
            }
            // mboundView22 calls handleAddAnEvent. This button has no bound visibility, so it is
            // governed only by the layout.
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.handleAddAnEvent();
                }
                break;
            }
            // mboundView23 calls handleDeleteEvent, and its visibility comes from slot 3.
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.handleDeleteEvent();
                }
                break;
            }
            // The swap view swapLLId calls handleSwapButtonClick.
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.handleSwapButtonClick();
                }
                break;
            }
            // giveawayLLId calls handleGiveAwayButtonClick.
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.handleGiveAwayButtonClick();
                }
                break;
            }
            // swapResultId calls handleRetractBtnOnClick. A click with no model attached does
            // nothing.
            case 11: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.handleRetractBtnOnClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.shiftTypeImgSrc
        flag 1 (0x2L): viewModel.managedShiftTypeVisible
        flag 2 (0x4L): viewModel.buttonPrimaryText
        flag 3 (0x8L): viewModel.isDeleteEventVisible
        flag 4 (0x10L): viewModel.worksiteVisible
        flag 5 (0x20L): viewModel.chargeCheckVisible
        flag 6 (0x40L): viewModel.shiftTime
        flag 7 (0x80L): viewModel.buttonVisible
        flag 8 (0x100L): viewModel.isPreceptor
        flag 9 (0x200L): viewModel.isShiftReflectionVisible
        flag 10 (0x400L): viewModel.shiftDate
        flag 11 (0x800L): viewModel.shiftAttributes
        flag 12 (0x1000L): viewModel.overTimeCheckVisible
        flag 13 (0x2000L): viewModel.LCAEnable
        flag 14 (0x4000L): viewModel.department
        flag 15 (0x8000L): viewModel.isPreceptorVisible
        flag 16 (0x10000L): viewModel.preceptorCheckVisible
        flag 17 (0x20000L): viewModel.isLowCensusVisible
        flag 18 (0x40000L): viewModel.isCharge
        flag 19 (0x80000L): viewModel.shiftReflectionViewText
        flag 20 (0x100000L): viewModel.hospital
        flag 21 (0x200000L): viewModel.managedShiftType
        flag 22 (0x400000L): viewModel.isLowCensus
        flag 23 (0x800000L): viewModel.isOvertime
        flag 24 (0x1000000L): viewModel.shiftAttributesVisible
        flag 25 (0x2000000L): viewModel.chargeVisible
        flag 26 (0x4000000L): viewModel.overlapsWithAnotherShift
        flag 27 (0x8000000L): viewModel.togglesVisible
        flag 28 (0x10000000L): viewModel.overTimeVisible
        flag 29 (0x20000000L): viewModel
        flag 30 (0x40000000L): null
    flag mapping end*/
}
