/*
 * Binds the item_history_practice layout: a ConstraintLayout root with five required descendants,
 * namely an AndRatingBar, three TextViews and an ExerciseTextView. inflate builds the view tree
 * and hands it to bind. bind looks up each view in field order and stops at the first absent one,
 * so the constructor runs only when all five are present and every public field is non-null.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ui.monthly.ExerciseTextView;
import com.lorlanex.android.tiku.widgets.ratingbar.AndRatingBar;

public final class ItemHistoryPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView difficultyText;

  @NonNull
  public final TextView examNameText;

  @NonNull
  public final ExerciseTextView exerciseView;

  private ItemHistoryPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AndRatingBar ratingBar, @NonNull TextView countText,
      @NonNull TextView difficultyText, @NonNull TextView examNameText,
      @NonNull ExerciseTextView exerciseView) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.countText = countText;
    this.difficultyText = difficultyText;
    this.examNameText = examNameText;
    this.exerciseView = exerciseView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens separately through addView, so
    // the inflated root is what bind receives.
    View root = inflater.inflate(R.layout.item_history_practice, parent, false);
    // A true flag with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryPracticeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its binding name.
    int id;
    String missingId;
    missingId: {
      // The lookups run rating_bar, tv_count, tv_difficulty, tv_exam_name, tv_exercise_view. For
      // example, a layout lacking both tv_count and tv_exam_name reports only tvCount, because the
      // break happens before tv_exam_name is searched.
      id = R.id.rating_bar;
      AndRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        missingId = "ratingBar";
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        missingId = "tvCount";
        break missingId;
      }

      id = R.id.tv_difficulty;
      TextView difficultyText = rootView.findViewById(id);
      if (difficultyText == null) {
        missingId = "tvDifficulty";
        break missingId;
      }

      id = R.id.tv_exam_name;
      TextView examNameText = rootView.findViewById(id);
      if (examNameText == null) {
        missingId = "tvExamName";
        break missingId;
      }

      id = R.id.tv_exercise_view;
      // findViewById is generic, so its result is cast on assignment. A view with this ID of an
      // incompatible class fails with ClassCastException here, not with the missing-view message.
      ExerciseTextView exerciseView = rootView.findViewById(id);
      if (exerciseView == null) {
        missingId = "tvExerciseView";
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all five lookups have
      // passed.
      return new ItemHistoryPracticeBinding((ConstraintLayout) rootView, ratingBar, countText,
          difficultyText, examNameText, exerciseView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
