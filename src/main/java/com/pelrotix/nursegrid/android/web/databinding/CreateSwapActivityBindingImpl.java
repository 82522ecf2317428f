/*
 * Concrete binding for create_swap_activity whose work is to keep the included toolbar binding in
 * step with this one. The constructor maps the views, with the toolbar include built from
 * toolbar_layout, links the toolbar binding as a contained child and marks everything dirty.
 * Invalidation, pending checks and the lifecycle owner are passed on to the toolbar binding, and
 * each binding pass only clears this binding's flags and runs the toolbar's pending bindings.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class CreateSwapActivityBindingImpl extends CreateSwapActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots are set up; the include in slot 0, the root, places the toolbar_layout binding
    // in slot 1 of the bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
      new String[] {"toolbar_layout"},
      new int[] {1},
      new int[] {R.layout.toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_container, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CreateSwapActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots, indices 0 to 2: the root, the toolbar binding and fragment_container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CreateSwapActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[2]
        , (com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Linking the toolbar binding as contained makes its rebind requests go through this parent,
    // so both bind in the same pass.
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the child too makes the next pass redraw the toolbar, not just this binding.
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar counts as pending here, even when this binding's own flags are
    // zero.
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar binding gets the same owner, so any LiveData it observes stops and starts with
    // this screen.
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 holds the toolbar binding, so a change reported on it arrives here.
            return onChangeToolbarLayout((com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarLayout(com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
    // Only field id 0 marks bit 0x1; any other id returns false and is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // This binding has no expressions of its own, so a pass only needs to run the toolbar's
    // pending bindings.
    executeBindingsOn(toolbarLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
