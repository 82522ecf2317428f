/*
 * Binds the date_details_activity layout to code: each id'd view of that layout is exposed as a
 * public final field, next to one bindable DateDetailsViewModel. Every inflate and bind factory
 * first falls back to DataBindingUtil's default component. It then ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.date_details_activity, so
 * a concrete subclass that implements setViewModel is what callers get back.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.date_details.DateDetailsViewModel;

public abstract class DateDetailsActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonPrimaryImage;

  @NonNull
  public final TextView buttonPrimaryText;

  @NonNull
  public final ImageView buttonSecondaryImage;

  @NonNull
  public final TextView buttonSecondaryText;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final FragmentContainerView colleaguesHeaderFragment;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final FrameLayout toolbarWrapper;

  /**
   * Stays null until setViewModel stores one, so getViewModel can return null.
   */
  @Bindable
  protected DateDetailsViewModel mViewModel;

  /**
   * The view arguments are assigned once here and never change; _localFieldCount tells the base
   * class how many observable fields the subclass will register.
   */
  protected DateDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonPrimaryImage, TextView buttonPrimaryText, ImageView buttonSecondaryImage,
      TextView buttonSecondaryText, LinearLayout buttons,
      FragmentContainerView colleaguesHeaderFragment, TextView eventDate,
      RelativeLayout headerLayout, ScrollView scroll, Toolbar toolbar, TextView toolbarTitle,
      FrameLayout toolbarWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimaryImage = buttonPrimaryImage;
    this.buttonPrimaryText = buttonPrimaryText;
    this.buttonSecondaryImage = buttonSecondaryImage;
    this.buttonSecondaryText = buttonSecondaryText;
    this.buttons = buttons;
    this.colleaguesHeaderFragment = colleaguesHeaderFragment;
    this.eventDate = eventDate;
    this.headerLayout = headerLayout;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarWrapper = toolbarWrapper;
  }

  /**
   * Implementations must store the model in mViewModel and trigger a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable DateDetailsViewModel viewModel);

  @Nullable
  public DateDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component; with attachToRoot false, root only supplies
   * layout params.
   */
  @NonNull
  public static DateDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate path ends here or in the two-argument variant below, which both pass the
   * same layout id so the returned binding always matches date_details_activity.
   */
  @NonNull
  @Deprecated
  public static DateDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DateDetailsActivityBinding>inflateInternal(inflater, R.layout.date_details_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no parent layout params.
   */
  @NonNull
  public static DateDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DateDetailsActivityBinding>inflateInternal(inflater, R.layout.date_details_activity, null, false, component);
  }

  /**
   * Wraps an already inflated view; the view must come from date_details_activity or the cast in
   * the next method fails.
   */
  @NonNull
  public static DateDetailsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateDetailsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (DateDetailsActivityBinding)bind(component, view, R.layout.date_details_activity);
  }
}
