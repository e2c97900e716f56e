/*
 * Binds the layout_guide_chapter_exercise layout to typed fields. Either inflate overload builds
 * the view tree and passes its root to bind, or a caller calls bind directly on a tree it already
 * has. bind looks up seven required child views by ID and stores them, with the root, in an
 * immutable instance. If any of those views is absent, binding fails with a NullPointerException,
 * so a returned instance never holds a null field.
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

public final class LayoutGuideChapterExerciseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GuideLayout guideLayout;

  @NonNull
  public final ImageView ivBigCircle;

  @NonNull
  public final ImageView ivLevelLine;

  @NonNull
  public final ImageView ivSmallCircle;

  @NonNull
  public final ImageView ivVerticalLine;

  /**
   * Bound from the ID layout1, so a missing-view error for this field reports "layout1", not the
   * field name.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound from the ID tv_ok, so a missing-view error reports "tvOk".
   */
  @NonNull
  public final TextView okText;

  private LayoutGuideChapterExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuideLayout guideLayout, @NonNull ImageView ivBigCircle,
      @NonNull ImageView ivLevelLine, @NonNull ImageView ivSmallCircle,
      @NonNull ImageView ivVerticalLine, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView okText) {
    this.rootView = rootView;
    this.guideLayout = guideLayout;
    this.ivBigCircle = ivBigCircle;
    this.ivLevelLine = ivLevelLine;
    this.ivSmallCircle = ivSmallCircle;
    this.ivVerticalLine = ivVerticalLine;
    this.contentLayout = contentLayout;
    this.okText = okText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideChapterExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideChapterExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout parameters, and
    // the explicit addView below does any attaching, so bind always gets the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.layout_guide_chapter_exercise, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideChapterExerciseBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so the exception can report which view is missing.
    String missingId;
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

      missingId = "ivLevelLine";
      ImageView ivLevelLine = rootView.findViewById(R.id.iv_level_line);
      if (ivLevelLine == null) {
        break missingId;
      }

      missingId = "ivSmallCircle";
      ImageView ivSmallCircle = rootView.findViewById(R.id.iv_small_circle);
      if (ivSmallCircle == null) {
        break missingId;
      }

      missingId = "ivVerticalLine";
      ImageView ivVerticalLine = rootView.findViewById(R.id.iv_vertical_line);
      if (ivVerticalLine == null) {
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

      // The root of the passed tree must be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new LayoutGuideChapterExerciseBinding((ConstraintLayout) rootView, guideLayout,
          ivBigCircle, ivLevelLine, ivSmallCircle, ivVerticalLine, contentLayout, okText);
    }
    // Reached only through a break, so missingId names the first lookup that returned null and
    // later lookups are never tried; if iv_big_circle and tv_ok are both absent, the message ends
    // in "ivBigCircle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
