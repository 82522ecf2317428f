/*
 * Binds the onboarding_search_intro layout to typed references for its image, invite button, root
 * LinearLayout and two text views, so callers reach those views without looking them up by id. The
 * static inflate overloads create the view tree from the layout, and the bind overloads wrap a
 * tree that already exists. Both routes end in ViewDataBinding, which builds the concrete binding
 * and returns it as this abstract type. Overloads without a component argument pass
 * DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

@SuppressWarnings("unused")
public abstract class OnboardingSearchIntroBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageSearchIntro;

  @NonNull
  public final Button inviteButton;

  @NonNull
  public final LinearLayout searchIntro;

  @NonNull
  public final TextView textSearchIntroCta;

  @NonNull
  public final TextView textSearchIntroTitle;

  /**
   * Hands the component, the root and the count of observed local fields to ViewDataBinding, then
   * keeps each view. Callers must pass views taken from this layout, in this parameter order.
   */
  protected OnboardingSearchIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageSearchIntro, Button inviteButton, LinearLayout searchIntro,
      TextView textSearchIntroCta, TextView textSearchIntroTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSearchIntro = imageSearchIntro;
    this.inviteButton = inviteButton;
    this.searchIntro = searchIntro;
    this.textSearchIntroCta = textSearchIntroCta;
    this.textSearchIntroTitle = textSearchIntroTitle;
  }

  @NonNull
  public static OnboardingSearchIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingSearchIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it only when attachToRoot is true,
    // and returns the binding for the new tree.
    return ViewDataBinding.<OnboardingSearchIntroBinding>inflateInternal(inflater, R.layout.onboarding_search_intro, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingSearchIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingSearchIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the new tree comes back detached, so its root gets no
    // layout params from a parent.
    return ViewDataBinding.<OnboardingSearchIntroBinding>inflateInternal(inflater, R.layout.onboarding_search_intro, null, false, component);
  }

  public static OnboardingSearchIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingSearchIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from onboarding_search_intro; the layout id
    // tells ViewDataBinding which binding to build.
    return (OnboardingSearchIntroBinding)bind(component, view, R.layout.onboarding_search_intro);
  }
}
