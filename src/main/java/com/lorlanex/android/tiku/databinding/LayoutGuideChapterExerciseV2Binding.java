/*
 * Binds the layout_guide_chapter_exercise_v2 layout to three required child views and its root.
 * Both inflate overloads pass the inflated root to bind, which can also be called on an existing
 * tree. bind checks the views in a fixed order and throws a NullPointerException naming the first
 * one that is absent. Its lookups use the same IDs as the select-number v2 binding.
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

public final class LayoutGuideChapterExerciseV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GuideLayout guideLayout;

  /**
   * Bound from the ID iv_bg, so a missing-view error for this field reports "ivBg".
   */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView okText;

  private LayoutGuideChapterExerciseV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull GuideLayout guideLayout, @NonNull ImageView backgroundImage,
      @NonNull TextView okText) {
    this.rootView = rootView;
    this.guideLayout = guideLayout;
    this.backgroundImage = backgroundImage;
    this.okText = okText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideChapterExerciseV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideChapterExerciseV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout parameters, so bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.layout_guide_chapter_exercise_v2, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideChapterExerciseV2Binding bind(@NonNull View rootView) {
    // Each lookup records its view name first so the exception can report which view is missing.
    String missingId;
    missingId: {
      missingId = "guideLayout";
      GuideLayout guideLayout = rootView.findViewById(R.id.guide_layout);
      if (guideLayout == null) {
        break missingId;
      }

      missingId = "ivBg";
      ImageView backgroundImage = rootView.findViewById(R.id.iv_bg);
      if (backgroundImage == null) {
        break missingId;
      }

      missingId = "tvOk";
      TextView okText = rootView.findViewById(R.id.tv_ok);
      if (okText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutGuideChapterExerciseV2Binding((ConstraintLayout) rootView, guideLayout,
          backgroundImage, okText);
    }
    // Only a break reaches this line, so the message names the earliest missing view in lookup
    // order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
