/*
 * Holds typed references to the views of the certifications section layout and to the
 * MyProfileViewModel bound to it, and offers static ways to obtain an instance. The inflate
 * overloads without a component argument pass the default binding component to the deprecated
 * overloads, which inflate the layout resource and return the binding. bind wraps a view tree that
 * is already inflated. Subclasses supply setViewModel, and every view field is final, set once in
 * the constructor.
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

public abstract class MyCertificationsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addCertificationImageview;

  @NonNull
  public final LinearLayout certificationTitleLayout;

  @NonNull
  public final View certificationTitleSeparator;

  @NonNull
  public final RecyclerView certificationsRecyclerView;

  @NonNull
  public final TextView certificationsTitle;

  @NonNull
  public final View currentTitleSeparator;

  @NonNull
  public final ImageView editCertificationImageview;

  @NonNull
  public final Button seeAllCertificationsView;

  @Bindable
  protected MyProfileViewModel mViewModel;

  /**
   * Receives views that the subclass has already located and casts nothing itself;
   * _localFieldCount goes to the base class unchanged.
   */
  protected MyCertificationsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addCertificationImageview, LinearLayout certificationTitleLayout,
      View certificationTitleSeparator, RecyclerView certificationsRecyclerView,
      TextView certificationsTitle, View currentTitleSeparator, ImageView editCertificationImageview,
      Button seeAllCertificationsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCertificationImageview = addCertificationImageview;
    this.certificationTitleLayout = certificationTitleLayout;
    this.certificationTitleSeparator = certificationTitleSeparator;
    this.certificationsRecyclerView = certificationsRecyclerView;
    this.certificationsTitle = certificationsTitle;
    this.currentTitleSeparator = currentTitleSeparator;
    this.editCertificationImageview = editCertificationImageview;
    this.seeAllCertificationsView = seeAllCertificationsView;
  }

  /**
   * Implementations store the view model in mViewModel and schedule a rebind, so getViewModel
   * returns the last value set, which is null until a setter runs.
   */
  public abstract void setViewModel(MyProfileViewModel viewModel);

  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyCertificationsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyCertificationsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated layout is added to root; when false, root only
    // supplies layout parameters for the layout's top view.
    return ViewDataBinding.<MyCertificationsLayoutBinding>inflateInternal(inflater, R.layout.my_certifications_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MyCertificationsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyCertificationsLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the returned root view is attached to nothing and the caller
    // must add it to a container itself.
    return ViewDataBinding.<MyCertificationsLayoutBinding>inflateInternal(inflater, R.layout.my_certifications_layout, null, false, component);
  }

  public static MyCertificationsLayoutBinding bind(@NonNull View view) {
    // Expects a view whose tree was inflated from the certifications layout; the default component
    // is passed on as in inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCertificationsLayoutBinding bind(@NonNull View view, Object component) {
    // The base bind returns the common ViewDataBinding type, so the cast narrows it to this
    // layout's binding.
    return (MyCertificationsLayoutBinding)bind(component, view, R.layout.my_certifications_layout);
  }
}
