/*
 * Declares the single RecyclerView of the multiple-shifts list screen for data binding, plus
 * static creation methods. The inflate overloads inflate multiple_shifts_list_fragment through
 * ViewDataBinding.inflateInternal. The bind overloads wrap an existing view through
 * ViewDataBinding.bind, and each uses DataBindingUtil's default component unless one is passed.
 * The found RecyclerView reaches this class through the protected constructor.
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

public abstract class MultipleShiftsListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * recyclerView is received already located and typed, and is then held as a final field.
   */
  protected MultipleShiftsListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static MultipleShiftsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attaching to root happens only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultipleShiftsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultipleShiftsListFragmentBinding>inflateInternal(inflater, R.layout.multiple_shifts_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MultipleShiftsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultipleShiftsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root still has to be added to a container by
    // the caller.
    return ViewDataBinding.<MultipleShiftsListFragmentBinding>inflateInternal(inflater, R.layout.multiple_shifts_list_fragment, null, false, component);
  }

  public static MultipleShiftsListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultipleShiftsListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from multiple_shifts_list_fragment.
    return (MultipleShiftsListFragmentBinding)bind(component, view, R.layout.multiple_shifts_list_fragment);
  }
}
