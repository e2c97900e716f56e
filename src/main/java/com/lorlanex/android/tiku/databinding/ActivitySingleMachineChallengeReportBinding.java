/*
 * Binds the single-machine challenge report layout, whose ConstraintLayout root holds two image
 * views, a TitleBar and eight text views. inflate builds
 * R.layout.activity_single_machine_challenge_report and passes its root to bind, which resolves
 * all eleven children by id in declaration order. If every lookup succeeds, the private
 * constructor stores them in final fields. Otherwise a NullPointerException names the first absent
 * field, so a partly bound report is never created. Filling the text and images is left to
 * callers; this class only holds references.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.tiku.R;

public final class ActivitySingleMachineChallengeReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivVerticalLine;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvChallengeTime;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRightCount;

  @NonNull
  public final TextView tvRightLabel;

  @NonNull
  public final TextView tvSpendTime;

  @NonNull
  public final TextView tvTips;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument. Seven arguments share the TextView type, so reordering them still compiles but
   * silently swaps views.
   */
  private ActivitySingleMachineChallengeReportBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivMedal, @NonNull ImageView ivVerticalLine, @NonNull TitleBar titleBar,
      @NonNull TextView tvAnalysis, @NonNull TextView tvCategoryName,
      @NonNull TextView tvChallengeTime, @NonNull TextView tvRank, @NonNull TextView tvRightCount,
      @NonNull TextView tvRightLabel, @NonNull TextView tvSpendTime, @NonNull TextView tvTips) {
    this.root = root;
    this.ivMedal = ivMedal;
    this.ivVerticalLine = ivVerticalLine;
    this.titleBar = titleBar;
    this.tvAnalysis = tvAnalysis;
    this.tvCategoryName = tvCategoryName;
    this.tvChallengeTime = tvChallengeTime;
    this.tvRank = tvRank;
    this.tvRightCount = tvRightCount;
    this.tvRightLabel = tvRightLabel;
    this.tvSpendTime = tvSpendTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySingleMachineChallengeReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so no layout params are generated for the root until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleMachineChallengeReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the ConstraintLayout root instead of the
    // parent, which the cast in bind depends on. parent.addView below attaches it when requested,
    // so a true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_single_machine_challenge_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleMachineChallengeReportBinding bind(@NonNull View rootView) {
    String missingId;
    // Eleven checks share one label. Breaking from any of them jumps straight to the throw after
    // the block with missingId set. The return inside the block is reached only when none of them
    // broke.
    missingId: {
      ImageView ivMedal = rootView.findViewById(R.id.iv_medal);
      if (ivMedal == null) {
        missingId = "ivMedal";
        break missingId;
      }

      ImageView ivVerticalLine = rootView.findViewById(R.id.iv_vertical_line);
      if (ivVerticalLine == null) {
        missingId = "ivVerticalLine";
        break missingId;
      }

      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      TextView tvAnalysis = rootView.findViewById(R.id.tv_analysis);
      if (tvAnalysis == null) {
        missingId = "tvAnalysis";
        break missingId;
      }

      TextView tvCategoryName = rootView.findViewById(R.id.tv_category_name);
      if (tvCategoryName == null) {
        missingId = "tvCategoryName";
        break missingId;
      }

      TextView tvChallengeTime = rootView.findViewById(R.id.tv_challenge_time);
      if (tvChallengeTime == null) {
        missingId = "tvChallengeTime";
        break missingId;
      }

      TextView tvRank = rootView.findViewById(R.id.tv_rank);
      if (tvRank == null) {
        missingId = "tvRank";
        break missingId;
      }

      TextView tvRightCount = rootView.findViewById(R.id.tv_right_count);
      if (tvRightCount == null) {
        missingId = "tvRightCount";
        break missingId;
      }

      TextView tvRightLabel = rootView.findViewById(R.id.tv_right_label);
      if (tvRightLabel == null) {
        missingId = "tvRightLabel";
        break missingId;
      }

      TextView tvSpendTime = rootView.findViewById(R.id.tv_spend_time);
      if (tvSpendTime == null) {
        missingId = "tvSpendTime";
        break missingId;
      }

      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        missingId = "tvTips";
        break missingId;
      }

      // Casting rootView assumes the view passed to bind is the layout's ConstraintLayout root.
      // Binding a child or another view type throws ClassCastException here, after all the lookups
      // have passed.
      return new ActivitySingleMachineChallengeReportBinding((ConstraintLayout) rootView, ivMedal,
          ivVerticalLine, titleBar, tvAnalysis, tvCategoryName, tvChallengeTime, tvRank,
          tvRightCount, tvRightLabel, tvSpendTime, tvTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
