/*
 * Concrete binding for the invite-colleague screen that records pending work as bits in
 * mDirtyFlags, guarded by synchronized(this), and applies them in executeBindings. Setting the
 * view model, a change in its toolbarTitle LiveData or a change in the toolbar binding each set a
 * bit and request a rebind. executeBindings then re-reads the title, pushes it into the toolbar
 * binding and runs that binding's pending work. Clicks on the invite button come back through
 * _internalCallbackOnClick and go to the current view model.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class InviteColleagueActivityBindingImpl extends InviteColleagueActivityBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: root 0 includes toolbar_layout into slot 2, slots 3 to 5 are found by the ids
    // below, and slot 1 is the invite button.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_layout"},
        new int[] {2},
        new int[] {R.layout.toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_search_intro, 3);
    sViewsWithIds.put(R.id.invite_intro_text, 4);
    sViewsWithIds.put(R.id.invite_sub_text, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback15;

  public InviteColleagueActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private InviteColleagueActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed local fields: 0 is the toolbar binding and 1 is toolbarTitle, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2
      , (android.widget.ImageView) bindings[3]
      , (android.widget.Button) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) bindings[2]
      );
    this.inviteButton.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests go
    // through this binding.
    setContainedBinding(this.toolbarWrapper);
    setRootTag(root);
    // listeners
    mCallback15 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask instead of OR-ing: only flag 3 (0x8) remains, which both re-reads the
        // title and attaches the click listener. From the constructor it also overwrites the
        // all-ones initial value.
        mDirtyFlags = 0x8L;
    }
    toolbarWrapper.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarWrapper.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 13: viewModel variable id
    if (13 == variableId) {
      setViewModel((com.pelrotix.nursegrid.android.web.ui.invite_colleague.InviteColleagueViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.invite_colleague.InviteColleagueViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 lies inside the 0xe mask, so the title is re-read from the new model. It lies outside
      // 0x8, so the click listener is not set again.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarWrapper.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarWrapper((com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) object, fieldId);
      case 1 :
        return onChangeViewModelToolbarTitle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarWrapper(com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding ToolbarWrapper, int fieldId) {
    // Only fieldId 0, a change of the whole object, sets a flag; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelToolbarTitle(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelToolbarTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so bits set by another thread during binding are kept
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer viewModelToolbarTitle = null;
    com.pelrotix.nursegrid.android.web.ui.invite_colleague.InviteColleagueViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelToolbarTitle1 = null;
    int viewModelToolbarTitleGetValueInt = 0;

    if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarTitle
                    viewModelToolbarTitle1 = viewModel.getToolbarTitle();
                }
        // Moves the observer for local field 1 to the current LiveData; a null view model means
        // null here and nothing is observed.
        updateLiveDataRegistration(1, viewModelToolbarTitle1);


                // A null LiveData or null value leaves the title null, which safeUnbox turns into
                // 0.
                if (viewModelToolbarTitle1 != null) {
                    // read viewModel.toolbarTitle.getValue()
                    viewModelToolbarTitle = viewModelToolbarTitle1.getValue();
                }


                // read safeUnbox(viewModel.toolbarTitle.getValue())
                viewModelToolbarTitleGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelToolbarTitle);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      this.inviteButton.setOnClickListener(mCallback15);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      this.toolbarWrapper.setTitle(viewModelToolbarTitleGetValueInt);
    }
    // Runs even when no block above ran, for example when only flag 0 (0x1, a toolbar change) was
    // set.
    executeBindingsOn(toolbarWrapper);
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Read at click time, so the latest model is used; with no model the click is dropped.
    // sourceId is unchecked because 1 is the only id created.
    com.pelrotix.nursegrid.android.web.ui.invite_colleague.InviteColleagueViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.handleInviteColleagueClick();
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarWrapper
      flag 1 (0x2L): viewModel.toolbarTitle
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
