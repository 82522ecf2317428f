/*
 * Exposes the RecyclerView of the multiple events list layout. mapBindings returns a two-slot
 * array: the root LinearLayout in slot 0 and the list in slot 1. The private constructor passes
 * the list to the parent, keeps the root, clears the root's lookup tag and stores this binding on
 * it. The dirty flag then follows a set, check and clear cycle across invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

/**
 * multiple_events_list_fragment has no bound expressions. The binding only exposes the list,
 * so executeBindings only clears the flags.
 */
public class MultipleEventsListFragmentBindingImpl extends MultipleEventsListFragmentBinding {

  /**
   * null means the layout has no included layouts for mapBindings to bind.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Two slots: 0 is the root, found by its layout tag, and 1 is the list, found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.multiple_events_recycler_view, 1);
  }

  /**
   * The root from slot 0, kept after construction.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public MultipleEventsListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 2 must cover the highest slot, 1, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private MultipleEventsListFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable fields are registered, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after setRootTag, leaving the flag at 0x1 and a rebind scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones starting value with the single flag this binding uses.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Accepts any id without keeping the value.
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
      // Clearing the flag ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
