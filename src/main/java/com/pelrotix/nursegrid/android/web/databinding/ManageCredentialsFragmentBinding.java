/*
 * Declares the views of the manage-credentials screen for data binding, together with the static
 * ways to create a binding. Each inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the manage_credentials_fragment layout id. When no component is
 * passed, DataBindingUtil's default component is used. The concrete subclass finds the views and
 * passes them in through the protected constructor.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;

public abstract class ManageCredentialsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView allPortfolios;

  @NonNull
  public final RelativeLayout colleagueSearchRl;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Button dontSeeCredentialHelp;

  @NonNull
  public final TextView loadingTextView;

  @NonNull
  public final LinearLayout requestPortfolioLayout;

  @NonNull
  public final SearchView searchEditText;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are watched. The views
   * arrive already cast and are kept as final references.
   */
  protected ManageCredentialsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView allPortfolios, RelativeLayout colleagueSearchRl,
      View dividerView, Button dontSeeCredentialHelp, TextView loadingTextView,
      LinearLayout requestPortfolioLayout, SearchView searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allPortfolios = allPortfolios;
    this.colleagueSearchRl = colleagueSearchRl;
    this.dividerView = dividerView;
    this.dontSeeCredentialHelp = dontSeeCredentialHelp;
    this.loadingTextView = loadingTextView;
    this.requestPortfolioLayout = requestPortfolioLayout;
    this.searchEditText = searchEditText;
  }

  /**
   * Forwards to the four-argument overload with the default component. When attachToRoot is true,
   * the inflated layout is also added to root.
   */
  @NonNull
  public static ManageCredentialsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageCredentialsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManageCredentialsFragmentBinding>inflateInternal(inflater, R.layout.manage_credentials_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ManageCredentialsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageCredentialsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the layout is inflated detached, and the caller must attach the
    // returned root.
    return ViewDataBinding.<ManageCredentialsFragmentBinding>inflateInternal(inflater, R.layout.manage_credentials_fragment, null, false, component);
  }

  public static ManageCredentialsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManageCredentialsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a manage_credentials_fragment layout.
    return (ManageCredentialsFragmentBinding)bind(component, view, R.layout.manage_credentials_fragment);
  }
}
