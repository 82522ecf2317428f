/*
 * Implements the profile binding by locating every view of the layout in one pass, storing them
 * through the parent constructor, and wiring four TextViews to click handlers on the current
 * MyAccountViewModel. The constructor fills a 44-slot array via mapBindings, then creates four
 * callback objects and calls invalidateAll. That sets dirty flag 0x2, and executeBindings, run
 * after requestRebind, attaches the callbacks as click listeners. A click reaches
 * _internalCallbackOnClick with the callback's id, which reads mViewModel at that moment, so a
 * model set later is still the one called, and with no model the click does nothing.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Implements the callback Listener interface so each of the four click callbacks can route back
 * into _internalCallbackOnClick with its own id.
 */
public class UserProfileMainLayoutBindingImpl extends UserProfileMainLayoutBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id to its slot in the bindings array, slots 5 to 43; slots 0 to 4 are filled
     * without this map and hold the root ScrollView and the four sync buttons, which the
     * constructor reads as bindings[0] to bindings[4].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_profile, 5);
        sViewsWithIds.put(R.id.user_info_ll, 6);
        sViewsWithIds.put(R.id.personal_info_lable, 7);
        sViewsWithIds.put(R.id.edit_text_email1, 8);
        sViewsWithIds.put(R.id.email1_delete_icon, 9);
        sViewsWithIds.put(R.id.edit_text_email2, 10);
        sViewsWithIds.put(R.id.email2_delete_icon, 11);
        sViewsWithIds.put(R.id.edit_text_mobile_number1, 12);
        sViewsWithIds.put(R.id.phone1_delete_icon, 13);
        sViewsWithIds.put(R.id.edit_text_mobile_number2, 14);
        sViewsWithIds.put(R.id.phone2_delete_icon, 15);
        sViewsWithIds.put(R.id.manageddepts_contact_info_layout, 16);
        sViewsWithIds.put(R.id.mdepartment1_ll, 17);
        sViewsWithIds.put(R.id.mdepartment1_edit_text_email1, 18);
        sViewsWithIds.put(R.id.mdepartment1_edit_text_mobile_number1, 19);
        sViewsWithIds.put(R.id.mdepartment2_ll, 20);
        sViewsWithIds.put(R.id.mdepartment2_edit_email1, 21);
        sViewsWithIds.put(R.id.mdepartment2_edit_email2, 22);
        sViewsWithIds.put(R.id.mdepartment2_mobile_number1, 23);
        sViewsWithIds.put(R.id.mdepartment2_mobile_number2, 24);
        sViewsWithIds.put(R.id.image_view_hstream, 25);
        sViewsWithIds.put(R.id.text_view_hstream, 26);
        sViewsWithIds.put(R.id.text_view_hstream_id, 27);
        sViewsWithIds.put(R.id.image_view_google, 28);
        sViewsWithIds.put(R.id.text_view_google, 29);
        sViewsWithIds.put(R.id.text_view_google_id, 30);
        sViewsWithIds.put(R.id.image_view_facebook, 31);
        sViewsWithIds.put(R.id.text_view_facebook, 32);
        sViewsWithIds.put(R.id.text_view_facebook_id, 33);
        sViewsWithIds.put(R.id.image_view_apple, 34);
        sViewsWithIds.put(R.id.text_view_apple, 35);
        sViewsWithIds.put(R.id.text_view_apple_id, 36);
        sViewsWithIds.put(R.id.current_pwd_title, 37);
        sViewsWithIds.put(R.id.change_password_textview, 38);
        sViewsWithIds.put(R.id.privacy_profile_label, 39);
        sViewsWithIds.put(R.id.profile_privacy_toggle, 40);
        sViewsWithIds.put(R.id.hide_profile_title, 41);
        sViewsWithIds.put(R.id.hide_profile_message, 42);
        sViewsWithIds.put(R.id.profile_privacy_switch_view, 43);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback19;
    /**
     * One click callback per sync button; the number in each name is not its id: mCallback19 has
     * id 1, mCallback20 id 2, mCallback21 id 3 and mCallback22 id 4.
     */
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback22;

    /**
     * 44 is the size of the bindings array that mapBindings fills, one more than the largest slot,
     * 43, used in sViewsWithIds.
     */
    public UserProfileMainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast index must match the slot given in sViewsWithIds or the fixed slots 0 to 4; for
     * example R.id.edit_text_email1 maps to 8, and bindings[8] is the argument that becomes
     * editTextEmail1.
     */
    private UserProfileMainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are registered, which matches onFieldChange
        // handling none.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[39]
            , (android.widget.Switch) bindings[43]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[6]
            );
        // The four buttons and the root are the views with no entry in sViewsWithIds; their tags
        // are reset to null once mapping has placed them in the array.
        this.buttonAppleSync.setTag(null);
        this.buttonFacebookSync.setTag(null);
        this.buttonGoogleSync.setTag(null);
        this.buttonHstreamSync.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags root with this binding so the view can be traced back to it.
        setRootTag(root);
        // listeners
        mCallback19 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        // The ids 1 to 4 passed to these callbacks are the sourceId values switched on in
        // _internalCallbackOnClick.
        mCallback21 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 4);
        // Without this call the listeners would never be attached, since only executeBindings
        // attaches them and only when flag 0x2 is set.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags with 0x2, the bit executeBindings treats as a full
     * refresh; a pending 0x1 is dropped, which loses nothing because 0x1 alone changes no view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 from setViewModel or 0x2 from invalidateAll, means executeBindings
            // has work pending; the initial all-ones value also counts until the constructor
            // replaces it with 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 13, the same id announced in setViewModel, is accepted; any other id returns false
     * and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.my_account.MyAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.my_account.MyAccountViewModel ViewModel) {
        // Stored before the flag is raised, so a rebind or a click that runs next already sees the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so setting the model right after
            // construction does not cancel attaching the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Announces property 13 to observers of this binding, the id setVariable accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed under the same lock the setters use, so a bit set while
            // this method runs is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrotix.nursegrid.android.web.ui.my_account.MyAccountViewModel viewModel = mViewModel;
        // Only a full invalidation attaches the listeners; a change of model alone (0x1) leaves
        // them in place, which works because each click reads mViewModel when it happens.
        if ((dirtyFlags & 0x2L) != 0) {

            // Pairs: buttonAppleSync gets id 4, buttonFacebookSync id 3, buttonGoogleSync id 2 and
            // buttonHstreamSync id 1. Example: a tap on buttonGoogleSync arrives as sourceId 2 and
            // calls handleGoogleSyncClick.
            this.buttonAppleSync.setOnClickListener(mCallback22);
            this.buttonFacebookSync.setOnClickListener(mCallback21);
            this.buttonGoogleSync.setOnClickListener(mCallback20);
            this.buttonHstreamSync.setOnClickListener(mCallback19);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 4 matches no case and the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.my_account.MyAccountViewModel viewModel1 = mViewModel;


                // With no model set, the tap on buttonHstreamSync is dropped without any call
                // being made.
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel1.handleHstreamSyncClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.my_account.MyAccountViewModel viewModel2 = mViewModel;


                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {




                    // Reached from buttonGoogleSync through mCallback20.
                    viewModel2.handleGoogleSyncClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.my_account.MyAccountViewModel viewModel3 = mViewModel;


                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {




                    // Reached from buttonFacebookSync through mCallback21.
                    viewModel3.handleFBSyncClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull4 = false;
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.my_account.MyAccountViewModel viewModel4 = mViewModel;


                viewModelJavaLangObjectNull4 = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull4) {




                    // Reached from buttonAppleSync through mCallback22.
                    viewModel4.handleAppleSyncClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
