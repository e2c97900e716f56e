/*
 * Wraps item_monthly_exam, a ConstraintLayout row with eight required children: a Guideline, an
 * AndRatingBar, an ExerciseTextView and five TextViews. inflate inflates the layout and passes its
 * root to bind. bind looks up each child by id in a fixed order, throws a NullPointerException
 * naming the first absent one, and otherwise builds the holder. The two custom widget types come
 * from this app's ui.monthly and widgets.ratingbar packages.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ui.monthly.ExerciseTextView;
import com.lorlanex.android.tiku.widgets.ratingbar.AndRatingBar;

public final class ItemMonthlyExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout positioning helper and is not drawn. It is still required,
   * so bind fails if it is removed from the layout.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final TextView examName;

  @NonNull
  public final TextView examReport;

  @NonNull
  public final TextView joinNum;

  @NonNull
  public final TextView rank;

  /**
   * Typed as the app's ExerciseTextView. If the view carrying tv_start_exertise is of another
   * class, assigning the lookup result in bind fails with ClassCastException.
   */
  @NonNull
  public final ExerciseTextView startExercise;

  @NonNull
  public final TextView viewSolution;

  private ItemMonthlyExamBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine,
      @NonNull AndRatingBar ratingBar, @NonNull TextView examName, @NonNull TextView examReport,
      @NonNull TextView joinNum, @NonNull TextView rank, @NonNull ExerciseTextView startExercise,
      @NonNull TextView viewSolution) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ratingBar = ratingBar;
    this.examName = examName;
    this.examReport = examReport;
    this.joinNum = joinNum;
    this.rank = rank;
    this.startExercise = startExercise;
    this.viewSolution = viewSolution;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthlyExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot build layout params for the root, so the caller has to
    // provide them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthlyExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The addView below is the only place attachment
    // happens, so bind always gets the ConstraintLayout root.
    View root = inflater.inflate(R.layout.item_monthly_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthlyExamBinding bind(@NonNull View rootView) {
    String missingId;
    // There are eight lookups in order. For example, if the first six succeed but
    // tv_start_exertise is absent, the break leaves missingId as tvStartExertise and the exception
    // message ends with that name.
    missingId: {
      missingId = "guideLine";
      Guideline guideLine = rootView.findViewById(R.id.guide_line);
      if (guideLine == null) {
        break missingId;
      }

      missingId = "ratingBar";
      // The lookup result is cast to the app's AndRatingBar on assignment, so the view with the
      // rating_bar id must be that class or a subclass.
      AndRatingBar ratingBar = rootView.findViewById(R.id.rating_bar);
      if (ratingBar == null) {
        break missingId;
      }

      missingId = "tvExamName";
      TextView examName = rootView.findViewById(R.id.tv_exam_name);
      if (examName == null) {
        break missingId;
      }

      missingId = "tvExamReport";
      TextView examReport = rootView.findViewById(R.id.tv_exam_report);
      if (examReport == null) {
        break missingId;
      }

      missingId = "tvJoinNum";
      TextView joinNum = rootView.findViewById(R.id.tv_join_num);
      if (joinNum == null) {
        break missingId;
      }

      missingId = "tvRank";
      TextView rank = rootView.findViewById(R.id.tv_rank);
      if (rank == null) {
        break missingId;
      }

      missingId = "tvStartExertise";
      ExerciseTextView startExercise = rootView.findViewById(R.id.tv_start_exertise);
      if (startExercise == null) {
        break missingId;
      }

      missingId = "tvViewSolution";
      TextView viewSolution = rootView.findViewById(R.id.tv_view_solution);
      if (viewSolution == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child is confirmed present, so
      // missing children are reported before a wrong root type.
      return new ItemMonthlyExamBinding((ConstraintLayout) rootView, guideLine, ratingBar, examName,
          examReport, joinNum, rank, startExercise, viewSolution);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
