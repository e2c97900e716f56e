/*
 * Wraps the share card inflated from layout_day_exercise_share_style4 and keeps direct references
 * to its nine required child views, so callers can set text without repeated lookups. Either
 * inflate overload builds the view tree and hands its root to bind. bind resolves each ID, wraps
 * the bottom container in a LayoutDayExerciseShareBottomBinding, and only then runs the private
 * constructor. The constructor is reachable only from bind after every null check has passed, so
 * the final fields of a returned binding never hold null.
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
import com.lorlanex.android.tiku.widgets.font.DINABoldTextView;

public final class LayoutDayExerciseShareStyle4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the layout_day_exercise_share_bottom container rather than a raw
   * view, so the bottom section's own children are reached through it.
   */
  @NonNull
  public final LayoutDayExerciseShareBottomBinding bottomBinding;

  @NonNull
  public final TextView dateText;

  /**
   * Both count values use DINABoldTextView, while their labels are plain TextViews; the generic
   * findViewById in bind assigns whatever sits at the ID, so a different class there fails with
   * ClassCastException.
   */
  @NonNull
  public final DINABoldTextView exerciseDaysCount;

  @NonNull
  public final TextView exerciseDaysCountLabel;

  @NonNull
  public final DINABoldTextView exerciseQuestionCount;

  @NonNull
  public final TextView exerciseQuestionCountLabel;

  @NonNull
  public final TextView sayingText;

  @NonNull
  public final TextView sayingSingleLineText;

  @NonNull
  public final TextView titleText;

  private LayoutDayExerciseShareStyle4Binding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDayExerciseShareBottomBinding bottomBinding, @NonNull TextView dateText,
      @NonNull DINABoldTextView exerciseDaysCount, @NonNull TextView exerciseDaysCountLabel,
      @NonNull DINABoldTextView exerciseQuestionCount,
      @NonNull TextView exerciseQuestionCountLabel, @NonNull TextView sayingText,
      @NonNull TextView sayingSingleLineText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomBinding = bottomBinding;
    this.dateText = dateText;
    this.exerciseDaysCount = exerciseDaysCount;
    this.exerciseDaysCountLabel = exerciseDaysCountLabel;
    this.exerciseQuestionCount = exerciseQuestionCount;
    this.exerciseQuestionCountLabel = exerciseQuestionCountLabel;
    this.sayingText = sayingText;
    this.sayingSingleLineText = sayingSingleLineText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayExerciseShareStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayExerciseShareStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is passed only so the inflater can build layout
    // params for the root, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_day_exercise_share_style4, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayExerciseShareStyle4Binding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "layoutDayExerciseShareBottom";
      // The bottom section's binding is created as soon as its container is found, before any
      // later view is checked.
      View layoutDayExerciseShareBottom = rootView.findViewById(R.id.layout_day_exercise_share_bottom);
      if (layoutDayExerciseShareBottom == null) {
        break missingId;
      }
      LayoutDayExerciseShareBottomBinding bottomBinding = LayoutDayExerciseShareBottomBinding.bind(layoutDayExerciseShareBottom);

      // Reported names follow the resource IDs, not the field names: a missing R.id.tv_date yields
      // "Missing required view with ID: tvDate", not dateText.
      missingId = "tvDate";
      TextView dateText = rootView.findViewById(R.id.tv_date);
      if (dateText == null) {
        break missingId;
      }

      missingId = "tvExerciseDaysCount";
      DINABoldTextView exerciseDaysCount = rootView.findViewById(R.id.tv_exercise_days_count);
      if (exerciseDaysCount == null) {
        break missingId;
      }

      missingId = "tvExerciseDaysCountLabel";
      TextView exerciseDaysCountLabel = rootView.findViewById(R.id.tv_exercise_days_count_label);
      if (exerciseDaysCountLabel == null) {
        break missingId;
      }

      missingId = "tvExerciseQuestionCount";
      DINABoldTextView exerciseQuestionCount = rootView.findViewById(R.id.tv_exercise_question_count);
      if (exerciseQuestionCount == null) {
        break missingId;
      }

      missingId = "tvExerciseQuestionCountLabel";
      TextView exerciseQuestionCountLabel = rootView.findViewById(R.id.tv_exercise_question_count_label);
      if (exerciseQuestionCountLabel == null) {
        break missingId;
      }

      missingId = "tvSaying";
      TextView sayingText = rootView.findViewById(R.id.tv_saying);
      if (sayingText == null) {
        break missingId;
      }

      missingId = "tvSayingSingleLine";
      TextView sayingSingleLineText = rootView.findViewById(R.id.tv_saying_single_line);
      if (sayingSingleLineText == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here even after every lookup has succeeded.
      return new LayoutDayExerciseShareStyle4Binding((ConstraintLayout) rootView, bottomBinding,
          dateText, exerciseDaysCount, exerciseDaysCountLabel, exerciseQuestionCount,
          exerciseQuestionCountLabel, sayingText, sayingSingleLineText, titleText);
    }
    // Reached only through a break, with missingId holding the last name assigned; for example, if
    // tv_date and tv_exercise_days_count exist but tv_exercise_days_count_label does not, the
    // message ends in tvExerciseDaysCountLabel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
