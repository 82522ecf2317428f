/*
 * Holds typed references to the views of the educations section layout and to the
 * MyProfileViewModel bound to it, and offers static ways to obtain an instance. The inflate
 * overloads without a component argument pass the default binding component to the deprecated
 * overloads, which inflate the layout resource. bind wraps an already inflated view tree.
 * Subclasses supply setViewModel, and all view fields are final, set once in the constructor.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel;

public abstract class MyEducationsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addEducationImageview;

  @NonNull
  public final View currentTitleSeparator;

  @NonNull
  public final ImageView editEducationImageview;

  @NonNull
  public final LinearLayout educationTitleLayout;

  @NonNull
  public final View educationTitleSeparator;

  @NonNull
  public final RecyclerView educationsRecyclerView;

  @NonNull
  public final TextView educationsTitle;

  @NonNull
  public final Button seeAllEducationsView;

  @Bindable
  protected MyProfileViewModel mViewModel;

  /**
   * Receives views already located by the subclass; the order differs from the certifications
   * binding, so subclasses must pass arguments in exactly this order.
   */
  protected MyEducationsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addEducationImageview, View currentTitleSeparator, ImageView editEducationImageview,
      LinearLayout educationTitleLayout, View educationTitleSeparator,
      RecyclerView educationsRecyclerView, TextView educationsTitle, Button seeAllEducationsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEducationImageview = addEducationImageview;
    this.currentTitleSeparator = currentTitleSeparator;
    this.editEducationImageview = editEducationImageview;
    this.educationTitleLayout = educationTitleLayout;
    this.educationTitleSeparator = educationTitleSeparator;
    this.educationsRecyclerView = educationsRecyclerView;
    this.educationsTitle = educationsTitle;
    this.seeAllEducationsView = seeAllEducationsView;
  }

  /**
   * Implementations store the view model and schedule a rebind, so getViewModel returns the last
   * value set, which is null until a setter runs.
   */
  public abstract void setViewModel(MyProfileViewModel viewModel);

  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyEducationsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyEducationsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the layout's top view.
    return ViewDataBinding.<MyEducationsLayoutBinding>inflateInternal(inflater, R.layout.my_educations_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MyEducationsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyEducationsLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<MyEducationsLayoutBinding>inflateInternal(inflater, R.layout.my_educations_layout, null, false, component);
  }

  public static MyEducationsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyEducationsLayoutBinding bind(@NonNull View view, Object component) {
    // Expects a view inflated from the educations layout; the cast narrows the common base class
    // result.
    return (MyEducationsLayoutBinding)bind(component, view, R.layout.my_educations_layout);
  }
}
