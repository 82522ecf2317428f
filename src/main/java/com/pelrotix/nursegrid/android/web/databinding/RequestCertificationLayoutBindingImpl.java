/*
 * Keeps two text inputs, the certification name and the certification body, in step with two
 * MutableLiveData<String> fields of a CertificationDetailsViewModel in both directions. A long
 * bitmask, mDirtyFlags, records what changed: a LiveData value, the view model itself, or
 * everything. Setters and LiveData callbacks set bits and request a rebind; executeBindings later
 * takes and clears the mask under the object's lock and pushes only the affected values into the
 * views. Going the other way, two InverseBindingListener instances, attached as text watchers on a
 * full bind, copy typed text back into the LiveData. The constructor ends with invalidateAll, so
 * the first pass binds both fields and installs the watchers.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details.CertificationDetailsViewModel;

public class RequestCertificationLayoutBindingImpl extends RequestCertificationLayoutBinding {

    /**
     * No included layouts, so mapBindings resolves only views found directly in this hierarchy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions go to slots 3 to 9 of the bindings array;
        // slots 0 to 2 hold the root and the two edit texts, whose tags the constructor later
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.certification_name_view, 3);
        sViewsWithIds.put(R.id.certification_name_validation_error_view, 4);
        sViewsWithIds.put(R.id.certification_name_separator, 5);
        sViewsWithIds.put(R.id.certification_body_view, 6);
        sViewsWithIds.put(R.id.certification_body_validation_error_view, 7);
        sViewsWithIds.put(R.id.certification_body_separator, 8);
        sViewsWithIds.put(R.id.info_icon, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener certificationBodyTextEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the body edit's text changes. It reads the current text and stores it with
        // setValue only when both the view model and its certificationBodyName LiveData are
        // non-null; with no view model the typed text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.certificationBodyName.getValue()
            String certificationBodyTextEditandroidTextString = TextViewBindingAdapter.getTextString(certificationBodyTextEdit);
            // localize variables for thread safety
            // viewModel.certificationBodyName
            MutableLiveData<String> viewModelCertificationBodyName = null;
            // viewModel != null
            boolean viewModelCertificationBodyNameJavaLangObjectNull = false;
            // viewModel.certificationBodyName
            MutableLiveData<String> viewModelCertificationBodyName1 = null;
            // viewModel
            CertificationDetailsViewModel viewModel = mViewModel;



            viewModelCertificationBodyNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCertificationBodyNameJavaLangObjectNull) {




                viewModelCertificationBodyName1 = viewModel.getCertificationBodyName();
                viewModelCertificationBodyName = viewModelCertificationBodyName1;
            }
            // viewModel.certificationBodyName.setValue(((java.lang.String) certificationBodyTextEditandroidTextString))
            if (viewModelCertificationBodyName != null) {
                // setValue, not postValue: the watcher runs on the main thread, where LiveData
                // accepts setValue and notifies its observers at once, which in turn sets flag 0x1
                // here.
                viewModelCertificationBodyName.setValue(((String) certificationBodyTextEditandroidTextString));
            }
        }
    };
    /**
     * Same write-back for the name edit. The LiveData null check is nested inside the view-model
     * check, with the same outcome: text is stored only when both exist.
     */
    private InverseBindingListener nameTextEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.certificationName.getValue()
            String nameTextEditandroidTextString = TextViewBindingAdapter.getTextString(nameTextEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelCertificationNameJavaLangObjectNull = false;
            // viewModel.certificationName
            MutableLiveData<String> viewModelCertificationName = null;
            // viewModel
            CertificationDetailsViewModel viewModel = mViewModel;



            viewModelCertificationNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCertificationNameJavaLangObjectNull) {




                viewModelCertificationName = viewModel.getCertificationName();

                if (viewModelCertificationName != null) {
                    // viewModel.certificationName.setValue(((java.lang.String) nameTextEditandroidTextString))
                    viewModelCertificationName.setValue(((String) nameTextEditandroidTextString));
                }
            }
        }
    };
    // Stateful fields
    private long mDirtyFlags = -1L;

    /**
     * Entry point for inflating or binding: mapBindings walks root and collects 10 views into an
     * array indexed as in sViewsWithIds, and the private constructor unpacks it.
     */
    public RequestCertificationLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RequestCertificationLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, matching slots 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange; each cast fixes a slot to the view type
        // the base class expects.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        // The tags on the bound views are cleared now that references to them are held, and
        // setRootTag then marks the root with this binding.
        this.certificationBodyTextEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTextEdit.setTag(null);
        setRootTag(root);
        // Sets the full-refresh flag so the first executeBindings pass fills both fields and
        // attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs because 0x8 lies inside both the 0xd and 0xe masks and so covers
        // any pending bits. Example: a mask of 0x8 gives 0x8 & 0xd = 0x8 and 0x8 & 0xe = 0x8, so
        // both texts are set, and the 0x8 test also reattaches the watchers.
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 13 is the variable id this layout uses for its view model, the same id setViewModel
        // passes to notifyPropertyChanged; any other id returns false and leaves the binding
        // untouched.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details.CertificationDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details.CertificationDetailsViewModel ViewModel) {
        // Flag 0x4 falls inside both 0xd and 0xe, so replacing the view model, even with null,
        // rereads and re-registers both LiveData fields; with null, both observers are dropped and
        // both edits receive null text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells callbacks registered on this binding that the view-model property changed; the
        // view update itself is scheduled separately by requestRebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the body LiveData
        // and 1 is the name LiveData. Returning true asks the base class to schedule a rebind, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCertificationBodyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCertificationName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCertificationBodyName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCertificationBodyName, int fieldId) {
        // Only fieldId 0 marks the body flag 0x1; any other id returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCertificationName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCertificationName, int fieldId) {
        // Same rule for the name LiveData, marking flag 0x2.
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
        // The mask is copied and zeroed under the lock, so a change arriving while the views are
        // updated sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String viewModelCertificationBodyNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCertificationBodyName = null;
        // Read once into a local so every lookup in this pass uses the same view model, even if
        // setViewModel runs meanwhile.
        CertificationDetailsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCertificationName = null;
        java.lang.String viewModelCertificationNameGetValue = null;

        // bind expressions
        if ((dirtyFlags & 0xfL) != 0) {

                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);


                // 0xd combines flags 0x1, 0x4 and 0x8: the body LiveData is refetched and
                // re-registered when its value, the view model or everything changed. With a null
                // view model, registering null in slot 0 drops any earlier observer.
                if ((dirtyFlags & 0xdL) != 0) {
                    if(viewModelJavaLangObjectNull){
                        viewModelCertificationBodyName = viewModel.getCertificationBodyName();                    }
                    updateLiveDataRegistration(0, viewModelCertificationBodyName);
                }


                if ((dirtyFlags & 0xdL) != 0) {
                        // read viewModel.certificationBodyName.getValue()
                        viewModelCertificationBodyNameGetValue = viewModelCertificationBodyName != null ? viewModelCertificationBodyName.getValue() : null;
                }


                // 0xe combines flags 0x2, 0x4 and 0x8 and applies the same rule to the name
                // LiveData in slot 1. Example: a name change alone gives 0x2, so 0x2 & 0xd = 0
                // skips the body and 0x2 & 0xe = 0x2 refreshes only the name.
                if ((dirtyFlags & 0xeL) != 0) {
                    if(viewModelJavaLangObjectNull){
                        viewModelCertificationName = viewModel.getCertificationName();                    }
                    updateLiveDataRegistration(1, viewModelCertificationName);
                }


                if ((dirtyFlags & 0xeL) != 0) {
                        // read viewModel.certificationName.getValue()
                        viewModelCertificationNameGetValue = viewModelCertificationName != null ? viewModelCertificationName.getValue() : null;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter's setText leaves the view alone when its text is unchanged, so the value
            // the watcher just wrote back is not set again and sent around the loop.
            TextViewBindingAdapter.setText(this.certificationBodyTextEdit, viewModelCertificationBodyNameGetValue);
        }
        // Watchers are attached only on a full invalidate, which the constructor triggers, so they
        // are not reinstalled on every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.certificationBodyTextEdit, (null), (null), (null), certificationBodyTextEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nameTextEdit, (null), (null), (null), nameTextEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.nameTextEdit, viewModelCertificationNameGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.certificationBodyName
        flag 1 (0x2L): viewModel.certificationName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
