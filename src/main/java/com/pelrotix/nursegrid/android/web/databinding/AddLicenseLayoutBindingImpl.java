/*
 * Wires the add license screen to its AddLicenseViewModel. The constructor maps sixteen view
 * slots, registers the four step bindings as children and creates one click callback for the next
 * button. setViewModel and the step change handlers set bits in mDirtyFlags, and executeBindings
 * reads and clears those bits, pushes the view model into every step and then runs each step's own
 * bindings. Invalidation, pending checks and lifecycle owner updates are forwarded to all four
 * steps. A next-button click calls the view model's handleNextButtonClickAction when a view model
 * is set.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

public class AddLicenseLayoutBindingImpl extends AddLicenseLayoutBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots match the count passed to mapBindings. The four step layouts are included
        // inside the view in slot 1 and land in slots 5 to 8, in the order of the names.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"add_license_step1_layout", "add_license_step2_layout", "add_portfolio_step3_layout", "add_license_step4_layout"},
            new int[] {5, 6, 7, 8},
            new int[] {com.pelrotix.nursegrid.android.web.R.layout.add_license_step1_layout,
                com.pelrotix.nursegrid.android.web.R.layout.add_license_step2_layout,
                com.pelrotix.nursegrid.android.web.R.layout.add_portfolio_step3_layout,
                com.pelrotix.nursegrid.android.web.R.layout.add_license_step4_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id land in these slots. Slots 0 to 3 have no entry here, and slots 5 to 8
        // come from sIncludes.
        sViewsWithIds.put(R.id.file_upload_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.toolbar_title, 10);
        sViewsWithIds.put(R.id.divider_view, 11);
        sViewsWithIds.put(R.id.update_success_cell_view, 12);
        sViewsWithIds.put(R.id.success_icon, 13);
        sViewsWithIds.put(R.id.success_message_text, 14);
        sViewsWithIds.put(R.id.add_license_step_image, 15);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public AddLicenseLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AddLicenseLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 gives one observed field per step binding, numbered 0 to 3 as
        // in onFieldChange. The upload area is bound here from the view in slot 4 and is not
        // passed to setContainedBinding, so the invalidation and rebind forwarding below leaves it
        // out.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[11]
            , (bindings[4] != null) ? com.pelrotix.nursegrid.android.web.databinding.FileUploadActionsLayoutBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.Button) bindings[2]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (com.pelrotix.nursegrid.android.web.databinding.AddLicenseStep1LayoutBinding) bindings[5]
            , (com.pelrotix.nursegrid.android.web.databinding.AddLicenseStep2LayoutBinding) bindings[6]
            , (com.pelrotix.nursegrid.android.web.databinding.AddPortfolioStep3LayoutBinding) bindings[7]
            , (com.pelrotix.nursegrid.android.web.databinding.AddLicenseStep4LayoutBinding) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            );
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nextButton.setTag(null);
        this.slidingLayout.setTag(null);
        // Registers each step as a child binding of this one.
        setContainedBinding(this.step1Layout);
        setContainedBinding(this.step2Layout);
        setContainedBinding(this.step3Layout);
        setContainedBinding(this.step4Layout);
        this.uploadFileSlidingbarLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick. The callback must exist before
        // the first executeBindings attaches it to nextButton.
        mCallback31 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x20. The step
                // view models are still refreshed, because executeBindings tests 0x30, which
                // includes 0x20.
                mDirtyFlags = 0x20L;
        }
        step1Layout.invalidateAll();
        step2Layout.invalidateAll();
        step3Layout.invalidateAll();
        step4Layout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or any step still has some, checking step1 through
        // step4 in turn.
        if (step1Layout.hasPendingBindings()) {
            return true;
        }
        if (step2Layout.hasPendingBindings()) {
            return true;
        }
        if (step3Layout.hasPendingBindings()) {
            return true;
        }
        if (step4Layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id of the viewModel variable
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license.AddLicenseViewModel) variable);
        }
        else {
            // Any other id is reported as not handled, and the view model stays unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license.AddLicenseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes the next executeBindings forward the new value to all four steps,
            // even when that value is null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        step1Layout.setLifecycleOwner(lifecycleOwner);
        step2Layout.setLifecycleOwner(lifecycleOwner);
        step3Layout.setLifecycleOwner(lifecycleOwner);
        step4Layout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids do not follow step order: 0 is step3, 1 is step2, 2 is step1 and 3 is
        // step4, and they set bits 0x1, 0x2, 0x4 and 0x8 in turn.
        switch (localFieldId) {
            case 0 :
                return onChangeStep3Layout((com.pelrotix.nursegrid.android.web.databinding.AddPortfolioStep3LayoutBinding) object, fieldId);
            case 1 :
                return onChangeStep2Layout((com.pelrotix.nursegrid.android.web.databinding.AddLicenseStep2LayoutBinding) object, fieldId);
            case 2 :
                return onChangeStep1Layout((com.pelrotix.nursegrid.android.web.databinding.AddLicenseStep1LayoutBinding) object, fieldId);
            case 3 :
                return onChangeStep4Layout((com.pelrotix.nursegrid.android.web.databinding.AddLicenseStep4LayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStep3Layout(com.pelrotix.nursegrid.android.web.databinding.AddPortfolioStep3LayoutBinding Step3Layout, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and leaves the flags
        // alone. executeBindings tests only 0x20 and 0x30, so this bit leads to a pass that just
        // runs the step bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStep2Layout(com.pelrotix.nursegrid.android.web.databinding.AddLicenseStep2LayoutBinding Step2Layout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStep1Layout(com.pelrotix.nursegrid.android.web.databinding.AddLicenseStep1LayoutBinding Step1Layout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStep4Layout(com.pelrotix.nursegrid.android.web.databinding.AddLicenseStep4LayoutBinding Step4Layout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license.AddLicenseViewModel viewModel = mViewModel;
        // The listener is attached only on a full invalidation, such as the one from the
        // constructor. Later passes leave it in place.
        if ((dirtyFlags & 0x20L) != 0) {
            this.nextButton.setOnClickListener(mCallback31);
        }
        // For example, after setViewModel the flags are 0x10, and 0x10 & 0x30 is non-zero, so the
        // steps get the new view model while the 0x20 branch above is skipped.
        if ((dirtyFlags & 0x30L) != 0) {
            this.step1Layout.setViewModel(viewModel);
            this.step2Layout.setViewModel(viewModel);
            this.step3Layout.setViewModel(viewModel);
            this.step4Layout.setViewModel(viewModel);
        }
        // These calls run on every pass, whatever the flags, so each step applies its own pending
        // bindings after it receives the view model.
        executeBindingsOn(step1Layout);
        executeBindingsOn(step2Layout);
        executeBindingsOn(step3Layout);
        executeBindingsOn(step4Layout);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license.AddLicenseViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // A click that arrives before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.handleNextButtonClickAction();
        }
    }
    /**
     * Every bit stays set until the constructor's invalidateAll assigns 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): step3Layout
        flag 1 (0x2L): step2Layout
        flag 2 (0x4L): step1Layout
        flag 3 (0x8L): step4Layout
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
