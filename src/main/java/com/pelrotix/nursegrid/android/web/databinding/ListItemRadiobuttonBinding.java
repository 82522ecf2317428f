/*
 * Declares the data-binding type for a radio-button list row, keeping its one RadioButton as
 * positionRbtn while ViewDataBinding holds the root and the binding component. Every inflate and
 * bind overload ends in ViewDataBinding's own inflate or bind for the same layout. The
 * non-deprecated overloads supply DataBindingUtil's default component, and the deprecated ones
 * take the component from the caller.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public abstract class ListItemRadiobuttonBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton positionRbtn;

  /**
   * The first three arguments go unchanged to the ViewDataBinding constructor; this class stores
   * only the radio button.
   */
  protected ListItemRadiobuttonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton positionRbtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positionRbtn = positionRbtn;
  }

  @NonNull
  public static ListItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one; the work is done by the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout params and, when attachToRoot is true, becomes
    // the container the new view is added to.
    return ViewDataBinding.<ListItemRadiobuttonBinding>inflateInternal(inflater, R.layout.list_item_radiobutton, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view, the same as inflate(inflater, null, false).
    return ViewDataBinding.<ListItemRadiobuttonBinding>inflateInternal(inflater, R.layout.list_item_radiobutton, null, false, component);
  }

  @NonNull
  public static ListItemRadiobuttonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRadiobuttonBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding's static bind for this layout and view is cast to this type
    // before it is returned.
    return (ListItemRadiobuttonBinding)bind(component, view, R.layout.list_item_radiobutton);
  }
}
