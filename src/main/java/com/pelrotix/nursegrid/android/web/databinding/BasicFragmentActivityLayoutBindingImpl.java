/*
 * Binds a LinearLayout root that includes toolbar_layout and holds a FrameLayout fragment
 * container. The included toolbar binding is a child: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to it, so the two rebind together. A
 * change reported by the child sets bit 0x1L here through onFieldChange. executeBindings clears
 * the flags before it runs the child's bindings.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class BasicFragmentActivityLayoutBindingImpl extends BasicFragmentActivityLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: 0 is the root that carries the include, 1 is the toolbar_layout binding and 2
    // is fragment_container.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_layout"},
        new int[] {1},
        new int[] {R.layout.toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_container, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public BasicFragmentActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private BasicFragmentActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves the observed slot that setContainedBinding fills with the
    // toolbar binding.
    super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[2]
      , (com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) bindings[1]
      );
    // Registers the child, so its changes come back as localFieldId 0.
    setContainedBinding(this.includedToolbar);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    includedToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The child's pending work counts as pending here, since executeBindings runs it.
    if (includedToolbar.hasPendingBindings()) {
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
    includedToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedToolbar((com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedToolbar(com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding IncludedToolbar, int fieldId) {
    // Only fieldId 0 marks this binding dirty; other ids return false. For example, after
    // invalidateAll the flags are 0x2L, a child change makes them 0x3L, and executeBindings sets
    // them to 0.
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
    // Runs after the flags are cleared, so a change raised during the child's pass marks this
    // binding dirty again.
    executeBindingsOn(includedToolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includedToolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
