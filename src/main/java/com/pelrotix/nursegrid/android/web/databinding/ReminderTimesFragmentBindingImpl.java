/*
 * Binds six reminder-time options to a ReminderTimesViewModel. Each of six TextViews gets an
 * isabelline_grey background when its option's LiveData<Boolean> holds true and a white one
 * otherwise, and a click on it calls the matching handle…Click method of the model. All pending
 * work is tracked as bits in mDirtyFlags: setViewModel, invalidateAll and the six LiveData change
 * callbacks set bits and request a rebind. executeBindings later takes and clears those bits,
 * recomputes only the options whose bits are set, moves their LiveData observers to the current
 * model and repaints the affected backgrounds. Click listeners are attached only on passes started
 * by invalidateAll.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pelrotix.nursegrid.android.web.BR;
import com.pelrotix.nursegrid.android.web.R;

/**
 * Implementing the listener interface lets the six per-view OnClickListener objects route every
 * click back into _internalCallbackOnClick.
 */
public class ReminderTimesFragmentBindingImpl extends ReminderTimesFragmentBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings collects just the
        // seven bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView6 are the option rows: 1 none, 2 at event start, 3 fifteen minutes,
     * 4 thirty minutes, 5 one hour, 6 two hours before. Each index pairs one background LiveData
     * with one click handler.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback116;
    /**
     * Listener fields follow the same pairing: mCallback112 goes on view 1 with source id 1,
     * through mCallback117 on view 6 with source id 6.
     */
    private final android.view.View.OnClickListener mCallback114;
    private final android.view.View.OnClickListener mCallback112;
    private final android.view.View.OnClickListener mCallback117;
    private final android.view.View.OnClickListener mCallback115;
    private final android.view.View.OnClickListener mCallback113;

    public ReminderTimesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of bound views, indices 0 to 6, that mapBindings places into the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReminderTimesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count. There is one observer slot per option LiveData, ids 0 to 5,
        // used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback116 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 5);
        mCallback114 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 3);
        mCallback112 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        mCallback117 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 6);
        mCallback115 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 4);
        mCallback113 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass, which attaches all six listeners and paints all six
        // backgrounds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x80 bit is set, and it replaces any pending bits. Because every option
                // mask contains 0x80, one pass recomputes all options and also reattaches the
                // click listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings to check, so any set bit means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id this binding uses for the viewModel variable, the same id setViewModel
        // notifies. Any other id returns false, so the caller knows nothing was applied.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.notification_options.reminder_times.ReminderTimesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.notification_options.reminder_times.ReminderTimesViewModel ViewModel) {
        // Written outside the lock. executeBindings and the click handler each read it once into a
        // local.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every option mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0). A new model
            // therefore recomputes all six backgrounds and re-registers all six observers, but it
            // does not reattach listeners, which need 0x80.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that the viewModel property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and slot N maps to dirty
        // bit 1<<N. For example, slot 3 (isNoneSelected) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsOneHourBeforeSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsAtEventStartSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsThirtyMinSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsNoneSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsFifteenMinutesSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsTwoHoursBeforeSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // For an unknown slot, report no change so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelIsOneHourBeforeSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsOneHourBeforeSelected, int fieldId) {
        // Only BR._all marks the option dirty. Returning true lets the caller schedule a rebind;
        // false leaves the bits untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAtEventStartSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAtEventStartSelected, int fieldId) {
        // Same rule for the at-event-start slot, which maps to bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsThirtyMinSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsThirtyMinSelected, int fieldId) {
        // Same rule for the thirty-minute slot, which maps to bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoneSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsNoneSelected, int fieldId) {
        // Same rule for the none slot, which maps to bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFifteenMinutesSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFifteenMinutesSelected, int fieldId) {
        // Same rule for the fifteen-minute slot, which maps to bit 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTwoHoursBeforeSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsTwoHoursBeforeSelected, int fieldId) {
        // Same rule for the two-hour slot, which maps to bit 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change arriving while this pass
            // runs therefore sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The colours default to 0, but each one is computed under the same mask that later gates
        // writing it, so the default never reaches a view.
        int viewModelIsOneHourBeforeSelectedViewIsWhiteViewIsIsabellineGreyViewIsWhite = 0;
        int viewModelIsAtEventStartSelectedViewIsWhiteViewIsIsabellineGreyViewIsWhite = 0;
        int viewModelIsThirtyMinSelectedViewIsWhiteViewIsIsabellineGreyViewIsWhite = 0;
        int viewModelIsNoneSelectedViewIsWhiteViewIsIsabellineGreyViewIsWhite = 0;
        int viewModelIsFifteenMinutesSelectedViewIsIsabellineGreyViewIsWhite = 0;
        int viewModelIsTwoHoursBeforeSelectedViewIsWhiteViewIsIsabellineGreyViewIsWhite = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsOneHourBeforeSelected1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAtEventStartSelected1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsThirtyMinSelected1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsNoneSelected1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFifteenMinutesSelected1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsTwoHoursBeforeSelected1 = null;
        java.lang.Boolean viewModelIsOneHourBeforeSelectedGetValue_1 = null;
        java.lang.Boolean viewModelIsAtEventStartSelected1GetValue = null;
        java.lang.Boolean viewModelIsThirtyMinSelectedGetValue_1 = null;
        java.lang.Boolean viewModelIsNoneSelected1GetValue = null;
        java.lang.Boolean viewModelIsFifteenMinutesSelected1GetValue = null;
        java.lang.Boolean viewModelIsTwoHoursBeforeSelected1GetValue = null;
        boolean viewModelIsOneHourBeforeSelectednull_1 = false;
        boolean viewModelIsAtEventStartSelectednull_1 = false;
        boolean viewModelIsThirtyMinSelectednull_1 = false;
        boolean viewModelIsNoneSelectednull_1 = false;
        boolean viewModelIsFifteenMinutesSelectednull_1 = false;
        boolean viewModelIsTwoHoursBeforeSelectednull_1 = false;
        // A local copy, so every option in this pass reads the same model.
        com.pelrotix.nursegrid.android.web.ui.notification_options.reminder_times.ReminderTimesViewModel viewModel1 = mViewModel;

        // 0xff covers the six LiveData bits plus the viewModel and invalidate-all bits. The higher
        // bits are only set during this pass.
        if ((dirtyFlags & 0xffL) != 0) {


            // The one-hour option runs when its LiveData fired (0x1), the model changed (0x40) or
            // everything was invalidated (0x80): 0xc1 = 0x80 | 0x40 | 0x1.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel.isOneHourBeforeSelected()
                    viewModelIsOneHourBeforeSelected1 = null;
                // With a null model the LiveData stays null, so slot 0 is unregistered and the
                // option renders white.
                if (viewModel1 != null) {
                    // read viewModel.isOneHourBeforeSelected()
                    viewModelIsOneHourBeforeSelected1 = viewModel1.isOneHourBeforeSelected();
                }
                // Moves observer slot 0 onto the current LiveData, so a previous model's LiveData
                // no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelIsOneHourBeforeSelected1);


                if (viewModelIsOneHourBeforeSelected1 != null) {
                    // read viewModel.isOneHourBeforeSelected().getValue()
                    viewModelIsOneHourBeforeSelectedGetValue_1 = viewModelIsOneHourBeforeSelected1.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOneHourBeforeSelected().getValue())
                    viewModelIsOneHourBeforeSelectednull_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOneHourBeforeSelectedGetValue_1);
                // safeUnbox maps a null Boolean to false. So true gives isabelline_grey on
                // mboundView5, while false, null, or a missing model gives white.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelIsOneHourBeforeSelectednull_1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOneHourBeforeSelected().getValue()) ? @color/isabelline_grey : @color/white
                    viewModelIsOneHourBeforeSelectedViewIsWhiteViewIsIsabellineGreyViewIsWhite = ((viewModelIsOneHourBeforeSelectednull_1) ? (getColorFromResource(mboundView5, R.color.isabelline_grey)) : (getColorFromResource(mboundView5, R.color.white)));
            }

            // At-event-start option: mask 0xc2 (0x80 | 0x40 | 0x2), observer slot 1, colour
            // applied to mboundView2.
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel.isAtEventStartSelected()
                    viewModelIsAtEventStartSelected1 = null;
                if (viewModel1 != null) {
                    // read viewModel.isAtEventStartSelected()
                    viewModelIsAtEventStartSelected1 = viewModel1.isAtEventStartSelected();
                }
                // Slot 1 must match onFieldChange case 1 so that changes land on bit 0x2.
                updateLiveDataRegistration(1, viewModelIsAtEventStartSelected1);


                if (viewModelIsAtEventStartSelected1 != null) {
                    // read viewModel.isAtEventStartSelected().getValue()
                    viewModelIsAtEventStartSelected1GetValue = viewModelIsAtEventStartSelected1.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAtEventStartSelected().getValue())
                    viewModelIsAtEventStartSelectednull_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAtEventStartSelected1GetValue);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelIsAtEventStartSelectednull_1) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAtEventStartSelected().getValue()) ? @color/isabelline_grey : @color/white
                    viewModelIsAtEventStartSelectedViewIsWhiteViewIsIsabellineGreyViewIsWhite = ((viewModelIsAtEventStartSelectednull_1) ? (getColorFromResource(mboundView2, R.color.isabelline_grey)) : (getColorFromResource(mboundView2, R.color.white)));
            }

            // Thirty-minute option: mask 0xc4, observer slot 2, colour applied to mboundView4.
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel.isThirtyMinSelected()
                    viewModelIsThirtyMinSelected1 = null;
                if (viewModel1 != null) {
                    // read viewModel.isThirtyMinSelected()
                    viewModelIsThirtyMinSelected1 = viewModel1.isThirtyMinSelected();
                }
                updateLiveDataRegistration(2, viewModelIsThirtyMinSelected1);


                if (viewModelIsThirtyMinSelected1 != null) {
                    // read viewModel.isThirtyMinSelected().getValue()
                    viewModelIsThirtyMinSelectedGetValue_1 = viewModelIsThirtyMinSelected1.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isThirtyMinSelected().getValue())
                    viewModelIsThirtyMinSelectednull_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsThirtyMinSelectedGetValue_1);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelIsThirtyMinSelectednull_1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isThirtyMinSelected().getValue()) ? @color/isabelline_grey : @color/white
                    viewModelIsThirtyMinSelectedViewIsWhiteViewIsIsabellineGreyViewIsWhite = ((viewModelIsThirtyMinSelectednull_1) ? (getColorFromResource(mboundView4, R.color.isabelline_grey)) : (getColorFromResource(mboundView4, R.color.white)));
            }

            // None option: mask 0xc8, observer slot 3, colour applied to mboundView1. Example: if
            // only isNoneSelected emits, dirtyFlags is 0x8, so only this block and the mboundView1
            // background write below run.
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel.isNoneSelected()
                    viewModelIsNoneSelected1 = null;
                if (viewModel1 != null) {
                    // read viewModel.isNoneSelected()
                    viewModelIsNoneSelected1 = viewModel1.isNoneSelected();
                }
                updateLiveDataRegistration(3, viewModelIsNoneSelected1);


                if (viewModelIsNoneSelected1 != null) {
                    // read viewModel.isNoneSelected().getValue()
                    viewModelIsNoneSelected1GetValue = viewModelIsNoneSelected1.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoneSelected().getValue())
                    viewModelIsNoneSelectednull_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoneSelected1GetValue);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelIsNoneSelectednull_1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoneSelected().getValue()) ? @color/isabelline_grey : @color/white
                    viewModelIsNoneSelectedViewIsWhiteViewIsIsabellineGreyViewIsWhite = ((viewModelIsNoneSelectednull_1) ? (getColorFromResource(mboundView1, R.color.isabelline_grey)) : (getColorFromResource(mboundView1, R.color.white)));
            }

            // Fifteen-minute option: mask 0xd0, observer slot 4, colour applied to mboundView3.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel.isFifteenMinutesSelected()
                    viewModelIsFifteenMinutesSelected1 = null;
                if (viewModel1 != null) {
                    // read viewModel.isFifteenMinutesSelected()
                    viewModelIsFifteenMinutesSelected1 = viewModel1.isFifteenMinutesSelected();
                }
                updateLiveDataRegistration(4, viewModelIsFifteenMinutesSelected1);


                if (viewModelIsFifteenMinutesSelected1 != null) {
                    // read viewModel.isFifteenMinutesSelected().getValue()
                    viewModelIsFifteenMinutesSelected1GetValue = viewModelIsFifteenMinutesSelected1.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFifteenMinutesSelected().getValue())
                    viewModelIsFifteenMinutesSelectednull_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFifteenMinutesSelected1GetValue);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelIsFifteenMinutesSelectednull_1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFifteenMinutesSelected().getValue()) ? @color/isabelline_grey : @color/white
                    viewModelIsFifteenMinutesSelectedViewIsIsabellineGreyViewIsWhite = ((viewModelIsFifteenMinutesSelectednull_1) ? (getColorFromResource(mboundView3, R.color.isabelline_grey)) : (getColorFromResource(mboundView3, R.color.white)));
            }

            // Two-hour option: mask 0xe0, observer slot 5, colour applied to mboundView6.
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read viewModel.isTwoHoursBeforeSelected()
                    viewModelIsTwoHoursBeforeSelected1 = null;
                if (viewModel1 != null) {
                    // read viewModel.isTwoHoursBeforeSelected()
                    viewModelIsTwoHoursBeforeSelected1 = viewModel1.isTwoHoursBeforeSelected();
                }
                updateLiveDataRegistration(5, viewModelIsTwoHoursBeforeSelected1);


                if (viewModelIsTwoHoursBeforeSelected1 != null) {
                    // read viewModel.isTwoHoursBeforeSelected().getValue()
                    viewModelIsTwoHoursBeforeSelected1GetValue = viewModelIsTwoHoursBeforeSelected1.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isTwoHoursBeforeSelected().getValue())
                    viewModelIsTwoHoursBeforeSelectednull_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTwoHoursBeforeSelected1GetValue);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelIsTwoHoursBeforeSelectednull_1) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isTwoHoursBeforeSelected().getValue()) ? @color/isabelline_grey : @color/white
                    viewModelIsTwoHoursBeforeSelectedViewIsWhiteViewIsIsabellineGreyViewIsWhite = ((viewModelIsTwoHoursBeforeSelectednull_1) ? (getColorFromResource(mboundView6, R.color.isabelline_grey)) : (getColorFromResource(mboundView6, R.color.white)));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback112);
            // Listeners are set only when 0x80 is set. They read mViewModel at click time, so a
            // model change needs no new listeners.
            this.mboundView2.setOnClickListener(mCallback113);
            this.mboundView3.setOnClickListener(mCallback114);
            this.mboundView4.setOnClickListener(mCallback115);
            this.mboundView5.setOnClickListener(mCallback116);
            this.mboundView6.setOnClickListener(mCallback117);
        }

        // Each background is written only when its option's mask matches, using the colour
        // computed above. convertColorToDrawable wraps the colour int as a drawable.
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsNoneSelectedViewIsWhiteViewIsIsabellineGreyViewIsWhite));
        }
        // The fifteen-minute colour goes to mboundView3, matching the listener with source id 3.
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsFifteenMinutesSelectedViewIsIsabellineGreyViewIsWhite));
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsAtEventStartSelectedViewIsWhiteViewIsIsabellineGreyViewIsWhite));
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsThirtyMinSelectedViewIsWhiteViewIsIsabellineGreyViewIsWhite));
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsTwoHoursBeforeSelectedViewIsWhiteViewIsIsabellineGreyViewIsWhite));
        }
        // The one-hour colour goes to mboundView5, matching the listener with source id 5.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsOneHourBeforeSelectedViewIsWhiteViewIsIsabellineGreyViewIsWhite));
        }
    }
    // --------------------------
    // END OF BINDING LOGIC
    // --------------------------


    // --------------------------
    // LISTENER CALLBACKS
    // --------------------------
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with: 1 none, 2 at event start, 3 fifteen
        // minutes, 4 thirty minutes, 5 one hour, 6 two hours before. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.notification_options.reminder_times.ReminderTimesViewModel viewModel = mViewModel;



                // The model is copied to a local before the null test, so the check and the call
                // use the same reference. With no model the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleNoneClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.notification_options.reminder_times.ReminderTimesViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleAtEventStartClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.notification_options.reminder_times.ReminderTimesViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleFifteenMinutesBeforeClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.notification_options.reminder_times.ReminderTimesViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleThirtyMinutesBeforeClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.notification_options.reminder_times.ReminderTimesViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleOneHourBeforeClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.notification_options.reminder_times.ReminderTimesViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleTwoHoursBeforeClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isOneHourBeforeSelected()
        flag 1 (0x2L): viewModel.isAtEventStartSelected()
        flag 2 (0x4L): viewModel.isThirtyMinSelected()
        flag 3 (0x8L): viewModel.isNoneSelected()
        flag 4 (0x10L): viewModel.isFifteenMinutesSelected()
        flag 5 (0x20L): viewModel.isTwoHoursBeforeSelected()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoneSelected().getValue())
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoneSelected().getValue())
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOneHourBeforeSelected().getValue())
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOneHourBeforeSelected().getValue())
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFifteenMinutesSelected().getValue())
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFifteenMinutesSelected().getValue())
        flag 14 (0x4000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isThirtyMinSelected().getValue())
        flag 15 (0x8000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isThirtyMinSelected().getValue())
        flag 16 (0x10000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isTwoHoursBeforeSelected().getValue())
        flag 17 (0x20000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isTwoHoursBeforeSelected().getValue())
        flag 18 (0x40000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAtEventStartSelected().getValue())
        flag 19 (0x80000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAtEventStartSelected().getValue())
    flag mapping end*/
}
