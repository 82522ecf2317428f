/*
 * Implements the notification options binding: it captures the layout's views, keeps the switch,
 * twelve text views and the toolbar in step with the view model's LiveData, and forwards clicks to
 * the view model. A change arrives through onFieldChange or setViewModel, which set bits in
 * mDirtyFlags and request a rebind. executeBindings then copies the flags and clears them under
 * the lock, re-reads only the LiveData whose bit, the view model bit or the full-invalidate bit is
 * set, re-registers their observers and writes the views. The click listeners are built once in
 * the constructor, each with an id that _internalCallbackOnClick maps to a view model handler. The
 * included toolbar binding is invalidated, given the lifecycle owner and executed alongside this
 * one.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener;

public class NotificationOptionsActivityBindingImpl extends NotificationOptionsActivityBinding implements OnClickListener.Listener {

    /**
     * Describes layouts included inside this one, keyed by the index of their parent view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots match the count given to mapBindings; the include under the root (index 0)
        // puts the toolbar_layout binding into slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {14},
            new int[] {R.layout.toolbar_layout});
        // Only fragment_container is found by its id, landing in slot 15; mapBindings fills the
        // other slots from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The text views are named by slot. Even slots 2 to 12 are clickable and follow the enabled
     * flag; the odd slot just after each one shows the reminder text for the same category, e.g.
     * slot 10 opens meetings and slot 11 shows meetingsReminders.
     */
    @Nullable
    private final android.widget.TextView mboundView10;
    @Nullable
    private final android.widget.TextView mboundView11;
    @Nullable
    private final android.widget.TextView mboundView12;
    @Nullable
    private final android.widget.TextView mboundView13;
    @Nullable
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.widget.TextView mboundView5;
    @Nullable
    private final android.widget.TextView mboundView6;
    @Nullable
    private final android.widget.TextView mboundView7;
    @Nullable
    private final android.widget.TextView mboundView8;
    @Nullable
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public NotificationOptionsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the sixteen-slot array consumed by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private NotificationOptionsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine observed local fields, ids 0 to 8 in onFieldChange: eight LiveData values plus the
        // toolbar binding at id 4.
        super(bindingComponent, root, 9
            , (android.widget.Switch) bindings[1]
            , (android.widget.FrameLayout) bindings[15]
            , (com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) bindings[14]
            );
        // Clears the tag that mapBindings used to find each view once the view is captured.
        this.enableNotificationSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Makes the toolbar binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbarWrapper);
        // Tags the root view with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback69 = new OnClickListener(this, 5);
        mCallback67 = new OnClickListener(this, 3);
        mCallback65 = new OnClickListener(this, 1);
        mCallback70 = new OnClickListener(this, 6);
        mCallback68 = new OnClickListener(this, 4);
        mCallback66 = new OnClickListener(this, 2);
        mCallback71 = new OnClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 10 (0x400) rather than OR-ing. Every read and write mask in
                // executeBindings (0x601 through 0x700) contains 0x400, so this one bit already
                // forces a full pass, and it is also the only bit that attaches the switch
                // listener.
                mDirtyFlags = 0x400L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        toolbarWrapper.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work means either this binding's flags or the toolbar's are non-zero; the lock
        // matches the one around every write to mDirtyFlags.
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
        // Only variable id 13 is accepted; any other id returns false so the caller learns that
        // this layout has no such variable. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        // 13 is the binding id of "viewModel"
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.notification_options.NotificationOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.notification_options.NotificationOptionsViewModel ViewModel) {
        // The field is written before the flag is set, so the pass that requestRebind schedules
        // reads the new model. Bit 0x200 alone then matches every read mask.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells property-change listeners on this binding that viewModel changed, under binding id
        // 13.
        notifyPropertyChanged(13);
        // requestRebind schedules executeBindings instead of running it at once, so several
        // setters in a row lead to a single pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData bound inside the toolbar is observed under the same lifecycle
        // owner as this binding's LiveData.
        toolbarWrapper.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // each case sets the matching dirty bit, e.g. slot 6 (paydayReminders) sets 0x40. A true
        // result makes the library request a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMeetingsReminders((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNotificationRemindersEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelWorksiteShiftsNotificationReminders((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOnCallShiftsReminders((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeToolbarWrapper((com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding) object, fieldId);
            case 5 :
                return onChangeViewModelToolBarTitle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelPaydayReminders((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelPersonalReminders((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelEducationReminders((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMeetingsReminders(androidx.lifecycle.LiveData<java.lang.String> ViewModelMeetingsReminders, int fieldId) {
        // Only fieldId 0 counts as a change here; any other id leaves the flags alone and reports
        // no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotificationRemindersEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNotificationRemindersEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorksiteShiftsNotificationReminders(androidx.lifecycle.LiveData<java.lang.String> ViewModelWorksiteShiftsNotificationReminders, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnCallShiftsReminders(androidx.lifecycle.LiveData<java.lang.String> ViewModelOnCallShiftsReminders, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarWrapper(com.pelrotix.nursegrid.android.web.databinding.ToolbarLayoutBinding ToolbarWrapper, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolBarTitle(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelToolBarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaydayReminders(androidx.lifecycle.LiveData<java.lang.String> ViewModelPaydayReminders, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPersonalReminders(androidx.lifecycle.LiveData<java.lang.String> ViewModelPersonalReminders, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEducationReminders(androidx.lifecycle.LiveData<java.lang.String> ViewModelEducationReminders, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelToolBarTitleGetValue = 0;
        boolean viewModelNotificationRemindersEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMeetingsReminders = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelToolBarTitle = null;
        java.lang.String viewModelWorksiteShiftsNotificationRemindersGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPaydayReminders = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPersonalReminders = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWorksiteShiftsNotificationReminders = null;
        java.lang.String viewModelOnCallShiftsRemindersGetValue = null;
        java.lang.String viewModelPaydayRemindersGetValue = null;
        java.lang.String viewModelMeetingsRemindersGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNotificationRemindersEnabled = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEducationReminders = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOnCallShiftsReminders = null;
        // Reading the view model once into a local means every block below uses the same instance,
        // even if setViewModel runs meanwhile.
        com.pelrotix.nursegrid.android.web.ui.notification_options.NotificationOptionsViewModel viewModel = mViewModel;
        java.lang.String viewModelPersonalRemindersGetValue = null;
        java.lang.String viewModelEducationRemindersGetValue = null;

        // 0x7ef is the union of the eight read masks (bits 0 to 3 and 5 to 10); when none of them
        // is set, every read is skipped.
        if ((dirtyFlags & 0x7efL) != 0) {


            // Each mask combines the field's own bit with 0x200 (new view model) and 0x400
            // (invalidate all). For example, a meetingsReminders change sets 0x1, and 0x1 & 0x601
            // is non-zero, so only this block and its setText run.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.meetingsReminders
                        viewModelMeetingsReminders = viewModel.getMeetingsReminders();
                    }
                    // Re-registering slot 0 moves observation onto the current LiveData, or drops
                    // it when the value is null, so an old model's LiveData stops marking this
                    // binding dirty.
                    updateLiveDataRegistration(0, viewModelMeetingsReminders);


                    if (viewModelMeetingsReminders != null) {
                        // read viewModel.meetingsReminders.getValue()
                        viewModelMeetingsRemindersGetValue = viewModelMeetingsReminders.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notificationRemindersEnabled
                        viewModelNotificationRemindersEnabled = viewModel.getNotificationRemindersEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelNotificationRemindersEnabled);


                    if (viewModelNotificationRemindersEnabled != null) {
                        // read viewModel.notificationRemindersEnabled.getValue()
                        viewModelNotificationRemindersEnabledGetValue = ViewDataBinding.safeUnbox(viewModelNotificationRemindersEnabled.getValue());
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.worksiteShiftsNotificationReminders
                        viewModelWorksiteShiftsNotificationReminders = viewModel.getWorksiteShiftsNotificationReminders();
                    }
                    updateLiveDataRegistration(2, viewModelWorksiteShiftsNotificationReminders);


                    if (viewModelWorksiteShiftsNotificationReminders != null) {
                        // read viewModel.worksiteShiftsNotificationReminders.getValue()
                        viewModelWorksiteShiftsNotificationRemindersGetValue = viewModelWorksiteShiftsNotificationReminders.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onCallShiftsReminders
                        viewModelOnCallShiftsReminders = viewModel.getOnCallShiftsReminders();
                    }
                    updateLiveDataRegistration(3, viewModelOnCallShiftsReminders);


                    if (viewModelOnCallShiftsReminders != null) {
                        // read viewModel.onCallShiftsReminders.getValue()
                        viewModelOnCallShiftsRemindersGetValue = viewModelOnCallShiftsReminders.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolBarTitle
                        viewModelToolBarTitle = viewModel.getToolBarTitle();
                    }
                    updateLiveDataRegistration(5, viewModelToolBarTitle);


                    if (viewModelToolBarTitle != null) {
                        // read viewModel.toolBarTitle.getValue()
                        viewModelToolBarTitleGetValue = ViewDataBinding.safeUnbox(viewModelToolBarTitle.getValue());
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paydayReminders
                        viewModelPaydayReminders = viewModel.getPaydayReminders();
                    }
                    updateLiveDataRegistration(6, viewModelPaydayReminders);


                    if (viewModelPaydayReminders != null) {
                        // read viewModel.paydayReminders.getValue()
                        viewModelPaydayRemindersGetValue = viewModelPaydayReminders.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.personalReminders
                        viewModelPersonalReminders = viewModel.getPersonalReminders();
                    }
                    updateLiveDataRegistration(7, viewModelPersonalReminders);


                    if (viewModelPersonalReminders != null) {
                        // read viewModel.personalReminders.getValue()
                        viewModelPersonalRemindersGetValue = viewModelPersonalReminders.getValue();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.educationReminders
                        viewModelEducationReminders = viewModel.getEducationReminders();
                    }
                    updateLiveDataRegistration(8, viewModelEducationReminders);


                    if (viewModelEducationReminders != null) {
                        // read viewModel.educationReminders.getValue()
                        viewModelEducationRemindersGetValue = viewModelEducationReminders.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // One enabled flag drives the switch and all six clickable text views:
            // ViewBindingAdapter.setOnClick sets the listener and makes the view clickable only
            // when the flag is true, and setFocusable follows the same flag.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableNotificationSwitch, viewModelNotificationRemindersEnabledGetValue);
            this.mboundView10.setFocusable(viewModelNotificationRemindersEnabledGetValue);
            ViewBindingAdapter.setOnClick(this.mboundView10, mCallback70, viewModelNotificationRemindersEnabledGetValue);
            this.mboundView12.setFocusable(viewModelNotificationRemindersEnabledGetValue);
            ViewBindingAdapter.setOnClick(this.mboundView12, mCallback71, viewModelNotificationRemindersEnabledGetValue);
            this.mboundView2.setFocusable(viewModelNotificationRemindersEnabledGetValue);
            ViewBindingAdapter.setOnClick(this.mboundView2, mCallback66, viewModelNotificationRemindersEnabledGetValue);
            this.mboundView4.setFocusable(viewModelNotificationRemindersEnabledGetValue);
            ViewBindingAdapter.setOnClick(this.mboundView4, mCallback67, viewModelNotificationRemindersEnabledGetValue);
            this.mboundView6.setFocusable(viewModelNotificationRemindersEnabledGetValue);
            ViewBindingAdapter.setOnClick(this.mboundView6, mCallback68, viewModelNotificationRemindersEnabledGetValue);
            this.mboundView8.setFocusable(viewModelNotificationRemindersEnabledGetValue);
            ViewBindingAdapter.setOnClick(this.mboundView8, mCallback69, viewModelNotificationRemindersEnabledGetValue);
        }
        // Runs only on a full invalidate, because mCallback65 never changes after construction.
        if ((dirtyFlags & 0x400L) != 0) {

            this.enableNotificationSwitch.setOnClickListener(mCallback65);
        }
        // Each setText uses the same mask as the read block that filled its local; with a
        // different mask, a still-null local would blank the text.
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelMeetingsRemindersGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelEducationRemindersGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelWorksiteShiftsNotificationRemindersGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelOnCallShiftsRemindersGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPaydayRemindersGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelPersonalRemindersGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

                // The int read above goes to the included toolbar binding, which handles the
                // display.
                this.toolbarWrapper.setTitle(viewModelToolBarTitleGetValue);
        }
        // Runs the toolbar binding's pending work after this binding's own, so the title set just
        // above is applied in the same pass.
        executeBindingsOn(toolbarWrapper);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener at construction: 1 is the switch, and 2 to 7
        // are the clickable text views in slots 2 to 12, in steps of two.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.notification_options.NotificationOptionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model set, a click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleEnableRemindersClick();
                }
                break;
            }
            // Id 6 comes from the text view in slot 10, whose neighbour in slot 11 shows
            // meetingsReminders.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.notification_options.NotificationOptionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleMeetingsClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.notification_options.NotificationOptionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleWorksiteShiftsClick();
                }
                break;
            }
            // Id 7 comes from the last clickable text view, slot 12, paired with the
            // educationReminders text in slot 13.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.notification_options.NotificationOptionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleEducationClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.notification_options.NotificationOptionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleOnCallShiftsClick();
                }
                break;
            }
            // Id 5 comes from the text view in slot 8, paired with the personalReminders text in
            // slot 9.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.notification_options.NotificationOptionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handlePersonalClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.notification_options.NotificationOptionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 4 comes from the text view in slot 6, whose neighbour in slot 7 shows
                    // paydayReminders; like every case here, it is skipped when the view model is
                    // null.
                    viewModel.handlePaydayClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.meetingsReminders
        flag 1 (0x2L): viewModel.notificationRemindersEnabled
        flag 2 (0x4L): viewModel.worksiteShiftsNotificationReminders
        flag 3 (0x8L): viewModel.onCallShiftsReminders
        flag 4 (0x10L): toolbarWrapper
        flag 5 (0x20L): viewModel.toolBarTitle
        flag 6 (0x40L): viewModel.paydayReminders
        flag 7 (0x80L): viewModel.personalReminders
        flag 8 (0x100L): viewModel.educationReminders
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
