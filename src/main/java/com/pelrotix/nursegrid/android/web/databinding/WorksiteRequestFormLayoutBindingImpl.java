/*
 * Maps the 21 id-bearing views of the worksite request form, plus the root LinearLayout, into the
 * typed fields of the base binding and runs the usual dirty-flag cycle. The constructor finds
 * every view once with mapBindings, hands them to the superclass, tags the root and marks
 * everything dirty. Setting the view model raises bit 0 and schedules a rebind. executeBindings
 * writes nothing to the views; it only clears the flags, so hasPendingBindings turns false after
 * each pass.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.pelrotix.nursegrid.android.web.BR;
import com.pelrotix.nursegrid.android.web.R;

/**
 * Binds the worksite request form: the status header, the five fields with their error texts and the action button. The view model variable is stored but read by no view expression; the fragment fills and reads the fields itself.
 */
public class WorksiteRequestFormLayoutBindingImpl extends WorksiteRequestFormLayoutBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the ids in alphabetical order, 1 to 21, matching the order of the
        // superclass constructor's parameters; slot 0 is kept for the root, which is found by its
        // layout tag rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_btn, 1);
        sViewsWithIds.put(R.id.address_edittext, 2);
        sViewsWithIds.put(R.id.address_error_msg, 3);
        sViewsWithIds.put(R.id.city_edit_text, 4);
        sViewsWithIds.put(R.id.city_error_msg, 5);
        sViewsWithIds.put(R.id.line_separator, 6);
        sViewsWithIds.put(R.id.request_form_message_ll, 7);
        sViewsWithIds.put(R.id.request_form_message_rl, 8);
        sViewsWithIds.put(R.id.screen_status, 9);
        sViewsWithIds.put(R.id.state_edit_text, 10);
        sViewsWithIds.put(R.id.state_error_msg, 11);
        sViewsWithIds.put(R.id.status_icon, 12);
        sViewsWithIds.put(R.id.status_title_text, 13);
        sViewsWithIds.put(R.id.text_message_status, 14);
        sViewsWithIds.put(R.id.text_search_intro_cta, 15);
        sViewsWithIds.put(R.id.text_search_intro_title, 16);
        sViewsWithIds.put(R.id.text_search_intro_title2, 17);
        sViewsWithIds.put(R.id.worksite_error_msg, 18);
        sViewsWithIds.put(R.id.worksite_name_edittext, 19);
        sViewsWithIds.put(R.id.zip_code_edit_text, 20);
        sViewsWithIds.put(R.id.zipcode_error_msg, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WorksiteRequestFormLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: the root plus the 21 ids above. Each view is looked up once here,
        // so later code reads fields instead of searching the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private WorksiteRequestFormLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // Clearing the root's tag removes the marker mapBindings used to find it, and setRootTag
        // then stores this binding on the root, where a binding lookup on that view finds it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first rebind starts from a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 1 (0x2) marks a full refresh, and any pending bit 0
                // is dropped, which changes nothing because executeBindings reads no bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setter and executeBindings use, so a flag raised on
        // another thread is seen.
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
        // Only the worksiteRequestViewModel id is accepted; any other id returns false, telling
        // the caller the variable does not belong to this layout.
        if (BR.worksiteRequestViewModel == variableId) {
            setWorksiteRequestViewModel((com.pelrotix.nursegrid.android.web.ui.add_worksite.facility.worksite_request_form.WorksiteRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWorksiteRequestViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.add_worksite.facility.worksite_request_form.WorksiteRequestViewModel worksiteRequestViewModel) {
        // No view expression reads it; the value is kept for getWorksiteRequestViewModel().
        this.mWorksiteRequestViewModel = worksiteRequestViewModel;
        synchronized(this) {
            // ORed in so a pending full refresh (0x2) set by invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding itself hear that the variable changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.worksiteRequestViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the local field count of 0 passed to the
        // superclass, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole pass, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): worksiteRequestViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
