/*
 * Concrete binding for jobs_details_layout. It maps the inflated tree into the 33-slot array that
 * the parent constructor unpacks, and tracks pending work in a bit set. The static tables tell
 * mapBindings where each view and the include go. The constructor then tags the root and calls
 * invalidateAll, so a first pass is scheduled. Invalidation, the lifecycle owner and pending
 * checks are forwarded to the included toolbar. executeBindings clears the flags and rebinds only
 * the toolbar, since no binding step here reads the stored view model.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

@SuppressWarnings("unchecked")
public class JobsDetailsLayoutBindingImpl extends JobsDetailsLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has 33 entries, one per slot. Entry 0 says the root view (slot 0)
        // holds one include named toolbar_layout, whose binding goes into slot 1 and is inflated
        // from R.layout.toolbar_layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        // Maps each view id to its slot in the bindings array. Slots 2 to 32 cover the 31
        // identified views; with slot 0 for the root and slot 1 for the toolbar, that makes 33.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.jobs_preview_layout, 2);
        sViewsWithIds.put(R.id.job_type_textview, 3);
        sViewsWithIds.put(R.id.job_name_textview, 4);
        sViewsWithIds.put(R.id.employer_name_textview, 5);
        sViewsWithIds.put(R.id.location_name_textview, 6);
        sViewsWithIds.put(R.id.shift_type_textview, 7);
        sViewsWithIds.put(R.id.job_postdate_textview, 8);
        sViewsWithIds.put(R.id.job_viewed_textview, 9);
        sViewsWithIds.put(R.id.profile_shared_textview, 10);
        sViewsWithIds.put(R.id.pay_layout, 11);
        sViewsWithIds.put(R.id.pay_view, 12);
        sViewsWithIds.put(R.id.pay_message_view, 13);
        sViewsWithIds.put(R.id.department_layout, 14);
        sViewsWithIds.put(R.id.department_name_view, 15);
        sViewsWithIds.put(R.id.pay_benefit_layout, 16);
        sViewsWithIds.put(R.id.benefits_message_view, 17);
        sViewsWithIds.put(R.id.required_qualifications_layout, 18);
        sViewsWithIds.put(R.id.required_qualification_message_view, 19);
        sViewsWithIds.put(R.id.full_job_description_layout, 20);
        sViewsWithIds.put(R.id.full_job_description_view, 21);
        sViewsWithIds.put(R.id.responsibilities_layout, 22);
        sViewsWithIds.put(R.id.responsibilities_view, 23);
        sViewsWithIds.put(R.id.all_qualifications_layout, 24);
        sViewsWithIds.put(R.id.all_qualifications_view, 25);
        sViewsWithIds.put(R.id.about_company_layout, 26);
        sViewsWithIds.put(R.id.about_company_view, 27);
        sViewsWithIds.put(R.id.additional_info_layout, 28);
        sViewsWithIds.put(R.id.additional_info_view, 29);
        sViewsWithIds.put(R.id.share_my_profile_layout, 30);
        sViewsWithIds.put(R.id.share_my_profile_layout_button, 31);
        sViewsWithIds.put(R.id.apply_button_text, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit set of parts awaiting a rebind, where 0 means nothing is pending; invalidateAll at the
     * end of the constructor replaces the all-ones start value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public JobsDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and fills a 33-element array using the two
        // static tables, so the private constructor can cast each slot by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private JobsDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the local field count: the toolbar is the only observed field, at id 0.
        // Each slot is cast in the parent's parameter order; for example, aboutCompanyLayout comes
        // from slot 26 and toolbarLayout from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag now that mapBindings has placed the view in slot 0.
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebind requests are routed
        // through this binding.
        setContainedBinding(toolbarLayout);
        // Stores this binding as the root's tag, which is how bind and DataBindingUtil.getBinding
        // find it again from the view.
        setRootTag(root);
        // Schedules the first binding pass; without it, nothing would bind until something else
        // invalidated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only bit 0x4; bit 0x1 is set separately when the
                // toolbar reports a change.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so a full rebind also refreshes the included layout.
        toolbarLayout.invalidateAll();
        // requestRebind posts the pass rather than running it at once, so several invalidations
        // before the next frame collapse into one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as every write to mDirtyFlags, so a bit set on another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only when the id matches the view model's, so a caller setting variables by
        // id learns whether this layout declares that variable.
        boolean variableSet = true;
        // 13 is the binding id of the viewModel variable
        if (13 == variableId) {
            // The cast throws ClassCastException if variable is not a JobsViewModel; null passes
            // through.
            setViewModel((com.pelrotix.nursegrid.android.web.ui.jobs.JobsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.jobs.JobsViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads the field.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so anything it observes follows the same lifecycle as
        // this binding.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, the only field this binding observes; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // fieldId 0 stands for a change to the whole toolbar binding. Any other property id is
        // ignored and false is returned, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before rebinding, so a change that arrives during the pass sets
            // its bit again and is handled in the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the toolbar's pending bindings now, within this same pass.
        executeBindingsOn(toolbarLayout);
    }
}
