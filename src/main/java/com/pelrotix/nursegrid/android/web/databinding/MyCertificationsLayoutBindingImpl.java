/*
 * Binds the certifications layout to a MyProfileViewModel and routes clicks on the add, edit and
 * see-all controls to it. The constructor fills a nine-slot view array, creates three click
 * listeners that each carry a source id, and calls invalidateAll so that the first executeBindings
 * pass attaches them. A click comes back through _internalCallbackOnClick, which reads mViewModel
 * at that moment. A view model set later therefore still receives clicks without the listeners
 * being reattached. mDirtyFlags is shared between the setters and executeBindings and is read or
 * written only while holding this object's lock.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

public class MyCertificationsLayoutBindingImpl extends MyCertificationsLayoutBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.current_title_separator, 4);
        sViewsWithIds.put(R.id.certification_title_layout, 5);
        sViewsWithIds.put(R.id.certifications_title, 6);
        sViewsWithIds.put(R.id.certification_title_separator, 7);
        sViewsWithIds.put(R.id.certifications_recycler_view, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback76;
    /**
     * Like mCallback76 above, which reports source id 2, these listeners report 3 (mCallback77)
     * and 1 (mCallback75) to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback75;

    public MyCertificationsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the length of the bindings array, one slot for each index 0 to 8 used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MyCertificationsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        // Resets the tags of the bound views to null once mapping has found them.
        this.addCertificationImageview.setTag(null);
        this.editCertificationImageview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seeAllCertificationsView.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback76 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        mCallback77 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 3);
        mCallback75 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mask with 0x2 and requests a rebind, so the first
        // executeBindings attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set because it alone drives executeBindings; the view model bit
                // feeds no view property here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id this binding matches for its view model and also reports in setViewModel;
        // any other id returns false, telling the caller the variable is not this layout's.
        if (13 == variableId) {
            setViewModel((com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings acts only on 0x2, so a new view model alone
            // does not touch the listeners; they pick it up on the next click.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable with id 13 changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock keeps any bit set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel viewModel = mViewModel;
        // After the constructor the mask is 0x2, so this block runs and sets the listeners; after
        // only setViewModel the mask is 0x1 and it is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addCertificationImageview.setOnClickListener(mCallback75);
            this.editCertificationImageview.setOnClickListener(mCallback76);
            this.seeAllCertificationsView.setOnClickListener(mCallback77);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: tapping the edit icon fires mCallback76, whose source id 2 selects the edit
        // case and calls handleEditCertificationsClick.
        switch(sourceId) {
            case 2: {
                com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                // A click before any view model is set finds null here and does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleEditCertificationsClick();
                }
                break;
            }
            case 3: {
                com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                // Source id 3 comes from mCallback77 on the see-all button.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleSeeAllCertificationsClick();
                }
                break;
            }
            case 1: {
                com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                // Source id 1 comes from mCallback75 on the add icon.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleAddCertificationsClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
