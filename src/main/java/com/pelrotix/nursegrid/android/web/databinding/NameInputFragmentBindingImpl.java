/*
 * Binds the name and password entry form to an EmailPasswordViewModel. It observes five LiveData
 * values, copies four of them into text fields and the fifth into the next button's enabled state,
 * and routes six click sources to view-model handlers. Its state is a dirty mask shared by all
 * methods: bits 0x1 to 0x10 mark a changed LiveData, 0x20 a new view model and 0x40 a full
 * invalidation. setViewModel and the onChange helpers set bits under the binding's lock;
 * executeBindings snapshots and clears them, then re-reads and re-registers only the LiveData
 * whose masks matched before updating the affected views.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

public class NameInputFragmentBindingImpl extends NameInputFragmentBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 12 to 17 are found by id. Slots 0 to 11 are views located by layout tags, which
        // the constructor clears after mapping.
        sViewsWithIds.put(R.id.password_validation_layout, 12);
        sViewsWithIds.put(R.id.email_title_view, 13);
        sViewsWithIds.put(R.id.last_name_title_view, 14);
        sViewsWithIds.put(R.id.create_password_title_view, 15);
        sViewsWithIds.put(R.id.confirm_password_title_view, 16);
        sViewsWithIds.put(R.id.confirm_password_layout, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    public NameInputFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 through 17, the highest being confirm_password_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private NameInputFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed LiveData slots, matching cases 0 to 4 in onFieldChange
        // and the registration indices in executeBindings. Slot 12 holds the included validation
        // layout's root; when that view exists it is wrapped with
        // PasswordValidationLayoutBinding.bind, otherwise null is passed.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[9]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , bindings[12] != null ? PasswordValidationLayoutBinding.bind((android.view.View) bindings[12]) : null
            , (android.widget.TextView) bindings[10]
            );
        // Clears the lookup tag on every tag-located view, including the unnamed containers at
        // slots 0 and 2.
        this.backButton.setTag(null);
        this.buttonNext.setTag(null);
        this.confirmPasswordEditText.setTag(null);
        this.confirmPasswordShowHideImageview.setTag(null);
        this.contactSupportText.setTag(null);
        this.createPasswordEditText.setTag(null);
        this.editTextLastName.setTag(null);
        this.firstNameEditText.setTag(null);
        // Slots 0 and 2 are LinearLayouts with no id; they are held here only to clear their tags.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.passwordShowHideImageview.setTag(null);
        this.termsAndConditionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        mCallback64 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 6);
        mCallback62 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 4);
        mCallback60 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        mCallback63 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 5);
        mCallback61 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 3);
        // Sets 0x40 and requests a rebind. The first pass therefore installs the listeners and,
        // through the masks that contain 0x40, reads all five LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 drops any other pending bits. No update is lost, because every
                // field mask in executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of the seven bits is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 13, the id notified in setViewModel. Any other id returns false and
        // changes nothing.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input.EmailPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input.EmailPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 appears in every field mask. Swapping the view model therefore re-reads and
            // re-registers all five LiveData on the next pass, but leaves the click listeners
            // alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index used in executeBindings: slot 0 is
        // confirmPassword, 1 lastName, 2 firstName, 3 createPassword and 4 signInButtonEnabled. An
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmPassword((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelLastName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFirstName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCreatePassword((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelSignInButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the field dirty and returns true; any other fieldId is ignored and
     * returns false. The four helpers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelConfirmPassword(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastName(androidx.lifecycle.LiveData<java.lang.String> ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 feeds mask 0x62, so a lastName change alone refreshes only
                    // editTextLastName.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(androidx.lifecycle.LiveData<java.lang.String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 feeds mask 0x64. For example, a snapshot of 0x4 re-reads firstName
                    // and sets only firstNameEditText; the other four reads and updates are
                    // skipped.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreatePassword(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelCreatePassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 feeds mask 0x68, which refreshes only createPasswordEditText.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignInButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSignInButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 feeds mask 0x70, which updates only the next button's enabled
                    // state.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A LiveData change that lands while
            // the views are being updated sets a fresh bit, which the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals default to null and false. With no view model, every text field therefore
        // receives null and the button is disabled.
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelConfirmPassword = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLastName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFirstName = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelCreatePassword = null;
        java.lang.CharSequence viewModelConfirmPasswordGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSignInButtonEnabled = null;
        java.lang.String viewModelLastNameGetValue = null;
        java.lang.CharSequence viewModelCreatePasswordGetValue = null;
        java.lang.String viewModelFirstNameGetValue = null;
        boolean viewModelSignInButtonEnabledGetValue = false;
        com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input.EmailPasswordViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelSignInButtonEnabledGetValueRootViewModelSignInButtonEnabled = null;

        // 0x7f covers all seven bits, so this block skips every read only when the snapshot is
        // zero.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 matches a confirmPassword change (0x1), a new view model (0x20) or a full
            // invalidation (0x40). For example, a snapshot of 0x20 matches all five masks, while
            // 0x1 alone matches only this one.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.getConfirmPassword();
                    }
                    // Called even when the LiveData is null, so observation in slot 0 moves to the
                    // current object and a LiveData from an earlier view model no longer feeds it.
                    updateLiveDataRegistration(0, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.getValue()
                        viewModelConfirmPasswordGetValue = viewModelConfirmPassword.getValue();
                    }
            }
            // 0x62 selects lastName (0x2) plus the view-model and full-invalidation bits. The
            // value registers in slot 1, matching onFieldChange case 1.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastName
                        viewModelLastName = viewModel.getLastName();
                    }
                    updateLiveDataRegistration(1, viewModelLastName);


                    if (viewModelLastName != null) {
                        // read viewModel.lastName.getValue()
                        viewModelLastNameGetValue = viewModelLastName.getValue();
                    }
            }
            // 0x64 selects firstName (0x4). It registers in slot 2, matching onFieldChange case 2.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstName
                        viewModelFirstName = viewModel.getFirstName();
                    }
                    updateLiveDataRegistration(2, viewModelFirstName);


                    if (viewModelFirstName != null) {
                        // read viewModel.firstName.getValue()
                        viewModelFirstNameGetValue = viewModelFirstName.getValue();
                    }
            }
            // 0x68 selects createPassword (0x8). It registers in slot 3, matching onFieldChange
            // case 3.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.createPassword
                        viewModelCreatePassword = viewModel.getCreatePassword();
                    }
                    updateLiveDataRegistration(3, viewModelCreatePassword);


                    if (viewModelCreatePassword != null) {
                        // read viewModel.createPassword.getValue()
                        viewModelCreatePasswordGetValue = viewModelCreatePassword.getValue();
                    }
            }
            // 0x70 selects signInButtonEnabled (0x10) together with 0x20 and 0x40. It registers in
            // slot 4.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signInButtonEnabled
                        viewModelSignInButtonEnabled = viewModel.getSignInButtonEnabled();
                    }
                    updateLiveDataRegistration(4, viewModelSignInButtonEnabled);


                    // A null LiveData or a null value leaves the Boolean null, which safeUnbox
                    // turns into false, so the next button is disabled.
                    if (viewModelSignInButtonEnabled != null) {
                        // read viewModel.signInButtonEnabled.getValue()
                        viewModelSignInButtonEnabledGetValueRootViewModelSignInButtonEnabled = viewModelSignInButtonEnabled.getValue();
                    }


                    // read safeUnbox(viewModel.signInButtonEnabled.getValue())
                    viewModelSignInButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSignInButtonEnabledGetValueRootViewModelSignInButtonEnabled);
            }
        }
        // Listeners are reassigned only on a full invalidation. View-model changes need no
        // listener refresh, because each callback reads mViewModel at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.backButton.setOnClickListener(mCallback59);
            this.buttonNext.setOnClickListener(mCallback62);
            this.confirmPasswordShowHideImageview.setOnClickListener(mCallback61);
            this.contactSupportText.setOnClickListener(mCallback64);
            this.passwordShowHideImageview.setOnClickListener(mCallback60);
            this.termsAndConditionText.setOnClickListener(mCallback63);
        }
        // Each view update below uses the same mask as its read above. A value is therefore
        // written only in a pass that computed it; otherwise the local would still hold its null
        // or false default.
        if ((dirtyFlags & 0x70L) != 0) {

            this.buttonNext.setEnabled(viewModelSignInButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the field's contents already
            // match, so re-binding an unchanged value leaves the field as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordEditText, viewModelConfirmPasswordGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createPasswordEditText, viewModelCreatePasswordGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextLastName, viewModelLastNameGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameEditText, viewModelFirstNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case copies mViewModel into a local and calls the handler only when it is
        // non-null, so clicks before setViewModel are dropped. Case 4 comes from buttonNext and
        // calls handleSignUpButtonClick.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input.EmailPasswordViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleBackButtonClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input.EmailPasswordViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleContactSupportButtonClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input.EmailPasswordViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleSignUpButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input.EmailPasswordViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleShowCreatePasswordClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input.EmailPasswordViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleTermsAndConditionsButtonClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input.EmailPasswordViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleShowConfirmPasswordClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.confirmPassword
        flag 1 (0x2L): viewModel.lastName
        flag 2 (0x4L): viewModel.firstName
        flag 3 (0x8L): viewModel.createPassword
        flag 4 (0x10L): viewModel.signInButtonEnabled
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
