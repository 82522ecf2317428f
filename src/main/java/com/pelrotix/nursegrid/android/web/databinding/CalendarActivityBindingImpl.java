/*
 * Fills CalendarActivityBinding from a RelativeLayout root. The constructor maps seven slots,
 * passes six of them up in the base class's parameter order and calls invalidateAll, which sets
 * the single dirty bit and requests a rebind. hasPendingBindings reports true until
 * executeBindings zeroes mDirtyFlags. Every access to the flags holds this object's lock.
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
 * This layout has no bound expressions. The binding only exposes views, so executeBindings only
 * clears the flags.
 */
public class CalendarActivityBindingImpl extends CalendarActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: 0 is the root, found by its layout tag, and 1 to 6 are these ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.calendar_ll, 1);
    sViewsWithIds.put(R.id.fragment_container, 2);
    sViewsWithIds.put(R.id.calendar_empty_ll, 3);
    sViewsWithIds.put(R.id.calendar_empty_image, 4);
    sViewsWithIds.put(R.id.empty_calendar_subtitle, 5);
    sViewsWithIds.put(R.id.button_add_a_worksite, 6);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public CalendarActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CalendarActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots map to parameters through the ids above. Slot 6, button_add_a_worksite, goes first
    // because the base takes its views in alphabetical field order.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.FrameLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The root's binding tag is cleared after mapping, then setRootTag links this binding to the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no variables, the only bit is 0x1L.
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
      // No variable exists, yet every id returns true.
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
}
