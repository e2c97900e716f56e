/*
 * Gives typed access to the 33 views of the challenge report layout. These include three nested
 * ConstraintLayouts, two segmented bars, and several pairs of avatar, name and count views whose
 * second member carries a 2 suffix. Every path to an instance runs through bind, which looks up
 * each view by ID in field order. bind then hands them all to the private constructor, or throws a
 * NullPointerException naming the first one it could not find. The inflate methods create the
 * layout and delegate to bind. getRoot returns the root, which bind has cast to ConstraintLayout.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.utils.segmentedBarView.SegmentedBarView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CircleImageView;

public final class ActivityChallengeReportBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper rather than a drawn widget. It still has an ID here and
   * is required like every other view, so removing it from the XML makes bind fail.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * This CircleImageView comes from the app's common.ui package, not the platform widgets class
   * used by the PK exercise binding. The layout must declare this same class, or the assignment
   * from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivMyAvatar;

  /**
   * Each field ending in 2 is a separate view with its own ID, so setting text or an image on it
   * does not change its unsuffixed partner, and the reverse holds too.
   */
  @NonNull
  public final CircleImageView ivMyAvatar2;

  @NonNull
  public final ImageView ivMyCrown;

  @NonNull
  public final CircleImageView ivOpponentAvatar;

  @NonNull
  public final CircleImageView ivOpponentAvatar2;

  @NonNull
  public final ImageView ivOpponentCrown;

  @NonNull
  public final ImageView ivTopMedal;

  /**
   * These three containers are found by ID anywhere under the root, not only among its direct
   * children. Their nesting in the XML can therefore change without touching this class, as long
   * as the IDs stay.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutNoResult;

  @NonNull
  public final ConstraintLayout layoutResult;

  @NonNull
  public final SegmentedBarView segmentbar1;

  @NonNull
  public final SegmentedBarView segmentbar2;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final MediumBoldTextView tvCategoryName;

  @NonNull
  public final MediumBoldTextView tvCategoryName2;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvMyName2;

  @NonNull
  public final TextView tvMyRightCount;

  @NonNull
  public final TextView tvMyRightCount2;

  @NonNull
  public final TextView tvMySpendTime;

  @NonNull
  public final TextView tvOpponentName;

  @NonNull
  public final TextView tvOpponentName2;

  @NonNull
  public final TextView tvOpponentRightCount;

  @NonNull
  public final TextView tvOpponentRightCount2;

  @NonNull
  public final TextView tvOpponentSpendTime;

  @NonNull
  public final TextView tvOpponentStatus;

  @NonNull
  public final TextView tvPk;

  @NonNull
  public final TextView tvResultTips;

  @NonNull
  public final TextView tvTopDiamond;

  /**
   * Takes the 33 children in the order bind finds them. Many arguments share a type, so two
   * TextViews passed in swapped order would still compile and silently bind the wrong view.
   * Argument order must match the parameter list.
   */
  private ActivityChallengeReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull CircleImageView ivMyAvatar,
      @NonNull CircleImageView ivMyAvatar2, @NonNull ImageView ivMyCrown,
      @NonNull CircleImageView ivOpponentAvatar, @NonNull CircleImageView ivOpponentAvatar2,
      @NonNull ImageView ivOpponentCrown, @NonNull ImageView ivTopMedal,
      @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout layoutNoResult,
      @NonNull ConstraintLayout layoutResult, @NonNull SegmentedBarView segmentbar1,
      @NonNull SegmentedBarView segmentbar2, @NonNull TitleBar titleBar, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tvAnalysis,
      @NonNull MediumBoldTextView tvCategoryName, @NonNull MediumBoldTextView tvCategoryName2,
      @NonNull TextView tvMyName, @NonNull TextView tvMyName2,
      @NonNull TextView tvMyRightCount, @NonNull TextView tvMyRightCount2,
      @NonNull TextView tvMySpendTime, @NonNull TextView tvOpponentName,
      @NonNull TextView tvOpponentName2, @NonNull TextView tvOpponentRightCount,
      @NonNull TextView tvOpponentRightCount2, @NonNull TextView tvOpponentSpendTime,
      @NonNull TextView tvOpponentStatus, @NonNull TextView tvPk, @NonNull TextView tvResultTips,
      @NonNull TextView tvTopDiamond) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivMyAvatar = ivMyAvatar;
    this.ivMyAvatar2 = ivMyAvatar2;
    this.ivMyCrown = ivMyCrown;
    this.ivOpponentAvatar = ivOpponentAvatar;
    this.ivOpponentAvatar2 = ivOpponentAvatar2;
    this.ivOpponentCrown = ivOpponentCrown;
    this.ivTopMedal = ivTopMedal;
    this.layoutContent = layoutContent;
    this.layoutNoResult = layoutNoResult;
    this.layoutResult = layoutResult;
    this.segmentbar1 = segmentbar1;
    this.segmentbar2 = segmentbar2;
    this.titleBar = titleBar;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvAnalysis = tvAnalysis;
    this.tvCategoryName = tvCategoryName;
    this.tvCategoryName2 = tvCategoryName2;
    this.tvMyName = tvMyName;
    this.tvMyName2 = tvMyName2;
    this.tvMyRightCount = tvMyRightCount;
    this.tvMyRightCount2 = tvMyRightCount2;
    this.tvMySpendTime = tvMySpendTime;
    this.tvOpponentName = tvOpponentName;
    this.tvOpponentName2 = tvOpponentName2;
    this.tvOpponentRightCount = tvOpponentRightCount;
    this.tvOpponentRightCount2 = tvOpponentRightCount2;
    this.tvOpponentSpendTime = tvOpponentSpendTime;
    this.tvOpponentStatus = tvOpponentStatus;
    this.tvPk = tvPk;
    this.tvResultTips = tvResultTips;
    this.tvTopDiamond = tvTopDiamond;
  }

  /**
   * Returns the view given to bind, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container-based layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityChallengeReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and addView attaches the root
   * afterwards, so bind receives the layout's own root. A true attachToParent requires a non-null
   * parent, because addView is called on it.
   */
  @NonNull
  public static ActivityChallengeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_challenge_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a view inflated here or elsewhere, as long as its subtree holds all 33 IDs. If the
   * cast or a lookup fails, nothing is constructed and the caller holds no partial binding.
   */
  @NonNull
  public static ActivityChallengeReportBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    // Every null lookup breaks to the throw after this block, so the return at its end runs only
    // when all 33 views were found.
    missingId: {
      missingId = "barrier";
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      missingId = "ivMyAvatar";
      // findViewById is generic, so the cast to CircleImageView happens at this assignment. A view
      // of another class under this ID throws ClassCastException here rather than being reported
      // as missing.
      CircleImageView ivMyAvatar = rootView.findViewById(R.id.iv_my_avatar);
      if (ivMyAvatar == null) {
        break missingId;
      }

      missingId = "ivMyAvatar2";
      CircleImageView ivMyAvatar2 = rootView.findViewById(R.id.iv_my_avatar2);
      if (ivMyAvatar2 == null) {
        break missingId;
      }

      missingId = "ivMyCrown";
      ImageView ivMyCrown = rootView.findViewById(R.id.iv_my_crown);
      if (ivMyCrown == null) {
        break missingId;
      }

      missingId = "ivOpponentAvatar";
      CircleImageView ivOpponentAvatar = rootView.findViewById(R.id.iv_opponent_avatar);
      if (ivOpponentAvatar == null) {
        break missingId;
      }

      missingId = "ivOpponentAvatar2";
      CircleImageView ivOpponentAvatar2 = rootView.findViewById(R.id.iv_opponent_avatar2);
      if (ivOpponentAvatar2 == null) {
        break missingId;
      }

      missingId = "ivOpponentCrown";
      ImageView ivOpponentCrown = rootView.findViewById(R.id.iv_opponent_crown);
      if (ivOpponentCrown == null) {
        break missingId;
      }

      missingId = "ivTopMedal";
      ImageView ivTopMedal = rootView.findViewById(R.id.iv_top_medal);
      if (ivTopMedal == null) {
        break missingId;
      }

      missingId = "layoutContent";
      // findViewById walks the tree depth-first in child order and returns the first match. If an
      // ID appears twice, for example through an included layout, the first one in tree order is
      // the one bound.
      ConstraintLayout layoutContent = rootView.findViewById(R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      missingId = "layoutNoResult";
      ConstraintLayout layoutNoResult = rootView.findViewById(R.id.layout_no_result);
      if (layoutNoResult == null) {
        break missingId;
      }

      missingId = "layoutResult";
      ConstraintLayout layoutResult = rootView.findViewById(R.id.layout_result);
      if (layoutResult == null) {
        break missingId;
      }

      missingId = "segmentbar1";
      SegmentedBarView segmentbar1 = rootView.findViewById(R.id.segmentbar1);
      if (segmentbar1 == null) {
        break missingId;
      }

      missingId = "segmentbar2";
      SegmentedBarView segmentbar2 = rootView.findViewById(R.id.segmentbar2);
      if (segmentbar2 == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tv3";
      TextView tv3 = rootView.findViewById(R.id.tv3);
      if (tv3 == null) {
        break missingId;
      }

      missingId = "tv4";
      TextView tv4 = rootView.findViewById(R.id.tv4);
      if (tv4 == null) {
        break missingId;
      }

      missingId = "tvAnalysis";
      TextView tvAnalysis = rootView.findViewById(R.id.tv_analysis);
      if (tvAnalysis == null) {
        break missingId;
      }

      missingId = "tvCategoryName";
      MediumBoldTextView tvCategoryName = rootView.findViewById(R.id.tv_category_name);
      if (tvCategoryName == null) {
        break missingId;
      }

      missingId = "tvCategoryName2";
      MediumBoldTextView tvCategoryName2 = rootView.findViewById(R.id.tv_category_name2);
      if (tvCategoryName2 == null) {
        break missingId;
      }

      missingId = "tvMyName";
      TextView tvMyName = rootView.findViewById(R.id.tv_my_name);
      if (tvMyName == null) {
        break missingId;
      }

      missingId = "tvMyName2";
      TextView tvMyName2 = rootView.findViewById(R.id.tv_my_name2);
      if (tvMyName2 == null) {
        break missingId;
      }

      missingId = "tvMyRightCount";
      TextView tvMyRightCount = rootView.findViewById(R.id.tv_my_right_count);
      if (tvMyRightCount == null) {
        break missingId;
      }

      missingId = "tvMyRightCount2";
      TextView tvMyRightCount2 = rootView.findViewById(R.id.tv_my_right_count2);
      if (tvMyRightCount2 == null) {
        break missingId;
      }

      missingId = "tvMySpendTime";
      TextView tvMySpendTime = rootView.findViewById(R.id.tv_my_spend_time);
      if (tvMySpendTime == null) {
        break missingId;
      }

      missingId = "tvOpponentName";
      TextView tvOpponentName = rootView.findViewById(R.id.tv_opponent_name);
      if (tvOpponentName == null) {
        break missingId;
      }

      missingId = "tvOpponentName2";
      TextView tvOpponentName2 = rootView.findViewById(R.id.tv_opponent_name2);
      if (tvOpponentName2 == null) {
        break missingId;
      }

      missingId = "tvOpponentRightCount";
      TextView tvOpponentRightCount = rootView.findViewById(R.id.tv_opponent_right_count);
      if (tvOpponentRightCount == null) {
        break missingId;
      }

      missingId = "tvOpponentRightCount2";
      TextView tvOpponentRightCount2 = rootView.findViewById(R.id.tv_opponent_right_count2);
      if (tvOpponentRightCount2 == null) {
        break missingId;
      }

      missingId = "tvOpponentSpendTime";
      TextView tvOpponentSpendTime = rootView.findViewById(R.id.tv_opponent_spend_time);
      if (tvOpponentSpendTime == null) {
        break missingId;
      }

      missingId = "tvOpponentStatus";
      TextView tvOpponentStatus = rootView.findViewById(R.id.tv_opponent_status);
      if (tvOpponentStatus == null) {
        break missingId;
      }

      missingId = "tvPk";
      TextView tvPk = rootView.findViewById(R.id.tv_pk);
      if (tvPk == null) {
        break missingId;
      }

      missingId = "tvResultTips";
      TextView tvResultTips = rootView.findViewById(R.id.tv_result_tips);
      if (tvResultTips == null) {
        break missingId;
      }

      missingId = "tvTopDiamond";
      TextView tvTopDiamond = rootView.findViewById(R.id.tv_top_diamond);
      if (tvTopDiamond == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a layout with every ID but a
      // different root class fails with ClassCastException here.
      return new ActivityChallengeReportBinding((ConstraintLayout) rootView, barrier, ivMyAvatar,
          ivMyAvatar2, ivMyCrown, ivOpponentAvatar, ivOpponentAvatar2, ivOpponentCrown, ivTopMedal,
          layoutContent, layoutNoResult, layoutResult, segmentbar1, segmentbar2, titleBar, tv3, tv4,
          tvAnalysis, tvCategoryName, tvCategoryName2, tvMyName, tvMyName2, tvMyRightCount,
          tvMyRightCount2, tvMySpendTime, tvOpponentName, tvOpponentName2, tvOpponentRightCount,
          tvOpponentRightCount2, tvOpponentSpendTime, tvOpponentStatus, tvPk, tvResultTips,
          tvTopDiamond);
    }
    // missingId still holds the name set just before the lookup that failed; for example, a
    // missing tv_top_diamond gives "Missing required view with ID: tvTopDiamond".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
