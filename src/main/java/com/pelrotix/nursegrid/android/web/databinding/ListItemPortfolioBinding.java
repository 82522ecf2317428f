/*
 * Holds the views of one portfolio list row whose root is a FrameLayout. It binds ten child views
 * found by id (two images, five text views, a RelativeLayout, a LinearLayout and a plain separator
 * View) and exposes the root a second time as listItemLayout. Both inflate overloads create the
 * row from its layout and pass it to bind. bind resolves the children in a fixed order and stops
 * at the first one that is absent. Every field is final and non-null once built, so callers set
 * text and images directly on the fields.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class ListItemPortfolioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView certificationLogo;

  @NonNull
  public final TextView expiredText;

  @NonNull
  public final TextView expiryDateText;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final RelativeLayout layout;

  /**
   * This is the same object as rootView: bind casts the root instead of searching for it.
   */
  @NonNull
  public final FrameLayout listItemLayout;

  @NonNull
  public final TextView portfolioAcronym;

  @NonNull
  public final TextView portfolioAddress;

  @NonNull
  public final TextView portfolioName;

  @NonNull
  public final LinearLayout portfoliosLayout;

  @NonNull
  public final View viewSeparator;

  private ListItemPortfolioBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView certificationLogo, @NonNull TextView expiredText,
      @NonNull TextView expiryDateText, @NonNull ImageView iconArrow,
      @NonNull RelativeLayout layout, @NonNull FrameLayout listItemLayout,
      @NonNull TextView portfolioAcronym, @NonNull TextView portfolioAddress,
      @NonNull TextView portfolioName, @NonNull LinearLayout portfoliosLayout,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.certificationLogo = certificationLogo;
    this.expiredText = expiredText;
    this.expiryDateText = expiryDateText;
    this.iconArrow = iconArrow;
    this.layout = layout;
    this.listItemLayout = listItemLayout;
    this.portfolioAcronym = portfolioAcronym;
    this.portfolioAddress = portfolioAddress;
    this.portfolioName = portfolioName;
    this.portfoliosLayout = portfoliosLayout;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row with no parent for layout params. The caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately just below, so
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPortfolioBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the resource
    // id that failed to resolve, and the message below can name it.
    int id;
    // Each lookup stores its id before searching and breaks out on null. For example, if
    // certification_logo and expired_text are found but expiry_date_text is not, control leaves at
    // the third check with id set to R.id.expiry_date_text, and the later lookups never run.
    missingId: {
      id = R.id.certification_logo;
      ImageView certificationLogo = ViewBindings.findChildViewById(rootView, id);
      if (certificationLogo == null) {
        break missingId;
      }

      id = R.id.expired_text;
      TextView expiredText = ViewBindings.findChildViewById(rootView, id);
      if (expiredText == null) {
        break missingId;
      }

      id = R.id.expiry_date_text;
      TextView expiryDateText = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateText == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // This cast comes after five lookups, so a missing earlier id is reported before a root of
      // the wrong type raises ClassCastException.
      FrameLayout listItemLayout = (FrameLayout) rootView;

      id = R.id.portfolio_acronym;
      TextView portfolioAcronym = ViewBindings.findChildViewById(rootView, id);
      if (portfolioAcronym == null) {
        break missingId;
      }

      id = R.id.portfolio_address;
      TextView portfolioAddress = ViewBindings.findChildViewById(rootView, id);
      if (portfolioAddress == null) {
        break missingId;
      }

      id = R.id.portfolio_name;
      TextView portfolioName = ViewBindings.findChildViewById(rootView, id);
      if (portfolioName == null) {
        break missingId;
      }

      id = R.id.portfolios_layout;
      LinearLayout portfoliosLayout = ViewBindings.findChildViewById(rootView, id);
      if (portfoliosLayout == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ListItemPortfolioBinding((FrameLayout) rootView, certificationLogo, expiredText,
          expiryDateText, iconArrow, layout, listItemLayout, portfolioAcronym, portfolioAddress,
          portfolioName, portfoliosLayout, viewSeparator);
    }
    // getResourceName returns a package:type/entry string, so a missing view_separator yields a
    // message ending in id/view_separator. Failure is signalled by this exception, never by a null
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
