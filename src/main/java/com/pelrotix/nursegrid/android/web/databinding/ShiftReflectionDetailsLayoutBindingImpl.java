/*
 * Concrete binding for the details layout. It finds the twenty-one views of the inflated tree,
 * hands them to the abstract parent's constructor, and keeps a dirty-flag word guarded by the
 * instance lock. The static table gives each identified view a slot in the array that mapBindings
 * fills, with slot 0 reserved for the root. The constructor calls invalidateAll, which marks the
 * binding dirty and asks for a rebind. executeBindings then only clears the flags and setViewModel
 * only stores the model, so no view is written from the model here.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class ShiftReflectionDetailsLayoutBindingImpl extends ShiftReflectionDetailsLayoutBinding {

    /**
     * There are no included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Indices 1 to 20 are used and index
        // 0 is the root, which is why mapBindings is asked for 21 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shift_reflection_title, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.shift_reflection_empty_state, 3);
        sViewsWithIds.put(R.id.shift_reflection_date, 4);
        sViewsWithIds.put(R.id.shift_reflection_time_department, 5);
        sViewsWithIds.put(R.id.completed_shift_reflection_layout, 6);
        sViewsWithIds.put(R.id.emotions_list, 7);
        sViewsWithIds.put(R.id.challenges_layout, 8);
        sViewsWithIds.put(R.id.no_challenges_text, 9);
        sViewsWithIds.put(R.id.challenges_list, 10);
        sViewsWithIds.put(R.id.successes_layout, 11);
        sViewsWithIds.put(R.id.no_successes_text, 12);
        sViewsWithIds.put(R.id.successes_list, 13);
        sViewsWithIds.put(R.id.shift_rating_layout, 14);
        sViewsWithIds.put(R.id.shift_rating_text, 15);
        sViewsWithIds.put(R.id.write_it_out_layout, 16);
        sViewsWithIds.put(R.id.write_it_out_text, 17);
        sViewsWithIds.put(R.id.write_it_out_icon, 18);
        sViewsWithIds.put(R.id.bottom_button_layout, 19);
        sViewsWithIds.put(R.id.delete_button, 20);
    }
    /**
     * The root LinearLayoutCompat from slot 0. It is kept so its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ShiftReflectionDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Searches root once for all mapped views and passes the filled array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ShiftReflectionDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange. Arguments
        // follow the parent constructor's parameter order, not slot order. For example,
        // bottomButtonLayout comes first but is read from slot 19, where the static table put
        // R.id.bottom_button_layout. Reordering one side without the other would hand a view to
        // the wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.Button) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's tag after mapping. setRootTag then records this binding on the root
        // view so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings returns true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces whatever was set before, including the
                // all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending. The read happens under the same lock that
            // executeBindings uses to clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not declare, which tells the caller the
        // variable was ignored.
        boolean variableSet = true;
        // 13 is the id of the viewModel variable
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.write_it_out.ShiftReflectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.write_it_out.ShiftReflectionViewModel ViewModel) {
        // Stores the model without touching mDirtyFlags or requesting a rebind. executeBindings
        // reads nothing from it in any case.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with zero local fields nothing is observed that could need a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock pairs with the locked access in invalidateAll and
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll overwrites it with 0x2 right after
     * field initialization.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
