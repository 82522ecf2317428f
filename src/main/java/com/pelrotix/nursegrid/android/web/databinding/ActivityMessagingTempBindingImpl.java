/*
 * Builds the messaging binding from an inflated view tree and keeps the included toolbar binding
 * in step with it. The public constructor maps the tree into a four-slot array and passes the
 * slots to the base constructor. It then makes this binding the toolbar's container and schedules
 * a first pass. There are no variables, so a pass only clears the dirty bits and runs the
 * toolbar's pending bindings. Invalidation, pending checks and the lifecycle owner are all passed
 * on to the toolbar as well.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class ActivityMessagingTempBindingImpl extends ActivityMessagingTempBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: 0 is the root, which holds the toolbar_layout include that goes in slot 1, and 2
    // and 3 are the views found by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_layout"},
        new int[] {1},
        new int[] {R.layout.toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerview_message_inbox, 2);
    sViewsWithIds.put(R.id.fragment_container, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityMessagingTempBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count of 4 must cover the highest index used above, which is 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityMessagingTempBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 matches the single case handled in onFieldChange.
    super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) bindings[1]
      );
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests
    // are routed through this one.
    setContainedBinding(this.toolbarLayout);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the binding tag the root carried from the layout; setRootTag then links the root to
    // this binding for later bind calls.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial value, which the field initializer set after super() returned,
    // and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-invalidate flag. The toolbar is invalidated separately because its
        // dirty state lives in its own object.
        mDirtyFlags = 0x2L;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The own flags are checked under the lock first; if they are clear, the toolbar's pending
        // state decides the answer.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing; this binding holds no variable fields.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the toolbar binding observes with the same lifecycle as this one.
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarLayout((com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarLayout(com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
    // Only field id 0 sets bit 0x1; any other id returns false, so no rebind is requested.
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
      // The flags are cleared under the lock before the work starts, so a change that lands during
      // the pass sets fresh bits and triggers another pass.
      mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings now, as part of this pass.
    executeBindingsOn(toolbarLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarLayout
      flag 1 (0x2L): null
    flag mapping end*/
}
