/*
 * Holds typed references to the views of colleague_filter_layout. These cover the worksite
 * RecyclerView, the colleague and worksite Switch toggles, their labels and messages, two
 * FrameLayout containers, and the binding of the included toolbar. Instances come only from the
 * static inflate and bind factories. Those factories pass the layout id and a binding component to
 * the ViewDataBinding runtime and cast the result to this type. References are fixed at
 * construction, and every field is marked NonNull.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;

public abstract class ColleagueFilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView allWorksites;

  @NonNull
  public final TextView allWorksitesMessage;

  @NonNull
  public final FrameLayout colleagueFrameLayout;

  @NonNull
  public final TextView colleaguesLabel;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView noColleagueMessage;

  @NonNull
  public final Switch onlyColleagueToggle;

  @NonNull
  public final RecyclerView recyclerViewWorksites;

  @NonNull
  public final TextView title;

  @NonNull
  public final Switch toggleWorksite;

  /**
   * This field is a full binding for the included toolbar layout rather than a single view. The
   * toolbar's views are reached through its own fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final TextView worksitesLabel;

  /**
   * Stores the views located in the tree. _localFieldCount sizes the base class's observer slots;
   * ColleagueFilterLayoutBindingImpl sets it to one so the included toolbar binding can be
   * watched.
   */
  protected ColleagueFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allWorksites, TextView allWorksitesMessage, FrameLayout colleagueFrameLayout,
      TextView colleaguesLabel, FrameLayout frameLayout, TextView noColleagueMessage,
      Switch onlyColleagueToggle, RecyclerView recyclerViewWorksites, TextView title,
      Switch toggleWorksite, ToolbarLayoutBinding toolbarLayout, TextView worksitesLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allWorksites = allWorksites;
    this.allWorksitesMessage = allWorksitesMessage;
    this.colleagueFrameLayout = colleagueFrameLayout;
    this.colleaguesLabel = colleaguesLabel;
    this.frameLayout = frameLayout;
    this.noColleagueMessage = noColleagueMessage;
    this.onlyColleagueToggle = onlyColleagueToggle;
    this.recyclerViewWorksites = recyclerViewWorksites;
    this.title = title;
    this.toggleWorksite = toggleWorksite;
    this.toolbarLayout = toolbarLayout;
    this.worksitesLabel = worksitesLabel;
  }

  /**
   * Inflates into the parent using the default component. When attachToRoot is false, the parent
   * only supplies layout params.
   */
  @NonNull
  public static ColleagueFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates colleague_filter_layout through inflateInternal with the given component, which also
   * produces the included toolbar's binding.
   */
  @NonNull
  @Deprecated
  public static ColleagueFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ColleagueFilterLayoutBinding>inflateInternal(inflater, R.layout.colleague_filter_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ColleagueFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The null parent and false attach flag are fixed here, so the root is inflated detached.
   */
  @NonNull
  @Deprecated
  public static ColleagueFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ColleagueFilterLayoutBinding>inflateInternal(inflater, R.layout.colleague_filter_layout, null, false, component);
  }

  /**
   * Wraps a view that is already the root of colleague_filter_layout, using the default component.
   */
  @NonNull
  public static ColleagueFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ColleagueFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ColleagueFilterLayoutBinding)bind(component, view, R.layout.colleague_filter_layout);
  }
}
