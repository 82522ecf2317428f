/*
 * Concrete calendar tab binding that only locates views and has no variables or observed fields.
 * mapBindings places the root ConstraintLayout in slot 0 and the 11 id-mapped views in slots 1 to
 * 11, and the constructor hands them to the base class by slot. Binding passes just clear the
 * dirty flag.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class CalendarTabFragmentBindingImpl extends CalendarTabFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 11 plus the root in slot 0 give the 12 slots passed to mapBindings below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sliding_tabs, 1);
    sViewsWithIds.put(R.id.ss_banner_ll, 2);
    sViewsWithIds.put(R.id.response_status_icon, 3);
    sViewsWithIds.put(R.id.status_button_text, 4);
    sViewsWithIds.put(R.id.arrow_icon, 5);
    sViewsWithIds.put(R.id.ss_banner, 6);
    sViewsWithIds.put(R.id.braze_content_cards, 7);
    sViewsWithIds.put(R.id.viewpager, 8);
    sViewsWithIds.put(R.id.list_view_button, 9);
    sViewsWithIds.put(R.id.calendar_options_button, 10);
    sViewsWithIds.put(R.id.notifications_options_button, 11);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public CalendarTabFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private CalendarTabFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields means nothing is observed, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.ImageButton) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageButton) bindings[9]
        , (android.widget.ImageButton) bindings[11]
        , (android.widget.ImageView) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (androidx.constraintlayout.widget.Group) bindings[6]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (com.pelrotix.nursegrid.android.web.ui.calendar.tabs.ViewPagerNoSwiping) bindings[8]
        );
    // Only the root carried a binding tag, so only its tag is cleared before the view is handed
    // back.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With nothing to bind, bit 0x1 only marks that one pass is still due; executeBindings
        // clears it.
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
      // Returns true for any variable id while storing nothing.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the mask is all a pass does, after which hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
