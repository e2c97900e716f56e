/*
 * Binds the act_video_player layout's video view, seek bar, play and back images, time texts,
 * progress bars and their containers to typed final fields. Both inflate overloads end in bind,
 * which checks twenty-one child ids in a fixed order. bind throws a NullPointerException naming
 * the first id it cannot find. The private constructor runs only after every lookup succeeds, so
 * no field is ever null, and the root must be a RelativeLayout because bind casts it.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.ijk.widget.VideoView;

public final class ActVideoPlayerBinding implements ViewBinding {
  /**
   * The layout's top view as cast in bind; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Found under R.id.buffering_indicator. The buffering views (buffering_*) and the loading views
   * (rl_loading_container, pb_loading_progress, tv_loading_msg) are distinct ids, each bound to
   * its own field.
   */
  @NonNull
  public final LinearLayout bufferingIndicator;

  @NonNull
  public final TextView bufferingMsgText;

  @NonNull
  public final ProgressBar bufferingProgress;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView durationArrow;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView playIcon;

  /**
   * A second ProgressBar, separate from bufferingProgress; it comes from pb_loading_progress.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RelativeLayout durationContainer;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Found under the id spelled tv_advanve_time; the failure name in bind keeps that spelling
   * (tvAdvanveTime).
   */
  @NonNull
  public final TextView advanceTimeText;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView loadingMsgText;

  @NonNull
  public final TextView surplusTimeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalTimeText;

  /**
   * Declared as the VideoView of the project's ijk widget package, not android.widget.VideoView,
   * so the view at vv_videoview must be that class for bind's typed assignment to succeed.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Arguments bind by position and many share a type: seven TextViews, five RelativeLayouts
   * besides root, and four ImageViews. bind must pass them in exactly this order; swapping two of
   * one type still compiles but fills the wrong fields.
   */
  private ActVideoPlayerBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout bufferingIndicator, @NonNull TextView bufferingMsgText,
      @NonNull ProgressBar bufferingProgress, @NonNull ImageView backButton,
      @NonNull ImageView durationArrow, @NonNull ImageView playButton,
      @NonNull ImageView playIcon, @NonNull ProgressBar loadingProgress,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout containerLayout,
      @NonNull RelativeLayout durationContainer, @NonNull RelativeLayout loadingContainer,
      @NonNull RelativeLayout topLayout, @NonNull SeekBar seekBar, @NonNull TextView advanceTimeText,
      @NonNull TextView currentTimeText, @NonNull TextView loadingMsgText,
      @NonNull TextView surplusTimeText, @NonNull TextView titleText,
      @NonNull TextView totalTimeText, @NonNull VideoView videoView) {
    this.root = root;
    this.bufferingIndicator = bufferingIndicator;
    this.bufferingMsgText = bufferingMsgText;
    this.bufferingProgress = bufferingProgress;
    this.backButton = backButton;
    this.durationArrow = durationArrow;
    this.playButton = playButton;
    this.playIcon = playIcon;
    this.loadingProgress = loadingProgress;
    this.bottomLayout = bottomLayout;
    this.containerLayout = containerLayout;
    this.durationContainer = durationContainer;
    this.loadingContainer = loadingContainer;
    this.topLayout = topLayout;
    this.seekBar = seekBar;
    this.advanceTimeText = advanceTimeText;
    this.currentTimeText = currentTimeText;
    this.loadingMsgText = loadingMsgText;
    this.surplusTimeText = surplusTimeText;
    this.titleText = titleText;
    this.totalTimeText = totalTimeText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to the constructor, typed as RelativeLayout rather than View.
    return root;
  }

  @NonNull
  public static ActVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, because true would make inflate return the
    // parent and bind must start from the layout's own root. The parent is passed only for its
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.act_video_player, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Labelled block: a lookup that returns null records its name and breaks to the throw after
    // the block, so the lookups after it never run. The return inside the block is reached only
    // when none fails.
    missingId: {
      id = R.id.buffering_indicator;
      // findViewById searches rootView and everything beneath it, and the typed local casts the
      // result.
      LinearLayout bufferingIndicator = rootView.findViewById(id);
      if (bufferingIndicator == null) {
        missingId = "bufferingIndicator";
        break missingId;
      }

      id = R.id.buffering_msg;
      TextView bufferingMsgText = rootView.findViewById(id);
      if (bufferingMsgText == null) {
        missingId = "bufferingMsg";
        break missingId;
      }

      id = R.id.buffering_progress;
      ProgressBar bufferingProgress = rootView.findViewById(id);
      if (bufferingProgress == null) {
        missingId = "bufferingProgress";
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        missingId = "ivBack";
        break missingId;
      }

      id = R.id.iv_duration_arrow;
      ImageView durationArrow = rootView.findViewById(id);
      if (durationArrow == null) {
        missingId = "ivDurationArrow";
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        missingId = "ivPlay";
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        missingId = "ivPlayIcon";
        break missingId;
      }

      id = R.id.pb_loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        missingId = "pbLoadingProgress";
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        missingId = "rlBottom";
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        missingId = "rlContainer";
        break missingId;
      }

      id = R.id.rl_duration_container;
      RelativeLayout durationContainer = rootView.findViewById(id);
      if (durationContainer == null) {
        missingId = "rlDurationContainer";
        break missingId;
      }

      id = R.id.rl_loading_container;
      RelativeLayout loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        missingId = "rlLoadingContainer";
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        missingId = "rlTop";
        break missingId;
      }

      // Example: if sb_seekbar is absent, the first thirteen lookups succeed, this one records
      // sbSeekbar, and the message reads "Missing required view with ID: sbSeekbar".
      id = R.id.sb_seekbar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        missingId = "sbSeekbar";
        break missingId;
      }

      id = R.id.tv_advanve_time;
      TextView advanceTimeText = rootView.findViewById(id);
      if (advanceTimeText == null) {
        missingId = "tvAdvanveTime";
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView currentTimeText = rootView.findViewById(id);
      if (currentTimeText == null) {
        missingId = "tvCurrentTime";
        break missingId;
      }

      id = R.id.tv_loading_msg;
      TextView loadingMsgText = rootView.findViewById(id);
      if (loadingMsgText == null) {
        missingId = "tvLoadingMsg";
        break missingId;
      }

      id = R.id.tv_surplus_time;
      TextView surplusTimeText = rootView.findViewById(id);
      if (surplusTimeText == null) {
        missingId = "tvSurplusTime";
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        missingId = "tvTitle";
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView totalTimeText = rootView.findViewById(id);
      if (totalTimeText == null) {
        missingId = "tvTotalTime";
        break missingId;
      }

      // The same id name vv_videoview is looked up in the video detail layout too. That causes no
      // clash, because each bind searches only under its own rootView.
      id = R.id.vv_videoview;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        missingId = "vvVideoview";
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new ActVideoPlayerBinding((RelativeLayout) rootView, bufferingIndicator,
          bufferingMsgText, bufferingProgress, backButton, durationArrow, playButton, playIcon,
          loadingProgress, bottomLayout, containerLayout, durationContainer, loadingContainer,
          topLayout, seekBar, advanceTimeText, currentTimeText, loadingMsgText, surplusTimeText,
          titleText, totalTimeText, videoView);
    }
    // Reached only by a break, so missingId is set; the message is the fixed prefix plus that
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
