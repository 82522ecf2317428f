/*
 * Holds typed references to the container, divider, tab strip and pager of the credentials
 * fragment layout. It creates the binding either by inflating that layout or by wrapping a view
 * that is already inflated. The overloads without a component argument pass the default binding
 * component to the deprecated overloads that do the work. No view model or other variable is held.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrotix.nursegrid.android.web.R;

public abstract class MyCredentialsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout slidingCredentialsTabs;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Receives views already located by the subclass and keeps them in final fields;
   * _localFieldCount goes to the base class unchanged.
   */
  protected MyCredentialsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, View divider, TabLayout slidingCredentialsTabs, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.slidingCredentialsTabs = slidingCredentialsTabs;
    this.viewpager = viewpager;
  }

  @NonNull
  public static MyCredentialsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyCredentialsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // later.
    return ViewDataBinding.<MyCredentialsFragmentBinding>inflateInternal(inflater, R.layout.my_credentials_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyCredentialsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyCredentialsFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<MyCredentialsFragmentBinding>inflateInternal(inflater, R.layout.my_credentials_fragment, null, false, component);
  }

  public static MyCredentialsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCredentialsFragmentBinding bind(@NonNull View view, Object component) {
    // Expects a view inflated from the credentials fragment layout; the cast narrows the base
    // class result.
    return (MyCredentialsFragmentBinding)bind(component, view, R.layout.my_credentials_fragment);
  }
}
