/*
 * Binds the field of study request form, rooted in a ConstraintLayout. mapBindings puts the form
 * LinearLayout, the TextInputEditText, the validation error TextView and the info ImageView into
 * slots 1 to 4. The private constructor hands them to the parent in alphabetical id order rather
 * than slot order. It then keeps the root and tags the root with this binding. The dirty flag is
 * the only state and follows the usual set, check and clear cycle.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

/**
 * No variables or expressions are bound here. Rebinding only clears the dirty flag.
 */
public class RequestFieldOfStudyLayoutBindingImpl extends RequestFieldOfStudyLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root ConstraintLayout, so the IDs start at slot 1.
    sViewsWithIds = new SparseIntArray();
    // Slots follow the layout order, not the order in which the parent receives the views.
    sViewsWithIds.put(R.id.request_license_form_layout, 1);
    sViewsWithIds.put(R.id.name_text_edit, 2);
    sViewsWithIds.put(R.id.name_validation_error_view, 3);
    sViewsWithIds.put(R.id.info_icon, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RequestFieldOfStudyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five entries: four ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RequestFieldOfStudyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments run in alphabetical id order: info_icon (slot 4), name_text_edit (2),
    // name_validation_error_view (3), request_license_form_layout (1). Reordering the slots means
    // changing these indexes too.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the tag that marked the root during mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Ends construction with one pending rebind.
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
        // Every id is accepted without storing the value.
        return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag is reset; the form's views are not touched.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
