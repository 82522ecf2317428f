/*
 * Binds the portfolio-request screen, which nests four child bindings (license, certification,
 * school, field of study) inside a form layout. It holds a license and a certification view model
 * and passes each to its child binding in executeBindings, gated by dirty bits 0x20, 0x10 and 0x40
 * (full invalidation). Invalidation, pending-binding checks, lifecycle owner and binding execution
 * are all carried from this binding to every child. The low four flag bits record change notices
 * coming from the children.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

public class RequestPortfolioLayoutBindingImpl extends RequestPortfolioLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 12 binding slots. setIncludes tells mapBindings that the four layouts are
        // included inside the view in slot 1, the form layout, and that their bindings go in slots
        // 2 to 5, in array order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"request_license_layout", "request_certification_layout", "request_school_layout", "request_field_of_study_layout"},
            new int[] {2, 3, 4, 5},
            new int[] {com.pelrotix.nursegrid.android.web.R.layout.request_license_layout,
                com.pelrotix.nursegrid.android.web.R.layout.request_certification_layout,
                com.pelrotix.nursegrid.android.web.R.layout.request_school_layout,
                com.pelrotix.nursegrid.android.web.R.layout.request_field_of_study_layout});
        // Slots 6 to 11 hold the plain views looked up by id. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolbar_title, 7);
        sViewsWithIds.put(R.id.request_received_status_layout, 8);
        sViewsWithIds.put(R.id.request_received_icon, 9);
        sViewsWithIds.put(R.id.request_received_title, 10);
        sViewsWithIds.put(R.id.back_button, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RequestPortfolioLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots and creates the four child bindings from sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RequestPortfolioLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local fields, matching the four child-binding cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[11]
            , (com.pelrotix.nursegrid.android.web.databinding.RequestCertificationLayoutBinding) bindings[3]
            , (com.pelrotix.nursegrid.android.web.databinding.RequestFieldOfStudyLayoutBinding) bindings[5]
            , (com.pelrotix.nursegrid.android.web.databinding.RequestLicenseLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.pelrotix.nursegrid.android.web.databinding.RequestSchoolLayoutBinding) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each child with this binding as its container, so a rebind requested by a
        // child is routed through this binding.
        setContainedBinding(this.requestCertificationLayoutView);
        setContainedBinding(this.requestFieldOfStudyLayoutView);
        setContainedBinding(this.requestLicenseLayoutView);
        this.requestPortfolioFormLayout.setTag(null);
        setContainedBinding(this.requestSchoolLayoutView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestLicenseLayoutView.invalidateAll();
        requestCertificationLayoutView.invalidateAll();
        requestSchoolLayoutView.invalidateAll();
        requestFieldOfStudyLayoutView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (requestLicenseLayoutView.hasPendingBindings()) {
            return true;
        }
        if (requestCertificationLayoutView.hasPendingBindings()) {
            return true;
        }
        if (requestSchoolLayoutView.hasPendingBindings()) {
            return true;
        }
        if (requestFieldOfStudyLayoutView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setCertificationViewModel((com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details.CertificationDetailsViewModel) variable);
        }
        else if (7 == variableId) {
            setLicenseViewModel((com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCertificationViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details.CertificationDetailsViewModel CertificationViewModel) {
        this.mCertificationViewModel = CertificationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setLicenseViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel LicenseViewModel) {
        this.mLicenseViewModel = LicenseViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        requestLicenseLayoutView.setLifecycleOwner(lifecycleOwner);
        requestCertificationLayoutView.setLifecycleOwner(lifecycleOwner);
        requestSchoolLayoutView.setLifecycleOwner(lifecycleOwner);
        requestFieldOfStudyLayoutView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRequestSchoolLayoutView((com.pelrotix.nursegrid.android.web.databinding.RequestSchoolLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRequestFieldOfStudyLayoutView((com.pelrotix.nursegrid.android.web.databinding.RequestFieldOfStudyLayoutBinding) object, fieldId);
            case 2 :
                return onChangeRequestLicenseLayoutView((com.pelrotix.nursegrid.android.web.databinding.RequestLicenseLayoutBinding) object, fieldId);
            case 3 :
                return onChangeRequestCertificationLayoutView((com.pelrotix.nursegrid.android.web.databinding.RequestCertificationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRequestSchoolLayoutView(com.pelrotix.nursegrid.android.web.databinding.RequestSchoolLayoutBinding RequestSchoolLayoutView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRequestFieldOfStudyLayoutView(com.pelrotix.nursegrid.android.web.databinding.RequestFieldOfStudyLayoutBinding RequestFieldOfStudyLayoutView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRequestLicenseLayoutView(com.pelrotix.nursegrid.android.web.databinding.RequestLicenseLayoutBinding RequestLicenseLayoutView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRequestCertificationLayoutView(com.pelrotix.nursegrid.android.web.databinding.RequestCertificationLayoutBinding RequestCertificationLayoutView, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details.CertificationDetailsViewModel certificationViewModel = mCertificationViewModel;
        com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel licenseViewModel = mLicenseViewModel;

        if ((dirtyFlags & 0x50L) != 0) {

                this.requestCertificationLayoutView.setViewModel(certificationViewModel);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                this.requestLicenseLayoutView.setViewModel(licenseViewModel);
        }
        // Runs each child's pending bindings in this same pass, after the view models have been
        // passed down, so the children render the new values at once.
        executeBindingsOn(requestLicenseLayoutView);
        executeBindingsOn(requestCertificationLayoutView);
        executeBindingsOn(requestSchoolLayoutView);
        executeBindingsOn(requestFieldOfStudyLayoutView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): requestSchoolLayoutView
        flag 1 (0x2L): requestFieldOfStudyLayoutView
        flag 2 (0x4L): requestLicenseLayoutView
        flag 3 (0x8L): requestCertificationLayoutView
        flag 4 (0x10L): certificationViewModel
        flag 5 (0x20L): licenseViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
