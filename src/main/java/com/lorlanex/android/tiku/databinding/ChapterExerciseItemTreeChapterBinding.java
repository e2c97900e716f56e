/*
 * Connects the chapter_exercise_item_tree_chapter layout to typed fields. inflate builds the view
 * tree. bind then looks up six child views by ID under its root and hands them to the private
 * constructor, and callers read the public final fields or getRoot. An instance exists only after
 * every lookup has succeeded, so each field is non-null for its whole life.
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
import com.lorlanex.android.tiku.ui.monthly.ExerciseTextView;

public final class ChapterExerciseItemTreeChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so bind applies no cast to it and accepts any view type under
   * bottom_divider.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView labelRightPercent;

  @NonNull
  public final ImageView middleImg;

  @NonNull
  public final TextView tvCountRatio;

  @NonNull
  public final ExerciseTextView tvExercise;

  @NonNull
  public final TextView tvTitle;

  private ChapterExerciseItemTreeChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView labelRightPercent,
      @NonNull ImageView middleImg, @NonNull TextView tvCountRatio,
      @NonNull ExerciseTextView tvExercise, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.labelRightPercent = labelRightPercent;
    this.middleImg = middleImg;
    this.tvCountRatio = tvCountRatio;
    this.tvExercise = tvExercise;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterExerciseItemTreeChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false, so the returned view is the layout's own root; a given
   * parent only supplies layout params. Attaching happens through addView below, and passing
   * attachToParent true with a null parent throws NullPointerException there.
   */
  @NonNull
  public static ChapterExerciseItemTreeChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chapter_exercise_item_tree_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterExerciseItemTreeChapterBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "bottomDivider";
      View bottomDivider = rootView.findViewById(R.id.bottom_divider);
      if (bottomDivider == null) {
        break missingId;
      }

      missingId = "labelRightPercent";
      TextView labelRightPercent = (TextView) rootView.findViewById(R.id.label_right_percent);
      if (labelRightPercent == null) {
        break missingId;
      }

      missingId = "middleImg";
      ImageView middleImg = (ImageView) rootView.findViewById(R.id.middle_img);
      if (middleImg == null) {
        break missingId;
      }

      missingId = "tvCountRatio";
      TextView tvCountRatio = (TextView) rootView.findViewById(R.id.tv_count_ratio);
      if (tvCountRatio == null) {
        break missingId;
      }

      missingId = "tvExercise";
      // The cast needs the view under tv_exercise to be an ExerciseTextView; a plain TextView
      // there throws ClassCastException rather than reaching the null check.
      ExerciseTextView tvExercise = (ExerciseTextView) rootView.findViewById(R.id.tv_exercise);
      if (tvExercise == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type, such as a
      // child view passed to bind, fails with ClassCastException.
      return new ChapterExerciseItemTreeChapterBinding((ConstraintLayout) rootView, bottomDivider,
          labelRightPercent, middleImg, tvCountRatio, tvExercise, tvTitle);
    }
    // Reached only through a break, so missingId holds the first name whose lookup returned null.
    // For example, if tv_count_ratio is absent, the message ends with "tvCountRatio" and the two
    // later lookups are never tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
