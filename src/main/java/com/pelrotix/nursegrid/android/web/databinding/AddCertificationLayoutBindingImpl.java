/*
 * Concrete binding for add_certification_layout: it fills sixteen view slots, registers the four
 * step bindings as children and forwards the shared AddCertificationViewModel to them. Dirty bits
 * 0 to 3 record whole-object changes of the step bindings, bit 4 a new view model and bit 5 a full
 * refresh. setViewModel and invalidateAll set bits and request a rebind, and executeBindings later
 * reads and clears them under the lock. When bit 4 or 5 is set, the rebind gives every step the
 * model; bit 5 also attaches the next button's listener, after which each step runs its own
 * pending bindings. Next-button clicks reach _internalCallbackOnClick, which calls the model only
 * when one is set.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.BR;
import com.pelrotix.nursegrid.android.web.R;

public class AddCertificationLayoutBindingImpl extends AddCertificationLayoutBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots; the four step layouts are included inside slot 1, the FrameLayout, and
        // their bindings land in slots 5 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"add_certification_step1_layout", "add_certification_step2_layout", "add_portfolio_step3_layout", "add_certification_step4_layout"},
            new int[] {5, 6, 7, 8},
            new int[] {R.layout.add_certification_step1_layout, R.layout.add_certification_step2_layout,
                R.layout.add_portfolio_step3_layout, R.layout.add_certification_step4_layout});
        // Maps view ids to slots; slots 0 to 3 are not listed because they come from the root and
        // from view tags that the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.file_upload_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.toolbar_title, 10);
        sViewsWithIds.put(R.id.divider_view, 11);
        sViewsWithIds.put(R.id.update_banner_cell_view, 12);
        sViewsWithIds.put(R.id.banner_icon, 13);
        sViewsWithIds.put(R.id.banner_message_text, 14);
        sViewsWithIds.put(R.id.add_certification_step_image, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * The single click listener, made once in the constructor and attached to nextButton only on a
     * full refresh.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback78;

    public AddCertificationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AddCertificationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields, the step bindings at local field ids 0 to 3, matching the cases in
        // onFieldChange. Slot 4 is wrapped in a FileUploadActionsLayoutBinding only when present,
        // otherwise null is passed.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[11]
            , bindings[4] != null ? FileUploadActionsLayoutBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.Button) bindings[2]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (com.pelrotix.nursegrid.android.web.databinding.AddCertificationStep1LayoutBinding) bindings[5]
            , (com.pelrotix.nursegrid.android.web.databinding.AddCertificationStep2LayoutBinding) bindings[6]
            , (com.pelrotix.nursegrid.android.web.databinding.AddPortfolioStep3LayoutBinding) bindings[7]
            , (com.pelrotix.nursegrid.android.web.databinding.AddCertificationStep4LayoutBinding) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            );
        // Clears the tags that mapBindings used to find the tagged views.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nextButton.setTag(null);
        this.slidingLayout.setTag(null);
        // Registers each step binding as a child of this one.
        setContainedBinding(this.step1Layout);
        setContainedBinding(this.step2Layout);
        setContainedBinding(this.step3Layout);
        setContainedBinding(this.step4Layout);
        this.uploadFileSlidingbarLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 5; because executeBindings tests 0x30 for the model and 0x20 for
                // the listener, this one bit still triggers both.
                mDirtyFlags = 0x20L;
        }
        // Each step is invalidated as well, so a full refresh also reaches the included layouts.
        step1Layout.invalidateAll();
        step2Layout.invalidateAll();
        step3Layout.invalidateAll();
        step4Layout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first, then each step in turn; the first pending one gives true.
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
        // 13 is the view model's variable id, the same one setViewModel passes to
        // notifyPropertyChanged; any other id is rejected with false and nothing is stored.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.add_certification.AddCertificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.add_certification.AddCertificationViewModel ViewModel) {
        // Null is accepted: the steps then receive null on the next rebind and next-button clicks
        // are ignored.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 alone is enough for executeBindings to pass the model to the steps without
            // re-attaching the click listener.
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
        // The local field ids are not in step order (0 is step 3, 2 is step 1), and each handler
        // sets the bit equal to its own id.
        switch (localFieldId) {
            case 0 :
                return onChangeStep3Layout((com.pelrotix.nursegrid.android.web.databinding.AddPortfolioStep3LayoutBinding) object, fieldId);
            case 1 :
                return onChangeStep2Layout((com.pelrotix.nursegrid.android.web.databinding.AddCertificationStep2LayoutBinding) object, fieldId);
            case 2 :
                return onChangeStep1Layout((com.pelrotix.nursegrid.android.web.databinding.AddCertificationStep1LayoutBinding) object, fieldId);
            case 3 :
                return onChangeStep4Layout((com.pelrotix.nursegrid.android.web.databinding.AddCertificationStep4LayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStep3Layout(com.pelrotix.nursegrid.android.web.databinding.AddPortfolioStep3LayoutBinding Step3Layout, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; a change to a single property returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStep2Layout(com.pelrotix.nursegrid.android.web.databinding.AddCertificationStep2LayoutBinding Step2Layout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStep1Layout(com.pelrotix.nursegrid.android.web.databinding.AddCertificationStep1LayoutBinding Step1Layout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStep4Layout(com.pelrotix.nursegrid.android.web.databinding.AddCertificationStep4LayoutBinding Step4Layout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means changes arriving while the views are updated
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.add_certification.AddCertificationViewModel viewModel = mViewModel;
        // 0x30 covers bit 4 or bit 5. Example: after only setViewModel, dirtyFlags is 0x10, so
        // 0x10 & 0x30 is non-zero and the model is sent, while 0x10 & 0x20 is zero and the
        // listener is left as it was. A step-only change such as 0x4 passes neither test.
        if (((dirtyFlags & 0x30L) != 0)) {
            step1Layout.setViewModel(viewModel);
            step2Layout.setViewModel(viewModel);
            step3Layout.setViewModelCert(viewModel);
            step4Layout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.nextButton.setOnClickListener(mCallback78);
        }
        // Each step then runs its pending bindings, after it has been given the model above.
        executeBindingsOn(step1Layout);
        executeBindingsOn(step2Layout);
        executeBindingsOn(step3Layout);
        executeBindingsOn(step4Layout);
    }
    /**
     * sourceId is not checked, since only one callback, id 1, is ever created. mViewModel is read
     * once into a local so that the null check and the call see the same object even if
     * setViewModel runs meanwhile.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.add_certification.AddCertificationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.handleNextButtonClickAction();
        }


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
