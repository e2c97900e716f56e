/*
 * Binds the video player controller layout, exposing twenty-one child views (ImageViews, a
 * ProgressBar, RelativeLayouts, a SeekBar and TextViews) under a RelativeLayout root. Either
 * inflate overload loads R.layout.videoplayer_controller and passes the root to bind. bind
 * resolves every ID in a fixed order and builds the binding only when all are present. Otherwise
 * it throws, naming the first missing ID. The binding stores references only, so callers read and
 * update the controller's views through its fields after inflation.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class VideoplayerControllerBinding implements ViewBinding {
  /**
   * This is the cast rootView itself. rlVideoplayerController is found separately by findViewById,
   * which also matches the root, so both fields point at one view if the root carries the ID
   * rl_videoplayer_controller.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Declared as ImageView, so the view with ID cb_expand_collapse must be an ImageView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView cbExpandCollapse;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDurationArrow;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivScreenLock;

  @NonNull
  public final ProgressBar pbLoadingProgress;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlDurationContainer;

  @NonNull
  public final RelativeLayout rlLoadingContainer;

  @NonNull
  public final RelativeLayout rlScreenLock;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlVideoplayerController;

  @NonNull
  public final SeekBar sbSeekbar;

  @NonNull
  public final TextView tvAdvanveTime;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvLoadingMsg;

  @NonNull
  public final TextView tvSurplusTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private, so construction goes through bind, which guarantees all twenty-two arguments, root
   * included, are non-null.
   */
  private VideoplayerControllerBinding(@NonNull RelativeLayout root,
      @NonNull ImageView cbExpandCollapse, @NonNull ImageView ivBack,
      @NonNull ImageView ivDurationArrow, @NonNull ImageView ivPlay, @NonNull ImageView ivPlayIcon,
      @NonNull ImageView ivScreenLock, @NonNull ProgressBar pbLoadingProgress,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlDurationContainer, @NonNull RelativeLayout rlLoadingContainer,
      @NonNull RelativeLayout rlScreenLock, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlVideoplayerController, @NonNull SeekBar sbSeekbar,
      @NonNull TextView tvAdvanveTime, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvLoadingMsg, @NonNull TextView tvSurplusTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalTime) {
    this.root = root;
    this.cbExpandCollapse = cbExpandCollapse;
    this.ivBack = ivBack;
    this.ivDurationArrow = ivDurationArrow;
    this.ivPlay = ivPlay;
    this.ivPlayIcon = ivPlayIcon;
    this.ivScreenLock = ivScreenLock;
    this.pbLoadingProgress = pbLoadingProgress;
    this.rlBottom = rlBottom;
    this.rlContainer = rlContainer;
    this.rlDurationContainer = rlDurationContainer;
    this.rlLoadingContainer = rlLoadingContainer;
    this.rlScreenLock = rlScreenLock;
    this.rlTop = rlTop;
    this.rlVideoplayerController = rlVideoplayerController;
    this.sbSeekbar = sbSeekbar;
    this.tvAdvanveTime = tvAdvanveTime;
    this.tvCurrentTime = tvCurrentTime;
    this.tvLoadingMsg = tvLoadingMsg;
    this.tvSurplusTime = tvSurplusTime;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoplayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-specific LayoutParams, and the caller must attach the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoplayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater size LayoutParams for
    // parent without adding the view. The following addView does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.videoplayer_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoplayerControllerBinding bind(@NonNull View rootView) {
    // A missing view records its name and leaves the block to throw below.
    String missingId;
    // Lookups follow field order, from cb_expand_collapse through tv_total_time. If a layout lacks
    // both iv_play and tv_title, the exception names only ivPlay, because it is checked fourth
    // while tv_title is checked twentieth. A view of the wrong type throws ClassCastException at
    // its assignment instead of reaching the null check.
    missingView: {
      ImageView cbExpandCollapse = rootView.findViewById(R.id.cb_expand_collapse);
      if (cbExpandCollapse == null) {
        missingId = "cbExpandCollapse";
        break missingView;
      }

      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        missingId = "ivBack";
        break missingView;
      }

      ImageView ivDurationArrow = rootView.findViewById(R.id.iv_duration_arrow);
      if (ivDurationArrow == null) {
        missingId = "ivDurationArrow";
        break missingView;
      }

      ImageView ivPlay = rootView.findViewById(R.id.iv_play);
      if (ivPlay == null) {
        missingId = "ivPlay";
        break missingView;
      }

      ImageView ivPlayIcon = rootView.findViewById(R.id.iv_play_icon);
      if (ivPlayIcon == null) {
        missingId = "ivPlayIcon";
        break missingView;
      }

      ImageView ivScreenLock = rootView.findViewById(R.id.iv_screen_lock);
      if (ivScreenLock == null) {
        missingId = "ivScreenLock";
        break missingView;
      }

      ProgressBar pbLoadingProgress = rootView.findViewById(R.id.pb_loading_progress);
      if (pbLoadingProgress == null) {
        missingId = "pbLoadingProgress";
        break missingView;
      }

      RelativeLayout rlBottom = rootView.findViewById(R.id.rl_bottom);
      if (rlBottom == null) {
        missingId = "rlBottom";
        break missingView;
      }

      RelativeLayout rlContainer = rootView.findViewById(R.id.rl_container);
      if (rlContainer == null) {
        missingId = "rlContainer";
        break missingView;
      }

      RelativeLayout rlDurationContainer = rootView.findViewById(R.id.rl_duration_container);
      if (rlDurationContainer == null) {
        missingId = "rlDurationContainer";
        break missingView;
      }

      RelativeLayout rlLoadingContainer = rootView.findViewById(R.id.rl_loading_container);
      if (rlLoadingContainer == null) {
        missingId = "rlLoadingContainer";
        break missingView;
      }

      RelativeLayout rlScreenLock = rootView.findViewById(R.id.rl_screen_lock);
      if (rlScreenLock == null) {
        missingId = "rlScreenLock";
        break missingView;
      }

      RelativeLayout rlTop = rootView.findViewById(R.id.rl_top);
      if (rlTop == null) {
        missingId = "rlTop";
        break missingView;
      }

      // findViewById searches rootView and its descendants, so this lookup can succeed by
      // returning the root itself.
      RelativeLayout rlVideoplayerController = rootView.findViewById(R.id.rl_videoplayer_controller);
      if (rlVideoplayerController == null) {
        missingId = "rlVideoplayerController";
        break missingView;
      }

      SeekBar sbSeekbar = rootView.findViewById(R.id.sb_seekbar);
      if (sbSeekbar == null) {
        missingId = "sbSeekbar";
        break missingView;
      }

      // The field and the error text keep the spelling of the resource ID tv_advanve_time, so
      // searches must use that spelling.
      TextView tvAdvanveTime = rootView.findViewById(R.id.tv_advanve_time);
      if (tvAdvanveTime == null) {
        missingId = "tvAdvanveTime";
        break missingView;
      }

      TextView tvCurrentTime = rootView.findViewById(R.id.tv_current_time);
      if (tvCurrentTime == null) {
        missingId = "tvCurrentTime";
        break missingView;
      }

      TextView tvLoadingMsg = rootView.findViewById(R.id.tv_loading_msg);
      if (tvLoadingMsg == null) {
        missingId = "tvLoadingMsg";
        break missingView;
      }

      TextView tvSurplusTime = rootView.findViewById(R.id.tv_surplus_time);
      if (tvSurplusTime == null) {
        missingId = "tvSurplusTime";
        break missingView;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingView;
      }

      TextView tvTotalTime = rootView.findViewById(R.id.tv_total_time);
      if (tvTotalTime == null) {
        missingId = "tvTotalTime";
        break missingView;
      }

      // Reached only after all twenty-one lookups succeed. It throws ClassCastException if the
      // root element is not a RelativeLayout.
      return new VideoplayerControllerBinding((RelativeLayout) rootView, cbExpandCollapse, ivBack,
          ivDurationArrow, ivPlay, ivPlayIcon, ivScreenLock, pbLoadingProgress, rlBottom, rlContainer,
          rlDurationContainer, rlLoadingContainer, rlScreenLock, rlTop, rlVideoplayerController,
          sbSeekbar, tvAdvanveTime, tvCurrentTime, tvLoadingMsg, tvSurplusTime, tvTitle,
          tvTotalTime);
    }
    // Every path to this line passes through an assignment followed by a break, so missingId
    // always holds the name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
