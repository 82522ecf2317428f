/*
 * Binds a work-history details form to a WorkHistoryViewModel. The view tree is mapped into typed
 * view fields, eleven LiveData properties of the view model are observed, and their current values
 * are pushed into text fields, a checkbox and a switch. Each LiveData change, each new view model
 * and each full invalidation sets bits in the shared long mDirtyFlags under this object's lock.
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. Clicks on the start and end date text views pass through two listener objects, numbered 1
 * and 2, into _internalCallbackOnClick, which forwards them to the view model.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Implements the click listener's Listener interface so that the two listener objects built in the
 * constructor can call back into _internalCallbackOnClick with their own source id.
 */
public class WorkHistoryDetailsLayoutBindingImpl extends WorkHistoryDetailsLayoutBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    /**
     * Null here means mapBindings has no included sub-layouts to resolve in this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of views that are reached by id to their slots in the bindings
        // array, indexes 13 through 52. Indexes 0 through 12 hold the root and the views whose
        // tags the constructor clears, so this table never reuses those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.toolbar_title, 14);
        sViewsWithIds.put(R.id.work_history_scroll_view, 15);
        sViewsWithIds.put(R.id.update_banner_cell_view, 16);
        sViewsWithIds.put(R.id.banner_icon, 17);
        sViewsWithIds.put(R.id.banner_message_text, 18);
        sViewsWithIds.put(R.id.details_label, 19);
        sViewsWithIds.put(R.id.employer_name_layout, 20);
        sViewsWithIds.put(R.id.employer_name_title, 21);
        sViewsWithIds.put(R.id.icon_arrow, 22);
        sViewsWithIds.put(R.id.employer_error_view, 23);
        sViewsWithIds.put(R.id.employer_name_separator, 24);
        sViewsWithIds.put(R.id.job_title_layout, 25);
        sViewsWithIds.put(R.id.job_title_view, 26);
        sViewsWithIds.put(R.id.job_title_arrow, 27);
        sViewsWithIds.put(R.id.job_title_error_view, 28);
        sViewsWithIds.put(R.id.job_headline_layout, 29);
        sViewsWithIds.put(R.id.job_headline_title, 30);
        sViewsWithIds.put(R.id.employment_type_title, 31);
        sViewsWithIds.put(R.id.employment_type_text, 32);
        sViewsWithIds.put(R.id.employment_type_error_view, 33);
        sViewsWithIds.put(R.id.specialty_title_layout, 34);
        sViewsWithIds.put(R.id.specialty_title_view, 35);
        sViewsWithIds.put(R.id.specialty_title_arrow, 36);
        sViewsWithIds.put(R.id.specialty_error_view, 37);
        sViewsWithIds.put(R.id.specialty_separator, 38);
        sViewsWithIds.put(R.id.setting_title_layout, 39);
        sViewsWithIds.put(R.id.setting_title_view, 40);
        sViewsWithIds.put(R.id.setting_title_arrow, 41);
        sViewsWithIds.put(R.id.setting_error_view, 42);
        sViewsWithIds.put(R.id.setting_separator, 43);
        sViewsWithIds.put(R.id.start_date_title, 44);
        sViewsWithIds.put(R.id.start_date_clear_button, 45);
        sViewsWithIds.put(R.id.start_date_error_view, 46);
        sViewsWithIds.put(R.id.end_date_title, 47);
        sViewsWithIds.put(R.id.end_date_clear_button, 48);
        sViewsWithIds.put(R.id.end_date_error_view, 49);
        sViewsWithIds.put(R.id.job_description_title, 50);
        sViewsWithIds.put(R.id.remove_button_separator, 51);
        sViewsWithIds.put(R.id.remove_work_history_button, 52);
    }
    /**
     * The root ConstraintLayout from slot 0, held only so its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener with source id 1. executeBindings attaches it to startDateText, and it ends in
     * handleStartDateClickAction.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Listener with source id 2. executeBindings attaches it to endDateText, and it ends in
     * handleEndDateClickAction.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    /**
     * mapBindings walks the root and fills an array of 53 slots, indexes 0 to 52. That size must
     * cover the highest index, 52, which sIncludes and sViewsWithIds use.
     */
    public WorkHistoryDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed to super is the number of observed local fields, one for each LiveData slot 0
     * to 10 that onFieldChange switches on. Each slot is cast in the superclass field order. A
     * view whose type in the layout differs from its cast makes this constructor throw
     * ClassCastException.
     */
    private WorkHistoryDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[47]
            , (android.widget.Switch) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.TextView) bindings[50]
            , (android.widget.LinearLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[51]
            , (android.widget.Button) bindings[52]
            , (android.widget.TextView) bindings[42]
            , (android.view.View) bindings[43]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[38]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[44]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ScrollView) bindings[15]
            );
        // Each view that receives a bound value or a click listener has its tag set to null once
        // it is held in a field; the root is handled the same way through mboundView0 below.
        this.currentlyWorkHereCheckbox.setTag(null);
        this.employerAddressTextEdit.setTag(null);
        this.employerNameTextEdit.setTag(null);
        this.endDateText.setTag(null);
        this.healthcareRelatedJobSwitch.setTag(null);
        this.jobDescriptionTextEdit.setTag(null);
        this.jobHeadlineTextEdit.setTag(null);
        this.jobTitleEditView.setTag(null);
        this.jobTitleTextEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingTextEdit.setTag(null);
        this.specialtyTextEdit.setTag(null);
        this.startDateText.setTag(null);
        // Records this binding on the root view so the root can be mapped back to this binding
        // object.
        setRootTag(root);
        // Both listeners are built before invalidateAll, because the first executeBindings pass,
        // driven by bit 0x1000, attaches them to the date views.
        mCallback13 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        // Schedules the first full binding pass. Until it runs, the views keep whatever the layout
        // itself put in them.
        invalidateAll();
    }

    /**
     * Sets only bit 12 (0x1000), replacing any pending bits rather than ORing them in. None are
     * lost, because every mask tested in executeBindings includes 0x1000; for example 0x1801 is
     * bits 0, 11 and 12, so this one bit makes every block run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // The rebind is requested after the lock is released, so executeBindings can take the lock
        // again without waiting on this call.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. executeBindings resets the flags to 0 as its first
     * step, so this turns false once a pass has started.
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
     * 13 is the id of the viewModel variable, the same id that setViewModel passes to
     * notifyPropertyChanged. Any other id returns false and changes nothing. An object that is not
     * a WorkHistoryViewModel, passed with id 13, makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history.WorkHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history.WorkHistoryViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 11 (0x800) is part of every property mask (0x1801 through 0x1c00). A new view
            // model therefore re-reads all eleven LiveData objects and moves the observers to
            // them. The date listeners are not attached again, because 0x1000 is not set here.
            mDirtyFlags |= 0x800L;
        }
        // Tells anyone observing this binding that the variable with id 13 changed, before the
        // rebind is requested.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * localFieldId is the index that executeBindings passed to updateLiveDataRegistration, from 0
     * for specialty to 10 for employerName. Each handler ORs in the bit 1 << localFieldId; for
     * example id 4 gives 0x10, for jobTitle. A true result asks for a rebind. An id outside 0 to
     * 10 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSpecialty((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHealthcareRelatedJobEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEndDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelJobHeadline((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelJobTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSetting((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelStartDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelEmployerAddress((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCurrentlyDoNotWorkHere((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelJobDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelEmployerName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0 (0x1). Any other fieldId leaves the flags untouched and returns
     * false, so no rebind follows from it.
     */
    private boolean onChangeViewModelSpecialty(androidx.lifecycle.LiveData<java.lang.String> ViewModelSpecialty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 1 (0x2), which drives the healthcare-related switch. It follows the same fieldId 0
     * rule as the specialty handler.
     */
    private boolean onChangeViewModelHealthcareRelatedJobEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHealthcareRelatedJobEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 2 (0x4), which drives only endDateText; the date listeners are left alone.
     */
    private boolean onChangeViewModelEndDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelEndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelJobHeadline(androidx.lifecycle.LiveData<java.lang.String> ViewModelJobHeadline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 4 (0x10). A single change here refreshes both jobTitleEditView and
     * jobTitleTextEdit.
     */
    private boolean onChangeViewModelJobTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelJobTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSetting(androidx.lifecycle.LiveData<java.lang.String> ViewModelSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmployerAddress(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmployerAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 8 (0x100), which drives the checked state of currentlyWorkHereCheckbox.
     */
    private boolean onChangeViewModelCurrentlyDoNotWorkHere(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCurrentlyDoNotWorkHere, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelJobDescription(androidx.lifecycle.LiveData<java.lang.String> ViewModelJobDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 10 (0x400), the highest LiveData bit. Bit 11 belongs to the view model itself and
     * bit 12 to a full invalidation.
     */
    private boolean onChangeViewModelEmployerName(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmployerName, int fieldId) {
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
        // The flags are copied and cleared in one locked step. A change that arrives while views
        // are being updated sets fresh bits and leads to another pass, instead of being wiped out
        // at the end of this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSpecialtyGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSpecialty = null;
        boolean viewModelHealthcareRelatedJobEnabledGetValue = false;
        java.lang.String viewModelEndDateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCurrentlyDoNotWorkHere = null;
        java.lang.String viewModelJobHeadlineGetValue = null;
        java.lang.String viewModelJobTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelJobTitle = null;
        java.lang.String viewModelSettingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmployerName = null;
        java.lang.String viewModelStartDateGetValue = null;
        java.lang.String viewModelEmployerAddressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSetting = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmployerAddress = null;
        boolean viewModelCurrentlyDoNotWorkHereGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEndDate = null;
        // mViewModel is read once into a local, so a setViewModel call during this pass cannot mix
        // values from two view models.
        com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history.WorkHistoryViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHealthcareRelatedJobEnabled = null;
        java.lang.String viewModelJobDescriptionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelJobHeadline = null;
        java.lang.String viewModelEmployerNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStartDate = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelJobDescription = null;

        // 0x1fff covers all 13 bits (0 to 12). If none is set, reading is skipped, and every view
        // block below is skipped too, since each of its masks lies within 0x1fff.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 is set by a specialty change (bit 0), a new view model (bit 11) or a full
            // invalidation (bit 12). After setViewModel, dirtyFlags is 0x800, and 0x800 & 0x1801 =
            // 0x800, which is not 0, so specialty is fetched again.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.specialty
                        viewModelSpecialty = viewModel.getSpecialty();
                    }
                    // Moves the observer for local field 0 onto the LiveData just fetched. When
                    // the view model is null, the variable stays null and the previous LiveData
                    // stops being observed, so a discarded view model no longer marks this binding
                    // dirty.
                    updateLiveDataRegistration(0, viewModelSpecialty);
                }
            // 0x1802 covers the switch's LiveData, bit 1, together with bits 11 and 12.
            // Registering at index 1 is what routes its later changes to case 1 of onFieldChange.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.healthcareRelatedJobEnabled
                        viewModelHealthcareRelatedJobEnabled = viewModel.getHealthcareRelatedJobEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelHealthcareRelatedJobEnabled);
                }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDate
                        viewModelEndDate = viewModel.getEndDate();
                    }
                    updateLiveDataRegistration(2, viewModelEndDate);
                }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.jobHeadline
                        viewModelJobHeadline = viewModel.getJobHeadline();
                    }
                    updateLiveDataRegistration(3, viewModelJobHeadline);
                }
            // 0x1810 covers jobTitle, bit 4, together with bits 11 and 12. The one LiveData
            // registered here feeds two views further down.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.jobTitle
                        viewModelJobTitle = viewModel.getJobTitle();
                    }
                    updateLiveDataRegistration(4, viewModelJobTitle);
                }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.setting
                        viewModelSetting = viewModel.getSetting();
                    }
                    updateLiveDataRegistration(5, viewModelSetting);
                }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDate
                        viewModelStartDate = viewModel.getStartDate();
                    }
                    updateLiveDataRegistration(6, viewModelStartDate);
                }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.employerAddress
                        viewModelEmployerAddress = viewModel.getEmployerAddress();
                    }
                    updateLiveDataRegistration(7, viewModelEmployerAddress);
                }
            // 0x1900 is bit 8 (currentlyDoNotWorkHere) together with bits 11 and 12. The Boolean
            // LiveData is registered at index 8, matching case 8 in onFieldChange.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentlyDoNotWorkHere
                        viewModelCurrentlyDoNotWorkHere = viewModel.getCurrentlyDoNotWorkHere();
                    }
                    updateLiveDataRegistration(8, viewModelCurrentlyDoNotWorkHere);
                }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.jobDescription
                        viewModelJobDescription = viewModel.getJobDescription();
                    }
                    updateLiveDataRegistration(9, viewModelJobDescription);
                }
            // 0x1c00 is bits 10, 11 and 12. Because employerName is the tenth LiveData, its mask
            // starts right below the view model bit.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.employerName
                        viewModelEmployerName = viewModel.getEmployerName();
                    }
                    updateLiveDataRegistration(10, viewModelEmployerName);
                }


            // Values are read only after every registration above has been made. A null LiveData,
            // or a LiveData with no value, leaves the string null, and the text view is then given
            // null.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModelSpecialty != null) {
                        // read viewModel.specialty.getValue()
                        viewModelSpecialtyGetValue = viewModelSpecialty.getValue();
                    }
                }
            // safeUnbox turns a null Boolean into false. So a missing view model, or a LiveData
            // with no value yet, leaves the switch unchecked rather than failing on unboxing.
            if ((dirtyFlags & 0x1802L) != 0) {

                    // read viewModel.healthcareRelatedJobEnabled.getValue()
                    viewModelHealthcareRelatedJobEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHealthcareRelatedJobEnabled != null ? viewModelHealthcareRelatedJobEnabled.getValue() : null);
                }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModelEndDate != null) {
                        // read viewModel.endDate.getValue()
                        viewModelEndDateGetValue = viewModelEndDate.getValue();
                    }
                }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModelJobHeadline != null) {
                        // read viewModel.jobHeadline.getValue()
                        viewModelJobHeadlineGetValue = viewModelJobHeadline.getValue();
                    }
                }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModelJobTitle != null) {
                        // read viewModel.jobTitle.getValue()
                        viewModelJobTitleGetValue = viewModelJobTitle.getValue();
                    }
                }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModelSetting != null) {
                        // read viewModel.setting.getValue()
                        viewModelSettingGetValue = viewModelSetting.getValue();
                    }
                }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModelStartDate != null) {
                        // read viewModel.startDate.getValue()
                        viewModelStartDateGetValue = viewModelStartDate.getValue();
                    }
                }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModelEmployerAddress != null) {
                        // read viewModel.employerAddress.getValue()
                        viewModelEmployerAddressGetValue = viewModelEmployerAddress.getValue();
                    }
                }
            // The same safeUnbox rule applies to the checkbox value: null becomes false.
            if ((dirtyFlags & 0x1900L) != 0) {

                    // read viewModel.currentlyDoNotWorkHere.getValue()
                    viewModelCurrentlyDoNotWorkHereGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentlyDoNotWorkHere != null ? viewModelCurrentlyDoNotWorkHere.getValue() : null);
                }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModelJobDescription != null) {
                        // read viewModel.jobDescription.getValue()
                        viewModelJobDescriptionGetValue = viewModelJobDescription.getValue();
                    }
                }
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModelEmployerName != null) {
                        // read viewModel.employerName.getValue()
                        viewModelEmployerNameGetValue = viewModelEmployerName.getValue();
                    }
                }
        }
        // The checkbox's checked state is the currentlyDoNotWorkHere value exactly as read,
        // without inversion.
        if ((dirtyFlags & 0x1900L) != 0) {

            this.currentlyWorkHereCheckbox.setChecked(viewModelCurrentlyDoNotWorkHereGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // The text adapter leaves the view alone when the new text matches the current text.
            // This keeps the cursor where it is when a value typed by the user comes back through
            // the LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.employerAddressTextEdit, viewModelEmployerAddressGetValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.employerNameTextEdit, viewModelEmployerNameGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDateText, viewModelEndDateGetValue);
        }
        // The listeners are attached only on a full invalidation (bit 12), which in practice means
        // after the constructor's invalidateAll. They read mViewModel at click time, so they stay
        // valid when the view model is replaced.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.endDateText.setOnClickListener(mCallback14);
            this.startDateText.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // The adapter changes the switch only when the checked state differs, so no change
            // event fires when the value is the same.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.healthcareRelatedJobSwitch, viewModelHealthcareRelatedJobEnabledGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobDescriptionTextEdit, viewModelJobDescriptionGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobHeadlineTextEdit, viewModelJobHeadlineGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // Both views receive the same jobTitle string in one block, so they change together
            // whenever bit 4, 11 or 12 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobTitleEditView, viewModelJobTitleGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobTitleTextEdit, viewModelJobTitleGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingTextEdit, viewModelSettingGetValue);
        }
        // specialtyTextEdit is refreshed by the same 0x1801 mask that re-read and re-registered
        // the specialty LiveData above.
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specialtyTextEdit, viewModelSpecialtyGetValue);
        }
        // startDateText gets both a value from here and, on a full invalidation, the start-date
        // click listener from the block above.
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDateText, viewModelStartDateGetValue);
        }
    }
    /**
     * sourceId is the number given to each listener in the constructor: 1 is the start date and 2
     * is the end date. Any other id falls through the switch and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // The view model is copied into a local before the null check. A concurrent
            // setViewModel(null) therefore cannot clear it between the check and the call. A click
            // made before any view model is set is ignored.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history.WorkHistoryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Only the start-date action is called here. The date value itself comes back
                    // later through the startDate LiveData, via bit 6 (0x40).
                    viewModel.handleStartDateClickAction();
                }
                break;
            }
            // Mirrors case 1 for the end date, again with a local copy and a null check before the
            // call.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history.WorkHistoryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Any new end date reaches endDateText through the endDate LiveData and bit 2
                    // (0x4), not from this call.
                    viewModel.handleEndDateClickAction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.specialty
        flag 1 (0x2L): viewModel.healthcareRelatedJobEnabled
        flag 2 (0x4L): viewModel.endDate
        flag 3 (0x8L): viewModel.jobHeadline
        flag 4 (0x10L): viewModel.jobTitle
        flag 5 (0x20L): viewModel.setting
        flag 6 (0x40L): viewModel.startDate
        flag 7 (0x80L): viewModel.employerAddress
        flag 8 (0x100L): viewModel.currentlyDoNotWorkHere
        flag 9 (0x200L): viewModel.jobDescription
        flag 10 (0x400L): viewModel.employerName
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
