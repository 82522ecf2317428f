/*
 * Concrete binding that shows five LiveData String properties of MyProfileViewModel in the form's
 * five text inputs. setViewModel sets dirty bit 0x20, a LiveData change arrives through
 * onFieldChange and sets that property's bit (0x1 to 0x10), and invalidateAll sets 0x40.
 * executeBindings snapshots and clears the bits. For each property whose own bit, 0x20 or 0x40 is
 * set, it re-reads the LiveData from the model, re-registers it under its local field index so
 * later changes are seen, and writes the current value into the matching input. Data flows one way
 * only: nothing here reads typed text back into the model.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

public class MyProfileBasicInformationBindingImpl extends MyProfileBasicInformationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Fifteen views not driven by data (titles, labels, error messages, separators) are found
        // by id into slots 6 to 20; the root and the five inputs take slots 0 to 5.
        sViewsWithIds.put(R.id.basic_information_title, 6);
        sViewsWithIds.put(R.id.basic_info_separator, 7);
        sViewsWithIds.put(R.id.first_name_label, 8);
        sViewsWithIds.put(R.id.first_name_error_message_view, 9);
        sViewsWithIds.put(R.id.first_name_separator, 10);
        sViewsWithIds.put(R.id.last_name_label, 11);
        sViewsWithIds.put(R.id.last_name_error_message_view, 12);
        sViewsWithIds.put(R.id.last_name_separator, 13);
        sViewsWithIds.put(R.id.cred_abbreviation_label, 14);
        sViewsWithIds.put(R.id.cred_abbreviation_error_message_view, 15);
        sViewsWithIds.put(R.id.cred_abbreviation_separator, 16);
        sViewsWithIds.put(R.id.current_title_label, 17);
        sViewsWithIds.put(R.id.current_title_error_message_view, 18);
        sViewsWithIds.put(R.id.professional_summary_separator, 19);
        sViewsWithIds.put(R.id.professional_summary_title, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MyProfileBasicInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: root at 0, inputs at 1 to 5, views found by id at 6 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MyProfileBasicInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields, one per observed LiveData, indexed 0 to 4 as in
        // updateLiveDataRegistration and onFieldChange. Input slots: first name 1, last name 2,
        // credentials abbreviation 3, current title 4, summary 5.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.view.View) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the lookup tags on the five inputs and the root; setRootTag then stores this
        // binding on the root view.
        this.credAbbreviationTextEdit.setTag(null);
        this.currentTitleTextEdit.setTag(null);
        this.firstNameTextEdit.setTag(null);
        this.lastNameTextEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.professionalSummaryTextEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough because every property mask contains it; for example 0x40 &
                // 0x61 = 0x40, so all five inputs reload.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for a bare 0x20 or 0x40, both of which trigger work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 matches the id that setViewModel notifies; any other variable id is refused with
        // false.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new model, including
            // null, refreshes all five inputs and moves each registration off the old model's
            // LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 credentials
        // abbreviation, 1 last name, 2 first name, 3 current title, 4 professional summary. Any
        // other index returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCredentailsAbbreviation((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLastName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFirstName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelProfessionalSummary((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData value itself changed. Returning true asks the base class to
     * rebind, and 0x1 limits that pass to the credentials abbreviation block.
     */
    private boolean onChangeViewModelCredentailsAbbreviation(androidx.lifecycle.LiveData<java.lang.String> ViewModelCredentailsAbbreviation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, so only the last name block (mask 0x62) reruns.
     */
    private boolean onChangeViewModelLastName(androidx.lifecycle.LiveData<java.lang.String> ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, so only the first name block (mask 0x64) reruns.
     */
    private boolean onChangeViewModelFirstName(androidx.lifecycle.LiveData<java.lang.String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, so only the current title block (mask 0x68) reruns.
     */
    private boolean onChangeViewModelCurrentTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrentTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, so only the professional summary block (mask 0x70) reruns.
     */
    private boolean onChangeViewModelProfessionalSummary(androidx.lifecycle.LiveData<java.lang.String> ViewModelProfessionalSummary, int fieldId) {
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
        // Snapshot and clear under the lock, so a LiveData change during this pass sets new bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel viewModel = mViewModel;
        // The locals start null, so a null model or a null LiveData passes null to setText for
        // that input.
        androidx.lifecycle.LiveData<java.lang.String> viewModelProfessionalSummary = null;
        java.lang.String viewModelProfessionalSummaryAndroidXLifecycleLiveDataNull = null;
        java.lang.String viewModelFirstNameAndroidXLifecycleLiveDataNull = null;
        java.lang.String viewModelCurrentTitleAndroidXLifecycleLiveDataNull = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLastName = null;
        java.lang.String viewModelLastNameAndroidXLifecycleLiveDataNull = null;
        java.lang.String viewModelCredentailsAbbreviationAndroidXLifecycleLiveDataNull = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCredentailsAbbreviation = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFirstName = null;

        // 0x7f covers all seven bits; when none is set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = own bit 0x1 | model 0x20 | invalidate 0x40. For example, a last-name change
            // alone (0x2) fails this test, so the abbreviation is left untouched.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.credentailsAbbreviation
                        viewModelCredentailsAbbreviation = viewModel.getCredentailsAbbreviation();
                    }
                    // Registration runs even when the LiveData is null, so an observer left on a
                    // previous model's LiveData is replaced or dropped.
                    updateLiveDataRegistration(0, viewModelCredentailsAbbreviation);

                    if (viewModelCredentailsAbbreviation != null) {
                        // read viewModel.credentailsAbbreviation.getValue()
                        viewModelCredentailsAbbreviationAndroidXLifecycleLiveDataNull = viewModelCredentailsAbbreviation.getValue();
                    }
            }
            // 0x62 = last name bit 0x2 | 0x20 | 0x40.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastName
                        viewModelLastName = viewModel.getLastName();
                    }
                    updateLiveDataRegistration(1, viewModelLastName);

                    if (viewModelLastName != null) {
                        // read viewModel.lastName.getValue()
                        viewModelLastNameAndroidXLifecycleLiveDataNull = viewModelLastName.getValue();
                    }
            }
            // 0x64 = first name bit 0x4 | 0x20 | 0x40.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstName
                        viewModelFirstName = viewModel.getFirstName();
                    }
                    updateLiveDataRegistration(2, viewModelFirstName);

                    if (viewModelFirstName != null) {
                        // read viewModel.firstName.getValue()
                        viewModelFirstNameAndroidXLifecycleLiveDataNull = viewModelFirstName.getValue();
                    }
            }
            // 0x68 = current title bit 0x8 | 0x20 | 0x40.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentTitle
                        viewModelCurrentTitle = viewModel.getCurrentTitle();
                    }
                    updateLiveDataRegistration(3, viewModelCurrentTitle);

                    if (viewModelCurrentTitle != null) {
                        // read viewModel.currentTitle.getValue()
                        viewModelCurrentTitleAndroidXLifecycleLiveDataNull = viewModelCurrentTitle.getValue();
                    }
            }
            // 0x70 = professional summary bit 0x10 | 0x20 | 0x40.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.professionalSummary
                        viewModelProfessionalSummary = viewModel.getProfessionalSummary();
                    }
                    updateLiveDataRegistration(4, viewModelProfessionalSummary);

                    if (viewModelProfessionalSummary != null) {
                        // read viewModel.professionalSummary.getValue()
                        viewModelProfessionalSummaryAndroidXLifecycleLiveDataNull = viewModelProfessionalSummary.getValue();
                    }
            }
        }
        // Each write repeats its read mask, so an input is written only when its value was read in
        // this pass; otherwise the null local would overwrite the text.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.credAbbreviationTextEdit, viewModelCredentailsAbbreviationAndroidXLifecycleLiveDataNull);
        }
        // Current title input is written from the value read under 0x68.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTitleTextEdit, viewModelCurrentTitleAndroidXLifecycleLiveDataNull);
        }
        // First name input is written from the value read under 0x64.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameTextEdit, viewModelFirstNameAndroidXLifecycleLiveDataNull);
        }
        // Last name input is written from the value read under 0x62.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameTextEdit, viewModelLastNameAndroidXLifecycleLiveDataNull);
        }
        // Summary input is written from the value read under 0x70.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.professionalSummaryTextEdit, viewModelProfessionalSummaryAndroidXLifecycleLiveDataNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.credentailsAbbreviation
        flag 1 (0x2L): viewModel.lastName
        flag 2 (0x4L): viewModel.firstName
        flag 3 (0x8L): viewModel.currentTitle
        flag 4 (0x10L): viewModel.professionalSummary
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
