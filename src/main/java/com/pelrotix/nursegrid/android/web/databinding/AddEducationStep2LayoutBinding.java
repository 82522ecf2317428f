/*
 * Gives typed access to the views of the add_education_step2_layout resource through public final
 * fields: a degree spinner and a field text view, their titles, their group containers and an
 * optional label. Callers get an instance from inflate or bind, and each of these hands the layout
 * id to ViewDataBinding. A concrete subclass such as AddEducationStep2LayoutBindingImpl takes the
 * views out of the inflated tree and passes them to the constructor. No bindable variable is
 * declared, so the binding only exposes views.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public abstract class AddEducationStep2LayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addPortfolioStep2Layout;

  @NonNull
  public final LinearLayout selectDegreeGroupView;

  @NonNull
  public final AppCompatSpinner selectDegreeTextView;

  @NonNull
  public final TextView selectDegreeTitleView;

  @NonNull
  public final LinearLayout selectFieldGroupView;

  @NonNull
  public final TextView selectFieldTextView;

  @NonNull
  public final TextView selectFieldTitleView;

  @NonNull
  public final TextView selectOptionalView;

  /**
   * The first three arguments go to ViewDataBinding. The views are then stored exactly as passed,
   * so a subclass must supply them in this parameter order.
   */
  protected AddEducationStep2LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addPortfolioStep2Layout, LinearLayout selectDegreeGroupView,
      AppCompatSpinner selectDegreeTextView, TextView selectDegreeTitleView,
      LinearLayout selectFieldGroupView, TextView selectFieldTextView, TextView selectFieldTitleView,
      TextView selectOptionalView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPortfolioStep2Layout = addPortfolioStep2Layout;
    this.selectDegreeGroupView = selectDegreeGroupView;
    this.selectDegreeTextView = selectDegreeTextView;
    this.selectDegreeTitleView = selectDegreeTitleView;
    this.selectFieldGroupView = selectFieldGroupView;
    this.selectFieldTextView = selectFieldTextView;
    this.selectFieldTitleView = selectFieldTitleView;
    this.selectOptionalView = selectOptionalView;
  }

  @NonNull
  public static AddEducationStep2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true, the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddEducationStep2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddEducationStep2LayoutBinding>inflateInternal(inflater, R.layout.add_education_step2_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddEducationStep2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddEducationStep2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the tree is inflated detached and the caller must
    // add getRoot() to a parent.
    return ViewDataBinding.<AddEducationStep2LayoutBinding>inflateInternal(inflater, R.layout.add_education_step2_layout, null, false, component);
  }

  public static AddEducationStep2LayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddEducationStep2LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddEducationStep2LayoutBinding)bind(component, view, R.layout.add_education_step2_layout);
  }
}
