/*
 * Concrete binding for the empty-state layout that attaches a click callback to each of the five
 * add options and forwards taps to the view model. The constructor maps the inflated tree into a
 * seven-slot array, clears the view tags, builds one callback per option keyed by a source id from
 * 1 to 5, and calls invalidateAll so that the first executeBindings attaches the listeners.
 * mDirtyFlags, guarded by synchronized(this), records pending work: bit 0x2 means listeners must
 * be set and bit 0x1 means the model changed. Taps read mViewModel at click time, so a swapped
 * model takes effect with no rebind.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

public class MyPortfolioEmptyStateLayoutBindingImpl extends MyPortfolioEmptyStateLayoutBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the separator is looked up by resource id, into slot 6; the root and the five
        // options fill slots 0 to 5.
        sViewsWithIds.put(R.id.current_title_separator, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback96;
    /**
     * Each callback keeps the source id it was built with (mCallback92 has 1, 93 has 2, 94 has 3,
     * 95 has 4, 96 has 5), and _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback94;
    private final android.view.View.OnClickListener mCallback95;
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback93;

    public MyPortfolioEmptyStateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root ConstraintLayout at 0, options at 1 to 5, separator at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyPortfolioEmptyStateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because this layout observes no LiveData. Slot order: work history
        // 1, licenses 2, certifications 3, educations 4, other credentials 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Clears the tags that were used to find these views; setRootTag then stores this binding
        // on the root.
        this.addCertificationsOption.setTag(null);
        this.addEducationsOption.setTag(null);
        this.addLicensesOption.setTag(null);
        this.addOtherCredentialsOption.setTag(null);
        this.addWorkHistoryOption.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 5);
        mCallback94 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 3);
        mCallback95 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 4);
        mCallback92 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        mCallback93 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        // Must come after the callbacks are created, because the first executeBindings attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which leaves only 0x2 pending; that bit is all
                // executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including 0x1 from setViewModel, even though only 0x2
            // produces work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false so the caller knows the variable does not belong to this layout.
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
            // Sets only 0x1, so executeBindings does not reattach listeners; they need no change
            // because they read mViewModel on each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to react to, so this always reports
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during binding sets fresh bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel viewModel = mViewModel;
        // Runs only after invalidateAll; after construction the flags are 0x2, so the five
        // listeners are set once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addCertificationsOption.setOnClickListener(mCallback94);
            this.addEducationsOption.setOnClickListener(mCallback95);
            this.addLicensesOption.setOnClickListener(mCallback93);
            this.addOtherCredentialsOption.setOnClickListener(mCallback96);
            this.addWorkHistoryOption.setOnClickListener(mCallback92);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local before the null test, so a concurrent
        // setViewModel(null) cannot void the check; with no model a tap does nothing.
        switch(sourceId) {
            // Source id 1 belongs to the work history option.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleAddWorkHistoryClick();
                }
                break;
            }
            // Source id 2 belongs to the licenses option.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleAddLicensesClick();
                }
                break;
            }
            // Source id 3 belongs to the certifications option.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleAddCertificationsClick();
                }
                break;
            }
            // Source id 4 belongs to the educations option.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleAddEducationsClick();
                }
                break;
            }
            // Source id 5 belongs to the other credentials option, which calls
            // handleAddOtherQualificationsClick.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleAddOtherQualificationsClick();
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
