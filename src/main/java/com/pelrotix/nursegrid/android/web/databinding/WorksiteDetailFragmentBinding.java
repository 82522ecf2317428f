/*
 * Abstract data-binding base for the worksite detail screen. It holds the screen's views, among
 * them a fragment container for the colleagues header, a colors recycler view and text views for
 * hospital, department, position and subscription. It also holds a bindable
 * `WorksiteDetailsViewModel` reference. Static `inflate` and `bind` overloads pass the layout id
 * to ViewDataBinding, which returns the concrete subclass. That subclass supplies the view
 * references through the protected constructor and implements `setWorksiteViewModel`.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.worksite_detail.WorksiteDetailsViewModel;

public abstract class WorksiteDetailFragmentBinding extends ViewDataBinding {
  /**
   * A container view that hosts a fragment instead of plain child views.
   */
  @NonNull
  public final FragmentContainerView colleaguesHeaderFragment;

  @NonNull
  public final Button deleteWorksiteButton;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout joinWorksiteBtn;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final ImageView lockWorkplace;

  @NonNull
  public final LinearLayout lockedLayout;

  @NonNull
  public final ImageView mapPin;

  @NonNull
  public final View positionSeparator;

  @NonNull
  public final ImageView responseStatusIcon;

  @NonNull
  public final TextView statusButtonText;

  @NonNull
  public final View viewHolder;

  @NonNull
  public final LinearLayout worksiteAddress;

  @NonNull
  public final TextView worksiteColorHeader;

  @NonNull
  public final View worksiteColorSeparator;

  @NonNull
  public final RecyclerView worksiteColorsRecyclerview;

  @NonNull
  public final TextView worksiteDepartmentName;

  @NonNull
  public final ConstraintLayout worksiteDetailsLl;

  @NonNull
  public final TextView worksiteEmploymentHeader;

  @NonNull
  public final TextView worksiteHospitalName;

  @NonNull
  public final TextView worksitePosition;

  @NonNull
  public final TextView worksitePositionHeader;

  @NonNull
  public final TextView worksiteSubscription;

  /**
   * Protected so the subclass setter can assign it; it is null until a view model is set.
   */
  @Bindable
  protected WorksiteDetailsViewModel mWorksiteViewModel;

  /**
   * Receives views the subclass has already resolved; the parameters are in alphabetical order of
   * field name, and each one is stored unchanged.
   */
  protected WorksiteDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView colleaguesHeaderFragment, Button deleteWorksiteButton, View divider,
      View dividerBottom, LinearLayout joinWorksiteBtn, View lineSeparator, ImageView lockWorkplace,
      LinearLayout lockedLayout, ImageView mapPin, View positionSeparator,
      ImageView responseStatusIcon, TextView statusButtonText, View viewHolder,
      LinearLayout worksiteAddress, TextView worksiteColorHeader, View worksiteColorSeparator,
      RecyclerView worksiteColorsRecyclerview, TextView worksiteDepartmentName,
      ConstraintLayout worksiteDetailsLl, TextView worksiteEmploymentHeader,
      TextView worksiteHospitalName, TextView worksitePosition, TextView worksitePositionHeader,
      TextView worksiteSubscription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colleaguesHeaderFragment = colleaguesHeaderFragment;
    this.deleteWorksiteButton = deleteWorksiteButton;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.joinWorksiteBtn = joinWorksiteBtn;
    this.lineSeparator = lineSeparator;
    this.lockWorkplace = lockWorkplace;
    this.lockedLayout = lockedLayout;
    this.mapPin = mapPin;
    this.positionSeparator = positionSeparator;
    this.responseStatusIcon = responseStatusIcon;
    this.statusButtonText = statusButtonText;
    this.viewHolder = viewHolder;
    this.worksiteAddress = worksiteAddress;
    this.worksiteColorHeader = worksiteColorHeader;
    this.worksiteColorSeparator = worksiteColorSeparator;
    this.worksiteColorsRecyclerview = worksiteColorsRecyclerview;
    this.worksiteDepartmentName = worksiteDepartmentName;
    this.worksiteDetailsLl = worksiteDetailsLl;
    this.worksiteEmploymentHeader = worksiteEmploymentHeader;
    this.worksiteHospitalName = worksiteHospitalName;
    this.worksitePosition = worksitePosition;
    this.worksitePositionHeader = worksitePositionHeader;
    this.worksiteSubscription = worksiteSubscription;
  }

  /**
   * Implemented by the concrete subclass; `getWorksiteViewModel` reads `mWorksiteViewModel`, so it
   * reflects a value only once the implementation stores it there.
   */
  public abstract void setWorksiteViewModel(@Nullable WorksiteDetailsViewModel worksiteViewModel);

  @Nullable
  public WorksiteDetailsViewModel getWorksiteViewModel() {
    // Returns null if no view model has been set yet.
    return mWorksiteViewModel;
  }

  @NonNull
  public static WorksiteDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorksiteDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` picks the binding class registered for the `worksite_detail_fragment`
    // layout.
    return ViewDataBinding.<WorksiteDetailFragmentBinding>inflateInternal(inflater, R.layout.worksite_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WorksiteDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, again using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorksiteDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach leaves the inflated root detached and without parent layout
    // params.
    return ViewDataBinding.<WorksiteDetailFragmentBinding>inflateInternal(inflater, R.layout.worksite_detail_fragment, null, false, component);
  }

  public static WorksiteDetailFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorksiteDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass returns a ViewDataBinding chosen by the layout id, so the result is cast to
    // this type.
    return (WorksiteDetailFragmentBinding)bind(component, view, R.layout.worksite_detail_fragment);
  }
}
