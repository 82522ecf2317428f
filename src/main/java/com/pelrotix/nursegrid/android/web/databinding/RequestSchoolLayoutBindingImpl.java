/*
 * Concrete binding for request_school_layout. It finds the 20 id-bearing views plus the
 * ConstraintLayout root and hands them to the abstract parent. A static table maps each view id to
 * a slot in the array that mapBindings fills, and the constructor casts those slots into the
 * parent's parameter order. The layout binds no variables, so the dirty flags only record that a
 * rebind was requested. executeBindings clears that request without touching any view.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class RequestSchoolLayoutBindingImpl extends RequestSchoolLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so there is no include table.
    sIncludes = null;
    // Each id maps to its index in the bindings array. Slot 0 is reserved for the root, so the
    // views take slots 1 to 20. A new view needs a new slot, 21, and the array size on the
    // constructor line must grow to match.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.request_license_form_layout, 1);
    sViewsWithIds.put(R.id.name_title, 2);
    sViewsWithIds.put(R.id.name_text_edit, 3);
    sViewsWithIds.put(R.id.name_validation_error_view, 4);
    sViewsWithIds.put(R.id.portfolio_country_layout, 5);
    sViewsWithIds.put(R.id.country_text_edit, 6);
    sViewsWithIds.put(R.id.country_arrow, 7);
    sViewsWithIds.put(R.id.country_validation_error_view, 8);
    sViewsWithIds.put(R.id.license_state_layout, 9);
    sViewsWithIds.put(R.id.state_input_text, 10);
    sViewsWithIds.put(R.id.state_select_text, 11);
    sViewsWithIds.put(R.id.state_text_edit, 12);
    sViewsWithIds.put(R.id.state_arrow, 13);
    sViewsWithIds.put(R.id.state_validation_error_view, 14);
    sViewsWithIds.put(R.id.city_title, 15);
    sViewsWithIds.put(R.id.city_text_edit, 16);
    sViewsWithIds.put(R.id.city_validation_error_view, 17);
    sViewsWithIds.put(R.id.request_hint_layout, 18);
    sViewsWithIds.put(R.id.info_icon, 19);
    sViewsWithIds.put(R.id.request_hint_message, 20);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RequestSchoolLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's view tree and fills an array of 21 slots, the highest slot
    // index plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private RequestSchoolLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. For example, the first one,
    // cityTextEdit, is slot 16. The third argument, 0, means no observed local fields.
    super(bindingComponent, root, 0
        , (com.google.android.material.textfield.TextInputEditText) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.RelativeLayout) bindings[9]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.TextView) bindings[20]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[13]
        , (com.google.android.material.textfield.TextInputEditText) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (com.google.android.material.textfield.TextInputEditText) bindings[12]
        , (android.widget.TextView) bindings[14]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag. setRootTag then attaches this binding to the root so it can be
    // found from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no variables, a single bit is enough. Any nonzero value means a pass is pending.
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
        // Reports success for any variable id without storing the value. Nothing in this class
        // reads variables.
        return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (the local field count is 0), so no change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, since no view takes a bound value.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
