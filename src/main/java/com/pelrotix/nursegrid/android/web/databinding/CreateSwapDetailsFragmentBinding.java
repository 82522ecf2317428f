/*
 * Declares the typed view holder for the create_swap_details_fragment layout. Views that carry ids
 * are exposed as final fields, and the screen's CreateSwapDetailsViewModel is held in a bindable
 * field. Static factories either inflate the layout or attach to a view that is already inflated.
 * The subclass CreateSwapDetailsFragmentBindingImpl fills these fields from the scanned view tree
 * and implements setViewModel to push view-model values into the views.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.swap.CreateSwapDetailsViewModel;

@SuppressLint("RestrictedApi")
public abstract class CreateSwapDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton dayShiftRbtn;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RadioButton nightShiftRbtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView shiftDate;

  @NonNull
  public final TextView shiftEndDate;

  @NonNull
  public final TextView shiftStartDate;

  @NonNull
  public final LinearLayout swaoDetailsLl;

  @NonNull
  public final TextView textShiftWorksite;

  @NonNull
  public final TextView userShiftDay;

  /**
   * Written only by the subclass's setViewModel. While it is null, every bound text view is given
   * null text and clicks do nothing.
   */
  @Bindable
  protected CreateSwapDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class reserves. The subclass
   * passes 6, one per LiveData it watches.
   */
  protected CreateSwapDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton dayShiftRbtn, FrameLayout fragmentContainer,
      RadioButton nightShiftRbtn, ScrollView scrollView, TextView shiftDate,
      TextView shiftEndDate, TextView shiftStartDate, LinearLayout swaoDetailsLl,
      TextView textShiftWorksite, TextView userShiftDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayShiftRbtn = dayShiftRbtn;
    this.fragmentContainer = fragmentContainer;
    this.nightShiftRbtn = nightShiftRbtn;
    this.scrollView = scrollView;
    this.shiftDate = shiftDate;
    this.shiftEndDate = shiftEndDate;
    this.shiftStartDate = shiftStartDate;
    this.swaoDetailsLl = swaoDetailsLl;
    this.textShiftWorksite = textShiftWorksite;
    this.userShiftDay = userShiftDay;
  }

  public abstract void setViewModel(@Nullable CreateSwapDetailsViewModel viewModel);

  @Nullable
  public CreateSwapDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CreateSwapDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component. The layout is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateSwapDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.create_swap_details_fragment and returns the binding
    // created for it, typed as this class.
    return ViewDataBinding.<CreateSwapDetailsFragmentBinding>inflateInternal(inflater, R.layout.create_swap_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CreateSwapDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateSwapDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached, so no container's layout params are applied
    // to its root.
    return ViewDataBinding.<CreateSwapDetailsFragmentBinding>inflateInternal(inflater, R.layout.create_swap_details_fragment, null, false, component);
  }

  public static CreateSwapDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateSwapDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from create_swap_details_fragment, because the lookup is keyed on that
    // layout id.
    return (CreateSwapDetailsFragmentBinding)bind(component, view, R.layout.create_swap_details_fragment);
  }
}
