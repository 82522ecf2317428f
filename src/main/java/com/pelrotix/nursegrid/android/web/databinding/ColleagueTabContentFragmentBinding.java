/*
 * Gives typed access to the six views of the colleague_tab_content_fragment layout: a filter count
 * label, a list, and an empty-state group with its own icon, title and message. Callers get an
 * instance from inflate, which builds the view tree, or from bind, which wraps a tree that already
 * exists. Both paths go through the data binding library, which creates the concrete subclass and
 * sets the final fields once through the protected constructor.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Abstract so that ColleagueTabContentFragmentBindingImpl can locate the views and pass them up;
 * the fields never change after construction.
 */
public abstract class ColleagueTabContentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterCountText;

  @NonNull
  public final ImageView noColleagueIcon;

  @NonNull
  public final TextView noColleagueMsg;

  @NonNull
  public final TextView noColleagueTitle;

  @NonNull
  public final LinearLayout noColleagues;

  @NonNull
  public final RecyclerView recyclerview;

  protected ColleagueTabContentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView filterCountText, ImageView noColleagueIcon,
      TextView noColleagueMsg, TextView noColleagueTitle, LinearLayout noColleagues,
      RecyclerView recyclerview) {
    // _localFieldCount tells the base class how many observable fields to track; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterCountText = filterCountText;
    this.noColleagueIcon = noColleagueIcon;
    this.noColleagueMsg = noColleagueMsg;
    this.noColleagueTitle = noColleagueTitle;
    this.noColleagues = noColleagues;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ColleagueTabContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; when attachToRoot is true the inflated layout
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColleagueTabContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource through DataBindingUtil and returns the binding
    // created for it.
    return ViewDataBinding.<ColleagueTabContentFragmentBinding>inflateInternal(inflater, R.layout.colleague_tab_content_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ColleagueTabContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColleagueTabContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root gets no layout params from a parent until the caller
    // adds it somewhere.
    return ViewDataBinding.<ColleagueTabContentFragmentBinding>inflateInternal(inflater, R.layout.colleague_tab_content_fragment, null, false, component);
  }

  public static ColleagueTabContentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ColleagueTabContentFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding class registered for this layout id, so the cast relies on
    // view having come from colleague_tab_content_fragment.
    return (ColleagueTabContentFragmentBinding)bind(component, view, R.layout.colleague_tab_content_fragment);
  }
}
