/*
 * Binds the layout_guide_chapter_exercise_select_num layout to typed fields: fourteen required
 * child views, including numbered copies of the circle and line images, plus the root. Both
 * inflate overloads end in bind, which can also be called on an existing tree. bind checks the
 * views one at a time in a fixed order and fails with a NullPointerException at the first one
 * absent. A returned instance therefore has every field non-null, and it never changes them
 * afterwards. The same IDs appear in the single-set exercise layout, so the lookups for the first
 * of each image kind match that binding.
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

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.widgets.GuideLayout;

public final class LayoutGuideChapterExerciseSelectNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GuideLayout guideLayout;

  @NonNull
  public final ImageView ivBigCircle;

  /**
   * The numbered fields come from IDs that carry the same suffix, such as iv_big_circle2; there is
   * no third vertical line.
   */
  @NonNull
  public final ImageView ivBigCircle2;

  @NonNull
  public final ImageView ivBigCircle3;

  @NonNull
  public final ImageView ivLevelLine;

  @NonNull
  public final ImageView ivLevelLine2;

  @NonNull
  public final ImageView ivLevelLine3;

  @NonNull
  public final ImageView ivSmallCircle;

  @NonNull
  public final ImageView ivSmallCircle2;

  @NonNull
  public final ImageView ivSmallCircle3;

  @NonNull
  public final ImageView ivVerticalLine;

  @NonNull
  public final ImageView ivVerticalLine2;

  /**
   * Bound from the ID layout1, so a missing-view error for this field reports "layout1".
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound from the ID tv_ok, so a missing-view error reports "tvOk".
   */
  @NonNull
  public final TextView okText;

  private LayoutGuideChapterExerciseSelectNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuideLayout guideLayout, @NonNull ImageView ivBigCircle,
      @NonNull ImageView ivBigCircle2, @NonNull ImageView ivBigCircle3,
      @NonNull ImageView ivLevelLine, @NonNull ImageView ivLevelLine2,
      @NonNull ImageView ivLevelLine3, @NonNull ImageView ivSmallCircle,
      @NonNull ImageView ivSmallCircle2, @NonNull ImageView ivSmallCircle3,
      @NonNull ImageView ivVerticalLine, @NonNull ImageView ivVerticalLine2,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView okText) {
    this.rootView = rootView;
    this.guideLayout = guideLayout;
    this.ivBigCircle = ivBigCircle;
    this.ivBigCircle2 = ivBigCircle2;
    this.ivBigCircle3 = ivBigCircle3;
    this.ivLevelLine = ivLevelLine;
    this.ivLevelLine2 = ivLevelLine2;
    this.ivLevelLine3 = ivLevelLine3;
    this.ivSmallCircle = ivSmallCircle;
    this.ivSmallCircle2 = ivSmallCircle2;
    this.ivSmallCircle3 = ivSmallCircle3;
    this.ivVerticalLine = ivVerticalLine;
    this.ivVerticalLine2 = ivVerticalLine2;
    this.contentLayout = contentLayout;
    this.okText = okText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideChapterExerciseSelectNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideChapterExerciseSelectNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so bind receives the inflated root itself and
    // not the parent it was added to.
    View root = inflater.inflate(R.layout.layout_guide_chapter_exercise_select_num, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideChapterExerciseSelectNumBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so the exception can report which view is missing.
    String missingId;
    // Lookups run in the order of the fields below. If both iv_big_circle2 and iv_level_line3 are
    // absent, the error names "ivBigCircle2", because that lookup breaks out first.
    missingId: {
      missingId = "guideLayout";
      GuideLayout guideLayout = rootView.findViewById(R.id.guide_layout);
      if (guideLayout == null) {
        break missingId;
      }

      missingId = "ivBigCircle";
      ImageView ivBigCircle = rootView.findViewById(R.id.iv_big_circle);
      if (ivBigCircle == null) {
        break missingId;
      }

      missingId = "ivBigCircle2";
      ImageView ivBigCircle2 = rootView.findViewById(R.id.iv_big_circle2);
      if (ivBigCircle2 == null) {
        break missingId;
      }

      missingId = "ivBigCircle3";
      ImageView ivBigCircle3 = rootView.findViewById(R.id.iv_big_circle3);
      if (ivBigCircle3 == null) {
        break missingId;
      }

      missingId = "ivLevelLine";
      ImageView ivLevelLine = rootView.findViewById(R.id.iv_level_line);
      if (ivLevelLine == null) {
        break missingId;
      }

      missingId = "ivLevelLine2";
      ImageView ivLevelLine2 = rootView.findViewById(R.id.iv_level_line2);
      if (ivLevelLine2 == null) {
        break missingId;
      }

      missingId = "ivLevelLine3";
      ImageView ivLevelLine3 = rootView.findViewById(R.id.iv_level_line3);
      if (ivLevelLine3 == null) {
        break missingId;
      }

      missingId = "ivSmallCircle";
      ImageView ivSmallCircle = rootView.findViewById(R.id.iv_small_circle);
      if (ivSmallCircle == null) {
        break missingId;
      }

      missingId = "ivSmallCircle2";
      ImageView ivSmallCircle2 = rootView.findViewById(R.id.iv_small_circle2);
      if (ivSmallCircle2 == null) {
        break missingId;
      }

      missingId = "ivSmallCircle3";
      ImageView ivSmallCircle3 = rootView.findViewById(R.id.iv_small_circle3);
      if (ivSmallCircle3 == null) {
        break missingId;
      }

      missingId = "ivVerticalLine";
      ImageView ivVerticalLine = rootView.findViewById(R.id.iv_vertical_line);
      if (ivVerticalLine == null) {
        break missingId;
      }

      missingId = "ivVerticalLine2";
      ImageView ivVerticalLine2 = rootView.findViewById(R.id.iv_vertical_line2);
      if (ivVerticalLine2 == null) {
        break missingId;
      }

      missingId = "layout1";
      ConstraintLayout contentLayout = rootView.findViewById(R.id.layout1);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "tvOk";
      TextView okText = rootView.findViewById(R.id.tv_ok);
      if (okText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here,
      // even though every child lookup succeeded.
      return new LayoutGuideChapterExerciseSelectNumBinding((ConstraintLayout) rootView, guideLayout,
          ivBigCircle, ivBigCircle2, ivBigCircle3, ivLevelLine, ivLevelLine2, ivLevelLine3,
          ivSmallCircle, ivSmallCircle2, ivSmallCircle3, ivVerticalLine, ivVerticalLine2,
          contentLayout, okText);
    }
    // Only a break reaches this line, so missingId always holds the name of the lookup that
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
