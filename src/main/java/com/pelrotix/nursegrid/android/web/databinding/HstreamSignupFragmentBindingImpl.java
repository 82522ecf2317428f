/*
 * Binds the sign-up screen layout to a LandingFragmentViewModel. The constructor takes thirteen
 * views from the inflated tree and passes them to the superclass, then one rebind attaches a click
 * listener to the back button. State lives in mDirtyFlags: bit 0x1 marks a new view model and bit
 * 0x2 marks a full invalidation. setViewModel and invalidateAll set bits and request a rebind, and
 * executeBindings reads and clears them under the object's lock. Clicks go through mCallback118 to
 * _internalCallbackOnClick, which reads the view model at click time, so the listener never has to
 * be re-attached when the view model changes.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener;
import com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel;

public class HstreamSignupFragmentBindingImpl extends HstreamSignupFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array that mapBindings fills. The casts in
        // the private constructor must use the same slot numbers. Slots 0 and 1 are not listed
        // here, and those two are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.landing_screen_rl, 2);
        sViewsWithIds.put(R.id.hstream_banner_image_view, 3);
        sViewsWithIds.put(R.id.title_app_name, 4);
        sViewsWithIds.put(R.id.signup_title_text, 5);
        sViewsWithIds.put(R.id.signup_message_text, 6);
        sViewsWithIds.put(R.id.button_create_hstream, 7);
        sViewsWithIds.put(R.id.button_hstream_login, 8);
        sViewsWithIds.put(R.id.option_employer_sso, 9);
        sViewsWithIds.put(R.id.terms_and_condition_text, 10);
        sViewsWithIds.put(R.id.contact_support_text, 11);
        sViewsWithIds.put(R.id.sso_networks_listview, 12);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback118;

    public HstreamSignupFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, covering slots 0 through 12, the highest index
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HstreamSignupFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observed local fields, which is why onFieldChange can simply return
        // false. Argument order follows the superclass constructor, so bindings[1] becomes
        // backButton and bindings[0] becomes slidingLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (android.widget.ListView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // Resets the tags on the two views that have no ID entry, then marks the root as belonging
        // to this binding.
        this.backButton.setTag(null);
        this.slidingLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback118 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2, so the first executeBindings attaches the back-button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so a pending 0x1 bit is dropped.
                // executeBindings only tests 0x2, so this does not change which views are bound.
                mDirtyFlags = 0x2L;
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
        // 13 is the viewModel variable ID, the same ID passed to notifyPropertyChanged. Any other
        // ID returns false and the value is ignored.
        if (13 == variableId) {
            setViewModel((LandingFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings does not test this bit, so no view is touched for it, but
            // hasPendingBindings reports true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy and clears the flags under the lock, so a bit set by another thread
            // during binding triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/variable declarations
        com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel viewModel = mViewModel;

        // Example: right after construction the flags are 0x2, so the listener is attached. After
        // only setViewModel they are 0x1, so this is skipped, which is fine because the callback
        // reads mViewModel on each click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mCallback118);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before any view model is set, or after it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.handleCloseBtnClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
