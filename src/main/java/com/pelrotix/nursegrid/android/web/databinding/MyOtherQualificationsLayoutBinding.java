/*
 * Abstract base for the my_other_qualifications_layout binding: it keeps final references to the
 * qualifications section's views plus a bindable MyProfileViewModel. Each static factory turns
 * into ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id; overloads
 * without a component fill in DataBindingUtil's default component. The subclass implements
 * setViewModel and the binding itself.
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

public abstract class MyOtherQualificationsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addQualificationImageview;

  @NonNull
  public final View currentTitleSeparator;

  @NonNull
  public final ImageView editQualificationImageview;

  @NonNull
  public final View qualificationTitleSeparator;

  @NonNull
  public final RecyclerView qualificationsRecyclerView;

  @NonNull
  public final TextView qualificationsTitle;

  @NonNull
  public final LinearLayout qualificationsTitleLayout;

  @NonNull
  public final Button seeAllQualificationsView;

  /**
   * Protected so the subclass's setViewModel can assign it; it stays null until a view model is
   * set.
   */
  @Bindable
  protected MyProfileViewModel mViewModel;

  /**
   * Views are assigned by position, so the subclass must pass them in this exact order. Note that
   * the separator comes before the recycler view, and the title layout comes after the title.
   */
  protected MyOtherQualificationsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addQualificationImageview, View currentTitleSeparator,
      ImageView editQualificationImageview, View qualificationTitleSeparator,
      RecyclerView qualificationsRecyclerView, TextView qualificationsTitle,
      LinearLayout qualificationsTitleLayout, Button seeAllQualificationsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addQualificationImageview = addQualificationImageview;
    this.currentTitleSeparator = currentTitleSeparator;
    this.editQualificationImageview = editQualificationImageview;
    this.qualificationTitleSeparator = qualificationTitleSeparator;
    this.qualificationsRecyclerView = qualificationsRecyclerView;
    this.qualificationsTitle = qualificationsTitle;
    this.qualificationsTitleLayout = qualificationsTitleLayout;
    this.seeAllQualificationsView = seeAllQualificationsView;
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  @Nullable
  public MyProfileViewModel getViewModel() {
    // Returns null when no view model has been set.
    return mViewModel;
  }

  @NonNull
  public static MyOtherQualificationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyOtherQualificationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates my_other_qualifications_layout into root, attaching only when attachToRoot is true,
    // and returns that layout's binding.
    return ViewDataBinding.<MyOtherQualificationsLayoutBinding>inflateInternal(inflater, R.layout.my_other_qualifications_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MyOtherQualificationsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyOtherQualificationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is not attached to anything, so the caller must add the returned root view itself.
    return ViewDataBinding.<MyOtherQualificationsLayoutBinding>inflateInternal(inflater, R.layout.my_other_qualifications_layout, null, false, component);
  }

  @NonNull
  public static MyOtherQualificationsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyOtherQualificationsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from my_other_qualifications_layout.
    return (MyOtherQualificationsLayoutBinding)bind(component, view, R.layout.my_other_qualifications_layout);
  }
}
