/*
 * Concrete binding for facility_search_fragment. The static block maps view ids to slot numbers,
 * mapBindings fills an Object array of views from the inflated tree, and the private constructor
 * casts each slot into the matching inherited field. The binding has no variables and no observed
 * fields, so the dirty flag goes through a plain cycle: invalidateAll sets it and asks for a
 * rebind, and executeBindings clears it without touching any view. Construction ends with
 * invalidateAll, so a new binding always starts with a pending rebind.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class FacilitySearchFragmentBindingImpl extends FacilitySearchFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 2 because slot 0 holds the root and slot 1 holds letUsKnowLayout,
        // and neither has an entry here. The highest slot is 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.let_us_know_view, 2);
        sViewsWithIds.put(R.id.colleague_search_rl, 3);
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(R.id.location_search_view, 5);
        sViewsWithIds.put(R.id.divider_view, 6);
        sViewsWithIds.put(R.id.location_search_banner, 7);
        sViewsWithIds.put(R.id.locations_description, 8);
        sViewsWithIds.put(R.id.relativeLayout, 9);
        sViewsWithIds.put(R.id.image_search_intro, 10);
        sViewsWithIds.put(R.id.text_search_intro_title, 11);
        sViewsWithIds.put(R.id.text_search_intro_cta, 12);
        sViewsWithIds.put(R.id.request_empty_image, 13);
        sViewsWithIds.put(R.id.request_empty_title, 14);
        sViewsWithIds.put(R.id.request_empty_message, 15);
        sViewsWithIds.put(R.id.empty_state_layout, 16);
        sViewsWithIds.put(R.id.empty_state_image, 17);
        sViewsWithIds.put(R.id.empty_state_title, 18);
        sViewsWithIds.put(R.id.empty_state_cta, 19);
        sViewsWithIds.put(R.id.facilities_list, 20);
        sViewsWithIds.put(R.id.search_loading_text, 21);
        sViewsWithIds.put(R.id.do_not_see_message, 22);
        sViewsWithIds.put(R.id.do_not_see_help, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FacilitySearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 must exceed every slot number in sViewsWithIds, because slot n is read back as
        // bindings[n]. With 23 as the highest slot, 24 slots are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FacilitySearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot recorded for that id. For example, R.id.facilities_list was
        // mapped to 20, so bindings[20] becomes the RecyclerView facilitiesList. A null slot 2
        // gives a null letUsKnowView instead of a failed bind. The 0 is the local field count,
        // which matches onFieldChange observing nothing.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.Button) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , bindings[2] != null ? ListItemAddGooglePlaceBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // letUsKnowLayout and the root are the two views reached through their tags rather than
        // the id map. Their tags are cleared once the references are held.
        this.letUsKnowLayout.setTag(null);
        // The root must be a ConstraintLayout, or this cast throws.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup of the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flag to 1 rather than 0 makes hasPendingBindings report true until
        // executeBindings runs. requestRebind is called outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same monitor that invalidateAll and executeBindings hold when
        // they write it.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is assigned here, so running the bindings only clears the flag. After that,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
