/*
 * Binds a header row about a colleague, holding five required child views under a LinearLayout
 * root. inflate inflates the layout and forwards the view to bind, which callers can also invoke
 * directly. bind looks up the children in a fixed order and throws a NullPointerException naming
 * the first absent view, so a returned binding never holds a null field. Both iconColleague and
 * iconPlaceholder must exist in the layout for binding to succeed.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemHeaderColleagueBinding implements ViewBinding {
  /**
   * The header's outer container, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addColleagueImage;

  @NonNull
  public final TextView firstLetter;

  @NonNull
  public final CircleImageView iconColleague;

  @NonNull
  public final CircleImageView iconPlaceholder;

  @NonNull
  public final TextView textColleagueName;

  /**
   * Private, so the only route to an instance is bind, which has validated all five views.
   */
  private ListItemHeaderColleagueBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addColleagueImage, @NonNull TextView firstLetter,
      @NonNull CircleImageView iconColleague, @NonNull CircleImageView iconPlaceholder,
      @NonNull TextView textColleagueName) {
    this.rootView = rootView;
    this.addColleagueImage = addColleagueImage;
    this.firstLetter = firstLetter;
    this.iconColleague = iconColleague;
    this.iconPlaceholder = iconPlaceholder;
    this.textColleagueName = textColleagueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHeaderColleagueBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the header is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHeaderColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply while the inflater still returns the header
    // itself. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_item_header_colleague, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeaderColleagueBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Leaving this block by break goes to the error path with id set to the missing view. For
    // example, if icon_placeholder is absent, three lookups pass and the exception names
    // icon_placeholder.
    missingId: {
      id = R.id.add_colleague_image;
      ImageView addColleagueImage = ViewBindings.findChildViewById(rootView, id);
      if (addColleagueImage == null) {
        break missingId;
      }

      id = R.id.first_letter;
      TextView firstLetter = ViewBindings.findChildViewById(rootView, id);
      if (firstLetter == null) {
        break missingId;
      }

      id = R.id.icon_colleague;
      CircleImageView iconColleague = ViewBindings.findChildViewById(rootView, id);
      if (iconColleague == null) {
        break missingId;
      }

      id = R.id.icon_placeholder;
      CircleImageView iconPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (iconPlaceholder == null) {
        break missingId;
      }

      id = R.id.text_colleague_name;
      TextView textColleagueName = ViewBindings.findChildViewById(rootView, id);
      if (textColleagueName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds. Another root type throws
      // ClassCastException here.
      return new ListItemHeaderColleagueBinding((LinearLayout) rootView, addColleagueImage,
          firstLetter, iconColleague, iconPlaceholder, textColleagueName);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
