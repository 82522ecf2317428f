/*
 * Pushes the view model's certificationNumber LiveData into the certification number text input of
 * the second add-certification step. Changes arrive two ways: setViewModel marks bit 0x2, and the
 * observer registered in local field slot 0 marks bit 0x1 when the LiveData emits. Both request a
 * rebind. executeBindings then consumes the bits, fetches the LiveData again, re-registers its
 * observer and sets the input's text. The other five views are only exposed to callers; nothing is
 * bound into them here.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

public class AddCertificationStep2LayoutBindingImpl extends AddCertificationStep2LayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five id-bearing views take slots 2 to 6; slot 0 (the root layout) and slot 1 (the bound
        // text input) are located through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.certification_number_view, 2);
        sViewsWithIds.put(R.id.select_certification_number_group_view, 3);
        sViewsWithIds.put(R.id.certification_number_validation_error_view, 4);
        sViewsWithIds.put(R.id.number_not_issued_checkbox, 5);
        sViewsWithIds.put(R.id.info_icon, 6);
    }

    public AddCertificationStep2LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length, one entry per slot 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddCertificationStep2LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent constructor's parameter order, not slot order: for example slot 4
        // becomes certificationNumberValidationErrorView and slot 2 becomes
        // certificationNumberView.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.addCertificationStep1Layout.setTag(null);
        // Only the two views reached through binding tags have those tags cleared here.
        this.certificationNumberTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x4 discards any earlier bits; since 0x4 lies inside the 0x7
                // mask, the next executeBindings still rebinds the text.
                mDirtyFlags = 0x4L;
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
        // Accepts only id 13, matching the notifyPropertyChanged id below; the return value tells
        // a generic caller whether this binding took the variable.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.add_certification.AddCertificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.add_certification.AddCertificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        // Only schedules work: the bound text changes on the next pass, not during this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because executeBindings only ever registers slot 0 with the
                // certificationNumber LiveData.
                return onChangeViewModelCertificationNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCertificationNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCertificationNumber, int fieldId) {
        // A whole-value change (fieldId 0) marks bit 0x1; any other fieldId returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a LiveData emission during the rest of this method
        // sets fresh bits instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCertificationNumberGetValue = null;
        com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.add_certification.AddCertificationViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCertificationNumber = null;

        // Every flag bit lies inside 0x7, so any pending change repeats the full read; there is no
        // partial path.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.certificationNumber
                    viewModelCertificationNumber = viewModel.getCertificationNumber();
                }
                // With a null LiveData this removes the old observer, so a detached or replaced
                // view model no longer triggers rebinds here.
                updateLiveDataRegistration(0, viewModelCertificationNumber);


                if (viewModelCertificationNumber != null) {
                    // read viewModel.certificationNumber.getValue()
                    viewModelCertificationNumberGetValue = viewModelCertificationNumber.getValue();
                }
        }
        // Trace: certificationNumber emits "12345", bit 0x1 is set, and this pass reads "12345"
        // and writes it into certificationNumberTextView; with a null view model, null is written.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.certificationNumberTextView, viewModelCertificationNumberGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.certificationNumber
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
