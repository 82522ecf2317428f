/*
 * Holds the views and the view model slot of add_portfolio_step1_layout for its concrete subclass.
 * Every inflate overload ends in inflateInternal with this layout's resource id. The short forms
 * supply DataBindingUtil's default component, and the one-argument form inflates with no parent
 * and without attaching. bind instead wraps a view tree that was already inflated.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.AddEducationViewModel;

/**
 * Base binding for the first education step, the school name picker.
 */
public abstract class AddPortfolioStep1LayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @Bindable
  protected AddEducationViewModel mViewModel;

  /**
   * _localFieldCount is how many observable objects the subclass tracks;
   * AddPortfolioStep1LayoutBindingImpl passes 0.
   */
  protected AddPortfolioStep1LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
  }

  public abstract void setViewModel(@Nullable AddEducationViewModel viewModel);

  @Nullable
  public AddEducationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddPortfolioStep1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload only to fill in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPortfolioStep1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddPortfolioStep1LayoutBinding>inflateInternal(inflater, R.layout.add_portfolio_step1_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddPortfolioStep1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPortfolioStep1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout params from a parent and is returned unattached.
    return ViewDataBinding.<AddPortfolioStep1LayoutBinding>inflateInternal(inflater, R.layout.add_portfolio_step1_layout, null, false, component);
  }

  @NonNull
  public static AddPortfolioStep1LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPortfolioStep1LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of add_portfolio_step1_layout.
    return (AddPortfolioStep1LayoutBinding)bind(component, view, R.layout.add_portfolio_step1_layout);
  }
}
