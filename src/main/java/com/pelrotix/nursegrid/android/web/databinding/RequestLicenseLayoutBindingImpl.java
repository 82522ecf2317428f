/*
 * Keeps a license-request form and a LicenseDetailsViewModel in two-way sync. Three
 * MutableLiveData strings (license full name, state, state board) are written into four text
 * views, and four inverse listeners write user edits back into the same LiveData. Setting the view
 * model, or a change in one of those LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and updates only the views whose
 * bits are set. The state LiveData feeds both countryTextEdit and stateSelectText, and both of
 * those views write back to it.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

public class RequestLicenseLayoutBindingImpl extends RequestLicenseLayoutBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array built by mapBindings. Slot 0 is the root
     * and slots 1 to 4 are the bound text views, whose tags the constructor clears after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.request_license_form_layout, 5);
        sViewsWithIds.put(R.id.license_name_validation_error_view, 6);
        sViewsWithIds.put(R.id.state_board_title, 7);
        sViewsWithIds.put(R.id.state_board_validation_error_view, 8);
        sViewsWithIds.put(R.id.state_board_divider, 9);
        sViewsWithIds.put(R.id.portfolio_country_layout, 10);
        sViewsWithIds.put(R.id.country_arrow, 11);
        sViewsWithIds.put(R.id.country_validation_error_view, 12);
        sViewsWithIds.put(R.id.license_state_layout, 13);
        sViewsWithIds.put(R.id.state_arrow, 14);
        sViewsWithIds.put(R.id.state_validation_error_view, 15);
        sViewsWithIds.put(R.id.city_title, 16);
        sViewsWithIds.put(R.id.city_text_edit, 17);
        sViewsWithIds.put(R.id.divider_city, 18);
        sViewsWithIds.put(R.id.info_icon, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener countryTextEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs through the text watcher that executeBindings installs on countryTextEdit, and runs
        // on each text change.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.state
            java.lang.String countryTextEditText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(countryTextEdit);
            // The view model is read once into a local, so it cannot change between the null check
            // and its use. With a null view model or null LiveData, the edit is dropped without
            // error.
            com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelState = viewModel.getState();
                if (viewModelState != null) {
                    // Writing state here also sets flag 0x2 through onChangeViewModelState, which
                    // re-renders both countryTextEdit and stateSelectText.
                    // TextViewBindingAdapter.setText skips text that is already equal, so the edit
                    // does not loop back.
                    viewModelState.setValue(countryTextEditText);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener nameTextEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern as the country listener, but it targets licenseFullName, which is observed
        // as local field 0, flag 0x1.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.licenseFullName
            java.lang.String nameTextEditText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameTextEdit);
            com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLicenseFullName = viewModel.getLicenseFullName();
                if (viewModelLicenseFullName != null) {
                    viewModelLicenseFullName.setValue(nameTextEditText);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener stateBoardTextEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes to stateBoard, which is observed as local field 2, flag 0x4. A null view model or
        // LiveData drops the edit.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.stateBoard
            java.lang.String stateBoardTextEditText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(stateBoardTextEdit);
            com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStateBoard = viewModel.getStateBoard();
                if (viewModelStateBoard != null) {
                    viewModelStateBoard.setValue(stateBoardTextEditText);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener stateSelectTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes to the same state LiveData as the country listener, so an edit in either view
        // replaces the value shown in both.
        @Override
        public void onChange() {
            // writes the selected text back to viewModel.state
            java.lang.String stateSelectTextText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(stateSelectText);
            com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelState = viewModel.getState();
                if (viewModelState != null) {
                    viewModelState.setValue(stateSelectTextText);
                }
            }
        }
    };

    /**
     * mapBindings walks the root and fills 20 slots: the root plus the 19 views listed here and in
     * sViewsWithIds.
     */
    public RequestLicenseLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private RequestLicenseLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, the three LiveData handled in
        // onFieldChange. The order of the bindings indices must match the parameter order of the
        // base constructor.
        super(bindingComponent, root, 3
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            );
        // Tags on the mapped bound views are cleared once the views are held in fields.
        this.countryTextEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTextEdit.setTag(null);
        this.stateBoardTextEdit.setTag(null);
        this.stateSelectText.setTag(null);
        // Ties the root view to this binding, so a later bind on the same view finds it.
        setRootTag(root);
        // Schedules the first full bind, replacing the all-ones starting value of mDirtyFlags with
        // 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Property id 13 matches the id that setVariable accepts for the view model.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLicenseFullName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStateBoard((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLicenseFullName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLicenseFullName, int fieldId) {
        // fieldId 0 is the whole-value change of the LiveData, and it maps to flag 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelState, int fieldId) {
        // A state change sets 0x2, which only the 0x1a mask, and so only the state block, reacts
        // to.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateBoard(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStateBoard, int fieldId) {
        // A stateBoard change sets 0x4, which is tested by the 0x1c mask.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and zeroed under the lock, so a change that arrives during
        // this pass sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStateGetValue = null;
        java.lang.String viewModelLicenseFullNameGetValue = null;
        com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelState = null;
        java.lang.String viewModelStateBoardGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLicenseFullName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStateBoard = null;

        // 0x1f covers all five flags. Example: a state-only change sets 0x2, which fails 0x19 and
        // 0x1c but passes 0x1a, so only state is reread and only countryTextEdit and
        // stateSelectText are set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines licenseFullName (0x1), viewModel (0x8) and full invalidation (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.licenseFullName
                        viewModelLicenseFullName = viewModel.getLicenseFullName();
                    }
                    // Moves the observer for slot 0 to the current LiveData, or removes it when
                    // the view model or LiveData is null. In that case getValue is skipped and the
                    // field receives null.
                    updateLiveDataRegistration(0, viewModelLicenseFullName);


                    if (viewModelLicenseFullName != null) {
                        // read viewModel.licenseFullName.getValue()
                        viewModelLicenseFullNameGetValue = viewModelLicenseFullName.getValue();
                    }
            }
            // 0x1a combines state (0x2), viewModel (0x8) and full invalidation (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    updateLiveDataRegistration(1, viewModelState);


                    if (viewModelState != null) {
                        // read viewModel.state.getValue()
                        viewModelStateGetValue = viewModelState.getValue();
                    }
            }
            // 0x1c combines stateBoard (0x4), viewModel (0x8) and full invalidation (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stateBoard
                        viewModelStateBoard = viewModel.getStateBoard();
                    }
                    updateLiveDataRegistration(2, viewModelStateBoard);


                    if (viewModelStateBoard != null) {
                        // read viewModel.stateBoard.getValue()
                        viewModelStateBoardGetValue = viewModelStateBoard.getValue();
                    }
            }
        }
        // One state value drives two views, so both are refreshed together.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryTextEdit, viewModelStateGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateSelectText, viewModelStateGetValue);
        }
        // The watchers are installed only on a full invalidation. The same listener objects are
        // reused, so later view model swaps need no new watchers.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countryTextEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, countryTextEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameTextEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameTextEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stateBoardTextEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stateBoardTextEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stateSelectText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stateSelectTextandroidTextAttrChanged);
        }
        // Runs when licenseFullName, the view model or a full invalidation is dirty.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextEdit, viewModelLicenseFullNameGetValue);
        }
        // Runs when stateBoard, the view model or a full invalidation is dirty.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateBoardTextEdit, viewModelStateBoardGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.licenseFullName
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel.stateBoard
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
