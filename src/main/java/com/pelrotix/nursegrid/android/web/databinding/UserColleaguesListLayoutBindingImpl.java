package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Binds the colleagues list layout and runs the included intro binding as its child. mapBindings
 * uses a five-slot array: the root RelativeLayout at 0, the onboarding_search_intro binding at 1,
 * and the no-match text, list and card at 2 to 4 by id. The constructor registers inviteIntro as
 * contained local field 0 before invalidateAll, which sets bit 0x2 and invalidates the child too.
 * A full change of the child sets bit 0x1 through onChangeInviteIntro. executeBindings clears both
 * bits and then runs the child's pending bindings, and hasPendingBindings counts the child's work
 * as well.
 */
public class UserColleaguesListLayoutBindingImpl extends UserColleaguesListLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five matches the slot count passed to mapBindings; the include hangs under slot 0 and its
    // binding fills slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"onboarding_search_intro"},
        new int[] {1},
        new int[] {R.layout.onboarding_search_intro});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_no_matches, 2);
    sViewsWithIds.put(R.id.recycler_view_colleague_search, 3);
    sViewsWithIds.put(R.id.cp_cardview, 4);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public UserColleaguesListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private UserColleaguesListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (androidx.cardview.widget.CardView) bindings[4]
      , (com.pelrotix.nursegrid.android.web.databinding.OnboardingSearchIntroBinding) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    // Registers the intro binding as contained, so its full changes come back through
    // onFieldChange as local field 0.
    setContainedBinding(this.inviteIntro);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    inviteIntro.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (inviteIntro.hasPendingBindings()) {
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
    // Gives the intro the same owner, so anything it observes follows the same lifecycle.
    inviteIntro.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInviteIntro((com.pelrotix.nursegrid.android.web.databinding.OnboardingSearchIntroBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInviteIntro(com.pelrotix.nursegrid.android.web.databinding.OnboardingSearchIntroBinding InviteIntro, int fieldId) {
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
    // Runs after the flags are cleared, so the intro's views update in the same pass.
    executeBindingsOn(inviteIntro);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): inviteIntro
      flag 1 (0x2L): null
    flag mapping end*/
}
