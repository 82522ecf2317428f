/*
 * Connects the icon_directions view to StaffPoolDetailsActivity.directionsIntent and undoes that
 * on unbind. The one-argument constructor searches the activity's whole window; the two-argument
 * one searches any given root. findRequiredView throws, naming directionsIntent, if the id is
 * missing under that root.
 */
package com.pelrotix.nursegrid.android.web.ui.staff_pool_details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrotix.nursegrid.android.web.R;

/**
 * The binding ButterKnife.bind(StaffPoolDetailsActivity) looks up by name: it joins the
 * {@code @OnClick} handler directionsIntent to icon_directions of activity_staff_pool_detail, as
 * butterknife-compiler generates it.
 */
public class StaffPoolDetailsActivity_ViewBinding implements Unbinder {
  private StaffPoolDetailsActivity target;

  private View view7f1101b1;

  @UiThread
  public StaffPoolDetailsActivity_ViewBinding(StaffPoolDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffPoolDetailsActivity_ViewBinding(final StaffPoolDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.icon_directions, "method 'directionsIntent'");
    view7f1101b1 = view;
    // The debouncing listener ignores further clicks until its reset has run on the main thread,
    // so a quick double tap calls directionsIntent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.directionsIntent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws. Clearing the listener stops the view from reaching the activity
    // after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f1101b1.setOnClickListener(null);
    view7f1101b1 = null;
  }
}
