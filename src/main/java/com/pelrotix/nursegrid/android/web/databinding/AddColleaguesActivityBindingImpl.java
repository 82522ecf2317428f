/*
 * Connects a view tree rooted at a ConstraintLayout to the fields of AddColleaguesActivityBinding,
 * which include one included search-intro binding. The static tables tell mapBindings which slot
 * of an 11-entry array each view or include goes into. The private constructor casts those slots
 * into the parent's fields. The binding stores no variables. Its only state is mDirtyFlags, which
 * records a full refresh (0x2) or a change reported by the intro binding (0x1). Each rebind clears
 * those bits and passes the work on to the intro binding.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddColleaguesActivityBindingImpl extends AddColleaguesActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include is declared under slot 0, the root, and the onboarding_search_intro binding
        // is placed in slot 1. The size 11 covers slots 0 to 10 of the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"onboarding_search_intro"},
            new int[] {1},
            new int[] {com.pelrotix.nursegrid.android.web.R.layout.onboarding_search_intro});
        // These views are located by resource id rather than by binding tag, and each gets a fixed
        // slot from 2 to 10. The casts in the private constructor depend on these exact numbers,
        // so a slot changed here must also be changed there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.colleagues_header_background, 2);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.search_view, 3);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.cancel_search_text, 4);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.text_no_matches, 5);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.filter_count_text, 6);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.recycler_view_colleague_search, 7);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.sliding_tabs, 8);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.divider, 9);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.viewpager, 10);
    }

    public AddColleaguesActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled array. The count passed to it must be
        // the highest slot number plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AddColleaguesActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields: the intro binding, which is local field
        // 0 in onFieldChange. The arguments follow the parent constructor's parameter order, which
        // is why the slot numbers appear out of sequence.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.pelrotix.nursegrid.android.web.databinding.OnboardingSearchIntroBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // Making the intro a contained child means its rebinds are carried out inside this
        // binding's executeBindings rather than on a schedule of its own.
        setContainedBinding(this.inviteIntro);
        // Clears the binding tag left on the root view after mapping. setRootTag then stores this
        // binding on root, so it can later be looked up from the view.
        this.searchMainRl.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones. invalidateAll
        // narrows that to the 0x2 bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a full refresh covers any bits already pending.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before the rebind is requested so that its views are refreshed
        // in the same pass.
        inviteIntro.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inviteIntro.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the intro binding observes with it too.
        inviteIntro.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The intro binding is the only local field, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInviteIntro((com.pelrotix.nursegrid.android.web.databinding.OnboardingSearchIntroBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInviteIntro(com.pelrotix.nursegrid.android.web.databinding.OnboardingSearchIntroBinding InviteIntro, int fieldId) {
        // Only field id 0 sets the 0x1 bit. Returning true asks the base class to schedule a
        // rebind, while false leaves everything as it was.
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
            // This binding has no expressions of its own, so clearing the flags and flushing the
            // intro binding is the whole pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(inviteIntro);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inviteIntro
        flag 1 (0x2L): null
    flag mapping end*/
}
