/*
 * Keeps five text fields of a license-details form in two-way sync with a LicenseDetailsViewModel
 * and sends taps on the two date fields to it. The constructor takes the view array built by
 * mapBindings and casts each slot into the base-class fields. Changes in the view model's LiveData
 * and ObservableField values reach onFieldChange, which sets a bit in mDirtyFlags. executeBindings
 * takes those bits, re-reads only the affected values and pushes them into the views. Text
 * watchers, attached only on the full-invalidate pass, carry user edits back through the
 * InverseBindingListeners, and all dirty-flag access is guarded by synchronized(this).
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Also acts as the click target of the two OnClickListener callbacks, which call back into
 * _internalCallbackOnClick with their source id.
 */
public class LicenseDetailsLayoutBindingImpl extends LicenseDetailsLayoutBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings resolves no included layouts; the file-upload include is bound by hand
     * in the private constructor from slot 7 instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7–32 of the bindings array; slots 0–6 (root and the six bound views)
     * are absent here and are the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index the private constructor casts for that view;
        // a mismatch puts the wrong view in a field or throws ClassCastException there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.file_upload_layout, 7);
        sViewsWithIds.put(R.id.update_success_cell_view, 8);
        sViewsWithIds.put(R.id.success_icon, 9);
        sViewsWithIds.put(R.id.success_message_text, 10);
        sViewsWithIds.put(R.id.expired_warning_cell_view, 11);
        sViewsWithIds.put(R.id.expired_icon, 12);
        sViewsWithIds.put(R.id.title_expiration_text, 13);
        sViewsWithIds.put(R.id.details_header, 14);
        sViewsWithIds.put(R.id.portfolio_name_title, 15);
        sViewsWithIds.put(R.id.details_name_layout, 16);
        sViewsWithIds.put(R.id.icon_arrow, 17);
        sViewsWithIds.put(R.id.license_name_error_message_view, 18);
        sViewsWithIds.put(R.id.license_state_layout, 19);
        sViewsWithIds.put(R.id.state_arrow, 20);
        sViewsWithIds.put(R.id.license_state_error_message_view, 21);
        sViewsWithIds.put(R.id.already_exist_message_view, 22);
        sViewsWithIds.put(R.id.license_number_error_message_view, 23);
        sViewsWithIds.put(R.id.issue_date_clear_button, 24);
        sViewsWithIds.put(R.id.issue_date_error_message, 25);
        sViewsWithIds.put(R.id.expiry_separator, 26);
        sViewsWithIds.put(R.id.expiration_date_id, 27);
        sViewsWithIds.put(R.id.expiry_date_clear_button, 28);
        sViewsWithIds.put(R.id.expirydate_error_message, 29);
        sViewsWithIds.put(R.id.photos_label, 30);
        sViewsWithIds.put(R.id.add_attachments_fragment, 31);
        sViewsWithIds.put(R.id.delete_button, 32);
    }
    /**
     * Click listener with source id 2, attached to the expiration-date field.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    /**
     * Click listener with source id 1, attached to the issue-date field.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextExpirationDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getExpirationDate()
            //         is viewModel.getExpirationDate().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextExpirationDate);
            // localize variables for thread safety
            // viewModel
            com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel viewModel = mViewModel;
            // viewModel.getExpirationDate()
            androidx.databinding.ObservableField<java.lang.String> viewModelExpirationDate = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getExpirationDate() != null
            boolean viewModelExpirationDateJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelExpirationDate = viewModel.getExpirationDate();

                viewModelExpirationDateJavaLangObjectNull = (viewModelExpirationDate) != (null);
                if (viewModelExpirationDateJavaLangObjectNull) {




                    viewModelExpirationDate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for the issue date: the typed text goes into the ObservableField from
     * getIssueDate(), and flag 0x4 is raised by the resulting change.
     */
    private InverseBindingListener editTextIssueDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getIssueDate()
            //         is viewModel.getIssueDate().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextIssueDate);
            // localize variables for thread safety
            // viewModel
            com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel viewModel = mViewModel;
            // viewModel.getIssueDate()
            androidx.databinding.ObservableField<java.lang.String> viewModelIssueDate = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getIssueDate() != null
            boolean viewModelIssueDateJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIssueDate = viewModel.getIssueDate();

                viewModelIssueDateJavaLangObjectNull = (viewModelIssueDate) != (null);
                if (viewModelIssueDateJavaLangObjectNull) {




                    viewModelIssueDate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the license-name text with MutableLiveData.setValue, which has to run on the main
     * thread; text-watcher callbacks arrive there.
     */
    private InverseBindingListener licenseNameTextEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getLicense()
            //         is viewModel.getLicense().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(licenseNameTextEdit);
            // localize variables for thread safety
            // viewModel.getLicense()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLicense = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel viewModel = mViewModel;
            // viewModel.getLicense() != null
            boolean viewModelLicenseJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLicense = viewModel.getLicense();

                viewModelLicenseJavaLangObjectNull = (viewModelLicense) != (null);
                if (viewModelLicenseJavaLangObjectNull) {




                    viewModelLicense.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the license-name listener for getLicenseNumber(); the change comes back as flag
     * 0x10.
     */
    private InverseBindingListener licenseNumberTextEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getLicenseNumber()
            //         is viewModel.getLicenseNumber().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(licenseNumberTextEdit);
            // localize variables for thread safety
            // viewModel.getLicenseNumber() != null
            boolean viewModelLicenseNumberJavaLangObjectNull = false;
            // viewModel
            com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getLicenseNumber()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLicenseNumber = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLicenseNumber = viewModel.getLicenseNumber();

                viewModelLicenseNumberJavaLangObjectNull = (viewModelLicenseNumber) != (null);
                if (viewModelLicenseNumberJavaLangObjectNull) {




                    viewModelLicenseNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the state text, fed into getState() and seen again as flag 0x2.
     */
    private InverseBindingListener stateSelectTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getState()
            //         is viewModel.getState().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(stateSelectText);
            // localize variables for thread safety
            // viewModel
            com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getState() != null
            boolean viewModelStateJavaLangObjectNull = false;
            // viewModel.getState()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelState = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelState = viewModel.getState();

                viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                if (viewModelStateJavaLangObjectNull) {




                    viewModelState.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root and fills an array of 33 slots (0–32), using sViewsWithIds for
     * the id-only views.
     */
    public LicenseDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private LicenseDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local-field count, matching the five observable slots 0–4 that
        // executeBindings registers and onFieldChange dispatches on. Slot 7 becomes a nested
        // FileUploadActionsLayoutBinding only when that view exists, otherwise null.
        super(bindingComponent, root, 5
            , (androidx.fragment.app.FragmentContainerView) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Button) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[28]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[29]
            , bindings[7] != null ? com.pelrotix.nursegrid.android.web.databinding.FileUploadActionsLayoutBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            );
        // Clears the tags that located these bound views during mapping, so they don't stay on the
        // views after binding.
        this.editTextExpirationDate.setTag(null);
        this.editTextIssueDate.setTag(null);
        this.licenseNameTextEdit.setTag(null);
        this.licenseNumberTextEdit.setTag(null);
        this.slidingLayout.setTag(null);
        this.stateSelectText.setTag(null);
        this.uploadFileSlidingbarLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass with flag 0x40, which is what attaches the listeners and text
        // watchers.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs: 0x40 alone is enough because every field mask below (0x61, 0x62,
     * 0x64, 0x68, 0x70) includes it, e.g. 0x40 & 0x61 = 0x40, so all five values are re-read.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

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
        // 13 is the id of the viewModel variable
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel ViewModel) {
        // Stored before flagging so the rebind reads the new instance. 0x20 is part of every field
        // mask, so all five values are re-read and re-registered, while 0x40 stays clear and the
        // watchers are not attached again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLicense((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIssueDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelExpirationDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLicenseNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole value changed; returning true tells the base class to schedule a
     * rebind, and the bit 0x1 limits that pass to the license name.
     */
    private boolean onChangeViewModelLicense(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLicense, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 so the next pass refreshes only the state text.
     */
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4 for the issue-date field.
     */
    private boolean onChangeViewModelIssueDate(androidx.databinding.ObservableField<java.lang.String> ViewModelIssueDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8 for the expiration-date field.
     */
    private boolean onChangeViewModelExpirationDate(androidx.databinding.ObservableField<java.lang.String> ViewModelExpirationDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10 for the license-number field.
     */
    private boolean onChangeViewModelLicenseNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLicenseNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock: a change that arrives while this pass runs sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLicenseGetValue = null;
        java.lang.String viewModelStateGetValue = null;
        java.lang.String viewModelIssueDateJavaLangObjectGet = null;
        java.lang.String viewModelExpirationDateJavaLangObjectGet = null;
        java.lang.String viewModelLicenseNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLicense = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelState = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIssueDate = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelExpirationDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLicenseNumber = null;
        com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel viewModel = mViewModel;

        // 0x7f covers all seven bits. Each inner mask is one field bit plus 0x20 and 0x40; for
        // example, a lone issue-date change (0x4) matches only 0x64, so only that value is read
        // and only editTextIssueDate is updated.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLicense()
                        viewModelLicense = viewModel.getLicense();
                    }
                    // Registering null when there is no view model drops the previous observer;
                    // the value then stays null and the field is set to null text.
                    updateLiveDataRegistration(0, viewModelLicense);


                    if (viewModelLicense != null) {
                        // read viewModel.getLicense().getValue()
                        viewModelLicenseGetValue = viewModelLicense.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getState()
                        viewModelState = viewModel.getState();
                    }
                    updateLiveDataRegistration(1, viewModelState);


                    if (viewModelState != null) {
                        // read viewModel.getState().getValue()
                        viewModelStateGetValue = viewModelState.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getIssueDate()
                        viewModelIssueDate = viewModel.getIssueDate();
                    }
                    // ObservableField values use updateRegistration, while the LiveData ones use
                    // updateLiveDataRegistration.
                    updateRegistration(2, viewModelIssueDate);


                    if (viewModelIssueDate != null) {
                        // read viewModel.getIssueDate().get()
                        viewModelIssueDateJavaLangObjectGet = viewModelIssueDate.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getExpirationDate()
                        viewModelExpirationDate = viewModel.getExpirationDate();
                    }
                    updateRegistration(3, viewModelExpirationDate);


                    if (viewModelExpirationDate != null) {
                        // read viewModel.getExpirationDate().get()
                        viewModelExpirationDateJavaLangObjectGet = viewModelExpirationDate.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLicenseNumber()
                        viewModelLicenseNumber = viewModel.getLicenseNumber();
                    }
                    updateLiveDataRegistration(4, viewModelLicenseNumber);


                    if (viewModelLicenseNumber != null) {
                        // read viewModel.getLicenseNumber().getValue()
                        viewModelLicenseNumberGetValue = viewModelLicenseNumber.getValue();
                    }
            }
        }
        // Only invalidateAll sets 0x40, so click listeners and text watchers are attached once per
        // full invalidate and not on each value change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.editTextExpirationDate.setOnClickListener(mCallback40);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextExpirationDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextExpirationDateandroidTextAttrChanged);
            this.editTextIssueDate.setOnClickListener(mCallback39);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextIssueDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextIssueDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.licenseNameTextEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, licenseNameTextEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.licenseNumberTextEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, licenseNumberTextEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stateSelectText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stateSelectTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextExpirationDate, viewModelExpirationDateJavaLangObjectGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextIssueDate, viewModelIssueDateJavaLangObjectGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.licenseNameTextEdit, viewModelLicenseGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.licenseNumberTextEdit, viewModelLicenseNumberGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateSelectText, viewModelStateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 sends issue-date taps to handleIssueDateClickAction and 2 sends
        // expiration-date taps to handleExpirationDateClickAction; other ids are ignored, and a
        // tap with no view model does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleIssueDateClickAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleExpirationDateClickAction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.license
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel.issueDate
        flag 3 (0x8L): viewModel.expirationDate
        flag 4 (0x10L): viewModel.licenseNumber
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
