/*
 * Declares the view fields of the licenses_fragment layout, a container with a tab strip, divider
 * and ViewPager. The static inflate and bind methods pass that layout id to ViewDataBinding and
 * return the result as this type. The overloads without a component use DataBindingUtil's default
 * component.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrotix.nursegrid.android.web.R;

public abstract class LicensesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout slidingLicensesTabs;

  @NonNull
  public final ViewPager viewpager;

  /**
   * _localFieldCount goes to the base class as the number of observable slots the concrete binding
   * tracks.
   */
  protected LicensesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, View divider, TabLayout slidingLicensesTabs, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.slidingLicensesTabs = slidingLicensesTabs;
    this.viewpager = viewpager;
  }

  @NonNull
  public static LicensesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LicensesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is returned unattached and the
    // inflater creates no parent layout params for it.
    return ViewDataBinding.<LicensesFragmentBinding>inflateInternal(inflater, R.layout.licenses_fragment, null, false, component);
  }

  @NonNull
  public static LicensesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LicensesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attachToRoot go straight to the inflater, so with true the view is
    // added to root.
    return ViewDataBinding.<LicensesFragmentBinding>inflateInternal(inflater, R.layout.licenses_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LicensesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LicensesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from licenses_fragment, since that layout id selects
    // the binding class.
    return (LicensesFragmentBinding)bind(component, view, R.layout.licenses_fragment);
  }
}
