/*
 * Binds the day-exercise ranking layout, which has three rank slots, each with a container,
 * nickname, days count and question count, plus a rank label. Both inflate overloads inflate the
 * layout and delegate to bind. bind resolves thirteen children in fixed order and builds the
 * binding only if all are found, otherwise throwing with the first missing name. Fields are final
 * and set once in the private constructor.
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

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class LayoutDayExerciseRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The containers and nickname views carry suffixes 1 to 3. The first days-count and
   * question-count views carry no suffix, so slot one pairs layoutRank1 and nickName1 with
   * tvExerciseDaysCount and tvExerciseQuestionCount.
   */
  @NonNull
  public final ConstraintLayout layoutRank1;

  @NonNull
  public final ConstraintLayout layoutRank2;

  @NonNull
  public final ConstraintLayout layoutRank3;

  @NonNull
  public final TextView nickName1;

  @NonNull
  public final TextView nickName2;

  @NonNull
  public final TextView nickName3;

  @NonNull
  public final TextView tvExerciseDaysCount;

  @NonNull
  public final TextView tvExerciseDaysCount2;

  @NonNull
  public final TextView tvExerciseDaysCount3;

  /**
   * The question counts and the rank label are MediumBoldTextView, while the nickname and
   * days-count views are plain TextView. The lookups in bind enforce these types.
   */
  @NonNull
  public final MediumBoldTextView tvExerciseQuestionCount;

  @NonNull
  public final MediumBoldTextView tvExerciseQuestionCount2;

  @NonNull
  public final MediumBoldTextView tvExerciseQuestionCount3;

  @NonNull
  public final MediumBoldTextView tvRankLabel;

  private LayoutDayExerciseRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRank1, @NonNull ConstraintLayout layoutRank2,
      @NonNull ConstraintLayout layoutRank3, @NonNull TextView nickName1,
      @NonNull TextView nickName2, @NonNull TextView nickName3,
      @NonNull TextView tvExerciseDaysCount, @NonNull TextView tvExerciseDaysCount2,
      @NonNull TextView tvExerciseDaysCount3,
      @NonNull MediumBoldTextView tvExerciseQuestionCount,
      @NonNull MediumBoldTextView tvExerciseQuestionCount2,
      @NonNull MediumBoldTextView tvExerciseQuestionCount3,
      @NonNull MediumBoldTextView tvRankLabel) {
    this.rootView = rootView;
    this.layoutRank1 = layoutRank1;
    this.layoutRank2 = layoutRank2;
    this.layoutRank3 = layoutRank3;
    this.nickName1 = nickName1;
    this.nickName2 = nickName2;
    this.nickName3 = nickName3;
    this.tvExerciseDaysCount = tvExerciseDaysCount;
    this.tvExerciseDaysCount2 = tvExerciseDaysCount2;
    this.tvExerciseDaysCount3 = tvExerciseDaysCount3;
    this.tvExerciseQuestionCount = tvExerciseQuestionCount;
    this.tvExerciseQuestionCount2 = tvExerciseQuestionCount2;
    this.tvExerciseQuestionCount3 = tvExerciseQuestionCount3;
    this.tvRankLabel = tvRankLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayExerciseRankBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root without parent layout parameters, so the
    // caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayExerciseRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout
    // parameters. The explicit addView attaches only when asked, and throws a NullPointerException
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_day_exercise_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayExerciseRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.layout_rank1;
      // findViewById infers its type from this assignment, so a view with this ID but of another
      // class fails with ClassCastException here instead of being reported as missing.
      ConstraintLayout layoutRank1 = rootView.findViewById(id);
      if (layoutRank1 == null) {
        missingId = "layoutRank1";
        break missingId;
      }

      id = R.id.layout_rank2;
      ConstraintLayout layoutRank2 = rootView.findViewById(id);
      if (layoutRank2 == null) {
        missingId = "layoutRank2";
        break missingId;
      }

      id = R.id.layout_rank3;
      ConstraintLayout layoutRank3 = rootView.findViewById(id);
      if (layoutRank3 == null) {
        missingId = "layoutRank3";
        break missingId;
      }

      // The nickname IDs use an underscore before the digit (nick_name_1), while the layout and
      // count IDs do not (layout_rank1, tv_exercise_days_count2). Renaming in the layout must
      // follow the ID exactly.
      id = R.id.nick_name_1;
      TextView nickName1 = rootView.findViewById(id);
      if (nickName1 == null) {
        missingId = "nickName1";
        break missingId;
      }

      id = R.id.nick_name_2;
      TextView nickName2 = rootView.findViewById(id);
      if (nickName2 == null) {
        missingId = "nickName2";
        break missingId;
      }

      id = R.id.nick_name_3;
      TextView nickName3 = rootView.findViewById(id);
      if (nickName3 == null) {
        missingId = "nickName3";
        break missingId;
      }

      // This unsuffixed ID serves the first slot. A layout that instead names it
      // tv_exercise_days_count1 would fail this lookup.
      id = R.id.tv_exercise_days_count;
      TextView tvExerciseDaysCount = rootView.findViewById(id);
      if (tvExerciseDaysCount == null) {
        missingId = "tvExerciseDaysCount";
        break missingId;
      }

      id = R.id.tv_exercise_days_count2;
      TextView tvExerciseDaysCount2 = rootView.findViewById(id);
      if (tvExerciseDaysCount2 == null) {
        missingId = "tvExerciseDaysCount2";
        break missingId;
      }

      id = R.id.tv_exercise_days_count3;
      TextView tvExerciseDaysCount3 = rootView.findViewById(id);
      if (tvExerciseDaysCount3 == null) {
        missingId = "tvExerciseDaysCount3";
        break missingId;
      }

      id = R.id.tv_exercise_question_count;
      MediumBoldTextView tvExerciseQuestionCount = rootView.findViewById(id);
      if (tvExerciseQuestionCount == null) {
        missingId = "tvExerciseQuestionCount";
        break missingId;
      }

      id = R.id.tv_exercise_question_count2;
      MediumBoldTextView tvExerciseQuestionCount2 = rootView.findViewById(id);
      if (tvExerciseQuestionCount2 == null) {
        missingId = "tvExerciseQuestionCount2";
        break missingId;
      }

      id = R.id.tv_exercise_question_count3;
      MediumBoldTextView tvExerciseQuestionCount3 = rootView.findViewById(id);
      if (tvExerciseQuestionCount3 == null) {
        missingId = "tvExerciseQuestionCount3";
        break missingId;
      }

      id = R.id.tv_rank_label;
      MediumBoldTextView tvRankLabel = rootView.findViewById(id);
      if (tvRankLabel == null) {
        missingId = "tvRankLabel";
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. The constructor runs only after all
      // thirteen checks pass, so no partially bound instance is ever created.
      return new LayoutDayExerciseRankBinding((ConstraintLayout) rootView, layoutRank1, layoutRank2,
          layoutRank3, nickName1, nickName2, nickName3, tvExerciseDaysCount, tvExerciseDaysCount2,
          tvExerciseDaysCount3, tvExerciseQuestionCount, tvExerciseQuestionCount2,
          tvExerciseQuestionCount3, tvRankLabel);
    }
    // Checks stop at the first gap. For example, if only nick_name_3 is absent, the first five
    // lookups pass, the sixth breaks out, and the message ends with "nickName3".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
