/*
 * Keeps two text views of the first license step in sync with the view model's license acronym and
 * state LiveData. Setting the view model, a LiveData emission or a full invalidate each sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings takes a snapshot of the bits and
 * re-reads and re-registers only the LiveData those bits concern. It then writes only the text
 * that is affected. Bit 0x1 stands for the acronym, 0x2 for the state, 0x4 for the view model and
 * 0x8 for invalidateAll.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Generated binding for the first license step. It writes licenseAcronym into licenseNameView and
 * licenseState into licenseStateView, and watches those LiveData as local fields 0 and 1.
 */
public class AddLicenseStep1LayoutBindingImpl extends AddLicenseStep1LayoutBinding  {

    /**
     * Null because no included layouts are declared, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 hold the root and the two bound text views, found through their binding
        // tags.
        sViewsWithIds.put(R.id.select_license_view, 3);
        sViewsWithIds.put(R.id.select_license_name_group_view, 4);
        sViewsWithIds.put(R.id.select_license_state_view, 5);
        sViewsWithIds.put(R.id.license_state_exists_error_view, 6);
    }

    public AddLicenseStep1LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexed 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddLicenseStep1LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each LiveData, matching the two cases in onFieldChange. The
        // arguments follow the base constructor's parameter order, not the slot order.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags on the root and the two bound text views.
        this.addLicenseStep1Layout.setTag(null);
        this.licenseNameView.setTag(null);
        this.licenseStateView.setTag(null);
        setRootTag(root);
        // Sets only 0x8. Every mask in executeBindings includes 0x8, so the first pass reads and
        // writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 13 is the same id that setViewModel notifies. A non-null value of another type makes the
        // cast throw ClassCastException.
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
            // Bit 0x4 makes the next pass fetch both LiveData from the new model, which moves the
            // registrations away from the old model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLicenseAcronym((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLicenseState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLicenseAcronym(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLicenseAcronym, int fieldId) {
        // Field id 0 sets the acronym bit 0x1; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLicenseState(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLicenseState, int fieldId) {
        // Same as the acronym handler, but it sets the state bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a change that
            // arrives during the pass triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These start as null, so a missing view model or LiveData leads to null being written to
        // the view.
        java.lang.String viewModelLicenseAcronymGetValue = null;
        java.lang.String viewModelLicenseStateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLicenseAcronym = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLicenseState = null;
        // Read once into a local, so the whole pass works with a single view model even if
        // setViewModel runs meanwhile.
        com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license.AddLicenseViewModel viewModel = mViewModel;

        // 0xf matches any of the four bits; when none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is acronym 0x1 plus view model 0x4 plus invalidate 0x8. For example, when only
            // the state LiveData emits, the flags are 0x2; since 0x2 & 0xd is 0, this block and
            // the acronym write are both skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.licenseAcronym
                        viewModelLicenseAcronym = viewModel.getLicenseAcronym();
                    }
                    // Registers the current LiveData as local field 0 and drops any earlier one;
                    // null, when there is no view model, just unregisters. Emissions arrive only
                    // while a lifecycle owner is set.
                    updateLiveDataRegistration(0, viewModelLicenseAcronym);


                    if (viewModelLicenseAcronym != null) {
                        // read viewModel.licenseAcronym.getValue()
                        viewModelLicenseAcronymGetValue = viewModelLicenseAcronym.getValue();
                    }
            }
            // 0xe is state 0x2 plus view model 0x4 plus invalidate 0x8. With the flags at 0x2 from
            // the example above, 0x2 & 0xe is 0x2, so only the state is re-read.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.licenseState
                        viewModelLicenseState = viewModel.getLicenseState();
                    }
                    // The state LiveData uses local field 1, which matches case 1 in
                    // onFieldChange.
                    updateLiveDataRegistration(1, viewModelLicenseState);


                    if (viewModelLicenseState != null) {
                        // read viewModel.licenseState.getValue()
                        viewModelLicenseStateGetValue = viewModelLicenseState.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.licenseNameView, viewModelLicenseAcronymGetValue);
        }
        // Uses the same mask as the read above, so the state text is written only in a pass that
        // has just read its value.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.licenseStateView, viewModelLicenseStateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.licenseAcronym
        flag 1 (0x2L): viewModel.licenseState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
