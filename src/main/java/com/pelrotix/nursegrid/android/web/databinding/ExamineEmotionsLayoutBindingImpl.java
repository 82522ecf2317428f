/*
 * Concrete binding for examine_emotions_layout: it maps the inflated tree into a fixed array of
 * view slots, casts each slot into the matching field of the parent class, and keeps a dirty-flag
 * word that tracks whether a rebind is pending. The layout declares no variables and observes no
 * fields, so executeBindings only clears the flag and never writes to a view.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

public class ExamineEmotionsLayoutBindingImpl extends ExamineEmotionsLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step_indicator_layout, 2);
        sViewsWithIds.put(R.id.step_textview, 3);
        sViewsWithIds.put(R.id.step_title_textview, 4);
        sViewsWithIds.put(R.id.emotions_gridview_layout, 5);
        sViewsWithIds.put(R.id.emotions_grid_view, 6);
        sViewsWithIds.put(R.id.continue_ll, 7);
        sViewsWithIds.put(R.id.continue_button, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    public ExamineEmotionsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 through 8, one per view collected from the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ExamineEmotionsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked; the included layout is
        // bound only when slot 2 was found, otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (bindings[2] != null) ? com.pelrotix.nursegrid.android.web.databinding.ReflectionStepIndicatorLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag the layout used to mark this view for mapping, leaving the tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding as the root's tag, so a later lookup on the root view finds it.
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules a rebind, so the first frame runs executeBindings
        // once.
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
            // Any nonzero bit means a rebind is still owed; executeBindings resets the word to 0.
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
        // No fields are observed, so a change never invalidates this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty word; with no variables or expressions there are no views to
        // update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
