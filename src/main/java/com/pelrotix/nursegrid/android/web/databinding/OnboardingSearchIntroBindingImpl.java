/*
 * Concrete binding for onboarding_search_intro that has no variables or expressions: it only
 * collects the views and tracks a dirty flag. The public constructor has mapBindings walk the tree
 * into a five-slot array. The private constructor casts those slots into the base fields, and
 * invalidateAll then marks the binding dirty and requests a rebind. executeBindings only clears
 * the flag, because no view depends on data.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

@SuppressWarnings("unused")
public class OnboardingSearchIntroBindingImpl extends OnboardingSearchIntroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the bindings array. Slot 0 is left for the root,
        // which becomes searchIntro.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_search_intro, 1);
        sViewsWithIds.put(R.id.text_search_intro_title, 2);
        sViewsWithIds.put(R.id.text_search_intro_cta, 3);
        sViewsWithIds.put(R.id.invite_button, 4);
    }

    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public OnboardingSearchIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OnboardingSearchIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the base constructor's parameter order. For example, slot 4
        // (invite_button) goes second, and the root in slot 0 goes third.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Button) bindings[4]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the root view's tag; setRootTag then records this binding on the root view.
        this.searchIntro.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Returns true for any variableId and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, under the same lock that invalidateAll uses. No view is
            // updated here.
            mDirtyFlags = 0;
        }
    }
}
