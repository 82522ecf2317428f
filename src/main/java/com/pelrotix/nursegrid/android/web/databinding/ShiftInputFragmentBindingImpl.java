/*
 * Binds the shift input screen's views to a ShiftInputViewModel. The constructor maps the inflated
 * view tree into fields. LiveData values from the view model are pushed into text and visibility,
 * and clicks on nine views are forwarded to view model handler methods. The methods share one
 * piece of state, mDirtyFlags, a bitmask: bits 0x1 through 0x400 mark single LiveData fields that
 * changed, 0x800 marks a new view model and 0x1000 marks a full rebind. Setters and change
 * callbacks only set bits and request a rebind. executeBindings later consumes the bits,
 * re-registers observers and updates just the affected views, then runs the included calendar
 * binding.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so that each OnClickListener built with a numeric source id
 * calls back into _internalCallbackOnClick, which maps that id to a view model method.
 */
public class ShiftInputFragmentBindingImpl extends ShiftInputFragmentBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single included layout: the LinearLayout at binding index 20 holds
     * calendar_layout_for_addedit_shift, and that binding lands at index 22. The 36 is the size of
     * the bindings array, covering indexes 0 through 35.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(20, 
            new String[] {"calendar_layout_for_addedit_shift"},
            new int[] {22},
            new int[] {com.pelrotix.nursegrid.android.web.R.layout.calendar_layout_for_addedit_shift});
        // Views that carry only an id get fixed slots in the bindings array (21 and 23 to 35). The
        // constructor casts those slots into the base class fields, so an index here must match
        // the cast there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.enter_note_layout, 21);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.scroll_view, 23);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.text_msg_title, 24);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.text_personal_calendar_toggle_name, 25);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.text_worksite_title, 26);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.text_worksite_name, 27);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.add_worksite_arrow, 28);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.add_pc_event_name_ll, 29);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.text_event_name_title, 30);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.start_end_time_layout, 31);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.text_start_time, 32);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.text_end_time, 33);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.label_rl, 34);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.label, 35);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The root and the other bound views with no id are kept by binding index. In executeBindings,
     * mboundView11, 13, 15 and 6 receive the location, start time, end time and shift type text.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * There is one click listener per clickable view. Each carries a source id from 1 to 9 (the
     * last digit of the field name), and _internalCallbackOnClick switches on that id.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback104;
    @NonNull
    private final android.view.View.OnClickListener mCallback108;
    @NonNull
    private final android.view.View.OnClickListener mCallback105;
    @NonNull
    private final android.view.View.OnClickListener mCallback101;
    @NonNull
    private final android.view.View.OnClickListener mCallback109;
    @NonNull
    private final android.view.View.OnClickListener mCallback106;
    @NonNull
    private final android.view.View.OnClickListener mCallback102;
    @NonNull
    private final android.view.View.OnClickListener mCallback107;
    @NonNull
    private final android.view.View.OnClickListener mCallback103;

    /**
     * mapBindings walks the root and fills a 36-slot array using sIncludes and sViewsWithIds. The
     * private constructor then assigns the slots.
     */
    public ShiftInputFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed to super is the number of observed local slots, matching ids 0 to 10 used by
     * updateLiveDataRegistration and onFieldChange. Slot 21 may be null, so the notes item binding
     * is created only when that view exists; other slots are cast directly.
     */
    private ShiftInputFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.pelrotix.nursegrid.android.web.databinding.CalendarLayoutForAddeditShiftBinding) bindings[22]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (bindings[21] != null) ? com.pelrotix.nursegrid.android.web.databinding.NotesListViewItemBinding.bind((android.view.View) bindings[21]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the tags left on the bound views once they have been mapped into the array.
        this.addNoteBtn.setTag(null);
        this.addPersonalEventViewsLl.setTag(null);
        this.addShiftViewsLl.setTag(null);
        this.addWorksiteLl.setTag(null);
        // Registers the included calendar binding as a child so that it is tracked together with
        // this binding.
        setContainedBinding(this.calendarLayout);
        this.calendarRl.setTag(null);
        this.editTextEventName.setTag(null);
        this.eventIconRecyclerView.setTag(null);
        this.eventLocationTitle.setTag(null);
        this.eventTypeLayout.setTag(null);
        this.eventTypeTitle.setTag(null);
        this.headerTitle.setTag(null);
        this.layoutEndTime.setTag(null);
        this.locationLayout.setTag(null);
        // Views without a base class field are assigned here from their slots; mboundView20 is the
        // container that holds the include.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.notesDetailsLl.setTag(null);
        this.startTimeRl.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback104 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 4);
        mCallback108 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 8);
        mCallback105 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 5);
        mCallback101 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        mCallback109 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 9);
        mCallback106 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 6);
        mCallback102 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        mCallback107 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 7);
        mCallback103 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty, so the first executeBindings pass reads every LiveData and
        // attaches all click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces any pending bits. 0x1000 is part of every
                // mask in executeBindings, so this alone refreshes all views and listeners.
                mDirtyFlags = 0x1000L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately.
        calendarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit is set here or if the included binding still has work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (calendarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the view model's, so the caller can tell that this
        // layout has no such variable.
        boolean variableSet = true;
        // 13 is the id of the viewModel variable
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_input.ShiftInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_input.ShiftInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800 is part of every read mask (for example 0x1801 = 0x1000 | 0x800 | 0x1), so a
            // new view model causes every LiveData to be re-read and re-registered.
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that the viewModel variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData observers registered by this binding only receive updates once a lifecycle
        // owner is set. The included binding gets the same owner so its own observers behave the
        // same way.
        super.setLifecycleOwner(lifecycleOwner);
        calendarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; slot 6 belongs to the
        // included calendar binding. Each case sets that slot's dirty bit. An unknown slot returns
        // false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShiftType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAddEventsLayoutVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelEventIconTitleVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelEventIconsRecyclerViewVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelLocation((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelStartTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeCalendarLayout((com.pelrotix.nursegrid.android.web.databinding.CalendarLayoutForAddeditShiftBinding) object, fieldId);
            case 7 :
                return onChangeViewModelEventName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelMonthLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelPersonalCalendarLayoutVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelEndTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange handler reacts only to fieldId 0 and marks its own bit: shift type 0x1, add
     * events visibility 0x2, icon title 0x4, icons list 0x8, location 0x10, start 0x20, calendar
     * 0x40, event name 0x80, month 0x100, personal calendar 0x200, end 0x400.
     */
    private boolean onChangeViewModelShiftType(androidx.lifecycle.LiveData<java.lang.String> ViewModelShiftType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddEventsLayoutVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelAddEventsLayoutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEventIconTitleVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelEventIconTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEventIconsRecyclerViewVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelEventIconsRecyclerViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocation(androidx.lifecycle.LiveData<java.lang.String> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * No read or write mask in executeBindings contains 0x40. A change in the included binding
     * alone therefore updates no view here; only the final executeBindingsOn call acts on it.
     */
    private boolean onChangeCalendarLayout(com.pelrotix.nursegrid.android.web.databinding.CalendarLayoutForAddeditShiftBinding CalendarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEventName(androidx.lifecycle.LiveData<java.lang.String> ViewModelEventName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelMonthLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPersonalCalendarLayoutVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPersonalCalendarLayoutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock. A change that arrives while views are being updated
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelShiftType = null;
        int viewModelAddEventsLayoutVisibilityValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelEventIconTitleVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelAddEventsLayoutVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPersonalCalendarLayoutVisibility = null;
        java.lang.String viewModelLocationGetValue = null;
        // Reads mViewModel once into a local, so every expression in this pass uses the same
        // instance.
        com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_input.ShiftInputViewModel viewModel = mViewModel;
        java.lang.String viewModelStartTimeGetValue = null;
        java.lang.String viewModelShiftTypeJavaLangStringGetValue = null;
        int viewModelEventIconsRecyclerViewVisibilityValue = 0;
        int viewModelEventIconTitleVisibilityValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEndTime = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLocation = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelEventIconsRecyclerViewVisibility = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMonthLabel = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEventName = null;
        java.lang.String viewModelEventNameGetValue = null;
        int viewModelPersonalCalendarLayoutVisibilityValue = 0;
        java.lang.String viewModelMonthLabelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStartTime = null;
        java.lang.String viewModelEndTimeJavaLangStringGetValue = null;

        // 0x1fbf is every bit from 0x1 to 0x1000 except 0x40, so LiveData are read unless the only
        // bit set is the calendar bit.
        if ((dirtyFlags & 0x1fbfL) != 0) {


            // Each block runs when its own bit, 0x800 or 0x1000 is set. With a null view model the
            // LiveData is null, its slot is registered with null, and the text falls back to null.
            if ((dirtyFlags & 0x1801L) != 0) {
                        // read viewModel != null ? viewModel.shiftType : null
                viewModelShiftType = ((viewModel != null) ? viewModel.getShiftType() : null);
                // Re-registering on every read means a replaced LiveData instance, such as one
                // from a new view model, is observed under the same slot 0.
                updateLiveDataRegistration(0, viewModelShiftType);


                        // read getViewModel.shiftType
                if (viewModelShiftType != null) {
                    viewModelShiftTypeJavaLangStringGetValue = viewModelShiftType.getValue();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                        // read viewModel != null ? viewModel.addEventsLayoutVisibility : null
                viewModelAddEventsLayoutVisibility = ((viewModel != null) ? viewModel.getAddEventsLayoutVisibility() : null);
                updateLiveDataRegistration(1, viewModelAddEventsLayoutVisibility);
                        // read safeUnbox(addEventsLayoutVisibility.getValue())
                viewModelAddEventsLayoutVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelAddEventsLayoutVisibility != null) ? viewModelAddEventsLayoutVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                        // read viewModel != null ? viewModel.eventIconTitleVisibility : null
                viewModelEventIconTitleVisibility = ((viewModel != null) ? viewModel.getEventIconTitleVisibility() : null);
                updateLiveDataRegistration(2, viewModelEventIconTitleVisibility);
                        // read safeUnbox(getViewModel.eventIconTitleVisibility.getValue())
                viewModelEventIconTitleVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelEventIconTitleVisibility != null) ? viewModelEventIconTitleVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                        // read viewModel != null ? viewModel.eventIconsRecyclerViewVisibility : null
                viewModelEventIconsRecyclerViewVisibility = ((viewModel != null) ? viewModel.getEventIconsRecyclerViewVisibility() : null);
                updateLiveDataRegistration(3, viewModelEventIconsRecyclerViewVisibility);
                        // read safeUnbox(getViewModel.eventIconsRecyclerViewVisibility.getValue())
                viewModelEventIconsRecyclerViewVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelEventIconsRecyclerViewVisibility != null) ? viewModelEventIconsRecyclerViewVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                        // read viewModel != null ? viewModel.location : null
                viewModelLocation = ((viewModel != null) ? viewModel.getLocation() : null);
                updateLiveDataRegistration(4, viewModelLocation);


                        // read getViewModel.location
                if (viewModelLocation != null) {
                    viewModelLocationGetValue = viewModelLocation.getValue();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                        // read viewModel != null ? viewModel.startTime : null
                viewModelStartTime = ((viewModel != null) ? viewModel.getStartTime() : null);
                updateLiveDataRegistration(5, viewModelStartTime);


                        // read getViewModel.startTime
                if (viewModelStartTime != null) {
                    viewModelStartTimeGetValue = viewModelStartTime.getValue();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                        // read viewModel != null ? viewModel.eventName : null
                viewModelEventName = ((viewModel != null) ? viewModel.getEventName() : null);
                // Uses slot 7, not 6, because slot 6 belongs to the included calendar binding.
                updateLiveDataRegistration(7, viewModelEventName);


                        // read getViewModel.eventName
                if (viewModelEventName != null) {
                    viewModelEventNameGetValue = viewModelEventName.getValue();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                        // read viewModel != null ? viewModel.monthLabel : null
                viewModelMonthLabel = ((viewModel != null) ? viewModel.getMonthLabel() : null);
                // The month label is observed in slot 8. Its value goes to the included binding's
                // month variable, not to a view here.
                updateLiveDataRegistration(8, viewModelMonthLabel);


                        // read getViewModel.monthLabel
                if (viewModelMonthLabel != null) {
                    viewModelMonthLabelGetValue = viewModelMonthLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                        // read viewModel != null ? viewModel.personalCalendarLayoutVisibility : null
                viewModelPersonalCalendarLayoutVisibility = ((viewModel != null) ? viewModel.getPersonalCalendarLayoutVisibility() : null);
                updateLiveDataRegistration(9, viewModelPersonalCalendarLayoutVisibility);
                        // read safeUnbox(getViewModel.personalCalendarLayoutVisibility.getValue())
                viewModelPersonalCalendarLayoutVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelPersonalCalendarLayoutVisibility != null) ? viewModelPersonalCalendarLayoutVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                        // read viewModel != null ? viewModel.endTime : null
                viewModelEndTime = ((viewModel != null) ? viewModel.getEndTime() : null);
                updateLiveDataRegistration(10, viewModelEndTime);


                        // read getViewModel.endTime
                if (viewModelEndTime != null) {
                    viewModelEndTimeJavaLangStringGetValue = viewModelEndTime.getValue();
                }
            }
        }
        // Listeners are attached only on a full rebind (0x1000). A new view model alone does not
        // reattach them, since each click reads mViewModel at the moment it happens.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.addNoteBtn.setOnClickListener(mCallback109);
            this.addWorksiteLl.setOnClickListener(mCallback102);
            this.calendarRl.setOnClickListener(mCallback101);
            this.eventLocationTitle.setOnClickListener(mCallback106);
            this.eventTypeLayout.setOnClickListener(mCallback103);
            this.eventTypeTitle.setOnClickListener(mCallback104);
            this.layoutEndTime.setOnClickListener(mCallback108);
            this.locationLayout.setOnClickListener(mCallback105);
            this.startTimeRl.setOnClickListener(mCallback107);
        }
        // Each write uses the same mask as its matching read, so a view is touched only when its
        // value was recomputed in this pass.
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.addPersonalEventViewsLl.setVisibility(viewModelPersonalCalendarLayoutVisibilityValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.addShiftViewsLl.setVisibility(viewModelAddEventsLayoutVisibilityValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // Setting the included binding's variable marks it dirty; the executeBindingsOn call
            // at the end then applies it.
            this.calendarLayout.setMonth(viewModelMonthLabelGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text, so the editable event name field is not reset on every pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextEventName, viewModelEventNameGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            this.eventIconRecyclerView.setVisibility(viewModelEventIconsRecyclerViewVisibilityValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.headerTitle.setVisibility(viewModelEventIconTitleVisibilityValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelLocationGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelStartTimeGetValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelEndTimeJavaLangStringGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelShiftTypeJavaLangStringGetValue);
        }
        // Always runs the included binding's pending work last, even when no bit here was set.
        executeBindingsOn(calendarLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the calendar row, 2 the worksite row, 3 and 4 the event type layout and
        // title, 5 and 6 the location layout and title, 7 the start time, 8 the end time and 9 the
        // add note button. Pairs 3/4 and 5/6 call the same handler.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_input.ShiftInputViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that happens before a view model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleCalendarLayoutClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_input.ShiftInputViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The end time row click goes to the view model only when one is set.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleEndTimeLayoutClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_input.ShiftInputViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleLocationLayoutClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_input.ShiftInputViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The event type title shares the layout's handler, so tapping either one behaves
                // the same.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleShiftTypeLayoutClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_input.ShiftInputViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The location title shares the location layout's handler.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleLocationLayoutClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_input.ShiftInputViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleWorksiteLayoutClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_input.ShiftInputViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleStartTimeLayoutClick();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_input.ShiftInputViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The add note button does nothing when no view model is set.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleNoteBtnClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_input.ShiftInputViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleShiftTypeLayoutClick();
                }
                break;
            }
        }
    }
}
