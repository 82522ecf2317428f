/*
 * Declares typed handles for the position selector fragment layout (a search view, a list and a
 * bottom divider) and the static factories that inflate or bind it. Overloads without a component
 * pass DataBindingUtil's default component to the matching overload. That overload hands the
 * position_selector_fragment layout id to the base class.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;

public abstract class PositionSelectorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final RecyclerView positions;

  @NonNull
  public final SearchView searchView;

  /**
   * Only stores the references; the caller must supply them in this parameter order, and the base
   * class records the observed field count.
   */
  protected PositionSelectorFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerBottom, RecyclerView positions, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBottom = dividerBottom;
    this.positions = positions;
    this.searchView = searchView;
  }

  @NonNull
  public static PositionSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the common call form needs no component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PositionSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root; root may be null.
    return ViewDataBinding.<PositionSelectorFragmentBinding>inflateInternal(inflater, R.layout.position_selector_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PositionSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PositionSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the caller is responsible for adding the view.
    return ViewDataBinding.<PositionSelectorFragmentBinding>inflateInternal(inflater, R.layout.position_selector_fragment, null, false, component);
  }

  @NonNull
  public static PositionSelectorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PositionSelectorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from position_selector_fragment.
    return (PositionSelectorFragmentBinding)bind(component, view, R.layout.position_selector_fragment);
  }
}
