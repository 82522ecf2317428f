/*
 * Provides the concrete binding for search_by_location_fragment. A static table maps each view id
 * to a slot index. The public constructor has mapBindings fill an Object array from the inflated
 * tree using that table, and the private constructor casts each slot into the matching superclass
 * field. The layout has no variables and no observed fields, so setVariable, onFieldChange and
 * executeBindings change no views. The only state is a dirty flag, guarded by this object's lock,
 * that records whether a rebind is still pending.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

public class SearchByLocationFragmentBindingImpl extends SearchByLocationFragmentBinding {

    /**
     * Null means the layout contains no included layouts that mapBindings would need to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root view, so the ids take slots 1 through 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.colleague_search_rl, 1);
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.divider_view, 3);
        sViewsWithIds.put(R.id.google_place_search_empty_state, 4);
        sViewsWithIds.put(R.id.image_search_intro, 5);
        sViewsWithIds.put(R.id.text_search_intro_title, 6);
        sViewsWithIds.put(R.id.text_search_intro_title2, 7);
        sViewsWithIds.put(R.id.text_search_intro_cta, 8);
        sViewsWithIds.put(R.id.location_search_banner, 9);
        sViewsWithIds.put(R.id.locations_description, 10);
        sViewsWithIds.put(R.id.scroll, 11);
        sViewsWithIds.put(R.id.recyckerview_ll, 12);
        sViewsWithIds.put(R.id.places_list, 13);
        sViewsWithIds.put(R.id.worksite_not_found_view, 14);
        sViewsWithIds.put(R.id.do_not_see_message, 15);
        sViewsWithIds.put(R.id.do_not_see_help, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SearchByLocationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 17 is the root's slot 0 plus the 16 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SearchByLocationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the table, not the argument order: colleagueSearchRl comes from slot 1
        // and doNotSeeHelp from slot 16. Moving an id to another slot means changing its cast
        // here. The local field count of 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ScrollView) bindings[11]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root, so a
        // later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and asks for a rebind, so the first frame still runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The class holds no variable fields. Any variable id is accepted, the value is dropped,
        // and the result is true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because no view depends on any variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
