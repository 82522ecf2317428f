/*
 * Binds the notification help layout, whose root is a ConstraintLayout. mapBindings fills a
 * nine-slot array with the root and eight id-mapped views, among them a Guideline, a Button and an
 * ImageView. The private constructor passes slots 1 to 8 to the parent in order, keeps the root
 * from slot 0, and tags the root with this binding. No expressions are bound, so the methods only
 * manage mDirtyFlags: invalidateAll marks a rebind, executeBindings clears the mark, and
 * hasPendingBindings reports whether one is outstanding.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.pelrotix.nursegrid.android.web.R;

/**
 * Binds the notification help screen: texts, the settings button and the support and terms links. No variables are declared.
 */
public class NotificationHelpLayoutBindingImpl extends NotificationHelpLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 8 follow the alphabetical order of the ids, which is also the order of the
        // parent constructor's parameters.
        sViewsWithIds.put(R.id.contact_support_text, 1);
        sViewsWithIds.put(R.id.halfway, 2);
        sViewsWithIds.put(R.id.notification_settings_button, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.step1_image_layout, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.terms_and_condition_text, 7);
        sViewsWithIds.put(R.id.title, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NotificationHelpLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine entries: the eight ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NotificationHelpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The root is a ConstraintLayout here, unlike the LinearLayout roots of the other
        // bindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // Marks one pending rebind once the fields and tags are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock that guards its writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted, and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are updated; the flag is simply reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
