package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

/**
 * A view Binding object class for the item_progress.xml layout file. The primary
 * function of this class is to hold references to valid views in the layout that
 * are tagged with an android:id attribute.
 */
public final class ItemProgressBinding implements ViewBinding {
  /**
   * The layout root is a ConstraintLayout. bind casts to it, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  private ItemProgressBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and initializes the View binding object associated with it
   * by assigning **null** to the root argument. The return type of this method would
   * be the type of the root layout element in the layout XML file.
   */
  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,  null, false);
  }

  /**
   * Inflates the layout and initializes the View binding object with specifying
   * the root view in the `inflate()` method. The return type of this method would
   * be the type of the root layout element in the layout XML file.
   */
  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent for layout params. Attaching is done by hand
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Initializes the View binding object with a compiled layout. The root argument
   * in this method should be a valid compiled layout otherwise this method will
   * crash. The return type of this method would be the type of the root layout
   * from the XML file.
   */
  @NonNull
  public static ItemProgressBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: break jumps to the error path with id still holding the view that was not
    // found.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ItemProgressBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, progressBar);
    }
    // getResourceName turns the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
