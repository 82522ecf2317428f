/*
 * Builds the binding that ButterKnife.bind(MultipleEventsActivity) uses. Its constructors fill the
 * activity's toolbar, title and list fields from the window's views. unbind() sets the fields back
 * to null and can be called only once, because the cleared target marks the binding as spent.
 */
package com.pelrotix.nursegrid.android.web.ui.multiple_events;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrotix.nursegrid.android.web.R;

/**
 * The binding ButterKnife.bind(MultipleEventsActivity) looks up by name: it fills the three
 * {@code @BindView} fields from activity_multiple_events, as butterknife-compiler generates it.
 */
public class MultipleEventsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null means the bindings were already cleared.
   */
  private MultipleEventsActivity target;

  @UiThread
  public MultipleEventsActivity_ViewBinding(MultipleEventsActivity target) {
    // The decor view is the root of the whole window, so the ids can be found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultipleEventsActivity_ViewBinding(MultipleEventsActivity target, View source) {
    this.target = target;

    // Throws with this field description if the id is missing or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_multiple_events, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleEventsActivity target = this.target;
    // A second call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mRecyclerView = null;
  }
}
