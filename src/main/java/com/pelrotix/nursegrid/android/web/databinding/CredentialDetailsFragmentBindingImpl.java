/*
 * Keeps a credential details form and its view model in step in both directions. Changes to seven
 * observable view model values set bits in mDirtyFlags through onFieldChange. executeBindings
 * later reads those bits and copies only the affected values into the text fields. Text the user
 * types flows back through the inverse listeners into the same holders, and two click callbacks
 * route taps on the issue and expiration date fields to the view model. mDirtyFlags is guarded by
 * synchronizing on this, and the constructor must end with invalidateAll so the first pass wires
 * the listeners and fills every field.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

public class CredentialDetailsFragmentBindingImpl extends CredentialDetailsFragmentBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts go through this table, so mapBindings gets null here; the file upload
     * layout at slot 9 is bound by hand in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a fixed slot in the array that mapBindings fills, and the
        // constructor reads views back by these slot numbers. A slot here must match the cast used
        // there: for example, scroll_view at 10 becomes the ScrollView argument and delete_button
        // at 29 the Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.file_upload_layout, 9);
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.expired_warning_cell_view, 11);
        sViewsWithIds.put(R.id.expired_icon, 12);
        sViewsWithIds.put(R.id.title_expiration_text, 13);
        sViewsWithIds.put(R.id.update_success_cell_view, 14);
        sViewsWithIds.put(R.id.success_icon, 15);
        sViewsWithIds.put(R.id.success_message_text, 16);
        sViewsWithIds.put(R.id.credentials_details_header, 17);
        sViewsWithIds.put(R.id.portfolio_name_title, 18);
        sViewsWithIds.put(R.id.credential_name_layout, 19);
        sViewsWithIds.put(R.id.icon_arrow, 20);
        sViewsWithIds.put(R.id.issue_date_clear_button, 21);
        sViewsWithIds.put(R.id.issue_date_error_message, 22);
        sViewsWithIds.put(R.id.expiry_separator, 23);
        sViewsWithIds.put(R.id.expiration_date_id, 24);
        sViewsWithIds.put(R.id.expiry_date_clear_button, 25);
        sViewsWithIds.put(R.id.expirydate_error_message, 26);
        sViewsWithIds.put(R.id.photos_label, 27);
        sViewsWithIds.put(R.id.add_attachments_fragment, 28);
        sViewsWithIds.put(R.id.delete_button, 29);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * The two click callbacks get source ids 1 and 2 in the constructor, and
     * _internalCallbackOnClick uses that id to pick the view model action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener credentialNameTextEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the credential name text changes. It reads the current text and writes it into
        // viewModel.credential only when both the view model and that holder are non-null;
        // otherwise the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.credential.getValue()
            //         is viewModel.credential.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(credentialNameTextEdit);
            // localize variables for thread safety
            // viewModel
            com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.qualification_details.QualificationDetailsViewModel viewModel = mViewModel;
            // viewModel.credential
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCredential = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.credential != null
            boolean viewModelCredentialJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCredential = viewModel.getCredential();

                viewModelCredentialJavaLangObjectNull = (viewModelCredential) != (null);
                if (viewModelCredentialJavaLangObjectNull) {




                    // setValue notifies the observer registered in slot 6, which sets 0x40 and
                    // later calls setText with the same string; TextViewBindingAdapter.setText
                    // leaves unchanged text alone, so the round trip stops there.
                    viewModelCredential.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener editTextExpirationDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for the expiration date field into the ObservableField at slot 3; a null
        // view model or null holder drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.expirationDate.get()
            //         is viewModel.expirationDate.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextExpirationDate);
            // localize variables for thread safety
            // viewModel
            com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.qualification_details.QualificationDetailsViewModel viewModel = mViewModel;
            // viewModel.expirationDate
            androidx.databinding.ObservableField<java.lang.String> viewModelExpirationDate = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.expirationDate != null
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
     * Same write-back for the issue date field into the ObservableField at slot 2.
     */
    private androidx.databinding.InverseBindingListener editTextIssueDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.issueDate.get()
            //         is viewModel.issueDate.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextIssueDate);
            // localize variables for thread safety
            // viewModel
            com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.qualification_details.QualificationDetailsViewModel viewModel = mViewModel;
            // viewModel.issueDate
            androidx.databinding.ObservableField<java.lang.String> viewModelIssueDate = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.issueDate != null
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
     * Same write-back for the instructor id field into the LiveData at slot 0.
     */
    private androidx.databinding.InverseBindingListener instructorIdTextEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.instructorId.getValue()
            //         is viewModel.instructorId.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(instructorIdTextEdit);
            // localize variables for thread safety
            // viewModel
            com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.qualification_details.QualificationDetailsViewModel viewModel = mViewModel;
            // viewModel.instructorId
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInstructorId = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.instructorId != null
            boolean viewModelInstructorIdJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInstructorId = viewModel.getInstructorId();

                viewModelInstructorIdJavaLangObjectNull = (viewModelInstructorId) != (null);
                if (viewModelInstructorIdJavaLangObjectNull) {




                    viewModelInstructorId.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the instructor name field into the LiveData at slot 4.
     */
    private androidx.databinding.InverseBindingListener instructorNameTextEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.instructorName.getValue()
            //         is viewModel.instructorName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(instructorNameTextEdit);
            // localize variables for thread safety
            // viewModel
            com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.qualification_details.QualificationDetailsViewModel viewModel = mViewModel;
            // viewModel.instructorName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInstructorName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.instructorName != null
            boolean viewModelInstructorNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInstructorName = viewModel.getInstructorName();

                viewModelInstructorNameJavaLangObjectNull = (viewModelInstructorName) != (null);
                if (viewModelInstructorNameJavaLangObjectNull) {




                    viewModelInstructorName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the training center id field into the LiveData at slot 5.
     */
    private androidx.databinding.InverseBindingListener trainingCenterIdTextEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.trainingCenterId.getValue()
            //         is viewModel.trainingCenterId.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(trainingCenterIdTextEdit);
            // localize variables for thread safety
            // viewModel
            com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.qualification_details.QualificationDetailsViewModel viewModel = mViewModel;
            // viewModel.trainingCenterId
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTrainingCenterId = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.trainingCenterId != null
            boolean viewModelTrainingCenterIdJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTrainingCenterId = viewModel.getTrainingCenterId();

                viewModelTrainingCenterIdJavaLangObjectNull = (viewModelTrainingCenterId) != (null);
                if (viewModelTrainingCenterIdJavaLangObjectNull) {




                    viewModelTrainingCenterId.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the training center name field into the LiveData at slot 1.
     */
    private androidx.databinding.InverseBindingListener trainingCenterNameTextEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.trainingCenterName.getValue()
            //         is viewModel.trainingCenterName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(trainingCenterNameTextEdit);
            // localize variables for thread safety
            // viewModel
            com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.qualification_details.QualificationDetailsViewModel viewModel = mViewModel;
            // viewModel.trainingCenterName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTrainingCenterName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.trainingCenterName != null
            boolean viewModelTrainingCenterNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTrainingCenterName = viewModel.getTrainingCenterName();

                viewModelTrainingCenterNameJavaLangObjectNull = (viewModelTrainingCenterName) != (null);
                if (viewModelTrainingCenterNameJavaLangObjectNull) {




                    viewModelTrainingCenterName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // variable
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and collects 30 views, slots 0 through 29, which the
     * private constructor then casts. mDirtyFlags starts at -1, so hasPendingBindings reports true
     * even before invalidateAll runs.
     */
    public CredentialDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private CredentialDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observer slots, 0 to 6, that executeBindings registers and
        // onFieldChange dispatches on. Adding an observed value means raising this count, adding a
        // case and giving it a new bit.
        super(bindingComponent, root, 7
            , (androidx.fragment.app.FragmentContainerView) bindings[28]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[25]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[26]
            , bindings[9] != null ? FileUploadActionsLayoutBinding.bind((android.view.View) bindings[9]) : null
            , (android.widget.ImageView) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ScrollView) bindings[10]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            );
        // These views were located through their layout tags, so the tags are cleared once they
        // are bound. setRootTag then marks the root so this binding can be found from it.
        this.credentialNameTextEdit.setTag(null);
        this.editTextExpirationDate.setTag(null);
        this.editTextIssueDate.setTag(null);
        this.instructorIdTextEdit.setTag(null);
        this.instructorNameTextEdit.setTag(null);
        this.slidingLayout.setTag(null);
        this.trainingCenterIdTextEdit.setTag(null);
        this.trainingCenterNameTextEdit.setTag(null);
        this.uploadFileSlidingbarLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        // Both callbacks point back to this object, and the integer becomes sourceId in
        // _internalCallbackOnClick.
        mCallback56 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass. invalidateAll is the only method here that sets 0x100, and
        // that bit alone gates the text watcher and click listener wiring.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x100 is part of every mask in executeBindings
                // (for example 0x181 = 0x100 | 0x80 | 0x1), so this one bit already forces every
                // block to run.
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules a pass instead of binding now, so several changes in a row
        // collapse into one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; executeBindings zeroes the field when it
            // takes its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the only variable id this layout accepts, and it maps to the view model. Any other
        // id returns false, so the caller can tell the variable was not applied.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.qualification_details.QualificationDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.qualification_details.QualificationDetailsViewModel ViewModel) {
        // Listeners and callbacks read mViewModel when they fire, so they need no rewiring. Bit
        // 0x80 is in every field mask, so all seven values are read again and re-registered
        // against the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding hear about the variable change before the pass is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration in executeBindings: 0 instructorId, 1
        // trainingCenterName, 2 issueDate, 3 expirationDate, 4 instructorName, 5 trainingCenterId,
        // 6 credential. The result says whether a rebind is needed, and an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInstructorId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTrainingCenterName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIssueDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelExpirationDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelInstructorName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTrainingCenterId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCredential((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 for slot 0 only when fieldId is 0, the id for a change to the whole value; any
     * other fieldId returns false and schedules nothing.
     */
    private boolean onChangeViewModelInstructorId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInstructorId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2.
     */
    private boolean onChangeViewModelTrainingCenterName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrainingCenterName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4.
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
     * Slot 3 sets bit 0x8.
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
     * Slot 4 sets bit 0x10.
     */
    private boolean onChangeViewModelInstructorName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInstructorName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20.
     */
    private boolean onChangeViewModelTrainingCenterId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrainingCenterId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40.
     */
    private boolean onChangeViewModelCredential(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCredential, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change that lands while this pass runs
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInstructorIdGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInstructorId = null;
        java.lang.String viewModelTrainingCenterNameGetValue = null;
        java.lang.String viewModelIssueDateGet = null;
        java.lang.String viewModelInstructorNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTrainingCenterName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelExpirationDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInstructorName = null;
        java.lang.String viewModelTrainingCenterIdGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTrainingCenterId = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIssueDate = null;
        com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.qualification_details.QualificationDetailsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCredential = null;
        java.lang.String viewModelExpirationDateGet = null;
        java.lang.String viewModelCredentialGetValue = null;

        // Each mask pairs one value bit with 0x80 (new view model) and 0x100 (full invalidation).
        // For example, after only instructorId changes, dirtyFlags is 0x1: 0x1 & 0x181 is nonzero
        // while 0x1 & 0x182 is 0, so only this block reads its value.
        if ((dirtyFlags & 0x181L) != 0) {



                // With a null view model the holder stays null and its value stays null, so the
                // field is later given null text.
                if (viewModel != null) {
                    // read viewModel.instructorId
                    viewModelInstructorId = viewModel.getInstructorId();
                }
                // Registering in slot 0 makes later changes of this LiveData reach onFieldChange
                // as localFieldId 0; passing null drops any observer left from an earlier view
                // model.
                updateLiveDataRegistration(0, viewModelInstructorId);


                if (viewModelInstructorId != null) {
                    // read viewModel.instructorId.getValue()
                    viewModelInstructorIdGetValue = viewModelInstructorId.getValue();
                }
        }
        // The same read-and-register steps for trainingCenterName, in slot 1 with mask 0x182.
        if ((dirtyFlags & 0x182L) != 0) {



                if (viewModel != null) {
                    // read viewModel.trainingCenterName
                    viewModelTrainingCenterName = viewModel.getTrainingCenterName();
                }
                updateLiveDataRegistration(1, viewModelTrainingCenterName);


                if (viewModelTrainingCenterName != null) {
                    // read viewModel.trainingCenterName.getValue()
                    viewModelTrainingCenterNameGetValue = viewModelTrainingCenterName.getValue();
                }
        }
        // issueDate is an ObservableField, so it uses updateRegistration rather than the LiveData
        // variant; this is slot 2 with mask 0x184.
        if ((dirtyFlags & 0x184L) != 0) {



                if (viewModel != null) {
                    // read viewModel.issueDate
                    viewModelIssueDate = viewModel.getIssueDate();
                }
                updateRegistration(2, viewModelIssueDate);


                if (viewModelIssueDate != null) {
                    // read viewModel.issueDate.get()
                    viewModelIssueDateGet = viewModelIssueDate.get();
                }
        }
        // instructorName uses slot 4 with mask 0x190.
        if ((dirtyFlags & 0x190L) != 0) {



                if (viewModel != null) {
                    // read viewModel.instructorName
                    viewModelInstructorName = viewModel.getInstructorName();
                }
                updateLiveDataRegistration(4, viewModelInstructorName);


                if (viewModelInstructorName != null) {
                    // read viewModel.instructorName.getValue()
                    viewModelInstructorNameGetValue = viewModelInstructorName.getValue();
                }
        }
        // credential uses slot 6 with mask 0x1c0, which is 0x100 | 0x80 | 0x40.
        if ((dirtyFlags & 0x1c0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.credential
                    viewModelCredential = viewModel.getCredential();
                }
                updateLiveDataRegistration(6, viewModelCredential);


                if (viewModelCredential != null) {
                    // read viewModel.credential.getValue()
                    viewModelCredentialGetValue = viewModelCredential.getValue();
                }
        }
        // expirationDate is an ObservableField in slot 3 with mask 0x188.
        if ((dirtyFlags & 0x188L) != 0) {



                if (viewModel != null) {
                    // read viewModel.expirationDate
                    viewModelExpirationDate = viewModel.getExpirationDate();
                }
                updateRegistration(3, viewModelExpirationDate);


                if (viewModelExpirationDate != null) {
                    // read viewModel.expirationDate.get()
                    viewModelExpirationDateGet = viewModelExpirationDate.get();
                }
        }
        // trainingCenterId uses slot 5 with mask 0x1a0.
        if ((dirtyFlags & 0x1a0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.trainingCenterId
                    viewModelTrainingCenterId = viewModel.getTrainingCenterId();
                }
                updateLiveDataRegistration(5, viewModelTrainingCenterId);


                if (viewModelTrainingCenterId != null) {
                    // read viewModel.trainingCenterId.getValue()
                    viewModelTrainingCenterIdGetValue = viewModelTrainingCenterId.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1c0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.credentialNameTextEdit, viewModelCredentialGetValue);
        }
        // The wiring depends on 0x100 alone, so setViewModel and value changes never reattach
        // watchers. The inverse listeners read mViewModel each time they fire, so they keep
        // working after the model is swapped.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.credentialNameTextEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, credentialNameTextEditandroidTextAttrChanged);
            // Taps on the expiration field go to mCallback56 (source id 2), and taps on the issue
            // field go to mCallback55 (source id 1).
            this.editTextExpirationDate.setOnClickListener(mCallback56);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextExpirationDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextExpirationDateandroidTextAttrChanged);
            this.editTextIssueDate.setOnClickListener(mCallback55);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextIssueDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextIssueDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.instructorIdTextEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, instructorIdTextEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.instructorNameTextEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, instructorNameTextEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.trainingCenterIdTextEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, trainingCenterIdTextEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.trainingCenterNameTextEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, trainingCenterNameTextEditandroidTextAttrChanged);
        }
        // Each text write uses the same mask as its read block, so a field whose bit is clear
        // keeps its current text.
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextExpirationDate, viewModelExpirationDateGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextIssueDate, viewModelIssueDateGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructorIdTextEdit, viewModelInstructorIdGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructorNameTextEdit, viewModelInstructorNameGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trainingCenterIdTextEdit, viewModelTrainingCenterIdGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trainingCenterNameTextEdit, viewModelTrainingCenterNameGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the callback objects built in the constructor: 1 is the issue date
        // field and 2 the expiration date field. With no view model set, a tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.qualification_details.QualificationDetailsViewModel viewModel = mViewModel;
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
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.qualification_details.QualificationDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleExpirationDateClickAction();
                }
                break;
            }
        }
    }
}
