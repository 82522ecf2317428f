/*
 * Binds the shift type selection layout. mapBindings places the banner, its text, the two text
 * views, the separator and the shift type RecyclerView into slots 1 to 6, with the root
 * LinearLayout in slot 0. The private constructor reorders them for the parent, keeps the root,
 * clears its lookup tag and stores this binding on it. Since nothing is bound, invalidateAll,
 * hasPendingBindings and executeBindings only set, check and clear mDirtyFlags.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Binds the worksite header, the closing-date banner and the shift type list. No variables are
 * declared, so executeBindings only clears the dirty flag.
 */
public class SchedulingShiftTypeSelectionFragmentBindingImpl extends SchedulingShiftTypeSelectionFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the layout order: the banner and its text, the two worksite texts, the
        // separator and the list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.end_date_banner, 1);
        sViewsWithIds.put(R.id.end_date_banner_text, 2);
        sViewsWithIds.put(R.id.hospital_text, 3);
        sViewsWithIds.put(R.id.department_text, 4);
        // The id seperator is spelled this way in the layout resources, so this line must keep
        // that spelling.
        sViewsWithIds.put(R.id.seperator, 5);
        sViewsWithIds.put(R.id.recycler_view_shift_type, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SchedulingShiftTypeSelectionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven entries: six ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SchedulingShiftTypeSelectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in alphabetical id order, not slot order: department_text
        // (slot 4), end_date_banner (1), end_date_banner_text (2), hospital_text (3),
        // recycler_view_shift_type (6), seperator (5).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single pending flag and requests a rebind as the last construction step.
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
            // Any nonzero flag means pending; the constructor leaves it at 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
