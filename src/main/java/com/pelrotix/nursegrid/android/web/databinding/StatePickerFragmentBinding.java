/*
 * Declares the data-binding class for the state picker fragment layout and exposes its single list
 * view as a field. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind
 * with this layout's resource ID, which yields the concrete binding. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The inflater-only overloads
 * inflate with no root and no attachment.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public abstract class StatePickerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListView states;

  protected StatePickerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView states) {
    super(_bindingComponent, _root, _localFieldCount);
    this.states = states;
  }

  @NonNull
  public static StatePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, so root must then be non-null.
    // With false, root only lends its layout parameters.
    return ViewDataBinding.<StatePickerFragmentBinding>inflateInternal(inflater, R.layout.state_picker_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StatePickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the new view gets no layout parameters from a container until the caller adds
    // it somewhere.
    return ViewDataBinding.<StatePickerFragmentBinding>inflateInternal(inflater, R.layout.state_picker_fragment, null, false, component);
  }

  public static StatePickerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatePickerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from state_picker_fragment; a view from another
    // layout does not yield this type.
    return (StatePickerFragmentBinding)bind(component, view, R.layout.state_picker_fragment);
  }
}
