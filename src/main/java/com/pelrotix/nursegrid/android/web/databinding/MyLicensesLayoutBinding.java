/*
 * Abstract base for the my_licenses_layout binding: it holds final references to the license
 * section's views and the bindable MyProfileViewModel. The static inflate and bind factories all
 * pass the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind; overloads without
 * a component use DataBindingUtil's default component. A subclass supplies setViewModel and the
 * actual binding work.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel;

public abstract class MyLicensesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addLicenseImageview;

  @NonNull
  public final View currentTitleSeparator;

  @NonNull
  public final ImageView editLicenseImageview;

  @NonNull
  public final LinearLayout licenseTitleLayout;

  @NonNull
  public final View licenseTitleSeparator;

  @NonNull
  public final RecyclerView licensesRecyclerView;

  @NonNull
  public final TextView licensesTitle;

  @NonNull
  public final Button seeAllLicensesView;

  /**
   * Protected so the subclass's setViewModel can write it; it stays null until a view model is
   * set.
   */
  @Bindable
  protected MyProfileViewModel mViewModel;

  /**
   * The subclass must pass the views in this exact parameter order, because each one is assigned
   * by position; _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected MyLicensesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addLicenseImageview, View currentTitleSeparator, ImageView editLicenseImageview,
      LinearLayout licenseTitleLayout, View licenseTitleSeparator, RecyclerView licensesRecyclerView,
      TextView licensesTitle, Button seeAllLicensesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLicenseImageview = addLicenseImageview;
    this.currentTitleSeparator = currentTitleSeparator;
    this.editLicenseImageview = editLicenseImageview;
    this.licenseTitleLayout = licenseTitleLayout;
    this.licenseTitleSeparator = licenseTitleSeparator;
    this.licensesRecyclerView = licensesRecyclerView;
    this.licensesTitle = licensesTitle;
    this.seeAllLicensesView = seeAllLicensesView;
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  @Nullable
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyLicensesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches the four-argument overload called with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyLicensesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates my_licenses_layout into root, attaching only when attachToRoot is true, and returns
    // the binding created for that layout.
    return ViewDataBinding.<MyLicensesLayoutBinding>inflateInternal(inflater, R.layout.my_licenses_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MyLicensesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyLicensesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root view itself.
    return ViewDataBinding.<MyLicensesLayoutBinding>inflateInternal(inflater, R.layout.my_licenses_layout, null, false, component);
  }

  @NonNull
  public static MyLicensesLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyLicensesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from my_licenses_layout.
    return (MyLicensesLayoutBinding)bind(component, view, R.layout.my_licenses_layout);
  }
}
