/*
 * Holds typed references to the views of the view_play_sound_layout resource. These are a progress
 * container, a play indicator image, a sound progress bar, a duration text and a placeholder view.
 * The inflate overloads inflate the layout, optionally attach it, then hand the root to bind. bind
 * resolves all five children by ID in field order and builds the instance only when every one is
 * found. Otherwise it throws a NullPointerException naming the first missing field.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ViewPlaySoundLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flytPb;

  @NonNull
  public final ImageView ivPlayIndicator;

  @NonNull
  public final ProgressBar pbSoundProgress;

  @NonNull
  public final TextView tvDuration;

  /**
   * Resolved as a plain View; nothing beyond its ID is required of it.
   */
  @NonNull
  public final View viewPlaceHolder;

  private ViewPlaySoundLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flytPb, @NonNull ImageView ivPlayIndicator,
      @NonNull ProgressBar pbSoundProgress, @NonNull TextView tvDuration,
      @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.flytPb = flytPb;
    this.ivPlayIndicator = ivPlayIndicator;
    this.pbSoundProgress = pbSoundProgress;
    this.tvDuration = tvDuration;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlaySoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlaySoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by the addView below, which
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.view_play_sound_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlaySoundLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run flytPb, ivPlayIndicator, pbSoundProgress, tvDuration, viewPlaceHolder. For
    // example, if pb_sound_progress and tv_duration are both missing, the message names
    // pbSoundProgress only, since the break skips the remaining checks.
    missingId: {
      FrameLayout flytPb = rootView.findViewById(R.id.flyt_pb);
      if (flytPb == null) {
        missingId = "flytPb";
        break missingId;
      }

      ImageView ivPlayIndicator = rootView.findViewById(R.id.iv_play_indicator);
      if (ivPlayIndicator == null) {
        missingId = "ivPlayIndicator";
        break missingId;
      }

      // Declared as ProgressBar, so a view with this ID of an unrelated type fails here with
      // ClassCastException rather than reporting a missing ID.
      ProgressBar pbSoundProgress = rootView.findViewById(R.id.pb_sound_progress);
      if (pbSoundProgress == null) {
        missingId = "pbSoundProgress";
        break missingId;
      }

      TextView tvDuration = rootView.findViewById(R.id.tv_duration);
      if (tvDuration == null) {
        missingId = "tvDuration";
        break missingId;
      }

      View viewPlaceHolder = rootView.findViewById(R.id.view_place_holder);
      if (viewPlaceHolder == null) {
        missingId = "viewPlaceHolder";
        break missingId;
      }

      // The given root must be a RelativeLayout for this cast.
      return new ViewPlaySoundLayoutBinding((RelativeLayout) rootView, flytPb, ivPlayIndicator,
          pbSoundProgress, tvDuration, viewPlaceHolder);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
