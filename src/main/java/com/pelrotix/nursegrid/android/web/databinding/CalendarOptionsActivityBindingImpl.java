/*
 * Binds a calendar options screen to a CalendarOptionsViewModel in both directions. LiveData read
 * from the view model sets four rows' enabled, focusable and text-color state, the share switch's
 * checked state and the included toolbar's title. Eight click listeners send taps back to
 * view-model handler methods. All of this runs through the mDirtyFlags bitmask: setters and
 * LiveData change callbacks set bits under a lock and request a rebind. executeBindings then
 * copies and clears the mask and reruns only the blocks whose masks match.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Implements the callback Listener so that each OnClickListener built with a source id (1 to 8)
 * calls back into _internalCallbackOnClick with that id.
 */
public class CalendarOptionsActivityBindingImpl extends CalendarOptionsActivityBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    /**
     * Slot 0, the root LinearLayout, includes toolbar_layout; the child binding is stored in
     * bindings slot 13 and typed as ToolbarLayoutBinding in the super call.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 is the total number of binding slots, 0 to 19, and must match the count passed to
        // mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {13},
            new int[] {com.pelrotix.nursegrid.android.web.R.layout.toolbar_layout});
        // Views that have an id but no binding expression are mapped to slots 14 to 19 so that
        // mapBindings still finds them and the superclass can expose them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.textSwitchButtonText, 14);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.start_of_week_arrow, 15);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.personal_calendar_arrow, 16);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.worksites_label, 17);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.recycler_view_calendar_options, 18);
        sViewsWithIds.put(com.pelrotix.nursegrid.android.web.R.id.recycler_view_personal_calendars, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * The text colors of views 3, 5, 7 and 9 follow the same sharing flag that enables rows 2, 4,
     * 6 and 8.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback126;
    /**
     * Each listener carries the source id it was built with. For example, mCallback119 has id 1
     * and reaches handleEnableCalendarSharingClicked, and mCallback126 has id 8 and reaches
     * handleDeleteMultipleEventsClicked.
     */
    private final android.view.View.OnClickListener mCallback124;
    private final android.view.View.OnClickListener mCallback122;
    private final android.view.View.OnClickListener mCallback120;
    private final android.view.View.OnClickListener mCallback125;
    private final android.view.View.OnClickListener mCallback123;
    private final android.view.View.OnClickListener mCallback121;
    private final android.view.View.OnClickListener mCallback119;

    public CalendarOptionsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 20-slot array by tag, included layout
        // and id, so the private constructor can cast by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CalendarOptionsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields: the toolbar in slot 0 and the LiveData slots 1
        // to 3. It must cover every id that onFieldChange and updateLiveDataRegistration use.
        super(bindingComponent, root, 4
            , (android.widget.Switch) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) bindings[13]
            , (android.widget.TextView) bindings[17]
            );
        // Clearing the tags that mapBindings used to locate these views leaves the tag free for
        // other code once binding is done.
        this.enableCalendarShare.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.personalCalendarView.setTag(null);
        // Registering the toolbar as a contained binding makes its changes arrive here as local
        // field 0, which sets dirty bit 0x1.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // listeners
        mCallback126 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 8);
        // Listeners are created once here and never replaced; because they read mViewModel when
        // clicked, a later setViewModel needs no new listeners.
        mCallback124 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 6);
        mCallback122 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 4);
        mCallback120 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        mCallback125 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 7);
        mCallback123 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 5);
        mCallback121 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 3);
        mCallback119 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        // The first pass runs with only bit 0x20 set, which is part of every block mask, so all
        // views are filled and the listeners are attached.
        invalidateAll();
    }

    /**
     * Assigning 0x20 replaces any pending bits rather than adding to them. This is safe because
     * 0x20 is in masks 0x32, 0x34 and 0x38 and in the listener block, so the next pass recomputes
     * everything. The toolbar binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work counts when either this binding's mask or the contained toolbar binding has
     * bits left, so callers wait for both.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 13, the view model, is accepted. Any other id returns false so the caller
     * knows this layout does not take it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 appears in masks 0x32, 0x34 and 0x38. On the next pass, all three LiveData getters
     * are read again from the new view model and their observers are moved to it.
     */
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * The toolbar binding gets the same lifecycle owner so that its own LiveData observation
     * starts and stops together with this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to setContainedBinding (0) or to updateLiveDataRegistration
     * (1 to 3). A true result means a dirty bit was set and a rebind should follow; unknown slots
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsEnableCalendarSharingEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelToolBarTitle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsEnableCalendarSharingEnabledAlt((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // Only field id 0, which signals the whole observed object changed, sets a bit; other
        // field ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnableCalendarSharingEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEnableCalendarSharingEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolBarTitle(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelToolBarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 observes the same isEnableCalendarSharingEnabled LiveData as slot 1, so one change
     * sets both bits. Bit 0x8 drives only the switch's checked state, while 0x2 drives the rows'
     * enabled state and colors.
     */
    private boolean onChangeViewModelIsEnableCalendarSharingEnabledAlt(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEnableCalendarSharingEnabledAlt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives during this pass
        // sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a LiveData is null: rows are disabled and
        // grey, the switch is unchecked and the title is 0.
        int androidColorAttrGunmetalGreyViewModelIsEnableCalendarSharingEnabledMboundView7AndroidColorAttrTrolleyGrey = 0;
        com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsViewModel viewModel = mViewModel;
        int androidColorAttrGunmetalGreyViewModelIsEnableCalendarSharingEnabledMboundView9AndroidColorAttrTrolleyGrey = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEnableCalendarSharingEnabled = null;
        int androidColorAttrGunmetalGreyViewModelIsEnableCalendarSharingEnabledMboundView5AndroidColorAttrTrolleyGrey = 0;
        boolean enableCalendarSharingEnabledAltGetValueUnboxViewModelIsEnableCalendarSharingEnabledAlt = false;
        int safeUnboxViewModelToolBarTitleGetValueIntegerR0 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEnableCalendarSharingEnabledAlt = null;
        int androidColorAttrGunmetalGreyViewModelIsEnableCalendarSharingEnabledMboundView3AndroidColorAttrTrolleyGrey = 0;
        boolean safeUnboxViewModelIsEnableCalendarSharingEnabledGetValueIntegerR0 = false;
        java.lang.Boolean viewModelIsEnableCalendarSharingEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelToolBarTitle = null;
        java.lang.Integer viewModelToolBarTitleGetValue = null;
        java.lang.Boolean enableCalendarSharingEnabledAltGetValue = null;

        // Mask 0x32 is 0x20 (full invalidate), 0x10 (new view model) and 0x2 (sharing LiveData
        // changed); any one of them recomputes the row state and colors.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isEnableCalendarSharingEnabled
                    viewModelIsEnableCalendarSharingEnabled = viewModel.isEnableCalendarSharingEnabled();
                }
                // Registration also runs with null, which drops the observer on the previous
                // LiveData so a replaced view model no longer triggers rebinds here.
                updateLiveDataRegistration(1, viewModelIsEnableCalendarSharingEnabled);


                // safeUnbox, a few lines down, turns a null Boolean into false; an unset LiveData
                // therefore disables the rows rather than throwing.
                if (viewModelIsEnableCalendarSharingEnabled != null) {
                    // read viewModel.isEnableCalendarSharingEnabled.getValue()
                    viewModelIsEnableCalendarSharingEnabledGetValue = viewModelIsEnableCalendarSharingEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEnableCalendarSharingEnabled.getValue())
                safeUnboxViewModelIsEnableCalendarSharingEnabledGetValueIntegerR0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnableCalendarSharingEnabledGetValue);
        if((dirtyFlags & 0x32L) != 0) {
            if(safeUnboxViewModelIsEnableCalendarSharingEnabledGetValueIntegerR0) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
            }
        }

                // A true flag gives gunmetal_grey and a false or null flag gives trolley_grey. For
                // example, a LiveData holding null unboxes to false, so all four texts turn
                // trolley_grey.
                androidColorAttrGunmetalGreyViewModelIsEnableCalendarSharingEnabledMboundView3AndroidColorAttrTrolleyGrey = ((safeUnboxViewModelIsEnableCalendarSharingEnabledGetValueIntegerR0) ? (getColorFromResource(mboundView3, R.color.gunmetal_grey)) : (getColorFromResource(mboundView3, R.color.trolley_grey)));
                androidColorAttrGunmetalGreyViewModelIsEnableCalendarSharingEnabledMboundView5AndroidColorAttrTrolleyGrey = ((safeUnboxViewModelIsEnableCalendarSharingEnabledGetValueIntegerR0) ? (getColorFromResource(mboundView5, R.color.gunmetal_grey)) : (getColorFromResource(mboundView5, R.color.trolley_grey)));
                androidColorAttrGunmetalGreyViewModelIsEnableCalendarSharingEnabledMboundView7AndroidColorAttrTrolleyGrey = ((safeUnboxViewModelIsEnableCalendarSharingEnabledGetValueIntegerR0) ? (getColorFromResource(mboundView7, R.color.gunmetal_grey)) : (getColorFromResource(mboundView7, R.color.trolley_grey)));
                androidColorAttrGunmetalGreyViewModelIsEnableCalendarSharingEnabledMboundView9AndroidColorAttrTrolleyGrey = ((safeUnboxViewModelIsEnableCalendarSharingEnabledGetValueIntegerR0) ? (getColorFromResource(mboundView9, R.color.gunmetal_grey)) : (getColorFromResource(mboundView9, R.color.trolley_grey)));
        }
        // Mask 0x34 is 0x20, 0x10 and 0x4 (title LiveData). A null title value unboxes to 0, which
        // is then passed to the toolbar.
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getToolBarTitle
                    viewModelToolBarTitle = viewModel.getToolBarTitle();
                }
                updateLiveDataRegistration(2, viewModelToolBarTitle);


                if (viewModelToolBarTitle != null) {
                    // read viewModel.getToolBarTitle.getValue()
                    viewModelToolBarTitleGetValue = viewModelToolBarTitle.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getToolBarTitle.getValue())
                safeUnboxViewModelToolBarTitleGetValueIntegerR0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelToolBarTitleGetValue);
        }
        // Mask 0x38 is 0x20, 0x10 and 0x8. It reads the sharing flag a second time through slot 3
        // so that only the switch depends on bit 0x8.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isEnableCalendarSharingEnabled
                    viewModelIsEnableCalendarSharingEnabledAlt = viewModel.isEnableCalendarSharingEnabled();
                }
                updateLiveDataRegistration(3, viewModelIsEnableCalendarSharingEnabledAlt);


                if (viewModelIsEnableCalendarSharingEnabledAlt != null) {
                    // read viewModel.isEnableCalendarSharingEnabled.getValue()
                    enableCalendarSharingEnabledAltGetValue = viewModelIsEnableCalendarSharingEnabledAlt.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEnableCalendarSharingEnabled.getValue())
                enableCalendarSharingEnabledAltGetValueUnboxViewModelIsEnableCalendarSharingEnabledAlt = androidx.databinding.ViewDataBinding.safeUnbox(enableCalendarSharingEnabledAltGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The switch's checked state mirrors the view model, with null treated as unchecked.
            CompoundButtonBindingAdapter.setChecked(this.enableCalendarShare, enableCalendarSharingEnabledAltGetValueUnboxViewModelIsEnableCalendarSharingEnabledAlt);
        }
        // Listeners are attached only on a full invalidation (0x20); later passes triggered by
        // LiveData or view model changes leave them alone.
        if ((dirtyFlags & 0x20L) != 0) {

            this.enableCalendarShare.setOnClickListener(mCallback119);
            this.mboundView10.setOnClickListener(mCallback124);
            this.mboundView12.setOnClickListener(mCallback126);
            this.mboundView2.setOnClickListener(mCallback120);
            this.mboundView4.setOnClickListener(mCallback121);
            this.mboundView6.setOnClickListener(mCallback122);
            this.mboundView8.setOnClickListener(mCallback123);
            this.personalCalendarView.setOnClickListener(mCallback125);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Rows 2, 4, 6 and 8 share one flag, so they always switch between enabled and
            // disabled together; when disabled they also stop taking focus.
            this.mboundView2.setEnabled(safeUnboxViewModelIsEnableCalendarSharingEnabledGetValueIntegerR0);
            this.mboundView2.setFocusable(safeUnboxViewModelIsEnableCalendarSharingEnabledGetValueIntegerR0);
            this.mboundView3.setTextColor(androidColorAttrGunmetalGreyViewModelIsEnableCalendarSharingEnabledMboundView3AndroidColorAttrTrolleyGrey);
            this.mboundView4.setEnabled(safeUnboxViewModelIsEnableCalendarSharingEnabledGetValueIntegerR0);
            this.mboundView4.setFocusable(safeUnboxViewModelIsEnableCalendarSharingEnabledGetValueIntegerR0);
            this.mboundView5.setTextColor(androidColorAttrGunmetalGreyViewModelIsEnableCalendarSharingEnabledMboundView5AndroidColorAttrTrolleyGrey);
            this.mboundView6.setEnabled(safeUnboxViewModelIsEnableCalendarSharingEnabledGetValueIntegerR0);
            this.mboundView6.setFocusable(safeUnboxViewModelIsEnableCalendarSharingEnabledGetValueIntegerR0);
            this.mboundView7.setTextColor(androidColorAttrGunmetalGreyViewModelIsEnableCalendarSharingEnabledMboundView7AndroidColorAttrTrolleyGrey);
            this.mboundView8.setEnabled(safeUnboxViewModelIsEnableCalendarSharingEnabledGetValueIntegerR0);
            this.mboundView8.setFocusable(safeUnboxViewModelIsEnableCalendarSharingEnabledGetValueIntegerR0);
            this.mboundView9.setTextColor(androidColorAttrGunmetalGreyViewModelIsEnableCalendarSharingEnabledMboundView9AndroidColorAttrTrolleyGrey);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // setTitle receives the unboxed integer, which is 0 when the view model or its title
            // value is null.
            this.toolbarLayout.setTitle(safeUnboxViewModelToolBarTitleGetValueIntegerR0);
        }
        // Runs the toolbar binding's pending work in this same pass, so its title is applied
        // together with this screen's views.
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to views as follows: 1 is the share switch, 2, 3, 4 and 5 are rows 2, 4,
        // 6 and 8, 6 is row 10, 7 is the personal calendar view and 8 is row 12. If no view model
        // is set, the tap is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleEnableCalendarSharingClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleGoogleCalendarSyncClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleNGCalendarFeedClicked();
                }
                break;
            }
            case 4: {
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleShareNurseGridCalendarClicked();
                }
                break;
            }
            case 5: {
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleResetNurseGridCalendarClicked();
                }
                break;
            }
            case 6: {
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleStartOfWeekOptionClicked();
                }
                break;
            }
            case 7: {
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handlePersonalCaneldarOptionClicked();
                }
                break;
            }
            case 8: {
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleDeleteMultipleEventsClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel.isEnableCalendarSharingEnabled (enabled state and text colors)
        flag 2 (0x4L): viewModel.toolBarTitle
        flag 3 (0x8L): viewModel.isEnableCalendarSharingEnabled (switch checked state)
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): click listeners
    flag mapping end*/
}
