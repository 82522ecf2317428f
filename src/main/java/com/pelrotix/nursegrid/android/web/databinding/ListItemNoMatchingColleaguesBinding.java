/*
 * Holds the views of a list row whose root is a single TextView, so the private root and the
 * public noMatchingColleagues field point to the same object. inflate builds the row from its
 * layout and passes it to bind, which only checks for null and casts the root.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrotix.nursegrid.android.web.R;

public final class ListItemNoMatchingColleaguesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView noMatchingColleagues;

  private ListItemNoMatchingColleaguesBinding(@NonNull TextView rootView,
      @NonNull TextView noMatchingColleagues) {
    this.rootView = rootView;
    this.noMatchingColleagues = noMatchingColleagues;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNoMatchingColleaguesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNoMatchingColleaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater uses the parent only for the root's layout params and leaves the
    // view detached, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_no_matching_colleagues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNoMatchingColleaguesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here; a root that is not a TextView fails this cast with
    // ClassCastException.
    TextView noMatchingColleagues = (TextView) rootView;

    return new ListItemNoMatchingColleaguesBinding((TextView) rootView, noMatchingColleagues);
  }
}
