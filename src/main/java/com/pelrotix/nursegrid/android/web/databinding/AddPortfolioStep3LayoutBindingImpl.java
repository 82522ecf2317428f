/*
 * Concrete binding for the step 3 portfolio layout. A static table maps thirteen view ids to slots
 * 1 to 13. The public constructor has mapBindings fill a 14-slot array from the root, and the
 * private constructor casts those views to their types for the abstract parent. Pending work is
 * kept in the mDirtyFlags bit field, read and written under a lock on this. invalidateAll sets a
 * bit and requests a rebind, executeBindings clears all bits, and hasPendingBindings reports
 * whether any bit is set. The two view model setters only store their references.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class AddPortfolioStep3LayoutBindingImpl extends AddPortfolioStep3LayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the array mapBindings returns; slot 0
        // holds the root, which is why the array has 14 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_issue_date_title_view, 1);
        sViewsWithIds.put(R.id.select_issue_date_optional_view, 2);
        sViewsWithIds.put(R.id.select_license_name_group_view, 3);
        sViewsWithIds.put(R.id.completion_spinner_view, 4);
        sViewsWithIds.put(R.id.issue_date_view, 5);
        sViewsWithIds.put(R.id.issue_date_clear_button, 6);
        sViewsWithIds.put(R.id.issue_date_error_view, 7);
        sViewsWithIds.put(R.id.select_expiration_title_view, 8);
        sViewsWithIds.put(R.id.select_expiration_date_optional_view, 9);
        sViewsWithIds.put(R.id.expiration_date_view, 10);
        sViewsWithIds.put(R.id.expiration_date_clear_button, 11);
        sViewsWithIds.put(R.id.expiration_date_error_view, 12);
        sViewsWithIds.put(R.id.expiration_date_error_message, 13);
    }

    public AddPortfolioStep3LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 here must match the highest slot index in sViewsWithIds plus one, or a slot read
        // below would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AddPortfolioStep3LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: for example,
        // the spinner is slot 4 but comes second, and the expiration clear button is slot 11 but
        // comes third.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the root's tag, which mapBindings used to find it; setRootTag then stores this
        // binding on the root so a later bind on the same view can find it.
        this.addLicenseStep3Layout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value becomes a single set bit.
                mDirtyFlags = 0x4L;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14: viewModelCert, 13: viewModel
        if (14 == variableId) {
            setViewModelCert((com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.add_certification.AddCertificationViewModel) variable);
        }
        else if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license.AddLicenseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModelCert(@Nullable com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.add_certification.AddCertificationViewModel ViewModelCert) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mViewModelCert = ViewModelCert;
    }
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license.AddLicenseViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no binding expressions are evaluated, so the views keep the
            // values the layout gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
