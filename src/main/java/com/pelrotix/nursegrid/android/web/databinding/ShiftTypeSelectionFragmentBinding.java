/*
 * Declares the binding for the shift_type_selection_fragment layout, which exposes one
 * RecyclerView. Its static factories inflate or bind that layout through ViewDataBinding, and the
 * overloads without a component fill in DataBindingUtil's default component before delegating to
 * the deprecated ones.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;

public abstract class ShiftTypeSelectionFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerViewEventType;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will track.
     */
    protected ShiftTypeSelectionFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerViewEventType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewEventType = recyclerViewEventType;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. Either way, a non-null root
     * supplies the layout params used during inflation.
     */
    @NonNull
    public static ShiftTypeSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShiftTypeSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShiftTypeSelectionFragmentBinding>inflateInternal(inflater, R.layout.shift_type_selection_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ShiftTypeSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShiftTypeSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and false, the view is inflated detached and no parent layout params
        // are applied.
        return ViewDataBinding.<ShiftTypeSelectionFragmentBinding>inflateInternal(inflater, R.layout.shift_type_selection_fragment, null, false, component);
    }

    public static ShiftTypeSelectionFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShiftTypeSelectionFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id lets the base bind choose the binding for this layout. The view must be
        // the root of an inflated shift_type_selection_fragment.
        return (ShiftTypeSelectionFragmentBinding)bind(component, view, R.layout.shift_type_selection_fragment);
    }
}
