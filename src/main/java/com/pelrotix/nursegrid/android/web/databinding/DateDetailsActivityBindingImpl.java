/*
 * Links the date details screen to its DateDetailsViewModel. Five LiveData values of the model
 * (two visibility flags, a date string and two color resource ids) drive the date text and the
 * enabled state and text color of two buttons. Four click targets call handler methods on the
 * model. Property changes only set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and re-reads or re-applies just the values
 * whose masks match. Every click goes through _internalCallbackOnClick, which reads mViewModel at
 * the moment of the click.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.BR;
import com.pelrotix.nursegrid.android.web.R;

public class DateDetailsActivityBindingImpl extends DateDetailsActivityBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fills slots 6 to 16 of the bindings array from view ids; slots 0 to 5 are found without
        // this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_wrapper, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbar_title, 8);
        sViewsWithIds.put(R.id.scroll, 9);
        sViewsWithIds.put(R.id.header_layout, 10);
        sViewsWithIds.put(R.id.colleagues_header_fragment, 11);
        sViewsWithIds.put(R.id.buttons, 12);
        sViewsWithIds.put(R.id.button_primary_image, 13);
        sViewsWithIds.put(R.id.button_primary_text, 14);
        sViewsWithIds.put(R.id.button_secondary_image, 15);
        sViewsWithIds.put(R.id.button_secondary_text, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView2 to mboundView5 have no field in the base class: the two buttons follow the
     * model's flags and colors, and the two layouts serve only as click targets.
     */
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    /**
     * The four listeners are built in the constructor with ids 1 to 4, matching the cases in
     * _internalCallbackOnClick: 35 with 1 on mboundView2, 36 with 2 on mboundView3, 37 with 3 on
     * mboundView4, 38 with 4 on mboundView5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    /**
     * mapBindings walks the view tree into 17 slots (indices 0 to 16), which the private
     * constructor then casts to their view types.
     */
    public DateDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 is the number of LiveData fields this binding observes, ids 0 to 4 in onFieldChange.
     */
    private DateDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ScrollView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Clearing the tags of the views found in slots 0 to 5 keeps them from being matched again
        // as binding views.
        this.eventDate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Tags the root so a later bind on the same view can find this binding.
        setRootTag(root);
        // listeners
        mCallback37 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 3);
        mCallback35 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        mCallback38 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 4);
        mCallback36 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings also attaches the click
        // listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x40 into the flags; nothing is lost because every mask in
     * executeBindings includes 0x40. This also replaces the all-ones start value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set, i.e. until executeBindings has taken and cleared
     * them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 13 is the variable id this binding uses for the view model, the same id setViewModel passes
     * to notifyPropertyChanged; any other id returns false so callers know the variable does not
     * belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.date_details.DateDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in every LiveData mask, so a new model (or null) makes the next pass re-read all
     * five values and re-register their observers.
     */
    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.date_details.DateDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings; an unknown
     * slot returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSwapsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOpenShiftsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBtnTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelOpenShiftBtnTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId BR._all; only then is bit 0x1 set and true returned
     * so the base class schedules a rebind. The four methods below follow the same pattern with
     * bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelSwapsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSwapsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOpenShiftsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelOpenShiftsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnTextColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBtnTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOpenShiftBtnTextColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelOpenShiftBtnTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every block is gated by one mask: the field's own bit plus 0x20 (new model) and 0x40 (full
     * rebind). For example, 0x61 covers swapsVisible, and 0x70 covers openShiftBtnTextColor.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change arriving during this
            // pass sets fresh bits and gets its own rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDate = null;
        int viewModelOpenShiftBtnTextColorInt0 = 0;
        int viewModelOpenShiftBtnTextColorInt0ViewModelOpenShiftBtnTextColorGetValueRootGetContextGetColorViewModelOpenShiftBtnTextColorInt1 = 0;
        com.pelrotix.nursegrid.android.web.ui.date_details.DateDetailsViewModel viewModel = mViewModel;
        int viewModelBtnTextColorInt0 = 0;
        boolean viewModelOpenShiftsVisibleGetValue = false;
        boolean viewModelSwapsVisibleGetValue = false;
        java.lang.Integer viewModelOpenShiftBtnTextColorInt0ViewModelOpenShiftBtnTextColorGetValue = null;
        int viewModelOpenShiftBtnTextColorInt1 = 0;
        java.lang.Integer viewModelBtnTextColorInt0ViewModelBtnTextColorGetValue = null;
        int viewModelBtnTextColorInt0ViewModelBtnTextColorGetValueRootGetContextGetColorViewModelBtnTextColorInt1 = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOpenShiftBtnTextColor = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDate1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSwapsVisible1 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBtnTextColor = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOpenShiftsVisible1 = null;
        int viewModelBtnTextColorInt1 = 0;

        // 0x7f is all seven flag bits, so the value reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    // With a null model the LiveData stays null and the value keeps its default
                    // (false, null or 0), so for example the swaps button ends up disabled.
                    if (viewModel != null) {
                        // read viewModel.swapsVisible
                        viewModelSwapsVisible1 = viewModel.getSwapsVisible();
                    }
                    // Re-registering on every pass moves the observer to the current LiveData;
                    // passing null drops the previous registration for slot 0.
                    updateLiveDataRegistration(0, viewModelSwapsVisible1);


                    // safeUnbox turns a null Boolean into false, so a LiveData with no value yet
                    // disables the button instead of throwing.
                    if (viewModelSwapsVisible1 != null) {
                        // read safeUnbox(viewModel.swapsVisible.getValue())
                        viewModelSwapsVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSwapsVisible1.getValue());
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.openShiftsVisible
                        viewModelOpenShiftsVisible1 = viewModel.getOpenShiftsVisible();
                    }
                    updateLiveDataRegistration(1, viewModelOpenShiftsVisible1);


                    if (viewModelOpenShiftsVisible1 != null) {
                        // read safeUnbox(viewModel.openShiftsVisible.getValue())
                        viewModelOpenShiftsVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOpenShiftsVisible1.getValue());
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate1 = viewModel.getDate();
                    }
                    updateLiveDataRegistration(2, viewModelDate1);


                    if (viewModelDate1 != null) {
                        // read viewModel.date.getValue()
                        viewModelDate = viewModelDate1.getValue();
                    }
            }
            // The integer in btnTextColor is used as a color resource id: it is unboxed (null
            // becomes 0) and resolved through the root view's context to an actual color before it
            // is applied.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnTextColor
                        viewModelBtnTextColor = viewModel.getBtnTextColor();
                    }
                    updateLiveDataRegistration(3, viewModelBtnTextColor);


                    if (viewModelBtnTextColor != null) {
                        // read viewModel.btnTextColor.getValue()
                        viewModelBtnTextColorInt0ViewModelBtnTextColorGetValue = viewModelBtnTextColor.getValue();
                    }


                    // read safeUnbox(viewModel.btnTextColor.getValue())
                    viewModelBtnTextColorInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBtnTextColorInt0ViewModelBtnTextColorGetValue);


                    // read viewModel.btnTextColor.getValue().intValue()
                    viewModelBtnTextColorInt1 = viewModelBtnTextColorInt0;
                    // read getRoot().getContext().getColor(viewModel.btnTextColor.getValue().intValue())
                    viewModelBtnTextColorInt0ViewModelBtnTextColorGetValueRootGetContextGetColorViewModelBtnTextColorInt1 = getRoot().getContext().getColor(viewModelBtnTextColorInt1);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.openShiftBtnTextColor
                        viewModelOpenShiftBtnTextColor = viewModel.getOpenShiftBtnTextColor();
                    }
                    updateLiveDataRegistration(4, viewModelOpenShiftBtnTextColor);


                    if (viewModelOpenShiftBtnTextColor != null) {
                        // read viewModel.openShiftBtnTextColor.getValue()
                        viewModelOpenShiftBtnTextColorInt0ViewModelOpenShiftBtnTextColorGetValue = viewModelOpenShiftBtnTextColor.getValue();
                    }


                    // read safeUnbox(viewModel.openShiftBtnTextColor.getValue())
                    viewModelOpenShiftBtnTextColorInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOpenShiftBtnTextColorInt0ViewModelOpenShiftBtnTextColorGetValue);


                    // read viewModel.openShiftBtnTextColor.getValue().intValue()
                    viewModelOpenShiftBtnTextColorInt1 = viewModelOpenShiftBtnTextColorInt0;
                    // read getRoot().getContext().getColor(viewModel.openShiftBtnTextColor.getValue().intValue())
                    viewModelOpenShiftBtnTextColorInt0ViewModelOpenShiftBtnTextColorGetValueRootGetContextGetColorViewModelOpenShiftBtnTextColorInt1 = getRoot().getContext().getColor(viewModelOpenShiftBtnTextColorInt1);
            }
        }
        // Uses the same 0x64 mask as the read above, so the text is only set in a pass where
        // viewModelDate was actually read.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDate, viewModelDate);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView3.setTextColor(viewModelOpenShiftBtnTextColorInt0ViewModelOpenShiftBtnTextColorGetValueRootGetContextGetColorViewModelOpenShiftBtnTextColorInt1);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView3.setEnabled(viewModelOpenShiftsVisibleGetValue);
        }
        // Only a full rebind (0x40) attaches listeners; the listeners read mViewModel at click
        // time, so swapping models does not need them reattached.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView2.setOnClickListener(mCallback35);
            this.mboundView3.setOnClickListener(mCallback36);
            this.mboundView4.setOnClickListener(mCallback37);
            this.mboundView5.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView2.setEnabled(viewModelSwapsVisibleGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView2.setTextColor(viewModelBtnTextColorInt0ViewModelBtnTextColorGetValueRootGetContextGetColorViewModelBtnTextColorInt1);
        }
    }
    /**
     * sourceId is the id the listener was built with; each case calls the model's handler and
     * ignores the click when no model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.date_details.DateDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The model is read once into a local, so a concurrent setViewModel(null) cannot
                // turn the checked reference null between the check and the call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleViewSwaps();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.date_details.DateDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleViewOpenShifts();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.date_details.DateDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleAddEvent();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.pelrotix.nursegrid.android.web.ui.date_details.DateDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleAddAvailability();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.swapsVisible
        flag 1 (0x2L): viewModel.openShiftsVisible
        flag 2 (0x4L): viewModel.date
        flag 3 (0x8L): viewModel.btnTextColor
        flag 4 (0x10L): viewModel.openShiftBtnTextColor
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
