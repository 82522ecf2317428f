/*
 * Implements the email/password binding. It keeps the password field's text and the Next button's
 * enabled state in step with two LiveData on EmailPasswordViewModel, and it forwards clicks on
 * four views to that model. setViewModel and LiveData changes reported through onFieldChange set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under a
 * lock, re-reads only the LiveData whose bits are set, re-registers observers and then writes to
 * the views. Click listeners are built once in the constructor, attached on passes that carry bit
 * 0x8, and dispatched by source id through _internalCallbackOnClick.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

public class EmailPasswordInputFragmentBindingImpl extends EmailPasswordInputFragmentBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only four views are found by id. Slots 0 to 5 come from view tags; these are the views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.ll_background, 6);
        sViewsWithIds.put(R.id.login_title_text, 7);
        sViewsWithIds.put(R.id.email_title_view, 8);
        sViewsWithIds.put(R.id.spinner, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Each listener carries the source id given in the constructor: 79 is 1, 80 is 2, 81 is 3 and
     * 82 is 4. executeBindings attaches them to back, forgot-password, show/hide and Next
     * respectively.
     */
    private final android.view.View.OnClickListener mCallback81;
    private final android.view.View.OnClickListener mCallback82;
    private final android.view.View.OnClickListener mCallback80;

    public EmailPasswordInputFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EmailPasswordInputFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable fields: local field 0 is createPassword and local field 1 is
        // signInButtonEnabled, matching the cases in onFieldChange and the ids passed to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (pl.droidsonroids.gif.GifImageView) bindings[9]
            );
        this.backButton.setTag(null);
        this.buttonNext.setTag(null);
        this.editTextPassword.setTag(null);
        this.forgotPassword.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordShowHideImageview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        mCallback81 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 3);
        mCallback82 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 4);
        mCallback80 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        // Runs after the listeners exist, because the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With 0x8 alone, both LiveData blocks still run, because 0x8 & 0xd and 0x8 & 0xe
                // are both non-zero. So the first pass attaches listeners, reads both values and
                // writes both views.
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
        // id of the viewModel variable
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
        // Sets bit 0x4, which falls inside both masks 0xd and 0xe. Both LiveData are therefore
        // re-read from the new model, and their observers are moved to it on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of the bindable viewModel property (id 13) before scheduling the
        // rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true means the
        // change dirtied this binding, so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCreatePassword((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelSignInButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCreatePassword(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelCreatePassword, int fieldId) {
        // 0 stands for a change of any property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignInButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSignInButtonEnabled, int fieldId) {
        // Same as the createPassword handler, but it sets bit 0x2 so that only the Next button's
        // enabled state is refreshed.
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
        // Copies and clears the flags under the lock. A change that arrives during the pass sets
        // new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelCreatePasswordGetValue = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelCreatePassword = null;
        com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input.EmailPasswordViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSignInButtonEnabled = null;
        java.lang.Boolean viewModelSignInButtonEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSignInButtonEnabledGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd covers createPassword, viewModel and the initial-pass bit. For example,
                // a change to signInButtonEnabled alone gives 0x2, and 0x2 & 0xd is 0, so the
                // password text is neither re-read nor rewritten.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.createPassword
                        viewModelCreatePassword = viewModel.getCreatePassword();
                    }
                    // Called even when the LiveData is null, so an observer left on a previous
                    // model's LiveData is dropped.
                    updateLiveDataRegistration(0, viewModelCreatePassword);

                    if (viewModelCreatePassword != null) {
                        // read viewModel.createPassword.getValue()
                        viewModelCreatePasswordGetValue = viewModelCreatePassword.getValue();
                    }
                }
                // Mask 0xe covers signInButtonEnabled, viewModel and the initial-pass bit.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.signInButtonEnabled
                        viewModelSignInButtonEnabled = viewModel.getSignInButtonEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelSignInButtonEnabled);

                    if (viewModelSignInButtonEnabled != null) {
                        // read viewModel.signInButtonEnabled.getValue()
                        viewModelSignInButtonEnabledGetValue = viewModelSignInButtonEnabled.getValue();
                    }
                    // safeUnbox turns a null Boolean into false, so with no model or no value yet
                    // the Next button is disabled.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSignInButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSignInButtonEnabledGetValue);
                }
        }
        // Listeners are attached only on passes that carry 0x8. They read mViewModel at click
        // time, so swapping the model does not require attaching them again.
        if ((0x8L & dirtyFlags) != 0) {

            this.backButton.setOnClickListener(mCallback79);
            this.buttonNext.setOnClickListener(mCallback82);
            this.forgotPassword.setOnClickListener(mCallback80);
            this.passwordShowHideImageview.setOnClickListener(mCallback81);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.buttonNext.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelSignInButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Writes the LiveData value into the password field; a null value comes from a missing
            // model or an unset LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPassword, viewModelCreatePasswordGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids come from the constructor. In every case a click does nothing when no
        // model has been set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input.EmailPasswordViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleBackButtonClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input.EmailPasswordViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 3 belongs to the show/hide icon next to the password field.
                    viewModel.handleShowCreatePasswordClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input.EmailPasswordViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleSignInButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input.EmailPasswordViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleForgotPasswordClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.createPassword
        flag 1 (0x2L): viewModel.signInButtonEnabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
