/*
 * Concrete binding for the new-conversation screen. At construction mapBindings walks the inflated
 * tree once and fills a 26-slot array, placing views that have ids through sViewsWithIds and the
 * included search intro through sIncludes. The private constructor then casts each slot into the
 * base-class fields. Rebinding is driven by mDirtyFlags, a bit set guarded by this object's
 * monitor: invalidateAll and onChangeInviteIntro set bits, hasPendingBindings reads them, and
 * executeBindings clears them before running the included binding's pending work.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

public class NewConversationLayoutBindingImpl extends NewConversationLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 matches the array size given to mapBindings below; slots 0 to 25 each hold one view
        // or include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // Declares that the view in slot 2 contains one include of onboarding_search_intro whose
        // binding goes to slot 6, which the constructor reads as bindings[6].
        sIncludes.setIncludes(2, 
            new String[] {"onboarding_search_intro"},
            new int[] {6},
            new int[] {R.layout.onboarding_search_intro});
        // Maps each view id to its slot; for example, toolbar maps to 9 and comes back as
        // bindings[9]. Slots 0 to 3 and 6 are not listed because they are found by tag or through
        // the include table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.single_recipient_view, 4);
        sViewsWithIds.put(R.id.remove_recipient_layout, 5);
        sViewsWithIds.put(R.id.search_main_rl, 7);
        sViewsWithIds.put(R.id.toolbar_fl, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.toolbar_title, 10);
        sViewsWithIds.put(R.id.colleague_list_rl_main, 11);
        sViewsWithIds.put(R.id.colleague_list_rl, 12);
        sViewsWithIds.put(R.id.overflow_text_view, 13);
        sViewsWithIds.put(R.id.recycler_view_colleagues_list, 14);
        sViewsWithIds.put(R.id.colleague_search_rl, 15);
        sViewsWithIds.put(R.id.search_view, 16);
        sViewsWithIds.put(R.id.cancel_search_text, 17);
        sViewsWithIds.put(R.id.text_no_matches, 18);
        sViewsWithIds.put(R.id.filter_count_text, 19);
        sViewsWithIds.put(R.id.recycler_view_colleague_search, 20);
        sViewsWithIds.put(R.id.no_matches_found, 21);
        sViewsWithIds.put(R.id.bottom_type_text_rl, 22);
        sViewsWithIds.put(R.id.send_message_ll, 23);
        sViewsWithIds.put(R.id.typed_message, 24);
        sViewsWithIds.put(R.id.send_message_button, 25);
    }
    /**
     * Slot 3 has no public field; it is held only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public NewConversationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to finish before any field can be assigned, so its result is computed as
        // an argument to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private NewConversationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, with inviteIntro as local field 0.
        // Arguments follow the base constructor's order, not slot order. The slot 4 and slot 5
        // views are wrapped by their own bind methods only when found, and null is passed
        // otherwise.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (com.pelrotix.nursegrid.android.web.databinding.OnboardingSearchIntroBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , bindings[5] != null ? RecipientRemoveLayoutBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , bindings[4] != null ? RecipientTextViewBinding.bind((android.view.View) bindings[4]) : null
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            );
        // Links the included binding to this one so that its rebinds are carried out through this
        // binding.
        setContainedBinding(this.inviteIntro);
        // Clears the tags on views found without ids (slots 0 to 3) once mapping no longer needs
        // them.
        this.limitedRecipientsList.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.searchRecyclerList.setTag(null);
        this.slidingLayout.setTag(null);
        // Stores this binding on the root so it can be fetched from the view later.
        setRootTag(root);
        // Marks the initial state dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any other pending bit is dropped; the include is
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        inviteIntro.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings is what runs
        // it.
        if (inviteIntro.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any variable id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes the same lifecycle owner.
        inviteIntro.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is inviteIntro, the only observed field; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeInviteIntro((com.pelrotix.nursegrid.android.web.databinding.OnboardingSearchIntroBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInviteIntro(com.pelrotix.nursegrid.android.web.databinding.OnboardingSearchIntroBinding InviteIntro, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true to request a rebind; any other field id
            // returns false and changes nothing.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work, so a change that arrives during
            // this pass sets new bits and causes another pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass.
        executeBindingsOn(inviteIntro);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inviteIntro
        flag 1 (0x2L): null
    flag mapping end*/
}
