/*
 * Mirrors the view model's licenseNumber LiveData into the text input of the second license step.
 * setViewModel, a LiveData emission or invalidateAll each set a dirty bit and request a rebind.
 * executeBindings then re-fetches and re-registers the LiveData and writes its value into the text
 * input. Bit 0x1 stands for the LiveData, 0x2 for the view model and 0x4 for the full invalidate.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Generated binding for the second license step. Its single view-model expression writes
 * licenseNumber into licenseNumberTextView, and it watches that LiveData as local field 0.
 */
public class AddLicenseStep2LayoutBindingImpl extends AddLicenseStep2LayoutBinding  {

    /**
     * Null because no layouts are included, so there are no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 hold the root and the bound text input, found through their binding tags.
        sViewsWithIds.put(R.id.license_number_validation_error_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AddLicenseStep2LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 holds the root, 1 the text input and 2 the error view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AddLicenseStep2LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the licenseNumber LiveData. Slot 1 goes to licenseNumberTextView and
        // slot 2 to licenseNumberValidationErrorView.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags on the text input and the root.
        this.licenseNumberTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4 and schedules the first pass, which
        // writes the number.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 13 is also the id that setViewModel notifies. Other ids return false and leave the model
        // unchanged.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license.AddLicenseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license.AddLicenseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch licenseNumber from the new model and move the
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLicenseNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLicenseNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLicenseNumber, int fieldId) {
        // Only field id 0 sets bit 0x1 and requests a rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears the flags under the lock, so an emission during the pass
            // sets fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLicenseNumberGetValue = null;
        com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license.AddLicenseViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLicenseNumber = null;

        // 0x7 covers all three bits, so any change re-reads and rewrites the number. Unlike step
        // 1, no filtering per bit is done because there is only one expression.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.licenseNumber
                    viewModelLicenseNumber = viewModel.getLicenseNumber();
                }
                // Observes the current LiveData as local field 0 and replaces the previous one;
                // null just unregisters. Changes arrive only while a lifecycle owner is set.
                updateLiveDataRegistration(0, viewModelLicenseNumber);


                if (viewModelLicenseNumber != null) {
                    // read viewModel.licenseNumber.getValue()
                    viewModelLicenseNumberGetValue = viewModelLicenseNumber.getValue();
                }
        }
        // For example, setViewModel(null) sets 0x2, and 0x2 & 0x7 is not 0. The registration is
        // then dropped and the field receives null text.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.licenseNumberTextView, viewModelLicenseNumberGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.licenseNumber
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
