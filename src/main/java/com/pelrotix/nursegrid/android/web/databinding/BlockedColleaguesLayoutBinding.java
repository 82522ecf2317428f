/*
 * Abstract base that exposes the blocked-colleagues list, its no-blocked-colleagues TextView and
 * the included toolbar binding, all set once by the constructor from the subclass. The static
 * methods create or attach the binding. The inflate overloads end in inflateInternal with
 * blocked_colleagues_layout, while bind looks up a binding for a view already inflated from that
 * layout.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pelrotix.nursegrid.android.web.R;

/**
 * Views of blocked_colleagues_layout: the toolbar, the list of blocked colleagues and the text
 * shown when there are none.
 */
public abstract class BlockedColleaguesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView blockedColleaguesRecyclerview;

  @NonNull
  public final TextView noBlockedColleagues;

  /**
   * This is a child binding, not a view; the subclass registers it so that its state follows this
   * binding's.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  /**
   * The view arguments come in the order this constructor lists them, and the subclass matches
   * that order when it unpacks its bindings array.
   */
  protected BlockedColleaguesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView blockedColleaguesRecyclerview, TextView noBlockedColleagues, ToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockedColleaguesRecyclerview = blockedColleaguesRecyclerview;
    this.noBlockedColleagues = noBlockedColleagues;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static BlockedColleaguesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlockedColleaguesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlockedColleaguesLayoutBinding>inflateInternal(inflater, R.layout.blocked_colleagues_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BlockedColleaguesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlockedColleaguesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller adds the returned root to a container
    // itself.
    return ViewDataBinding.<BlockedColleaguesLayoutBinding>inflateInternal(inflater, R.layout.blocked_colleagues_layout, null, false, component);
  }

  public static BlockedColleaguesLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlockedColleaguesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must be the root of blocked_colleagues_layout.
    return (BlockedColleaguesLayoutBinding)bind(component, view, R.layout.blocked_colleagues_layout);
  }
}
