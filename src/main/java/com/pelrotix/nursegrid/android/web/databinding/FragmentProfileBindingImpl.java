/*
 * Concrete data binding for fragment_profile. The static tables record which slots hold included
 * layouts and which view id belongs to which slot; mapBindings walks the inflated tree into a
 * 30-entry array, and the private constructor passes the array entries to the abstract parent in
 * field order. After construction, invalidateAll marks everything dirty and schedules a rebind.
 * executeBindings then only clears the dirty flags and forwards work to the two included bindings,
 * because this layout binds no expressions of its own. Changes that reach onFieldChange for either
 * include set one dirty bit each, always under the instance lock.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelrotix.nursegrid.android.web.BR;
import com.pelrotix.nursegrid.android.web.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

  /**
   * Describes the include tags: the ConstraintLayout in slot 1 contains image_letter_icon, whose
   * binding goes to slot 2, and calendar_layout_with_labels_and_scroll_img, which goes to slot 3.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 30 is the total slot count, indexes 0 to 29, and must equal the count passed to mapBindings
    // in the public constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(30);
    sIncludes.setIncludes(1, 
        new String[] {"image_letter_icon", "calendar_layout_with_labels_and_scroll_img"},
        new int[] {2, 3},
        new int[] {R.layout.image_letter_icon, R.layout.calendar_layout_with_labels_and_scroll_img});
    // Maps each remaining view id to its slot, using slots 4 through 29; slots 0 and 1 are the
    // root and the tagged ConstraintLayout, and slots 2 and 3 are the includes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.worksites_list, 4);
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.colleague_profile, 6);
    sViewsWithIds.put(R.id.icon_colleague, 7);
    sViewsWithIds.put(R.id.text_colleague_display_name, 8);
    sViewsWithIds.put(R.id.favorite_star, 9);
    sViewsWithIds.put(R.id.divider_bottom, 10);
    sViewsWithIds.put(R.id.label, 11);
    sViewsWithIds.put(R.id.text_worksite_name, 12);
    sViewsWithIds.put(R.id.text_worksite_sub_name, 13);
    sViewsWithIds.put(R.id.expand_arrow, 14);
    sViewsWithIds.put(R.id.colleague_worksite_detail, 15);
    sViewsWithIds.put(R.id.line_separator, 16);
    sViewsWithIds.put(R.id.comparison_RL, 17);
    sViewsWithIds.put(R.id.compare_schedules, 18);
    sViewsWithIds.put(R.id.colleague_status_icon, 19);
    sViewsWithIds.put(R.id.text_title_connection_status, 20);
    sViewsWithIds.put(R.id.text_message_connection_status, 21);
    sViewsWithIds.put(R.id.cancel_request, 22);
    sViewsWithIds.put(R.id.colleague_status, 23);
    sViewsWithIds.put(R.id.close_panel, 24);
    sViewsWithIds.put(R.id.calendar_day_details, 25);
    sViewsWithIds.put(R.id.calendar_holiday, 26);
    sViewsWithIds.put(R.id.drawer_list_RV, 27);
    sViewsWithIds.put(R.id.colleague_name_label, 28);
    sViewsWithIds.put(R.id.menu_options_listview, 29);
  }
  // views
  @NonNull
  private final ConstraintLayout boundView1;

  public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the 30-slot array from the view tree using sIncludes and sViewsWithIds,
    // and the private constructor then unpacks it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index must agree with the tables above; for example, R.id.calendar_day_details was put
    // at slot 25, so bindings[25] becomes calendarDayDetails. The 2 matches the two local field
    // ids, 0 and 1, that onFieldChange handles.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (com.pelrotix.nursegrid.android.web.databinding.CalendarLayoutWithLabelsAndScrollImgBinding) bindings[3]
        , (android.widget.Button) bindings[22]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.TextView) bindings[28]
        , (android.view.View) bindings[6]
        , (androidx.constraintlayout.widget.Group) bindings[23]
        , (android.widget.ImageView) bindings[19]
        , (android.view.View) bindings[15]
        , (android.widget.Button) bindings[18]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[27]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[9]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
        , (com.pelrotix.nursegrid.android.web.databinding.ImageLetterIconBinding) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[16]
        , (android.widget.ListView) bindings[29]
        , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    // Makes this binding the container of each include, so a rebind requested by an include is
    // routed through this binding.
    setContainedBinding(this.calendarLayoutInclude);
    setContainedBinding(this.iconUserImageHolder);
    this.boundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    // The tags only let mapBindings locate these views; they are cleared once the views have been
    // captured.
    this.boundView1.setTag(null);
    this.slidingLayout.setTag(null);
    // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
    // later.
    setRootTag(root);
    // Starts in the dirty state so that the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is flag 2, which stands for the binding as a whole; a nonzero value keeps
        // hasPendingBindings true until the next executeBindings.
        mDirtyFlags = 0x4L;
    }
    // The includes are invalidated as well, so their views are rebound in the same pass.
    iconUserImageHolder.invalidateAll();
    calendarLayoutInclude.invalidateAll();
    // Schedules pending bindings to run on a later frame instead of running them now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks this binding's flags under the lock first, then asks each include, so one pending
    // include keeps the whole binding pending.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (iconUserImageHolder.hasPendingBindings()) {
        return true;
    }
    if (calendarLayoutInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id and value and stores nothing, because no variables are declared for
    // this layout.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The owner is passed on to both includes so that anything they observe follows the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    iconUserImageHolder.setLifecycleOwner(lifecycleOwner);
    calendarLayoutInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is iconUserImageHolder and 1 is calendarLayoutInclude, matching the flag
    // mapping; any other id returns false, which means no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeIconUserImageHolder((com.pelrotix.nursegrid.android.web.databinding.ImageLetterIconBinding) object, fieldId);
      case 1 :
        return onChangeCalendarLayoutInclude((com.pelrotix.nursegrid.android.web.databinding.CalendarLayoutWithLabelsAndScrollImgBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIconUserImageHolder(com.pelrotix.nursegrid.android.web.databinding.ImageLetterIconBinding IconUserImageHolder, int fieldId) {
    // Only a whole-object change (BR._all) sets flag 0 (0x1) and returns true; any specific
    // property id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCalendarLayoutInclude(com.pelrotix.nursegrid.android.web.databinding.CalendarLayoutWithLabelsAndScrollImgBinding CalendarLayoutInclude, int fieldId) {
    // Same rule for the calendar include, setting flag 1 (0x2).
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared under the lock before the includes run, so a change that arrives
      // during the pass sets a fresh bit instead of being wiped out afterwards.
      mDirtyFlags = 0;
    }
    // Runs pending bindings on each include in turn; this layout has nothing of its own to bind.
    executeBindingsOn(iconUserImageHolder);
    executeBindingsOn(calendarLayoutInclude);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): iconUserImageHolder
      flag 1 (0x2L): calendarLayoutInclude
      flag 2 (0x4L): null
    flag mapping end*/
}
