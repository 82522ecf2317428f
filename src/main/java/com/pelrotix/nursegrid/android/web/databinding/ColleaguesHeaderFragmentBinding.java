/*
 * Provides typed references to the header of a colleagues list: a header container and label, a
 * loading group with a round image and two labels, and a list of who is working. Callers get an
 * instance from inflate, which builds the colleagues_header_fragment tree, or from bind, which
 * wraps one that already exists. In either case the data binding library picks the concrete class
 * and passes the seven views to the protected constructor.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract; ColleaguesHeaderFragmentBindingImpl resolves the views and calls the constructor,
 * after which no field changes.
 */
public abstract class ColleaguesHeaderFragmentBinding extends ViewDataBinding {
  /**
   * In the subclass this is slot 0, the layout root, so it is the same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout colleagueHeaderLayout;

  @NonNull
  public final TextView colleagueHeaderText;

  /**
   * CircleImageView is an ImageView from the hdodenhof circleimageview library that draws its
   * image clipped to a circle.
   */
  @NonNull
  public final CircleImageView iconColleagueLoading;

  @NonNull
  public final TextView loadingLabel;

  /**
   * A separate view from loadingLabel, with its own id in the layout; both sit among the loading
   * views.
   */
  @NonNull
  public final TextView loadingLabelColleagueHeader;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final RecyclerView whosWorkingRecyclerview;

  protected ColleaguesHeaderFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout colleagueHeaderLayout, TextView colleagueHeaderText,
      CircleImageView iconColleagueLoading, TextView loadingLabel,
      TextView loadingLabelColleagueHeader, LinearLayout loadingView,
      RecyclerView whosWorkingRecyclerview) {
    // The local field count goes to ViewDataBinding; the subclass passes 0 because it observes
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.colleagueHeaderLayout = colleagueHeaderLayout;
    this.colleagueHeaderText = colleagueHeaderText;
    this.iconColleagueLoading = iconColleagueLoading;
    this.loadingLabel = loadingLabel;
    this.loadingLabelColleagueHeader = loadingLabelColleagueHeader;
    this.loadingView = loadingView;
    this.whosWorkingRecyclerview = whosWorkingRecyclerview;
  }

  @NonNull
  public static ColleaguesHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; when attachToRoot is true the header is added to
    // root as it is inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColleaguesHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.colleagues_header_fragment through DataBindingUtil and
    // returns the binding it made for that tree.
    return ViewDataBinding.<ColleaguesHeaderFragmentBinding>inflateInternal(inflater, R.layout.colleagues_header_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ColleaguesHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColleaguesHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the tree is detached and has no parent layout params.
    return ViewDataBinding.<ColleaguesHeaderFragmentBinding>inflateInternal(inflater, R.layout.colleagues_header_fragment, null, false, component);
  }

  public static ColleaguesHeaderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ColleaguesHeaderFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from colleagues_header_fragment; a view from
    // another layout yields a different binding class.
    return (ColleaguesHeaderFragmentBinding)bind(component, view, R.layout.colleagues_header_fragment);
  }
}
