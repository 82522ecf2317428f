/*
 * Plain view binding for the job location item: a LinearLayout root holding one TextView, which is
 * found by id when bound.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class JobLocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jobTypeTextview;

  private JobLocationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView jobTypeTextview) {
    this.rootView = rootView;
    this.jobTypeTextview = jobTypeTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so bind runs on the new view itself. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.job_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobLocationItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block means the lookup failed, and id still holds the missing view's id
    // for the error.
    missingId: {
      id = R.id.job_type_textview;
      TextView jobTypeTextview = ViewBindings.findChildViewById(rootView, id);
      if (jobTypeTextview == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new JobLocationItemBinding((LinearLayout) rootView, jobTypeTextview);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
