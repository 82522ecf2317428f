/*
 * Concrete binding for activity_feed_activity, with no variables and no observed fields.
 * mapBindings fills a 3-slot array: slot 0 is the root, and slots 1 and 2 are the views whose ids
 * are listed in sViewsWithIds. The constructor passes these up, wrapping slot 2 in
 * TabEmptyLayoutBinding. The dirty flag only records whether invalidateAll ran, and
 * executeBindings just clears it.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class ActivityFeedActivityBindingImpl extends ActivityFeedActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.activity_feed_recyclerview, 1);
    sViewsWithIds.put(R.id.empty_tab_layout, 2);
  }

  public ActivityFeedActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityFeedActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , bindings[2] != null ? TabEmptyLayoutBinding.bind((android.view.View) bindings[2]) : null
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
      );
    // Clears the root's plain tag, which mapping used to recognise the layout; setRootTag then
    // stores this binding on the root.
    this.swipeRefresh.setTag(null);
    setRootTag(root);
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
