/*
 * View binding for the emotions_rate_intensity_view layout: a CardView root containing an icon, a
 * title name, a title-details container, an intensity text, a seek bar and the seek bar's
 * container. bind looks up the six children in a fixed order. The first missing child ends the
 * lookup with a NullPointerException that names its resource. The root is cast to CardView and is
 * also exposed as emotionRateIntensityCardView.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class EmotionsRateIntensityViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView emotionIconView;

  @NonNull
  public final TextView emotionRateIntensity;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final CardView emotionRateIntensityCardView;

  @NonNull
  public final RelativeLayout emotionTitleDetails;

  @NonNull
  public final TextView emotionTitleName;

  @NonNull
  public final SeekBar rateIntensitySeekBar;

  @NonNull
  public final RelativeLayout seekBarLayout;

  private EmotionsRateIntensityViewBinding(@NonNull CardView rootView,
      @NonNull ImageView emotionIconView, @NonNull TextView emotionRateIntensity,
      @NonNull CardView emotionRateIntensityCardView,
      @NonNull RelativeLayout emotionTitleDetails, @NonNull TextView emotionTitleName,
      @NonNull SeekBar rateIntensitySeekBar, @NonNull RelativeLayout seekBarLayout) {
    this.rootView = rootView;
    this.emotionIconView = emotionIconView;
    this.emotionRateIntensity = emotionRateIntensity;
    this.emotionRateIntensityCardView = emotionRateIntensityCardView;
    this.emotionTitleDetails = emotionTitleDetails;
    this.emotionTitleName = emotionTitleName;
    this.rateIntensitySeekBar = rateIntensitySeekBar;
    this.seekBarLayout = seekBarLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionsRateIntensityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionsRateIntensityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent supplies only layout parameters; the view is
    // added to the parent below when requested.
    View root = inflater.inflate(R.layout.emotions_rate_intensity_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionsRateIntensityViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error names the child that failed. Example: if
    // emotion_title_name is missing, the icon, intensity and details lookups succeed, id becomes
    // R.id.emotion_title_name, the break leaves the block, and the message names that resource.
    missingId: {
      id = R.id.emotion_icon_view;
      ImageView emotionIconView = ViewBindings.findChildViewById(rootView, id);
      if (emotionIconView == null) {
        break missingId;
      }

      id = R.id.emotion_rate_intensity;
      TextView emotionRateIntensity = ViewBindings.findChildViewById(rootView, id);
      if (emotionRateIntensity == null) {
        break missingId;
      }

      // Cast without a lookup: a non-CardView root throws ClassCastException instead of the
      // missing-view error.
      CardView emotionRateIntensityCardView = (CardView) rootView;

      id = R.id.emotion_title_details;
      RelativeLayout emotionTitleDetails = ViewBindings.findChildViewById(rootView, id);
      if (emotionTitleDetails == null) {
        break missingId;
      }

      id = R.id.emotion_title_name;
      TextView emotionTitleName = ViewBindings.findChildViewById(rootView, id);
      if (emotionTitleName == null) {
        break missingId;
      }

      id = R.id.rate_intensity_seek_bar;
      SeekBar rateIntensitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rateIntensitySeekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_layout;
      RelativeLayout seekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      return new EmotionsRateIntensityViewBinding((CardView) rootView, emotionIconView,
          emotionRateIntensity, emotionRateIntensityCardView, emotionTitleDetails, emotionTitleName,
          rateIntensitySeekBar, seekBarLayout);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
