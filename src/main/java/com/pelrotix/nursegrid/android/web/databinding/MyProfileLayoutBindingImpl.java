/*
 * Wires the profile screen's concrete binding. It maps a ScrollView root, an inner
 * ConstraintLayout and eight included section bindings out of the inflated tree, then keeps a bit
 * set of dirty flags that decides what each pass does. Setting a view model or invalidating marks
 * bits, and requestRebind schedules a pass. executeBindings snapshots the bits, hands the model to
 * the sections listed there when the model or full-invalidate bit is set, and then runs each
 * section's own pending bindings. Lifecycle owner and pending-binding checks are forwarded to
 * every section, so they act as one unit with this binding.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel;

public class MyProfileLayoutBindingImpl extends MyProfileLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: index 0 is the ScrollView, 1 the ConstraintLayout, and 2 to 9 the included
        // layouts. Every index cast in the constructor must match this table.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The leading 1 places these includes inside the view at slot 1. The name, slot and layout
        // arrays are parallel, so entry k of each describes one include; for example
        // my_work_history_layout lands in slot 4.
        sIncludes.setIncludes(1,
            new String[] {"my_profile_photo_section", "my_profile_basic_information", "my_work_history_layout",
                "my_licenses_layout", "my_certifications_layout", "my_educations_layout",
                "my_other_qualifications_layout", "my_portfolio_empty_state_layout"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.my_profile_photo_section, R.layout.my_profile_basic_information,
                R.layout.my_work_history_layout, R.layout.my_licenses_layout, R.layout.my_certifications_layout,
                R.layout.my_educations_layout, R.layout.my_other_qualifications_layout,
                R.layout.my_portfolio_empty_state_layout});
        // No extra views are looked up by id, because every view this class keeps is the root, the
        // container or an include.
        sViewsWithIds = null;
    }
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public MyProfileLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills a ten-element array from tags and the include
        // table. The private constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MyProfileLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local field ids, one per included binding, matching cases 0 to 7 in
        // onFieldChange. The slot casts follow sIncludes: slot 3 is basic information and slot 9
        // is the empty-portfolio state.
        super(bindingComponent, root, 8
            , (MyProfileBasicInformationBinding) bindings[3]
            , (MyPortfolioEmptyStateLayoutBinding) bindings[9]
            , (MyCertificationsLayoutBinding) bindings[6]
            , (MyEducationsLayoutBinding) bindings[7]
            , (MyLicensesLayoutBinding) bindings[5]
            , (MyOtherQualificationsLayoutBinding) bindings[8]
            , (MyWorkHistoryLayoutBinding) bindings[4]
            , (MyProfilePhotoSectionBinding) bindings[2]
            );
        // Registers each section with this binding as its container. A section's rebind requests
        // are then routed to this binding, and its pass runs inside this one's.
        setContainedBinding(this.basicInformationLayout);
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the marker tag that mapping used to find this view; the same is done for the
        // ConstraintLayout below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.myPortfolioEmptyLayout);
        setContainedBinding(this.myProfileCertificationsLayout);
        setContainedBinding(this.myProfileEducationsLayout);
        setContainedBinding(this.myProfileLicensesLayout);
        setContainedBinding(this.myProfileOtherQualificationsLayout);
        setContainedBinding(this.myProfileWorkHistoriesLayout);
        setContainedBinding(this.profilePhotoLayout);
        // Stores this binding on the root view so later lookups on that view return this instance.
        setRootTag(root);
        // Runs after every field is assigned. The field initializer set all 64 bits, and
        // invalidateAll narrows them to 0x200 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any pending section bits are dropped and only bit 9
                // (0x200) remains. Because 0x200 & 0x300 is nonzero, the next pass hands the model
                // to the sections again.
                mDirtyFlags = 0x200L;
        }
        // Each section is invalidated as well, so its next pass treats all of its own bindings as
        // dirty.
        profilePhotoLayout.invalidateAll();
        basicInformationLayout.invalidateAll();
        myProfileWorkHistoriesLayout.invalidateAll();
        myProfileLicensesLayout.invalidateAll();
        myProfileCertificationsLayout.invalidateAll();
        myProfileEducationsLayout.invalidateAll();
        myProfileOtherQualificationsLayout.invalidateAll();
        myPortfolioEmptyLayout.invalidateAll();
        // One request for this binding covers the whole tree, since the sections' own requests are
        // routed here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as every write to mDirtyFlags, so the read sees a complete value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first, then the sections in order; the first one with pending work
        // ends the scan with true.
        if (profilePhotoLayout.hasPendingBindings()) {
            return true;
        }
        if (basicInformationLayout.hasPendingBindings()) {
            return true;
        }
        if (myProfileWorkHistoriesLayout.hasPendingBindings()) {
            return true;
        }
        if (myProfileLicensesLayout.hasPendingBindings()) {
            return true;
        }
        if (myProfileCertificationsLayout.hasPendingBindings()) {
            return true;
        }
        if (myProfileEducationsLayout.hasPendingBindings()) {
            return true;
        }
        if (myProfileOtherQualificationsLayout.hasPendingBindings()) {
            return true;
        }
        if (myPortfolioEmptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id this class ties to the view model, here and in notifyPropertyChanged. Any
        // other id returns false, so the caller knows the variable was not taken.
        if (13 == variableId) {
            // A value that is neither null nor a MyProfileViewModel throws ClassCastException at
            // this cast.
            setViewModel((MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyProfileViewModel ViewModel) {
        // Assigned before the bit is set, so the pass the bit triggers reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps other pending bits. Bit 8 (0x100) falls inside the 0x300 mask, so the next
            // pass hands this model to the sections.
            mDirtyFlags |= 0x100L;
        }
        // Notifies property-change callbacks registered on this binding that the model id changed.
        notifyPropertyChanged(13);
        // Schedules rather than runs the pass, so several setter calls before it runs are served
        // by one executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base call records the owner for this binding; forwarding it gives every section the
        // same owner for its observers.
        super.setLifecycleOwner(lifecycleOwner);
        profilePhotoLayout.setLifecycleOwner(lifecycleOwner);
        basicInformationLayout.setLifecycleOwner(lifecycleOwner);
        myProfileWorkHistoriesLayout.setLifecycleOwner(lifecycleOwner);
        myProfileLicensesLayout.setLifecycleOwner(lifecycleOwner);
        myProfileCertificationsLayout.setLifecycleOwner(lifecycleOwner);
        myProfileEducationsLayout.setLifecycleOwner(lifecycleOwner);
        myProfileOtherQualificationsLayout.setLifecycleOwner(lifecycleOwner);
        myPortfolioEmptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a section was registered under for observation. The case order,
        // with certifications first, differs from the constructor's argument order. Ids outside 0
        // to 7 fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeMyProfileCertificationsLayout((MyCertificationsLayoutBinding) object, fieldId);
            case 1 :
                return onChangeProfilePhotoLayout((MyProfilePhotoSectionBinding) object, fieldId);
            case 2 :
                return onChangeMyProfileWorkHistoriesLayout((MyWorkHistoryLayoutBinding) object, fieldId);
            case 3 :
                return onChangeMyProfileEducationsLayout((MyEducationsLayoutBinding) object, fieldId);
            case 4 :
                return onChangeMyPortfolioEmptyLayout((MyPortfolioEmptyStateLayoutBinding) object, fieldId);
            case 5 :
                return onChangeBasicInformationLayout((MyProfileBasicInformationBinding) object, fieldId);
            case 6 :
                return onChangeMyProfileLicensesLayout((MyLicensesLayoutBinding) object, fieldId);
            case 7 :
                return onChangeMyProfileOtherQualificationsLayout((MyOtherQualificationsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyProfileCertificationsLayout(MyCertificationsLayoutBinding MyProfileCertificationsLayout, int fieldId) {
        // Only fieldId 0 marks the section dirty. Any other property id returns false and leaves
        // the flags alone, so it triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfilePhotoLayout(MyProfilePhotoSectionBinding ProfilePhotoLayout, int fieldId) {
        // Bit 1 (0x2) for the photo section, under the same fieldId rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyProfileWorkHistoriesLayout(MyWorkHistoryLayoutBinding MyProfileWorkHistoriesLayout, int fieldId) {
        // Bits 0 to 7 all lie outside the 0x300 mask. Setting them makes hasPendingBindings return
        // true and leads to a pass, but they never cause the model to be handed out again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyProfileEducationsLayout(MyEducationsLayoutBinding MyProfileEducationsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyPortfolioEmptyLayout(MyPortfolioEmptyStateLayoutBinding MyPortfolioEmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasicInformationLayout(MyProfileBasicInformationBinding BasicInformationLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyProfileLicensesLayout(MyLicensesLayoutBinding MyProfileLicensesLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyProfileOtherQualificationsLayout(MyOtherQualificationsLayoutBinding MyProfileOtherQualificationsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot then clear under the lock. A bit set by another thread after this point stays
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every section in this pass receives the same reference.
        MyProfileViewModel viewModel = mViewModel;

        // 0x300 covers bit 8 (new model) and bit 9 (full invalidate). For example, a section
        // change alone sets 0x4, and 0x4 & 0x300 is 0, so no model is handed out but the sections
        // still run below.
        if ((dirtyFlags & 0x300L) != 0) {
            this.basicInformationLayout.setViewModel(viewModel);
            this.myPortfolioEmptyLayout.setViewModel(viewModel);
            this.myProfileCertificationsLayout.setViewModel(viewModel);
            this.myProfileEducationsLayout.setViewModel(viewModel);
            this.myProfileLicensesLayout.setViewModel(viewModel);
            this.myProfileOtherQualificationsLayout.setViewModel(viewModel);
            this.myProfileWorkHistoriesLayout.setViewModel(viewModel);
        }
        // Runs each section's pending bindings now, in this order, whether or not the block above
        // touched it. A section with nothing pending returns at once.
        executeBindingsOn(profilePhotoLayout);
        executeBindingsOn(basicInformationLayout);
        executeBindingsOn(myProfileWorkHistoriesLayout);
        executeBindingsOn(myProfileLicensesLayout);
        executeBindingsOn(myProfileCertificationsLayout);
        executeBindingsOn(myProfileEducationsLayout);
        executeBindingsOn(myProfileOtherQualificationsLayout);
        executeBindingsOn(myPortfolioEmptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myProfileCertificationsLayout
        flag 1 (0x2L): profilePhotoLayout
        flag 2 (0x3L): myProfileWorkHistoriesLayout
        flag 3 (0x4L): myProfileEducationsLayout
        flag 4 (0x5L): myPortfolioEmptyLayout
        flag 5 (0x6L): basicInformationLayout
        flag 6 (0x7L): myProfileLicensesLayout
        flag 7 (0x8L): myProfileOtherQualificationsLayout
        flag 8 (0x9L): viewModel
        flag 9 (0xaL): null
    flag mapping end*/
}
