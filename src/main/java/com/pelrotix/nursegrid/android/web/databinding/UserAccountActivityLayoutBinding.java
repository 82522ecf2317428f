/*
 * Declares the account screen's binding and the static factories for user_account_activity_layout.
 * The binding holds the nested ToolbarLayoutBinding for the included toolbar and the FrameLayout
 * that holds a fragment. Both inflate paths and bind end in the base class, which chooses the
 * subclass for the layout id, and the default component is filled in for callers that give none.
 * The subclass passes the already-built toolbar binding and the container into the constructor,
 * which stores them in final fields.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Binding for user_account_activity_layout (MyAccountActivity): the included toolbar and the
 * container the account fragment is added to.
 */
public abstract class UserAccountActivityLayoutBinding extends ViewDataBinding {
  /**
   * A full binding, not a view: its title is set through toolbarLayout.setTitle, and the subclass
   * rebinds it together with this one.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  /**
   * Slot 2 of the mapped views, found by id fragment_container.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  protected UserAccountActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarLayoutBinding toolbarLayout, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static UserAccountActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. The overload that takes an explicit component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserAccountActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<UserAccountActivityLayoutBinding>inflateInternal(inflater, R.layout.user_account_activity_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the result itself, for example through
   * setContentView.
   */
  @NonNull
  public static UserAccountActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserAccountActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<UserAccountActivityLayoutBinding>inflateInternal(inflater, R.layout.user_account_activity_layout, null, false, component);
  }

  /**
   * Expects the root of user_account_activity_layout; the default component is supplied.
   */
  public static UserAccountActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAccountActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from user_account_activity_layout.
    return (UserAccountActivityLayoutBinding)bind(component, view, R.layout.user_account_activity_layout);
  }
}
