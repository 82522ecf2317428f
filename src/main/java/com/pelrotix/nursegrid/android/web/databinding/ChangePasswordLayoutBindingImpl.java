/*
 * Builds the change_password_layout binding by walking the inflated tree once, collecting its
 * views into an array indexed by slot, and passing them to the parent constructor in field order.
 * The layout declares no variables and no observed fields. As a result, the dirty-flag cycle
 * formed by invalidateAll, hasPendingBindings and executeBindings only records that a rebind was
 * requested and then clears that record. The nested validation block is wrapped in its own binding
 * only when its view was found.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

public class ChangePasswordLayoutBindingImpl extends ChangePasswordLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0, the root ScrollView, and
        // slot 1, the RelativeLayout, have no entry here; the constructor clears their tags after
        // mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.password_validation_layout, 2);
        sViewsWithIds.put(R.id.basic_info_lable, 3);
        sViewsWithIds.put(R.id.current_password_title, 4);
        sViewsWithIds.put(R.id.current_password_layout, 5);
        sViewsWithIds.put(R.id.edit_text_current_password, 6);
        sViewsWithIds.put(R.id.current_password_show_hide_imageview, 7);
        sViewsWithIds.put(R.id.current_password_separator, 8);
        sViewsWithIds.put(R.id.new_password_title, 9);
        sViewsWithIds.put(R.id.new_password_layout, 10);
        sViewsWithIds.put(R.id.edit_text_new_password, 11);
        sViewsWithIds.put(R.id.new_password_show_hide_imageview, 12);
        sViewsWithIds.put(R.id.new_password_separator, 13);
        sViewsWithIds.put(R.id.confirm_password_title, 14);
        sViewsWithIds.put(R.id.confirm_password_layout, 15);
        sViewsWithIds.put(R.id.edit_text_new_password_confirm, 16);
        sViewsWithIds.put(R.id.confirm_password_show_hide_imageview, 17);
        sViewsWithIds.put(R.id.confirm_password_separator, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ChangePasswordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: slots 0 through 18, one for each view placed by the map above or
        // by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ChangePasswordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast must match the view type in the
        // layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , bindings[2] != null ? PasswordValidationLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the tags that mapBindings relied on. setRootTag then stores this binding on the
        // root, and invalidateAll schedules the first binding pass.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.userInfoLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to the single pending bit, 0x1, and asks the base class to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, because invalidateAll leaves the
     * flags at 0x1. Afterwards it returns false until the binding is invalidated again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no layout variables, the id is not checked and the value is not stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags, under the same lock that invalidateAll uses; there are no expressions
     * to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
