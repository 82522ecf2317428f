/*
 * Binds the educations layout to a MyProfileViewModel and routes clicks on the add, edit and
 * see-all controls to it. The constructor fills a nine-slot view array, creates three click
 * listeners with source ids, and calls invalidateAll so the first executeBindings pass attaches
 * them. _internalCallbackOnClick reads mViewModel at click time, so setting a view model later
 * needs no reattachment. mDirtyFlags is shared between the setters and executeBindings and is
 * accessed only while holding this object's lock.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotix.nursegrid.android.web.R;

public class MyEducationsLayoutBindingImpl extends MyEducationsLayoutBinding implements com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.current_title_separator, 4);
        sViewsWithIds.put(R.id.education_title_layout, 5);
        sViewsWithIds.put(R.id.educations_title, 6);
        sViewsWithIds.put(R.id.education_title_separator, 7);
        sViewsWithIds.put(R.id.educations_recycler_view, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback74;
    /**
     * Like mCallback74 above, which reports source id 3, these report 1 (mCallback72) and 2
     * (mCallback73) to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback73;

    public MyEducationsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the length of the bindings array, one slot for each index 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MyEducationsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[3]
            );
        // Resets the tags of the bound views to null once mapping has found them.
        this.addEducationImageview.setTag(null);
        this.editEducationImageview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seeAllEducationsView.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback74 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 3);
        mCallback72 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 1);
        mCallback73 = new com.pelrotix.nursegrid.android.web.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial mask with 0x2 and requests a rebind, so the first pass
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 drives executeBindings, so it is the only bit set here.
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
        // 13 is the id matched for the view model; any other id returns false, so the caller knows
        // the variable is not this layout's.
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
            // Bit 0x1 is recorded, but executeBindings acts only on 0x2, so a new view model does
            // not reattach listeners; they read it on the next click.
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
            // Copying and clearing under the lock keeps any bit set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel viewModel = mViewModel;
        // Runs after construction, when the mask is 0x2, but is skipped after only setViewModel,
        // when the mask is 0x1.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addEducationImageview.setOnClickListener(mCallback72);
            this.editEducationImageview.setOnClickListener(mCallback73);
            this.seeAllEducationsView.setOnClickListener(mCallback74);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: tapping the add icon fires mCallback72, whose source id 1 selects the add case
        // and calls handleAddEducationsClick.
        switch(sourceId) {
            case 3: {
                com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                // A click before any view model is set finds null and does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleSeeAllEducationsClick();
                }
                break;
            }
            case 1: {
                com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleAddEducationsClick();
                }
                break;
            }
            case 2: {
                com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                // Source id 2 comes from mCallback73 on the edit icon.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleEditEducationsClick();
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
