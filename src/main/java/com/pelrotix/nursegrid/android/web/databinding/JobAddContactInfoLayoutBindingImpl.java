/*
 * Connects the contact-info screen's views to data binding. Static tables give each view a slot in
 * a 17-entry array that mapBindings fills from the root. The constructor hands those slots to the
 * superclass fields and links the toolbar and hstream setup includes to this binding. Bits in
 * mDirtyFlags record pending work: 0x1 and 0x2 come from include changes and 0x4 from
 * invalidateAll. executeBindings clears them all and then rebinds the two includes.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class JobAddContactInfoLayoutBindingImpl extends JobAddContactInfoLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the array size given to mapBindings: slot 0 is the root, 1 and 2 are the includes,
        // and 3 to 16 are the views with ids. Both includes sit under the slot-0 view.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout", "job_hstream_id_setup_layout"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_layout,
                R.layout.job_hstream_id_setup_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a view id to its slot. The constructor's casts read the same slots, so the
        // two must change together.
        sViewsWithIds.put(R.id.add_contact_layout, 3);
        sViewsWithIds.put(R.id.phone_number_title_view, 4);
        sViewsWithIds.put(R.id.phone_number_view, 5);
        sViewsWithIds.put(R.id.phone_number_text_view, 6);
        sViewsWithIds.put(R.id.phone_number_error_view, 7);
        sViewsWithIds.put(R.id.email_address_title_view, 8);
        sViewsWithIds.put(R.id.email_address_view, 9);
        sViewsWithIds.put(R.id.email_address_text_view, 10);
        sViewsWithIds.put(R.id.email_error_view, 11);
        sViewsWithIds.put(R.id.share_my_profile_consent_checkbox, 12);
        sViewsWithIds.put(R.id.consent_message, 13);
        sViewsWithIds.put(R.id.continue_layout_button, 14);
        sViewsWithIds.put(R.id.continue_text_view, 15);
        sViewsWithIds.put(R.id.banner_icon, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public JobAddContactInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private JobAddContactInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers localFieldId 0, the toolbar include, and localFieldId 1,
        // the hstream setup include, as handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.pelrotix.nursegrid.android.web.databinding.JobHstreamIdSetupLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.CheckBox) bindings[12]
            , (com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each include to this binding, so a rebind that the include requests is routed
        // through this one.
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.jobHstreamSetupLayout);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR drops any earlier include bits; the includes are invalidated
        // directly below instead.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        jobHstreamSetupLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the includes are queried after it is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (jobHstreamSetupLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the same owner as this binding.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        jobHstreamSetupLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other localFieldId returns false, meaning nothing was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeJobHstreamSetupLayout((com.pelrotix.nursegrid.android.web.databinding.JobHstreamIdSetupLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // Only fieldId 0 sets a bit. For example, after a bind has cleared the flags, a toolbar
        // change leaves mDirtyFlags at 0x1 and hasPendingBindings true.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeJobHstreamSetupLayout(com.pelrotix.nursegrid.android.web.databinding.JobHstreamIdSetupLayoutBinding JobHstreamSetupLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets bit 0x2; if the toolbar bit is already set, the flags become 0x3.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are zeroed before the includes run, so a change that arrives during their
            // bind sets a new bit rather than being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(jobHstreamSetupLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): jobHstreamSetupLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
