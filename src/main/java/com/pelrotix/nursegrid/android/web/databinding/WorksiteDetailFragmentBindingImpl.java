/*
 * Binds the worksite detail screen's views to a WorksiteDetailsViewModel. Text views show the
 * model's hospital, department, street, city/state, employment type and position LiveData, and a
 * locked-down flag switches between a locked layout and the editable rows. Changes are tracked as
 * bits in mDirtyFlags: setting the model, a LiveData change reported through onFieldChange, or
 * invalidateAll each set bits and request a rebind. executeBindings later consumes those bits and
 * refreshes only the views they affect. The six click listeners built in the constructor all route
 * through _internalCallbackOnClick, which forwards each click to the current model's handlers.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.BR;
import com.pelrotix.nursegrid.android.web.R;

/**
 * Implements the click Listener interface so that each OnClickListener created with this instance
 * and an id calls back into _internalCallbackOnClick with that id.
 */
public class WorksiteDetailFragmentBindingImpl extends WorksiteDetailFragmentBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings that there are no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to fixed slots 17 to 29 of the bindings
        // array, so mapBindings can still find those views by id; slots 0 to 16 hold the views
        // located by tag, whose tags the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.worksite_details_ll, 17);
        sViewsWithIds.put(R.id.view_holder, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.lock_workplace, 20);
        sViewsWithIds.put(R.id.divider_bottom, 21);
        sViewsWithIds.put(R.id.worksite_subscription, 22);
        sViewsWithIds.put(R.id.worksite_address, 23);
        sViewsWithIds.put(R.id.colleagues_header_fragment, 24);
        sViewsWithIds.put(R.id.worksite_position_header, 25);
        sViewsWithIds.put(R.id.line_separator, 26);
        sViewsWithIds.put(R.id.position_separator, 27);
        sViewsWithIds.put(R.id.worksite_color_separator, 28);
        sViewsWithIds.put(R.id.join_worksite_btn, 29);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Shows the employment type text and, like worksiteEmploymentHeader, is clickable to reach
     * handleEmploymentTypeClick.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Second view for the hospital name; it gets the same value as worksiteHospitalName.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows the worksite street value.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shows the worksite city/state value.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Shows the position text and, like worksitePosition, is clickable to reach
     * handlePositionClick.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Each listener carries an id from 1 to 6 that _internalCallbackOnClick switches on; the field
     * number and the id differ (mCallback127 is id 1, mCallback132 is id 6).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    @Nullable
    private final android.view.View.OnClickListener mCallback132;
    @Nullable
    private final android.view.View.OnClickListener mCallback129;
    @Nullable
    private final android.view.View.OnClickListener mCallback130;
    @Nullable
    private final android.view.View.OnClickListener mCallback127;
    @Nullable
    private final android.view.View.OnClickListener mCallback131;

    /**
     * mapBindings walks the inflated root into a 30-slot array (indices 0 to 29), filling slots by
     * view tag or by the ids in sViewsWithIds, and the private constructor then casts each slot.
     */
    public WorksiteDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private WorksiteDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed fields, matching local field ids 0 to 6 used by
        // onFieldChange and updateLiveDataRegistration; each remaining argument casts one slot to
        // the view type of the base class field, so the slot order here must match the base
        // constructor's parameter order.
        super(bindingComponent, root, 7
            , (androidx.fragment.app.FragmentContainerView) bindings[24]
            , (android.widget.Button) bindings[16]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (android.widget.LinearLayout) bindings[29]
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[27]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            );
        // Clearing the tags removes the markers mapBindings used to locate the bound views.
        this.deleteWorksiteButton.setTag(null);
        this.lockedLayout.setTag(null);
        this.mapPin.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.responseStatusIcon.setTag(null);
        this.statusButtonText.setTag(null);
        this.worksiteColorHeader.setTag(null);
        this.worksiteColorsRecyclerview.setTag(null);
        this.worksiteDepartmentName.setTag(null);
        this.worksiteEmploymentHeader.setTag(null);
        this.worksiteHospitalName.setTag(null);
        this.worksitePosition.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback128 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        mCallback132 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 6);
        mCallback129 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 3);
        mCallback130 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 4);
        mCallback127 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        mCallback131 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 5);
        // Marks everything pending, so the first executeBindings reads every LiveData and attaches
        // the click listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x100 instead of OR-ing it in, because every block in executeBindings tests a mask
     * that contains 0x100, so this one bit already forces a full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still unconsumed; executeBindings resets the field to 0, so this
     * becomes false after a pass.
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
     * Only variable id 16 is accepted, the same id setWorksiteViewModel announces through
     * notifyPropertyChanged; any other id returns false and changes nothing, and a value of
     * another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setWorksiteViewModel((com.pelrotix.nursegrid.android.web.ui.worksite_detail.WorksiteDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWorksiteViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.worksite_detail.WorksiteDetailsViewModel WorksiteViewModel) {
        // Stores the model before marking 0x80, so the rebind it requests reads the new model.
        // 0x80 is in every LiveData mask (0x181 to 0x1c0), so all seven LiveData are re-read and
        // re-registered from the new model. The click listeners (0x100 only) are not reattached
        // because they read mWorksiteViewModel at click time.
        this.mWorksiteViewModel = WorksiteViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index the LiveData was registered under in executeBindings (0
        // department name through 6 position), and each handler turns it into the dirty bit 1 <<
        // localFieldId, for example 5 becomes 0x20; unknown ids return false, so no rebind
        // happens.
        switch (localFieldId) {
            case 0 :
                return onChangeWorksiteViewModelDepartmentName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeWorksiteViewModelWorksiteStreet((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeWorksiteViewModelEmploymentType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeWorksiteViewModelIsWorksiteLockedDown((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeWorksiteViewModelWorksiteCityState((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeWorksiteViewModelHospitalName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeWorksiteViewModelPosition((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWorksiteViewModelDepartmentName(androidx.lifecycle.LiveData<java.lang.String> WorksiteViewModelDepartmentName, int fieldId) {
        // Only the whole-object notification BR._all marks the field dirty; any other field id
        // returns false and causes no rebind, and the same rule holds in the six handlers below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWorksiteViewModelWorksiteStreet(androidx.lifecycle.LiveData<java.lang.String> WorksiteViewModelWorksiteStreet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWorksiteViewModelEmploymentType(androidx.lifecycle.LiveData<java.lang.String> WorksiteViewModelEmploymentType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 gates both reading the locked-down flag and the visibility block that applies it.
     */
    private boolean onChangeWorksiteViewModelIsWorksiteLockedDown(androidx.lifecycle.LiveData<java.lang.Boolean> WorksiteViewModelIsWorksiteLockedDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWorksiteViewModelWorksiteCityState(androidx.lifecycle.LiveData<java.lang.String> WorksiteViewModelWorksiteCityState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWorksiteViewModelHospitalName(androidx.lifecycle.LiveData<java.lang.String> WorksiteViewModelHospitalName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWorksiteViewModelPosition(androidx.lifecycle.LiveData<java.lang.String> WorksiteViewModelPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locals left null because their block was skipped are only used by setters guarded by the
        // same mask, so a skipped block never writes a null text or a 0 visibility to a view.
        long dirtyFlags = 0;
        int worksiteLockedDownGoneLockOpenVisible = 0;
        int worksiteLockedDownVisibleLockOpenGone = 0;
        java.lang.String worksiteViewModelEmploymentTypeValue = null;
        java.lang.String worksiteViewModelHospitalNameValue = null;
        androidx.lifecycle.LiveData<java.lang.String> worksiteViewModelWorksiteStreet = null;
        androidx.lifecycle.LiveData<java.lang.String> worksiteViewModelDepartmentName = null;
        androidx.lifecycle.LiveData<java.lang.String> worksiteViewModelHospitalName = null;
        androidx.lifecycle.LiveData<java.lang.String> worksiteViewModelEmploymentType = null;
        java.lang.Boolean worksiteViewModelIsWorksiteLockedDownGetValue = null;
        java.lang.String worksiteViewModelWorksiteStreetValue = null;
        java.lang.String worksiteViewModelDepartmentNameValue = null;
        androidx.lifecycle.LiveData<java.lang.String> worksiteViewModelPosition = null;
        java.lang.String worksiteViewModelWorksiteCityStateValue = null;
        androidx.lifecycle.LiveData<java.lang.String> worksiteViewModelWorksiteCityState = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> worksiteViewModelIsWorksiteLockedDown = null;
        java.lang.String worksiteViewModelPositionValue = null;

        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrotix.nursegrid.android.web.ui.worksite_detail.WorksiteDetailsViewModel worksiteViewModel = mWorksiteViewModel;
        // Bits 0x1 to 0x40 are the seven LiveData (local ids 0 to 6), 0x80 is a new view model,
        // 0x100 is a full invalidation, and 0x1ff covers all nine. Example: if only the hospital
        // name LiveData changed, dirtyFlags is 0x20, so the 0x1a0 blocks run and every other block
        // is skipped (0x181 & 0x20 = 0).
        if ((dirtyFlags & (0x1ffL)) != 0) {

            if ((dirtyFlags & (0x181L)) != 0) {

                if (worksiteViewModel != null) {
                    // read worksiteViewModel.departmentName
                    worksiteViewModelDepartmentName = worksiteViewModel.getDepartmentName();
                }
                // Registering at slot 0 makes a change to this LiveData come back through
                // onFieldChange as id 0; passing null, when the model or its LiveData is absent,
                // drops the previous observation for that slot.
                updateLiveDataRegistration(0, worksiteViewModelDepartmentName);


                // When the LiveData is absent, the value stays null and is handed to setText as
                // null.
                if (worksiteViewModelDepartmentName != null) {
                    // read worksiteViewModel.departmentName.getValue()
                    worksiteViewModelDepartmentNameValue = worksiteViewModelDepartmentName.getValue();
                }
            }
            if ((dirtyFlags & (0x182L)) != 0) {

                if (worksiteViewModel != null) {
                    // read worksiteViewModel.worksiteStreet
                    worksiteViewModelWorksiteStreet = worksiteViewModel.getWorksiteStreet();
                }
                updateLiveDataRegistration(1, worksiteViewModelWorksiteStreet);


                if (worksiteViewModelWorksiteStreet != null) {
                    // read worksiteViewModel.worksiteStreet.getValue()
                    worksiteViewModelWorksiteStreetValue = worksiteViewModelWorksiteStreet.getValue();
                }
            }
            if ((dirtyFlags & (0x184L)) != 0) {

                if (worksiteViewModel != null) {
                    // read worksiteViewModel.employmentType
                    worksiteViewModelEmploymentType = worksiteViewModel.getEmploymentType();
                }
                updateLiveDataRegistration(2, worksiteViewModelEmploymentType);


                if (worksiteViewModelEmploymentType != null) {
                    // read worksiteViewModel.employmentType.getValue()
                    worksiteViewModelEmploymentTypeValue = worksiteViewModelEmploymentType.getValue();
                }
            }
            if ((dirtyFlags & (0x188L)) != 0) {

                if (worksiteViewModel != null) {
                    // read worksiteViewModel.isWorksiteLockedDown()
                    worksiteViewModelIsWorksiteLockedDown = worksiteViewModel.isWorksiteLockedDown();
                }
                updateLiveDataRegistration(3, worksiteViewModelIsWorksiteLockedDown);


                // safeUnbox turns a null value into false, so a missing or unset flag gives the
                // unlocked state: lockedLayout GONE and the editable rows VISIBLE.
                if (worksiteViewModelIsWorksiteLockedDown != null) {
                    // read worksiteViewModel.isWorksiteLockedDown().getValue()
                    worksiteViewModelIsWorksiteLockedDownGetValue = worksiteViewModelIsWorksiteLockedDown.getValue();
                }


                // read safeUnbox(worksiteViewModel.isWorksiteLockedDown().getValue())
                boolean worksiteViewModelIsWorksiteLockedDownGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(worksiteViewModelIsWorksiteLockedDownGetValue);
                if((dirtyFlags & (0x188L)) != 0) {
                    if(worksiteViewModelIsWorksiteLockedDownGetValueBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read worksiteViewModel.isWorksiteLockedDown().getValue() ? View.VISIBLE : View.GONE
                worksiteLockedDownGoneLockOpenVisible = ((worksiteViewModelIsWorksiteLockedDownGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & (0x188L)) != 0) {
                    if(worksiteViewModelIsWorksiteLockedDownGetValueBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read worksiteViewModel.isWorksiteLockedDown().getValue() ? View.GONE : View.VISIBLE
                worksiteLockedDownVisibleLockOpenGone = ((worksiteViewModelIsWorksiteLockedDownGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & (0x190L)) != 0) {

                if (worksiteViewModel != null) {
                    // read worksiteViewModel.worksiteCityState
                    worksiteViewModelWorksiteCityState = worksiteViewModel.getWorksiteCityState();
                }
                updateLiveDataRegistration(4, worksiteViewModelWorksiteCityState);


                if (worksiteViewModelWorksiteCityState != null) {
                    // read worksiteViewModel.worksiteCityState.getValue()
                    worksiteViewModelWorksiteCityStateValue = worksiteViewModelWorksiteCityState.getValue();
                }
            }
            if ((dirtyFlags & (0x1a0L)) != 0) {

                if (worksiteViewModel != null) {
                    // read worksiteViewModel.hospitalName
                    worksiteViewModelHospitalName = worksiteViewModel.getHospitalName();
                }
                updateLiveDataRegistration(5, worksiteViewModelHospitalName);


                if (worksiteViewModelHospitalName != null) {
                    // read worksiteViewModel.hospitalName.getValue()
                    worksiteViewModelHospitalNameValue = worksiteViewModelHospitalName.getValue();
                }
            }
            if ((dirtyFlags & (0x1c0L)) != 0) {

                if (worksiteViewModel != null) {
                    // read worksiteViewModel.position
                    worksiteViewModelPosition = worksiteViewModel.getPosition();
                }
                updateLiveDataRegistration(6, worksiteViewModelPosition);


                if (worksiteViewModelPosition != null) {
                    // read worksiteViewModel.position.getValue()
                    worksiteViewModelPositionValue = worksiteViewModelPosition.getValue();
                }
            }
        }
        // Listeners are attached only on full invalidation because they are final and read the
        // model when clicked, so a new model needs no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {

                this.deleteWorksiteButton.setOnClickListener(mCallback132);
                this.mapPin.setOnClickListener(mCallback127);
                this.mboundView11.setOnClickListener(mCallback131);
                this.mboundView9.setOnClickListener(mCallback129);
                this.worksiteEmploymentHeader.setOnClickListener(mCallback130);
                this.worksitePosition.setOnClickListener(mCallback128);
        }
        // When the flag is true, lockedLayout becomes VISIBLE and the eight views below become
        // GONE; when it is false or null, the two states swap.
        if ((dirtyFlags & (0x188L)) != 0) {

            this.lockedLayout.setVisibility(worksiteLockedDownGoneLockOpenVisible);
            this.mboundView11.setVisibility(worksiteLockedDownVisibleLockOpenGone);
            this.mboundView9.setVisibility(worksiteLockedDownVisibleLockOpenGone);
            this.responseStatusIcon.setVisibility(worksiteLockedDownVisibleLockOpenGone);
            this.statusButtonText.setVisibility(worksiteLockedDownVisibleLockOpenGone);
            this.worksiteColorHeader.setVisibility(worksiteLockedDownVisibleLockOpenGone);
            this.worksiteColorsRecyclerview.setVisibility(worksiteLockedDownVisibleLockOpenGone);
            this.worksiteEmploymentHeader.setVisibility(worksiteLockedDownVisibleLockOpenGone);
            this.worksitePosition.setVisibility(worksiteLockedDownVisibleLockOpenGone);
        }
        if ((dirtyFlags & (0x184L)) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, worksiteViewModelEmploymentTypeValue);
        }
        // The hospital name feeds two views from the same value.
        if ((dirtyFlags & (0x1a0L)) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, worksiteViewModelHospitalNameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worksiteHospitalName, worksiteViewModelHospitalNameValue);
        }
        if ((dirtyFlags & (0x182L)) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, worksiteViewModelWorksiteStreetValue);
        }
        if ((dirtyFlags & (0x190L)) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, worksiteViewModelWorksiteCityStateValue);
        }
        if ((dirtyFlags & (0x1c0L)) != 0) {

            // Position text goes only to mboundView9, while worksitePosition, which also leads to
            // handlePositionClick, gets only visibility and a listener here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, worksiteViewModelPositionValue);
        }
        if ((dirtyFlags & (0x181L)) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worksiteDepartmentName, worksiteViewModelDepartmentNameValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The ids match the constructor's listeners: 1 mapPin to handleGetDirectionClick, 2
        // worksitePosition and 3 mboundView9 to handlePositionClick, 4 worksiteEmploymentHeader
        // and 5 mboundView11 to handleEmploymentTypeClick, and 6 deleteWorksiteButton to
        // handleDeleteButtonClick. An id outside these cases does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // worksiteViewModel
                com.pelrotix.nursegrid.android.web.ui.worksite_detail.WorksiteDetailsViewModel worksiteViewModel = mWorksiteViewModel;
                // worksiteViewModel != null
                boolean worksiteViewModelJavaLangObjectNull = false;



                // The model is read at click time, so clicks follow the latest
                // setWorksiteViewModel without a rebind, and a click while no model is set is
                // ignored.
                worksiteViewModelJavaLangObjectNull = (worksiteViewModel) != (null);
                if (worksiteViewModelJavaLangObjectNull) {



                    worksiteViewModel.handlePositionClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // worksiteViewModel
                com.pelrotix.nursegrid.android.web.ui.worksite_detail.WorksiteDetailsViewModel worksiteViewModel = mWorksiteViewModel;
                // worksiteViewModel != null
                boolean worksiteViewModelJavaLangObjectNull = false;



                worksiteViewModelJavaLangObjectNull = (worksiteViewModel) != (null);
                if (worksiteViewModelJavaLangObjectNull) {



                    worksiteViewModel.handleDeleteButtonClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // worksiteViewModel
                com.pelrotix.nursegrid.android.web.ui.worksite_detail.WorksiteDetailsViewModel worksiteViewModel = mWorksiteViewModel;
                // worksiteViewModel != null
                boolean worksiteViewModelJavaLangObjectNull = false;



                worksiteViewModelJavaLangObjectNull = (worksiteViewModel) != (null);
                if (worksiteViewModelJavaLangObjectNull) {



                    worksiteViewModel.handlePositionClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // worksiteViewModel
                com.pelrotix.nursegrid.android.web.ui.worksite_detail.WorksiteDetailsViewModel worksiteViewModel = mWorksiteViewModel;
                // worksiteViewModel != null
                boolean worksiteViewModelJavaLangObjectNull = false;



                worksiteViewModelJavaLangObjectNull = (worksiteViewModel) != (null);
                if (worksiteViewModelJavaLangObjectNull) {



                    worksiteViewModel.handleEmploymentTypeClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // worksiteViewModel
                com.pelrotix.nursegrid.android.web.ui.worksite_detail.WorksiteDetailsViewModel worksiteViewModel = mWorksiteViewModel;
                // worksiteViewModel != null
                boolean worksiteViewModelJavaLangObjectNull = false;



                worksiteViewModelJavaLangObjectNull = (worksiteViewModel) != (null);
                if (worksiteViewModelJavaLangObjectNull) {



                    worksiteViewModel.handleGetDirectionClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // worksiteViewModel
                com.pelrotix.nursegrid.android.web.ui.worksite_detail.WorksiteDetailsViewModel worksiteViewModel = mWorksiteViewModel;
                // worksiteViewModel != null
                boolean worksiteViewModelJavaLangObjectNull = false;



                worksiteViewModelJavaLangObjectNull = (worksiteViewModel) != (null);
                if (worksiteViewModelJavaLangObjectNull) {



                    worksiteViewModel.handleEmploymentTypeClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
