/*
 * Maps the add-education view tree into a 16-slot array and keeps it in step with an
 * AddEducationViewModel. The root SlidingUpPanelLayout is slot 0, a FrameLayout in slot 1 holds
 * the four included step layouts in slots 4 to 7, and the other views are found by id. mDirtyFlags
 * holds one bit per step binding, one for the view model and one for a full refresh. setViewModel
 * and the step change callbacks set bits and schedule a rebind. executeBindings reads and clears
 * the bits, pushes the model into step 1 when needed, then flushes all four steps.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddEducationLayoutBindingImpl extends AddEducationLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four includes share parent slot 1, the FrameLayout, and take slots 4, 5, 6 and 7 in
        // the order they are listed, which matches the casts in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"add_portfolio_step1_layout", "add_education_step2_layout", "add_portfolio_step3_layout", "add_certification_step4_layout"},
            new int[] {4, 5, 6, 7},
            new int[] {com.pelrotix.nursegrid.android.web.R.layout.add_portfolio_step1_layout, com.pelrotix.nursegrid.android.web.R.layout.add_education_step2_layout, com.pelrotix.nursegrid.android.web.R.layout.add_portfolio_step3_layout, com.pelrotix.nursegrid.android.web.R.layout.add_certification_step4_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // file_upload_layout is found by id only, so slot 3 holds a plain view, which the
        // constructor binds separately when it is present.
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.file_upload_layout, 3);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.toolbar, 8);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.toolbar_title, 9);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.divider_view, 10);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.update_success_view, 11);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.success_icon, 12);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.success_message_text, 13);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.add_steps_image, 14);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.next_button, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public AddEducationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 must equal the highest slot, 15, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AddEducationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields, one per step binding. Their ids in onFieldChange are 0 for
        // step 3, 1 for step 2, 2 for step 1 and 3 for step 4, which is not step order.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[10]
            , (bindings[3] != null) ? com.pelrotix.nursegrid.android.web.databinding.FileUploadActionsLayoutBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.Button) bindings[15]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (com.pelrotix.nursegrid.android.web.databinding.AddPortfolioStep1LayoutBinding) bindings[4]
            , (com.pelrotix.nursegrid.android.web.databinding.AddEducationStep2LayoutBinding) bindings[5]
            , (com.pelrotix.nursegrid.android.web.databinding.AddPortfolioStep3LayoutBinding) bindings[6]
            , (com.pelrotix.nursegrid.android.web.databinding.AddCertificationStep4LayoutBinding) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            );
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Clears the binding tags left on the tagged views in slots 0, 1 and 2 once they have been
        // mapped.
        this.mboundView1.setTag(null);
        this.slidingLayout.setTag(null);
        // The steps become contained children so their rebinds run inside this binding's pass. The
        // file-upload binding is never made a child, so invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings never reach it.
        setContainedBinding(this.step1Layout);
        setContainedBinding(this.step2Layout);
        setContainedBinding(this.step3Layout);
        setContainedBinding(this.step4Layout);
        this.uploadFileSlidingbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It also satisfies the 0x30 test in
                // executeBindings, so the first pass after construction pushes the model as well.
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
        // This binding's own bits are checked first, then each step in turn. The first one with
        // pending work returns true at once.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Only variable id 13 is recognized, and it is routed to setViewModel. Any other id leaves
        // the state unchanged and returns false.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.AddEducationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.AddEducationViewModel ViewModel) {
        // The field is written before the bit is set, so the pass that requestRebind schedules
        // reads the new model. A null model is stored and pushed just like any other value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that property 13 changed, using the same id that
        // setVariable accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is handed to each step binding, but not to the file-upload binding.
        step1Layout.setLifecycleOwner(lifecycleOwner);
        step2Layout.setLifecycleOwner(lifecycleOwner);
        step3Layout.setLifecycleOwner(lifecycleOwner);
        step4Layout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids without a case here return false, so they cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStep3Layout((com.pelrotix.nursegrid.android.web.databinding.AddPortfolioStep3LayoutBinding) object, fieldId);
            case 1 :
                return onChangeStep2Layout((com.pelrotix.nursegrid.android.web.databinding.AddEducationStep2LayoutBinding) object, fieldId);
            case 2 :
                return onChangeStep1Layout((com.pelrotix.nursegrid.android.web.databinding.AddPortfolioStep1LayoutBinding) object, fieldId);
            case 3 :
                return onChangeStep4Layout((com.pelrotix.nursegrid.android.web.databinding.AddCertificationStep4LayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStep3Layout(com.pelrotix.nursegrid.android.web.databinding.AddPortfolioStep3LayoutBinding Step3Layout, int fieldId) {
        // Field id 0 from step 3 sets the 0x1 bit. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStep2Layout(com.pelrotix.nursegrid.android.web.databinding.AddEducationStep2LayoutBinding Step2Layout, int fieldId) {
        // Field id 0 from step 2 sets the 0x2 bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStep1Layout(com.pelrotix.nursegrid.android.web.databinding.AddPortfolioStep1LayoutBinding Step1Layout, int fieldId) {
        // Field id 0 from step 1 sets the 0x4 bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStep4Layout(com.pelrotix.nursegrid.android.web.databinding.AddCertificationStep4LayoutBinding Step4Layout, int fieldId) {
        // Field id 0 from step 4 sets the 0x8 bit.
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
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so this pass uses one model even if setViewModel runs again meanwhile.
        com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.AddEducationViewModel viewModel = mViewModel;
        // 0x30 is the view-model bit 0x10 plus the full-refresh bit 0x20. After only setViewModel,
        // the flags are 0x10, and 0x10 & 0x30 is 0x10, so step 1 gets the model. After only step 2
        // reports a change, the flags are 0x2, and 0x2 & 0x30 is 0, so the push is skipped.
        if ((dirtyFlags & 0x30L) != 0) {
            // Only step 1 is given the view model. Steps 2 to 4 receive no variable from this
            // binding.
            this.step1Layout.setViewModel(viewModel);
        }
        // All four steps are flushed on every pass, whichever bits were set.
        executeBindingsOn(step1Layout);
        executeBindingsOn(step2Layout);
        executeBindingsOn(step3Layout);
        executeBindingsOn(step4Layout);
    }
    // dirty flag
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
