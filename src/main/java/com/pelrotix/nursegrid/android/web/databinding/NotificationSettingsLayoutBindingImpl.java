/*
 * Concrete binding for the notification settings layout that keeps three switches in step with
 * three LiveData<Boolean> values from the view model. Views are located once through mapBindings
 * with the static id table and passed by slot index to the parent constructor. Bits in mDirtyFlags
 * record what changed. A new view model, a LiveData change or invalidateAll each set bits and
 * request a rebind. executeBindings later takes and clears the bits under the lock, then refreshes
 * only the switches those bits cover. Only the checked state of the app notification, daily
 * summary and shift reflection switches is driven here; every other view is a plain reference.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.pelrotix.nursegrid.android.web.R;

public class NotificationSettingsLayoutBindingImpl extends NotificationSettingsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-bearing view to its slot in the bindings array. Slots 0 to 3 are absent
        // from this table; they are the root ScrollView and the three bound switches, whose tags
        // the constructor resets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.push_notification_btn_RL, 4);
        sViewsWithIds.put(R.id.enable_push_notification_btn, 5);
        sViewsWithIds.put(R.id.daily_summary_toggle, 6);
        sViewsWithIds.put(R.id.daily_summary_title, 7);
        sViewsWithIds.put(R.id.daily_summary_divider, 8);
        sViewsWithIds.put(R.id.app_notification_toggle, 9);
        sViewsWithIds.put(R.id.app_notification_title, 10);
        sViewsWithIds.put(R.id.shift_reflection_toggle, 11);
        sViewsWithIds.put(R.id.shift_reflection_title, 12);
        sViewsWithIds.put(R.id.email_toggle, 13);
        sViewsWithIds.put(R.id.email_title, 14);
        sViewsWithIds.put(R.id.email_switch_view, 15);
        sViewsWithIds.put(R.id.emails_list_ll, 16);
        sViewsWithIds.put(R.id.text_header_label, 17);
        sViewsWithIds.put(R.id.text_message_toggle, 18);
        sViewsWithIds.put(R.id.text_msg_title, 19);
        sViewsWithIds.put(R.id.text_msg_switch_view, 20);
        sViewsWithIds.put(R.id.text_msgs_list_ll, 21);
        sViewsWithIds.put(R.id.calls_header_label, 22);
        sViewsWithIds.put(R.id.phone_calls_toggle, 23);
        sViewsWithIds.put(R.id.phone_calls_title, 24);
        sViewsWithIds.put(R.id.phone_calls_switch_view, 25);
        sViewsWithIds.put(R.id.phone_calls_list_ll, 26);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public NotificationSettingsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the bindings array length, one slot for each index 0 to 26 used below; it has to
        // grow together with the id table if views are added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private NotificationSettingsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData sources, matching local field ids 0 to 2 in
        // onFieldChange. Each index must equal the slot given in sViewsWithIds, e.g. bindings[22]
        // is calls_header_label and bindings[5] the enable-push button.
        super(bindingComponent, root, 3
            , (Switch) bindings[2]
            , (TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (TextView) bindings[22]
            , (android.view.View) bindings[8]
            , (Switch) bindings[1]
            , (TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (Switch) bindings[15]
            , (TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (Button) bindings[5]
            , (android.widget.LinearLayout) bindings[26]
            , (Switch) bindings[25]
            , (TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[4]
            , (Switch) bindings[3]
            , (TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (Switch) bindings[20]
            , (TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            );
        // Only the four views mapped without an id entry have their tags cleared once they are
        // captured in fields.
        this.appNotificationSwitchView.setTag(null);
        this.dailySummarySwitchView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.shiftReflectionSwitchView.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets flag 4 alone, which is part of every mask in executeBindings, so the first pass
        // reads all three values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x10 is in 0x19, 0x1a and 0x1c, so
                // all three switches are refreshed regardless of other bits.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false so the caller can tell the variable was not taken; only id 13
        // maps to setViewModel.
        boolean variableSet = true;
        // 13 is the generated id of the viewModel variable
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.user_notifications.NotificationSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.user_notifications.NotificationSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is in all three masks, so a new or null view model re-reads all three
            // LiveData and moves the observers to the new sources.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners observing this binding's own viewModel property, separately from the
        // rebind below.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 app notification, 1
        // daily summary, 2 shift reflection. Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAppNotificationChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDailySummaryChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShiftReflectionChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAppNotificationChecked(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAppNotificationChecked, int fieldId) {
        // Only field id 0 marks the app notification bit; other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDailySummaryChecked(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDailySummaryChecked, int fieldId) {
        // Same pattern as above, but for the daily summary slot, setting flag 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShiftReflectionChecked(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShiftReflectionChecked, int fieldId) {
        // Same pattern for the shift reflection slot, setting flag 2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step; a change arriving while views are being
        // updated sets new bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The false defaults mean a null view model, or a LiveData with no value, leaves the
        // matching switch unchecked.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAppNotificationChecked = null;
        java.lang.Boolean viewModelAppNotificationCheckedGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDailySummaryChecked = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShiftReflectionChecked = null;
        java.lang.Boolean viewModelDailySummaryCheckedGetValue = false;
        java.lang.Boolean viewModelShiftReflectionCheckedGetValue = false;
        com.pelrotix.nursegrid.android.web.ui.user_notifications.NotificationSettingsViewModel viewModel = mViewModel;

        // 0x1f covers all five flags; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is flags 0, 3 and 4: the app notification value changed, the view model was
            // replaced, or everything was invalidated.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.appNotificationChecked
                        viewModelAppNotificationChecked = viewModel.getAppNotificationChecked();
                    }
                    // Runs even when the LiveData is null, so the observer on the previous model's
                    // source in slot 0 is dropped rather than left attached.
                    updateLiveDataRegistration(0, viewModelAppNotificationChecked);
                }
            // 0x1a is flags 1, 3 and 4, the same triggers for the daily summary value.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dailySummaryChecked
                        viewModelDailySummaryChecked = viewModel.getDailySummaryChecked();
                    }
                    updateLiveDataRegistration(1, viewModelDailySummaryChecked);
                }
            // 0x1c is flags 2, 3 and 4, the same triggers for the shift reflection value.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.shiftReflectionChecked
                        viewModelShiftReflectionChecked = viewModel.getShiftReflectionChecked();
                    }
                    updateLiveDataRegistration(2, viewModelShiftReflectionChecked);
                }


            // Values are read only after all registrations are current; safeUnbox turns a null
            // Boolean into false.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.appNotificationChecked.getValue()
                    viewModelAppNotificationCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAppNotificationChecked != null ? viewModelAppNotificationChecked.getValue() : null);
                }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.dailySummaryChecked.getValue()
                    viewModelDailySummaryCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDailySummaryChecked != null ? viewModelDailySummaryChecked.getValue() : null);
                }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.shiftReflectionChecked.getValue()
                    viewModelShiftReflectionCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShiftReflectionChecked != null ? viewModelShiftReflectionChecked.getValue() : null);
                }
        }
        // Views are written outside the lock and only for the slices whose bits were set; e.g.
        // dirtyFlags of 0x2 updates only the daily summary switch.
        if ((dirtyFlags & 0x19L) != 0) {
            // setChecked from the adapter skips the call when the switch already has that state,
            // so unchanged values do not fire checked-change listeners again.
            CompoundButtonBindingAdapter.setChecked(this.appNotificationSwitchView, viewModelAppNotificationCheckedGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.dailySummarySwitchView, viewModelDailySummaryCheckedGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.shiftReflectionSwitchView, viewModelShiftReflectionCheckedGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.appNotificationChecked
        flag 1 (0x2L): viewModel.dailySummaryChecked
        flag 2 (0x4L): viewModel.shiftReflectionChecked
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
