/*
 * Connects the landing screen layout to a LandingFragmentViewModel. It keeps the email field's
 * text and the next button's enabled state in step with two LiveData values on the view model, and
 * routes nine click listeners to the view model's handler methods. setViewModel and onFieldChange
 * record each change as a bit in mDirtyFlags and ask for a rebind. executeBindings then reads and
 * clears those bits and updates only the views tied to the bits that were set. Each clickable view
 * gets its own callback object tagged with a source id, and every callback ends in
 * _internalCallbackOnClick, which looks up the current view model at click time.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

public class LandingScreenFragmentBindingImpl extends LandingScreenFragmentBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included into this one, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills; the ids
        // listed here take slots 11 to 39, and slots 0 to 10 are not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.landing_screen_rl, 11);
        sViewsWithIds.put(R.id.title_app_name, 12);
        sViewsWithIds.put(R.id.login_title_text, 13);
        sViewsWithIds.put(R.id.login_message_text, 14);
        sViewsWithIds.put(R.id.email_title_view, 15);
        sViewsWithIds.put(R.id.email_edittext_view, 16);
        sViewsWithIds.put(R.id.or_textview, 17);
        sViewsWithIds.put(R.id.separator_or, 18);
        sViewsWithIds.put(R.id.image_view_hstream, 19);
        sViewsWithIds.put(R.id.text_view_hstream, 20);
        sViewsWithIds.put(R.id.button_hstream_signin, 21);
        sViewsWithIds.put(R.id.separator_hstream, 22);
        sViewsWithIds.put(R.id.image_view_google, 23);
        sViewsWithIds.put(R.id.text_view_google, 24);
        sViewsWithIds.put(R.id.button_google_signin, 25);
        sViewsWithIds.put(R.id.separator_google, 26);
        sViewsWithIds.put(R.id.image_view_facebook, 27);
        sViewsWithIds.put(R.id.text_view_facebook, 28);
        sViewsWithIds.put(R.id.button_facebook_signin, 29);
        sViewsWithIds.put(R.id.separator_facebook, 30);
        sViewsWithIds.put(R.id.image_view_apple, 31);
        sViewsWithIds.put(R.id.text_view_apple, 32);
        sViewsWithIds.put(R.id.button_apple_signin, 33);
        sViewsWithIds.put(R.id.separator_apple, 34);
        sViewsWithIds.put(R.id.image_view_employer, 35);
        sViewsWithIds.put(R.id.text_view_employer, 36);
        sViewsWithIds.put(R.id.button_employer_signin, 37);
        sViewsWithIds.put(R.id.separator_employer, 38);
        sViewsWithIds.put(R.id.sso_networks_listview, 39);
    }
    // views
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Each callback field is one listener object carrying a source id from 1 to 9, and the id, not
     * the field name, decides which handler runs; for example mCallback47 carries id 2 and reaches
     * handleNextButtonClick.
     */
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback51;
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;

    public LandingScreenFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the root and fills an array of 40 slots, matching indexes 0 to 39 read
        // in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private LandingScreenFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observed field slots: slot 0 for the email LiveData and slot 1
        // for nextButtonEnabled, matching onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.AutoCompleteTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[18]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (android.widget.ListView) bindings[39]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            );
        // mapBindings has already placed these views in their slots, so their tags are reset to
        // null and left free for other use.
        this.backButton.setTag(null);
        this.buttonNext.setTag(null);
        this.contactSupportText.setTag(null);
        this.emailEditText.setTag(null);
        // Slots 4 to 8 have no field in the base binding, so they are held here only to receive
        // click listeners in executeBindings.
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.slidingLayout.setTag(null);
        this.termsAndConditionText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback47 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        mCallback50 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 5);
        mCallback48 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 3);
        mCallback51 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 6);
        mCallback49 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 4);
        mCallback52 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 7);
        mCallback46 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        mCallback54 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 9);
        mCallback53 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 8);
        // Marks everything dirty and schedules the first bind; the views show no view model data
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: flag 0x8 alone is enough, because every mask tested in
                // executeBindings (0xf, 0xd, 0xe, 0x8) includes it, so the next pass rereads both
                // values and reattaches all listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change that arrived after the last pass began,
            // means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted; for any other id nothing is stored, and false tells the
        // caller the variable does not belong to this layout.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel ViewModel) {
        // A null view model is allowed; the next pass then clears the email text, disables the
        // next button and makes every click do nothing.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 alone refreshes both values, since it falls inside both masks 0xd and 0xe.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id 13 that setVariable accepts, so observers of this binding hear of the
        // new view model.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, 0 for email and 1 for
        // nextButtonEnabled; a true result tells the caller to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNextButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmail, int fieldId) {
        // Only fieldId 0 marks the email as dirty; any other value returns false and leaves the
        // views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNextButtonEnabled, int fieldId) {
        // Same rule as for email, but sets flag 0x2 so that only the next button's enabled state
        // is refreshed.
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
        // Takes the flags and zeroes them under the lock, so a change that lands while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a concurrent setViewModel cannot swap it partway through this
        // pass.
        com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel viewModel = mViewModel;
        // These defaults, null text and false, are what the views receive when the view model or
        // its LiveData is missing.
        java.lang.String viewModelEmailGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNextButtonEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmail = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNextButtonEnabled = null;
        java.lang.Boolean viewModelNextButtonEnabledGetValue = null;

        // 0xf covers all four flags, so any pending change enters the value reading below.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is email (0x1), viewModel (0x4) and the full refresh (0x8); for example, a new
            // email value sets only 0x1, which passes here but fails the 0xe test, so the button
            // state is not reread.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    // Points observer slot 0 at the current email LiveData, or at nothing when it
                    // is null, so the LiveData of a replaced view model no longer triggers
                    // rebinds.
                    updateLiveDataRegistration(0, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            // 0xe is nextButtonEnabled (0x2), viewModel (0x4) and the full refresh (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextButtonEnabled
                        viewModelNextButtonEnabled = viewModel.getNextButtonEnabled();
                    }
                    // Same as slot 0, but for the Boolean LiveData in slot 1.
                    updateLiveDataRegistration(1, viewModelNextButtonEnabled);


                    if (viewModelNextButtonEnabled != null) {
                        // read viewModel.nextButtonEnabled.getValue()
                        viewModelNextButtonEnabledGetValue = viewModelNextButtonEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.nextButtonEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNextButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNextButtonEnabledGetValue);
            }
        }
        // The listeners depend on nothing that changes, so they are attached only on a full
        // refresh such as the first pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backButton.setOnClickListener(mCallback46);
            this.buttonNext.setOnClickListener(mCallback47);
            this.contactSupportText.setOnClickListener(mCallback54);
            this.mboundView4.setOnClickListener(mCallback48);
            this.mboundView5.setOnClickListener(mCallback49);
            this.mboundView6.setOnClickListener(mCallback50);
            this.mboundView7.setOnClickListener(mCallback51);
            this.mboundView8.setOnClickListener(mCallback52);
            this.termsAndConditionText.setOnClickListener(mCallback53);
        }
        // Uses the same mask as the reading branch, so the local value has been computed whenever
        // it is applied here.
        if ((dirtyFlags & 0xeL) != 0) {

            this.buttonNext.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelNextButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Goes through the binding adapter rather than calling setText directly; the adapter
            // skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, viewModelEmailGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the callback at construction: 1 is the back button, 2 the
        // next button, 3 to 7 the views in slots 4 to 8, 8 the terms and conditions text and 9 the
        // contact support text.
        switch(sourceId) {
            case 2: {
                com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                // The view model is read at click time, and clicks are dropped while none is set;
                // the same check guards every case below.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleNextButtonClick();
                }
                break;
            }
            // Source 5 is the view in slot 6.
            case 5: {
                com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleFacebookBtnClick();
                }
                break;
            }
            // Source 3 is the view in slot 4.
            case 3: {
                com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleHStreamIdBtnClick();
                }
                break;
            }
            // Source 6 is the view in slot 7.
            case 6: {
                com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleAppleBtnClick();
                }
                break;
            }
            // Source 4 is the view in slot 5.
            case 4: {
                com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleGoogleBtnClick();
                }
                break;
            }
            // Source 7 is the view in slot 8.
            case 7: {
                com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleOtherNetworkBtnClick();
                }
                break;
            }
            // Source 1, the back button, calls the close handler.
            case 1: {
                com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleCloseBtnClick();
                }
                break;
            }
            // Source 8 comes from the terms and conditions text.
            case 8: {
                com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleTermsAndConditionsButtonClick();
                }
                break;
            }
            // Source 9 comes from the contact support text.
            case 9: {
                com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleContactSupportButtonClick();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel.nextButtonEnabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
