/*
 * Concrete binding for create_give_away_fragment that keeps the note field and the add-note button
 * in step with a CreateGiveawayViewModel. The constructor maps the layout's views into an array,
 * hands them to the base class, builds one click callback and marks everything dirty; after that,
 * setters and LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only what they cover: bit 0x4 attaches
 * the click listener, while any of the three bits refreshes the note text. Clicks go through
 * _internalCallbackOnClick, which reads the current view model each time.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Implementing Listener lets the shared OnClickListener callback call back into
 * _internalCallbackOnClick with its source id.
 */
public class CreateGiveAwayFragmentBindingImpl extends CreateGiveAwayFragmentBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each entry maps a view id to its slot in the bindings array that mapBindings fills; for
    // example scroll_view lands in bindings[3]. Slots 0 to 2 are not listed here because those
    // views are tagged for binding expressions: the root, addNoteBtn and addNoteEditview.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 3);
    sViewsWithIds.put(R.id.swap_details_ll, 4);
    sViewsWithIds.put(R.id.header_title, 5);
    sViewsWithIds.put(R.id.shift_date, 6);
    sViewsWithIds.put(R.id.user_shift_day, 7);
    sViewsWithIds.put(R.id.shift_type_time, 8);
    sViewsWithIds.put(R.id.text_shift_worksite, 9);
    sViewsWithIds.put(R.id.shift_attribute, 10);
    sViewsWithIds.put(R.id.notes_details_ll, 11);
    sViewsWithIds.put(R.id.notes_edit_ll, 12);
    sViewsWithIds.put(R.id.note_date, 13);
    sViewsWithIds.put(R.id.colleague_visibility__ll, 14);
    sViewsWithIds.put(R.id.switch_view, 15);
    sViewsWithIds.put(R.id.filter_byposition_ll, 16);
    sViewsWithIds.put(R.id.filter_position_view, 17);
    sViewsWithIds.put(R.id.search_colleague_ll, 18);
    sViewsWithIds.put(R.id.fragment_giveaway_container, 19);
  }
  /**
   * The root FrameLayout, held here only so its binding tag can be cleared.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * One listener instance, built once in the constructor and reused, so rebinding never creates a
   * new listener.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback41;

  public CreateGiveAwayFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 20 slots, indices 0 to 19, which covers the highest id slot in sViewsWithIds,
    // fragment_giveaway_container at 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private CreateGiveAwayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1 because only one observable, viewModel.notes, is watched, in slot
    // 0; the casts must match the array slots, so adding a view to the layout means adjusting both
    // this list and sViewsWithIds.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.FrameLayout) bindings[19]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.ScrollView) bindings[3]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.Switch) bindings[15]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        );
    // Clearing the tags removes the binding markers placed in the layout so the views carry no
    // stale tag once bound.
    this.addNoteBtn.setTag(null);
    this.addNoteEditview.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The callback id 1 comes back as sourceId on click; with only this one callback here,
    // _internalCallbackOnClick does not need to check it.
    mCallback41 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
    // Field initializers have run by now, so mDirtyFlags holds all ones; this call replaces that
    // with 0x4 and schedules the first binding pass, which attaches the listener and sets the note
    // text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x4 is set, yet executeBindings still refreshes the text because its 0x7 mask
        // includes that bit.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including one from a LiveData change not yet bound, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 13 maps to a variable here; any other id returns false so the caller knows it was
    // not handled.
    if (13 == variableId) {
      setViewModel((com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.give_away.CreateGiveawayViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.give_away.CreateGiveawayViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x2 is enough to make executeBindings re-read notes and reset the text, but not to
        // reattach the click listener, which reads the model at click time anyway.
        mDirtyFlags |= 0x2L;
    }
    // Tells anyone observing this binding that property 13 changed before the rebind is requested.
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the one registered for viewModel.notes in executeBindings, so the object
            // here is that LiveData.
            return onChangeViewModelNotes((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNotes(androidx.lifecycle.LiveData<java.lang.String> ViewModelNotes, int fieldId) {
    // Only field id 0 from the LiveData counts as a change; any other id is ignored and returns
    // false, so no rebind follows.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a change that arrives during this pass sets fresh
      // bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelNotesGetValue = null;
    com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.give_away.CreateGiveawayViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.String> viewModelNotes = null;

    // Runs when the model was replaced, notes emitted, or everything was invalidated; for example
    // after setViewModel only 0x2 is set, and 0x2 & 0x7 is nonzero.
    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.notes
                viewModelNotes = viewModel.getNotes();
            }
            // Registering on every such pass moves the observer to the new model's LiveData, or
            // removes it when the model or its notes are null.
            updateLiveDataRegistration(0, viewModelNotes);


            // With no model or no LiveData the text stays null, which clears the note field.
            if (viewModelNotes != null) {
                // read viewModel.notes.getValue()
                viewModelNotesGetValue = viewModelNotes.getValue();
            }
    }
    // Only the full invalidation bit attaches the listener, so it is set once after construction
    // or invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {

        this.addNoteBtn.setOnClickListener(mCallback41);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // The adapter is given the current value, so a null value empties the field.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addNoteEditview, viewModelNotesGetValue);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Reading the field at click time means a model swapped in later is used without reattaching
    // the listener.
    com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.give_away.CreateGiveawayViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // If no model is set, the click does nothing.
    if (viewModelJavaLangObjectNull) {




        viewModel.handleNoteButtonClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.notes
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
