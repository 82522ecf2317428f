/*
 * Holds typed references to the views of the invite_colleague_activity layout and an optional
 * InviteColleagueViewModel. Every static factory ends in ViewDataBinding.inflateInternal or bind
 * with this layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Storing the view model and turning it into view updates
 * is left to the subclass through setViewModel.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.invite_colleague.InviteColleagueViewModel;

public abstract class InviteColleagueActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageSearchIntro;

  @NonNull
  public final Button inviteButton;

  @NonNull
  public final TextView inviteIntroText;

  @NonNull
  public final TextView inviteSubText;

  /**
   * Nested binding for the included toolbar layout rather than a plain view, so its bindings and
   * lifecycle owner are handled through this object.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarWrapper;

  /**
   * May be null; only the subclass's setViewModel writes it, and getViewModel returns whatever was
   * last set.
   */
  @Bindable
  protected InviteColleagueViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already resolved and are stored as given.
   */
  protected InviteColleagueActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageSearchIntro, Button inviteButton, TextView inviteIntroText,
      TextView inviteSubText, ToolbarLayoutBinding toolbarWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSearchIntro = imageSearchIntro;
    this.inviteButton = inviteButton;
    this.inviteIntroText = inviteIntroText;
    this.inviteSubText = inviteSubText;
    this.toolbarWrapper = toolbarWrapper;
  }

  public abstract void setViewModel(@Nullable InviteColleagueViewModel viewModel);

  @Nullable
  public InviteColleagueViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InviteColleagueActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteColleagueActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<InviteColleagueActivityBinding>inflateInternal(inflater, R.layout.invite_colleague_activity, root, attachToRoot, component);
  }

  @NonNull
  public static InviteColleagueActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteColleagueActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned view has no parent yet.
    return ViewDataBinding.<InviteColleagueActivityBinding>inflateInternal(inflater, R.layout.invite_colleague_activity, null, false, component);
  }

  public static InviteColleagueActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InviteColleagueActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (InviteColleagueActivityBinding)bind(component, view, R.layout.invite_colleague_activity);
  }
}
