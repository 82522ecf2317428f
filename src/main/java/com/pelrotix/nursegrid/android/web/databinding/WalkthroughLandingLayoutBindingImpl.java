/*
 * Binds the walkthrough landing layout. A static table maps fourteen view ids to slots, and the
 * public constructor has the base class walk the inflated tree into a fifteen-slot array. The
 * private constructor then casts each slot to its widget type and hands the widgets up. One long
 * flag word, guarded by the instance lock, records pending work: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. executeBindings writes nothing to the
 * views, so a rebind only resets that word.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

public class WalkthroughLandingLayoutBindingImpl extends WalkthroughLandingLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root view, so these ids take slots 1 to 14; a new id would need
        // slot 15, and the count of 15 passed to mapBindings would have to grow with it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.step1_image_layout, 1);
        sViewsWithIds.put(R.id.seperator, 2);
        sViewsWithIds.put(R.id.exit_layout, 3);
        sViewsWithIds.put(R.id.skip_walkthrough_button, 4);
        sViewsWithIds.put(R.id.text_ll, 5);
        sViewsWithIds.put(R.id.step_bar_image, 6);
        sViewsWithIds.put(R.id.walkthrough_title, 7);
        sViewsWithIds.put(R.id.walkthrough_message, 8);
        sViewsWithIds.put(R.id.next_button, 9);
        sViewsWithIds.put(R.id.search_by_name_layout, 10);
        sViewsWithIds.put(R.id.worksite_location_search_layout, 11);
        sViewsWithIds.put(R.id.location_search_view, 12);
        sViewsWithIds.put(R.id.location_icon, 13);
        sViewsWithIds.put(R.id.skip_this_step_textview, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WalkthroughLandingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-entry array from the tree under root; for example, the view with
        // R.id.next_button lands in bindings[9].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private WalkthroughLandingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so exit_layout
        // from slot 3 comes first and next_button from slot 9 goes fourth; the 0 means no fields
        // are observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.SearchView) bindings[12]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so later lookups from that view return it.
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any other bit is replaced by 0x2; hasPendingBindings
                // then reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 13 is the generated id of the viewModel variable
        if (13 == variableId) {
            // An object of any other type throws ClassCastException here; null is accepted and
            // stored.
            setViewModel((com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel) variable);
        }
        else {
            // Unknown ids are reported as not handled, and mViewModel is left untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel ViewModel) {
        // Only stores the reference; no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so every change notice is reported as
        // unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones initializer runs after the super constructor returns and before the constructor
     * body, whose invalidateAll call then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
