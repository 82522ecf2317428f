/*
 * Declares the views of activity_colleague_profile as public final fields and offers static
 * factories that either inflate the layout or bind an already inflated view. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The data binding library then
 * returns the concrete subclass, ActivityColleagueProfileBindingImpl, whose constructor fills
 * these fields through the constructor here.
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
 * Views of activity_colleague_profile: the toolbar and the container of the profile, worksite
 * and filter fragments.
 */
public abstract class ActivityColleagueProfileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout colleagueProfileFragmentContainer;

  /**
   * Nested binding for the included toolbar layout, not a View; its views are reached through that
   * binding.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks; the Impl passes 1, for
   * the toolbar binding.
   */
  protected ActivityColleagueProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout colleagueProfileFragmentContainer, ToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colleagueProfileFragmentContainer = colleagueProfileFragmentContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityColleagueProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityColleagueProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityColleagueProfileBinding>inflateInternal(inflater, R.layout.activity_colleague_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityColleagueProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityColleagueProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout_* attributes have no parent to resolve against,
    // and the caller must add the view itself.
    return ViewDataBinding.<ActivityColleagueProfileBinding>inflateInternal(inflater, R.layout.activity_colleague_profile, null, false, component);
  }

  public static ActivityColleagueProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityColleagueProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind takes the component first and returns the base type, so its result is
    // cast.
    return (ActivityColleagueProfileBinding)bind(component, view, R.layout.activity_colleague_profile);
  }
}
