/*
 * Concrete binding for the shift-details item that maps twelve views by id, plus the root
 * RelativeLayout at slot 0, and otherwise binds nothing. Its dirty mask uses a single bit.
 * invalidateAll sets that bit and requests a rebind, and executeBindings clears it without
 * touching any view.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class ItemShiftDetailsDescriptionBindingImpl extends ItemShiftDetailsDescriptionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so mapBindings fills all thirteen slots: root 0 plus the twelve ids
    // below.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_shift_header, 1);
    sViewsWithIds.put(R.id.text_time_of_shift, 2);
    sViewsWithIds.put(R.id.text_shift_type_or_shift_date, 3);
    sViewsWithIds.put(R.id.shift_type_wrapper, 4);
    sViewsWithIds.put(R.id.text_managed_shift_type, 5);
    sViewsWithIds.put(R.id.text_partial_response_accepted, 6);
    sViewsWithIds.put(R.id.icon_check, 7);
    sViewsWithIds.put(R.id.text_facility_name, 8);
    sViewsWithIds.put(R.id.text_department_name, 9);
    sViewsWithIds.put(R.id.notes_top_line, 10);
    sViewsWithIds.put(R.id.text_shift_details_notes, 11);
    sViewsWithIds.put(R.id.notes_bottom_line, 12);
  }

  public ItemShiftDetailsDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ItemShiftDetailsDescriptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, so no LiveData or observable is ever registered.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[7]
      , (android.view.View) bindings[12]
      , (android.view.View) bindings[10]
      , (android.widget.RelativeLayout) bindings[0]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    // Only the root's tag is cleared here.
    this.shiftDetailsWrapper.setTag(null);
    setRootTag(root);
    // Leaves flag 0 set, so hasPendingBindings reports true until executeBindings has run.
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
    // Returns true for any variableId without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases, so every field change returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the mask; no view is updated from here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
