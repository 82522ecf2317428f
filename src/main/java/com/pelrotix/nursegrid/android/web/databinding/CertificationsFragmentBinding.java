/*
 * Declares the typed view fields of the certifications fragment layout (container, divider, tab
 * strip and pager) on top of ViewDataBinding. Its static inflate and bind entry points all pass to
 * ViewDataBinding with this layout's id. Overloads without a component argument use the default
 * component held by DataBindingUtil.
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

@SuppressWarnings("deprecation")
public abstract class CertificationsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout slidingCertificationsTabs;

  @NonNull
  public final ViewPager viewpager;

  /**
   * _localFieldCount is the number of observable slots the concrete binding tracks. The view
   * arguments arrive already located by that concrete binding.
   */
  protected CertificationsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, View divider, TabLayout slidingCertificationsTabs,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.slidingCertificationsTabs = slidingCertificationsTabs;
    this.viewpager = viewpager;
  }

  @NonNull
  public static CertificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CertificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding is created for the inflated tree, and the type parameter
    // fixes the returned type.
    return ViewDataBinding.<CertificationsFragmentBinding>inflateInternal(inflater, R.layout.certifications_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CertificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CertificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach false, so the caller must add the root to a container
    // itself.
    return ViewDataBinding.<CertificationsFragmentBinding>inflateInternal(inflater, R.layout.certifications_fragment, null, false, component);
  }

  public static CertificationsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CertificationsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, using this layout's id and casting the result to this
    // binding type.
    return (CertificationsFragmentBinding)bind(component, view, R.layout.certifications_fragment);
  }
}
