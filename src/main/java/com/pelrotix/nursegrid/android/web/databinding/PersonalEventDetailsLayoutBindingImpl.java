/*
 * Keeps the views of the personal event details screen in step with an EventDetailsViewModel and
 * sends two button clicks back to it. Ten LiveData values from the model each own one dirty bit
 * (0x1 to 0x200), the model variable owns 0x400, and 0x800 means "everything". Change callbacks
 * and setters only set bits and ask for a rebind. executeBindings later clears the bits, rereads
 * only the values whose bits were set, and writes them into the views. A value's block runs when
 * its own bit, 0x400 or 0x800 is set.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

public class PersonalEventDetailsLayoutBindingImpl extends PersonalEventDetailsLayoutBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included inside this one, so there is no include table to pass to
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to the slot indices 15 to 37 of the bindings array. Slots 0 to 14 are
        // filled without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_wrapper, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.toolbar_title, 17);
        sViewsWithIds.put(R.id.details_ll, 18);
        sViewsWithIds.put(R.id.response_status_icon, 19);
        sViewsWithIds.put(R.id.status_button_text, 20);
        sViewsWithIds.put(R.id.header_layout, 21);
        sViewsWithIds.put(R.id.events_date_details_ll, 22);
        sViewsWithIds.put(R.id.divider, 23);
        sViewsWithIds.put(R.id.manager_notes_ll, 24);
        sViewsWithIds.put(R.id.manager_notes_list_view, 25);
        sViewsWithIds.put(R.id.notes_details_ll, 26);
        sViewsWithIds.put(R.id.label_rl, 27);
        sViewsWithIds.put(R.id.label, 28);
        sViewsWithIds.put(R.id.text_add_new_note, 29);
        sViewsWithIds.put(R.id.loading_notes, 30);
        sViewsWithIds.put(R.id.loading_text, 31);
        sViewsWithIds.put(R.id.loading_notes_pbar, 32);
        sViewsWithIds.put(R.id.notes_edit_ll, 33);
        sViewsWithIds.put(R.id.note_date, 34);
        sViewsWithIds.put(R.id.notes, 35);
        sViewsWithIds.put(R.id.note_list_view, 36);
        sViewsWithIds.put(R.id.event_delete_ll, 37);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Its click runs handleDeleteEvent on the model (callback id 2).
     */
    @NonNull
    private final android.widget.Button mboundView14;
    /**
     * Its visibility comes from the model's overlapsWithAnotherShift value, the same value used
     * for patientListButton.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Each callback keeps this binding and an id (1 or 2), and a click is routed back through
     * _internalCallbackOnClick with that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    // dirty flag bits
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PersonalEventDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the size of the bindings array, one slot for each index from 0 to 37 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private PersonalEventDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed LiveData slots, matching cases 0 to 9 in onFieldChange and
        // the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.ProgressBar) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (com.google.android.material.textfield.TextInputEditText) bindings[35]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[15]
            );
        // Each view's tag is cleared once the view is held in a field, so later code can use the
        // tag for its own data.
        this.addNoteBtn.setTag(null);
        this.calendarName.setTag(null);
        this.calendarTypeIcon.setTag(null);
        this.cityZipcodeName.setTag(null);
        this.eventDate.setTag(null);
        this.eventLocationLl.setTag(null);
        this.eventLocationSection.setTag(null);
        this.eventName.setTag(null);
        this.eventTime.setTag(null);
        this.locationPlaceName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.patientListButton.setTag(null);
        this.streetName.setTag(null);
        // Marks the root view as owned by this binding, so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback30 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        // The listeners must exist before invalidateAll, because the first binding pass attaches
        // them to the buttons.
        mCallback29 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only 0x800, yet every block in executeBindings tests a mask that contains 0x800, so all
     * views and both listeners are redone. For example, 0x800 & 0xc01 is not zero, so calendarName
     * is reread.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The same lock guards every read and write of mDirtyFlags, because change callbacks and
        // the binding pass may run on different threads.
        synchronized(this) {
            // Any bit that is set means a pass has not yet applied some change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 13, the same id that setViewModel reports. Any other id changes
     * nothing and returns false, so the caller can tell that the variable was not used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.event_details.EventDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.event_details.EventDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is part of every value mask, so a new model makes all ten LiveData be read
            // again and registered against the new model. It does not touch the listeners (0x800),
            // which read mViewModel at click time anyway.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, so each case here matches one
     * read in executeBindings. For example, slot 3 is locationPlaceName and sets bit 0x8. An
     * unknown slot returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCalendarName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEventTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLocationLayoutVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelLocationPlaceName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEventName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelOverlapsWithAnotherShift((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelLocationCityPostalCode((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelEventDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelLocationStreetName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCalendarIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCalendarName(androidx.lifecycle.LiveData<java.lang.String> ViewModelCalendarName, int fieldId) {
        // Only fieldId 0 marks the value dirty. Any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1, which sets bit 0x2.
     */
    private boolean onChangeViewModelEventTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelEventTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLocationLayoutVisible(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelIsLocationLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationPlaceName(androidx.lifecycle.LiveData<java.lang.String> ViewModelLocationPlaceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEventName(androidx.lifecycle.LiveData<java.lang.String> ViewModelEventName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOverlapsWithAnotherShift(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelOverlapsWithAnotherShift, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationCityPostalCode(androidx.lifecycle.LiveData<java.lang.String> ViewModelLocationCityPostalCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEventDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelEventDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationStreetName(androidx.lifecycle.LiveData<java.lang.String> ViewModelLocationStreetName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalendarIcon(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCalendarIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. A change to eventTime sets bit 0x2, and 0x2 & 0xc02 is not zero, so
     * eventTime is reread and eventTime's text is set. Every other block finds its mask & 0x2
     * equal to zero and is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A change that arrives
            // during the pass sets a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCalendarNameGetValue = null;
        java.lang.String viewModelEventTimeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIsLocationLayoutVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCalendarName = null;
        int viewModelCalendarIconGetValue = 0;
        int viewModelIsLocationLayoutVisibleGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLocationPlaceName = null;
        java.lang.String viewModelLocationPlaceNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEventTime = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCalendarIcon = null;
        java.lang.String viewModelEventDateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOverlapsWithAnotherShift = null;
        int viewModelOverlapsWithAnotherShiftGetValue = 0;
        java.lang.String viewModelEventNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEventDate = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLocationCityPostalCode = null;
        java.lang.String viewModelLocationStreetNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEventNameVM = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLocationStreetName = null;
        java.lang.String viewModelLocationCityPostalCodeGetValue = null;
        java.lang.Integer viewModelCalendarIconVMGetValue = null;
        java.lang.Integer viewModelOverlapsWithAnotherShiftVMGetValue = null;
        java.lang.Integer viewModelIsLocationLayoutVisibleVMGetValue = null;
        com.pelrotix.nursegrid.android.web.ui.event_details.EventDetailsViewModel viewModel = mViewModel;

        // 0xfff covers all twelve bits. The reads below run only when at least one bit is set.
        if ((dirtyFlags & 0xfffL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.calendarName
                        viewModelCalendarName = viewModel.getCalendarName();
                    }
                    // Called even when the model or its LiveData is null, so slot 0 always follows
                    // what the current model returns.
                    updateLiveDataRegistration(0, viewModelCalendarName);


                    // A null LiveData leaves the value null, and setText then receives null.
                    if (viewModelCalendarName != null) {
                        // read viewModel.calendarName.getValue()
                        viewModelCalendarNameGetValue = viewModelCalendarName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eventTime
                        viewModelEventTime = viewModel.getEventTime();
                    }
                    updateLiveDataRegistration(1, viewModelEventTime);


                    if (viewModelEventTime != null) {
                        // read viewModel.eventTime.getValue()
                        viewModelEventTimeGetValue = viewModelEventTime.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLocationLayoutVisible
                        viewModelIsLocationLayoutVisible = viewModel.isLocationLayoutVisible();
                    }
                    updateLiveDataRegistration(2, viewModelIsLocationLayoutVisible);


                    // safeUnbox below turns a null Integer into 0, and 0 is View.VISIBLE. So a
                    // missing value leaves the location views shown.
                    if (viewModelIsLocationLayoutVisible != null) {
                        // read viewModel.isLocationLayoutVisible.getValue()
                        viewModelIsLocationLayoutVisibleVMGetValue = viewModelIsLocationLayoutVisible.getValue();
                    }


                    // read SafeUnbox.unbox(viewModel.isLocationLayoutVisible.getValue())
                    viewModelIsLocationLayoutVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLocationLayoutVisibleVMGetValue);
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationPlaceName
                        viewModelLocationPlaceName = viewModel.getLocationPlaceName();
                    }
                    updateLiveDataRegistration(3, viewModelLocationPlaceName);


                    if (viewModelLocationPlaceName != null) {
                        // read viewModel.locationPlaceName.getValue()
                        viewModelLocationPlaceNameGetValue = viewModelLocationPlaceName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eventName
                        viewModelEventNameVM = viewModel.getEventName();
                    }
                    updateLiveDataRegistration(4, viewModelEventNameVM);


                    if (viewModelEventNameVM != null) {
                        // read viewModel.eventName.getValue()
                        viewModelEventNameGetValue = viewModelEventNameVM.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.overlapsWithAnotherShift
                        viewModelOverlapsWithAnotherShift = viewModel.getOverlapsWithAnotherShift();
                    }
                    updateLiveDataRegistration(5, viewModelOverlapsWithAnotherShift);


                    if (viewModelOverlapsWithAnotherShift != null) {
                        // read viewModel.overlapsWithAnotherShift.getValue()
                        viewModelOverlapsWithAnotherShiftVMGetValue = viewModelOverlapsWithAnotherShift.getValue();
                    }


                    // read SafeUnbox.unbox(viewModel.overlapsWithAnotherShift.getValue())
                    viewModelOverlapsWithAnotherShiftGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOverlapsWithAnotherShiftVMGetValue);
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationCityPostalCode
                        viewModelLocationCityPostalCode = viewModel.getLocationCityPostalCode();
                    }
                    updateLiveDataRegistration(6, viewModelLocationCityPostalCode);


                    if (viewModelLocationCityPostalCode != null) {
                        // read viewModel.locationCityPostalCode.getValue()
                        viewModelLocationCityPostalCodeGetValue = viewModelLocationCityPostalCode.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eventDate
                        viewModelEventDate = viewModel.getEventDate();
                    }
                    updateLiveDataRegistration(7, viewModelEventDate);


                    if (viewModelEventDate != null) {
                        // read viewModel.eventDate.getValue()
                        viewModelEventDateGetValue = viewModelEventDate.getValue();
                    }
            }
            // 0xd00 is bit 0x100 plus 0x400 and 0x800, the streetName slot.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationStreetName
                        viewModelLocationStreetName = viewModel.getLocationStreetName();
                    }
                    updateLiveDataRegistration(8, viewModelLocationStreetName);


                    if (viewModelLocationStreetName != null) {
                        // read viewModel.locationStreetName.getValue()
                        viewModelLocationStreetNameGetValue = viewModelLocationStreetName.getValue();
                    }
            }
            // 0xe00 is bit 0x200 plus 0x400 and 0x800, the calendarIcon slot. A null value is
            // unboxed to 0 before it reaches setImageResource.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.calendarIcon
                        viewModelCalendarIcon = viewModel.getCalendarIcon();
                    }
                    updateLiveDataRegistration(9, viewModelCalendarIcon);


                    if (viewModelCalendarIcon != null) {
                        // read viewModel.calendarIcon.getValue()
                        viewModelCalendarIconVMGetValue = viewModelCalendarIcon.getValue();
                    }


                    // read SafeUnbox.unbox(viewModel.calendarIcon.getValue())
                    viewModelCalendarIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCalendarIconVMGetValue);
            }
        }
        // Only invalidateAll sets 0x800. So the listeners are attached when the binding is built
        // and when the whole binding is invalidated, not when a single value changes.
        if ((dirtyFlags & 0x800L) != 0) {

            this.addNoteBtn.setOnClickListener(mCallback29);
            this.mboundView14.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calendarName, viewModelCalendarNameGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // The Integer from calendarIcon is passed as a drawable resource id.
            this.calendarTypeIcon.setImageResource(viewModelCalendarIconGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityZipcodeName, viewModelLocationCityPostalCodeGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDate, viewModelEventDateGetValue);
        }
        // The same Integer drives both location containers, so they are always shown or hidden
        // together.
        if ((dirtyFlags & 0xc04L) != 0) {

            this.eventLocationLl.setVisibility(viewModelIsLocationLayoutVisibleGetValue);
            this.eventLocationSection.setVisibility(viewModelIsLocationLayoutVisibleGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventName, viewModelEventNameGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTime, viewModelEventTimeGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationPlaceName, viewModelLocationPlaceNameGetValue);
        }
        // The overlap value is passed straight to setVisibility, so the model must hold a View
        // visibility constant.
        if ((dirtyFlags & 0xc20L) != 0) {

            this.mboundView2.setVisibility(viewModelOverlapsWithAnotherShiftGetValue);
            this.patientListButton.setVisibility(viewModelOverlapsWithAnotherShiftGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetName, viewModelLocationStreetNameGetValue);
        }
    }
    /**
     * The click on addNoteBtn (callback id 1).
     */
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.pelrotix.nursegrid.android.web.ui.event_details.EventDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read at click time, so a click after the model was replaced reaches the new
        // model. A click while no model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.handleNoteBtnClick();
        }
    }
    /**
     * The click on the delete button mboundView14 (callback id 2). The model is read at click time
     * and the click is ignored if no model is set.
     */
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.pelrotix.nursegrid.android.web.ui.event_details.EventDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.handleDeleteEvent();
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any id other than 1 or 2 is ignored.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick1(sourceId , callbackArg_0); 
                break;
            }
            case 2: {
                _internalCallbackOnClick2(sourceId , callbackArg_0); 
                break;
            }
        }
    }
}
