/*
 * Concrete binding for create_personal_calendar_fragment whose only live behavior is routing
 * clicks on the delete button to the calendar view model. The constructor maps the layout's views,
 * builds one click callback and invalidates everything; the first binding pass attaches that
 * callback to the button. Changing the view model sets a dirty bit and requests a rebind, but no
 * view reads the model during binding, so the model is consulted only at click time. No observable
 * fields are watched, which is why onFieldChange handles no cases.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public class CreatePersonalCalendarFragmentBindingImpl extends CreatePersonalCalendarFragmentBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view id to its slot in the bindings array; slots 0 and 1 are taken by the
    // root and the delete button, which are tagged for binding instead.
    sViewsWithIds.put(R.id.calendar_name_title, 2);
    sViewsWithIds.put(R.id.edit_text_calendar_name, 3);
    sViewsWithIds.put(R.id.header_title, 4);
    sViewsWithIds.put(R.id.worksite_colors_recyclerview, 5);
    sViewsWithIds.put(R.id.separator, 6);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback89;

  public CreatePersonalCalendarFragmentBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, indices 0 to 6, which covers separator at 6, the highest listed slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CreatePersonalCalendarFragmentBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 since nothing observable is registered; each cast must match the
    // slot chosen in sViewsWithIds or by the layout tags.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[1]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    // Clears the binding marker tag on the delete button.
    this.deleteCalendarButton.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // A single reusable listener with source id 1, the only callback this class creates.
    mCallback89 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
    // Replaces the all-ones initial flags with 0x2 and schedules the pass that attaches the
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the only bit executeBindings tests, so a full invalidation is what attaches
        // the click listener.
        mDirtyFlags = 0x2L;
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
    // Id 5 is the only variable this binding maps; any other id returns false.
    if (5 == variableId) {
      setCalendarViewModel((com.pelrotix.nursegrid.android.web.ui.personal_calendar.PersonalCalendarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCalendarViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.personal_calendar.PersonalCalendarViewModel CalendarViewModel) {
    this.mCalendarViewModel = CalendarViewModel;
    synchronized(this) {
        // Bit 0x1 counts as pending work in hasPendingBindings, but executeBindings does not test
        // it, so the pass it triggers only clears the flags.
        mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that property 5 changed before the rebind is requested.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No case is listed because no observable field is registered, so every change is ignored.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.pelrotix.nursegrid.android.web.ui.personal_calendar.PersonalCalendarViewModel calendarViewModel = mCalendarViewModel;
    // After a full invalidation, 0x2 is set and the listener is attached; a later
    // setCalendarViewModel alone leaves only 0x1, so the listener stays as it is.
    if ((dirtyFlags & 0x2L) != 0) {

        this.deleteCalendarButton.setOnClickListener(mCallback89);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Reading the field at click time lets a model set after binding receive the click without
    // reattaching anything.
    com.pelrotix.nursegrid.android.web.ui.personal_calendar.PersonalCalendarViewModel calendarViewModel = mCalendarViewModel;
    // calendarViewModel != null
    boolean calendarViewModelJavaLangObjectNull = false;



    calendarViewModelJavaLangObjectNull = (calendarViewModel) != (null);
    // With no model set, clicking delete has no effect.
    if (calendarViewModelJavaLangObjectNull) {




        calendarViewModel.handleDeleteButtonClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): calendarViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
