/*
 * Holds the views of the education-details layout as fields of EducationDetailsLayoutBinding and
 * accepts an EducationDetailsViewModel, but writes nothing from it into any view. A static table
 * maps view ids to slots in the array that mapBindings fills. The constructor casts each slot to
 * its view type and passes them to the superclass; slot 2 is wrapped as a
 * FileUploadActionsLayoutBinding when it is present. A dirty-flag field records whether a rebind
 * is pending, and executeBindings only clears it.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

public class EducationDetailsLayoutBindingImpl extends EducationDetailsLayoutBinding  {

    /**
     * Null means mapBindings receives no table of included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its index in the bindings array, covering indices 2 to
        // 29. Slots 0 and 1 are not listed here; they are filled from view tags, which is why the
        // constructor clears those two tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.file_upload_layout, 2);
        sViewsWithIds.put(R.id.update_success_view, 3);
        sViewsWithIds.put(R.id.success_icon, 4);
        sViewsWithIds.put(R.id.success_message_text, 5);
        sViewsWithIds.put(R.id.expired_warning_cell_view, 6);
        sViewsWithIds.put(R.id.expired_icon, 7);
        sViewsWithIds.put(R.id.title_expiration_text, 8);
        sViewsWithIds.put(R.id.details_header, 9);
        sViewsWithIds.put(R.id.portfolio_name_title, 10);
        sViewsWithIds.put(R.id.details_name_layout, 11);
        sViewsWithIds.put(R.id.name_text_edit, 12);
        sViewsWithIds.put(R.id.icon_arrow, 13);
        sViewsWithIds.put(R.id.select_degree_spinner_view, 14);
        sViewsWithIds.put(R.id.field_study_layout, 15);
        sViewsWithIds.put(R.id.field_study_text_edit, 16);
        sViewsWithIds.put(R.id.field_study_arrow, 17);
        sViewsWithIds.put(R.id.already_exist_message_view, 18);
        sViewsWithIds.put(R.id.completion_status_layout, 19);
        sViewsWithIds.put(R.id.select_completion_spinner, 20);
        sViewsWithIds.put(R.id.issue_date_error_message, 21);
        sViewsWithIds.put(R.id.expiry_separator, 22);
        sViewsWithIds.put(R.id.graduation_date_title, 23);
        sViewsWithIds.put(R.id.edit_text_graduation_date, 24);
        sViewsWithIds.put(R.id.graduation_date_clear_button, 25);
        sViewsWithIds.put(R.id.graduation_date_error_message, 26);
        sViewsWithIds.put(R.id.photos_label, 27);
        sViewsWithIds.put(R.id.add_attachments_fragment, 28);
        sViewsWithIds.put(R.id.delete_button, 29);
    }

    /**
     * 30 is the length of the bindings array, one slot for each index from 0 to 29.
     */
    public EducationDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private EducationDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no observable fields are tracked, which matches
        // onFieldChange always returning false. The casts follow the superclass parameter order,
        // not slot order. Slot 2 becomes null instead of a nested binding when that view is
        // absent.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.Button) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (bindings[2] != null) ? com.pelrotix.nursegrid.android.web.databinding.FileUploadActionsLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[20]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[14]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            );
        // Clears the tags by which mapBindings located slots 0 and 1.
        this.slidingLayout.setTag(null);
        this.uploadFileSlidingbarLayout.setTag(null);
        // Links this binding to the root view so the root can be mapped back to it later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is ever set. Any non-zero value makes hasPendingBindings report
                // true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 13, so the caller can tell that the variable was not
        // consumed.
        boolean variableSet = true;
        // id of the viewModel variable
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.EducationDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.EducationDetailsViewModel ViewModel) {
        // Only stores the model. No flag is set and no rebind is requested, so assigning a model
        // changes no views.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears pending work without touching any view.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
