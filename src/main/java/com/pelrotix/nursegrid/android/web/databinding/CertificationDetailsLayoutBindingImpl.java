/*
 * Binds the certification details screen's form fields to a CertificationDetailsViewModel in both
 * directions. Four observed values (certification number, issue date, expiration date,
 * certification body name) are registered as local fields 0 to 3. A change to any of them sets its
 * bit in mDirtyFlags and requests a rebind, and executeBindings later copies only the dirty values
 * into their text views. In the other direction, text watchers push typed text back into the same
 * LiveData or ObservableField, and the two date fields send clicks to the view model through
 * numbered callbacks. Every path reads mViewModel afresh, so it may be replaced or null at any
 * time.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Implementing the click Listener lets the two callback objects built in the constructor report
 * clicks back here by source id 1 or 2.
 */
public class CertificationDetailsLayoutBindingImpl extends CertificationDetailsLayoutBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to fixed slots in the bindings array
        // starting at 6. Slots 0 to 5 are filled from the tagged views instead, which are the same
        // six whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.file_upload_layout, 6);
        sViewsWithIds.put(R.id.update_success_cell_view, 7);
        sViewsWithIds.put(R.id.success_icon, 8);
        sViewsWithIds.put(R.id.success_message_text, 9);
        sViewsWithIds.put(R.id.expired_warning_cell_view, 10);
        sViewsWithIds.put(R.id.expired_icon, 11);
        sViewsWithIds.put(R.id.title_expiration_text, 12);
        sViewsWithIds.put(R.id.certification_details_header, 13);
        sViewsWithIds.put(R.id.portfolio_name_title, 14);
        sViewsWithIds.put(R.id.certification_name_layout, 15);
        sViewsWithIds.put(R.id.name_text_edit, 16);
        sViewsWithIds.put(R.id.icon_arrow, 17);
        sViewsWithIds.put(R.id.certification_number_error_message_view, 18);
        sViewsWithIds.put(R.id.number_not_issued_checkbox, 19);
        sViewsWithIds.put(R.id.number_not_issued_text, 20);
        sViewsWithIds.put(R.id.issue_date_clear_button, 21);
        sViewsWithIds.put(R.id.certification_issue_date_error_message, 22);
        sViewsWithIds.put(R.id.expiry_separator, 23);
        sViewsWithIds.put(R.id.expiration_date_id, 24);
        sViewsWithIds.put(R.id.expiry_date_clear_button, 25);
        sViewsWithIds.put(R.id.expirydate_error_message, 26);
        sViewsWithIds.put(R.id.photos_label, 27);
        sViewsWithIds.put(R.id.add_attachments_fragment, 28);
        sViewsWithIds.put(R.id.delete_certification, 29);
    }
    /**
     * mCallback44 reports source id 1 for issue date clicks and mCallback45 reports source id 2
     * for expiration date clicks. Both are created once in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener certificationBodyNameTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.certificationBodyName.getValue()
            java.lang.String enteredText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(certificationBodyNameText);
            com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details.CertificationDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCertificationBodyName = viewModel.getCertificationBodyName();
                if (viewModelCertificationBodyName != null) {
                    viewModelCertificationBodyName.setValue(enteredText);
                }
            }
        }
    };
    /**
     * Same write-back for the certification number, into its MutableLiveData.
     */
    private androidx.databinding.InverseBindingListener certificationNumberTextEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.certificationNumber.getValue()
            java.lang.String enteredText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(certificationNumberTextEdit);
            com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details.CertificationDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCertificationNumber = viewModel.getCertificationNumber();
                if (viewModelCertificationNumber != null) {
                    viewModelCertificationNumber.setValue(enteredText);
                }
            }
        }
    };
    /**
     * Same write-back for the expiration date, but the target is an ObservableField, so set() is
     * used rather than setValue().
     */
    private androidx.databinding.InverseBindingListener editTextExpirationDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.expirationDate.get()
            java.lang.String enteredText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextExpirationDate);
            com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details.CertificationDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelExpirationDate = viewModel.getExpirationDate();
                if (viewModelExpirationDate != null) {
                    viewModelExpirationDate.set(enteredText);
                }
            }
        }
    };
    /**
     * Same write-back for the issue date, also into an ObservableField.
     */
    private androidx.databinding.InverseBindingListener editTextIssueDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.issueDate.get()
            java.lang.String enteredText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextIssueDate);
            com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details.CertificationDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelIssueDate = viewModel.getIssueDate();
                if (viewModelIssueDate != null) {
                    viewModelIssueDate.set(enteredText);
                }
            }
        }
    };
    /**
     * Bit meanings: 0x1 certification number, 0x2 issue date, 0x4 expiration date, 0x8 body name,
     * 0x10 view model replaced, 0x20 full invalidation, which also attaches listeners. The
     * all-ones start value is overwritten with 0x20 by invalidateAll in the constructor before any
     * binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CertificationDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 30 views into an array. These are the ids in sViewsWithIds plus the tagged
        // views, each placed at its fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private CertificationDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, ids 0 to 3 in onFieldChange. Each argument
        // casts the view at one fixed slot to the type the base binding declares. Slot 6 is
        // wrapped in its own FileUploadActionsLayoutBinding only if that view was found; otherwise
        // null is passed.
        super(bindingComponent, root, 4
            , (androidx.fragment.app.FragmentContainerView) bindings[28]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.Button) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[25]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[26]
            , bindings[6] != null ? FileUploadActionsLayoutBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            );
        // Clears the binding tags left on the six expression-bearing views once they are mapped,
        // and setRootTag links the root view to this binding.
        this.certificationBodyNameText.setTag(null);
        this.certificationNumberTextEdit.setTag(null);
        this.editTextExpirationDate.setTag(null);
        this.editTextIssueDate.setTag(null);
        this.slidingLayout.setTag(null);
        this.uploadFileSlidingbarLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        mCallback45 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        // Schedules the first executeBindings. Until it runs, no text, watchers or click listeners
        // are set on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 is enough for a full rebind, because every section mask in
                // executeBindings (0x31, 0x32, 0x34, 0x38 and 0x20) includes that bit. Assigning
                // instead of OR'ing loses nothing, since 0x20 already covers the other sections.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit is waiting, including the 0x20 set in the constructor. A
            // new binding therefore reports pending work until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 13 is the only one accepted, and it is the id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false without changing state. A value of the
        // wrong type throws ClassCastException at the cast.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details.CertificationDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details.CertificationDetailsViewModel ViewModel) {
        // Sets 0x10, which falls inside all four per-field masks, so the next pass re-reads and
        // re-registers every field of the new view model. It does not re-attach listeners, which
        // needs 0x20. Passing null makes the next pass unregister all four fields and write null
        // into all four texts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings: 0 number, 1 issue date, 2 expiration date, 3 body name. Any other slot
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCertificationNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIssueDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelExpirationDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCertificationBodyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCertificationNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCertificationNumber, int fieldId) {
        // Only field id 0 marks the certification number dirty with bit 0x1. Returning true makes
        // the base class request a rebind; false leaves the views as they are. The three handlers
        // below follow the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIssueDate(androidx.databinding.ObservableField<java.lang.String> ViewModelIssueDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpirationDate(androidx.databinding.ObservableField<java.lang.String> ViewModelExpirationDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCertificationBodyName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCertificationBodyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the dirty bits and clears them in one locked step. A change that arrives while
        // this pass runs then sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCertificationNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCertificationNumber = null;
        java.lang.String viewModelIssueDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIssueDate = null;
        java.lang.String viewModelExpirationDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelExpirationDate = null;
        com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details.CertificationDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelCertificationBodyNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCertificationBodyName = null;

        // 0x3f covers every bit, so with none set nothing below runs. Example: only the
        // certification number changed, giving flags 0x1. The mask 0x31 matches, while 0x32, 0x34,
        // 0x38 and 0x20 do not, so only certificationNumberTextEdit gets setText.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.certificationNumber
                    viewModelCertificationNumber = viewModel.getCertificationNumber();
                }
                // Registering on each pass moves the observer from an old LiveData to the current
                // one when the view model or its field object changes. Passing null drops the old
                // registration and leaves the value null.
                updateLiveDataRegistration(0, viewModelCertificationNumber);
                if (viewModelCertificationNumber != null) {
                    // read viewModel.certificationNumber.getValue()
                    viewModelCertificationNumberGetValue = viewModelCertificationNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.issueDate
                    viewModelIssueDate = viewModel.getIssueDate();
                }
                updateRegistration(1, viewModelIssueDate);
                if (viewModelIssueDate != null) {
                    // read viewModel.issueDate.get()
                    viewModelIssueDateGet = viewModelIssueDate.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.expirationDate
                    viewModelExpirationDate = viewModel.getExpirationDate();
                }
                updateRegistration(2, viewModelExpirationDate);
                if (viewModelExpirationDate != null) {
                    // read viewModel.expirationDate.get()
                    viewModelExpirationDateGet = viewModelExpirationDate.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.certificationBodyName
                    viewModelCertificationBodyName = viewModel.getCertificationBodyName();
                }
                updateLiveDataRegistration(3, viewModelCertificationBodyName);
                if (viewModelCertificationBodyName != null) {
                    // read viewModel.certificationBodyName.getValue()
                    viewModelCertificationBodyNameGetValue = viewModelCertificationBodyName.getValue();
                }
            }
        }
        // Text is written only after all reads, so each view gets the value read in this same
        // pass. A null value is written too, which clears the field.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.certificationBodyNameText, viewModelCertificationBodyNameGetValue);
        }
        // Watchers and click listeners are attached only on a full invalidation, not on per-field
        // or view model changes. They still work after a view model swap because they read
        // mViewModel when they fire.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.certificationBodyNameText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, certificationBodyNameTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.certificationNumberTextEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, certificationNumberTextEditandroidTextAttrChanged);
            this.editTextExpirationDate.setOnClickListener(mCallback45);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextExpirationDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextExpirationDateandroidTextAttrChanged);
            this.editTextIssueDate.setOnClickListener(mCallback44);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextIssueDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextIssueDateandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.certificationNumberTextEdit, viewModelCertificationNumberGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextExpirationDate, viewModelExpirationDateGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextIssueDate, viewModelIssueDateGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details.CertificationDetailsViewModel viewModel = mViewModel;

        // Source id 1 comes from mCallback44 on the issue date field and 2 from mCallback45 on the
        // expiration date field. A click while no view model is set does nothing.
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    // viewModel.handleIssueDateClickAction()
                    viewModel.handleIssueDateClickAction();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    // viewModel.handleExpirationDateClickAction()
                    viewModel.handleExpirationDateClickAction();
                }
            }
        }
    }

}
