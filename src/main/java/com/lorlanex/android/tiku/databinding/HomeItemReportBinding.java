/*
 * Gives typed access to the counters and labels of the home_item_report layout, whose root is a
 * ConstraintLayout. The inflate overloads create the layout and hand the root to bind. bind looks
 * up nine children by id in a fixed order and builds the object only when all of them exist. The
 * first absent child ends the search and is named in a NullPointerException. Callers then read or
 * set the text of these views through the public fields, and obtain the root from getRoot.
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

public final class HomeItemReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayTotal;

  @NonNull
  public final TextView examCountDown;

  @NonNull
  public final TextView labelDayTotal;

  @NonNull
  public final TextView labelQuestionTotal;

  @NonNull
  public final TextView labelTodayQuestionTotal;

  @NonNull
  public final TextView myReport;

  @NonNull
  public final TextView questionTodayTotal;

  @NonNull
  public final TextView questionTotal;

  /**
   * Typed only as View, so callers get the plain View methods and must cast themselves for
   * anything more specific.
   */
  @NonNull
  public final View view;

  /**
   * Takes the children in the same order bind finds them; every argument is expected non-null,
   * which bind guarantees before calling.
   */
  private HomeItemReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dayTotal,
      @NonNull TextView examCountDown, @NonNull TextView labelDayTotal,
      @NonNull TextView labelQuestionTotal, @NonNull TextView labelTodayQuestionTotal,
      @NonNull TextView myReport, @NonNull TextView questionTodayTotal,
      @NonNull TextView questionTotal, @NonNull View view) {
    this.rootView = rootView;
    this.dayTotal = dayTotal;
    this.examCountDown = examCountDown;
    this.labelDayTotal = labelDayTotal;
    this.labelQuestionTotal = labelQuestionTotal;
    this.labelTodayQuestionTotal = labelTodayQuestionTotal;
    this.myReport = myReport;
    this.questionTodayTotal = questionTodayTotal;
    this.questionTotal = questionTotal;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; the view is attached by addView below,
    // so passing attachToParent true with a null parent is not supported.
    View root = inflater.inflate(R.layout.home_item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemReportBinding bind(@NonNull View rootView) {
    // missingId holds the binding name of the view looked up last, reported if it is absent.
    String missingId;
    // The nine lookups run in the order day_total, exam_count_down, label_day_total,
    // label_question_total, label_today_question_total, my_report, question_today_total,
    // question_total, view. For example, if both my_report and view are missing, the exception
    // names "myReport", because the search stops at the first gap.
    missingId: {
      missingId = "dayTotal";
      TextView dayTotal = rootView.findViewById(R.id.day_total);
      if (dayTotal == null) {
        break missingId;
      }

      missingId = "examCountDown";
      TextView examCountDown = rootView.findViewById(R.id.exam_count_down);
      if (examCountDown == null) {
        break missingId;
      }

      missingId = "labelDayTotal";
      TextView labelDayTotal = rootView.findViewById(R.id.label_day_total);
      if (labelDayTotal == null) {
        break missingId;
      }

      missingId = "labelQuestionTotal";
      TextView labelQuestionTotal = rootView.findViewById(R.id.label_question_total);
      if (labelQuestionTotal == null) {
        break missingId;
      }

      missingId = "labelTodayQuestionTotal";
      TextView labelTodayQuestionTotal = rootView.findViewById(R.id.label_today_question_total);
      if (labelTodayQuestionTotal == null) {
        break missingId;
      }

      missingId = "myReport";
      TextView myReport = rootView.findViewById(R.id.my_report);
      if (myReport == null) {
        break missingId;
      }

      missingId = "questionTodayTotal";
      TextView questionTodayTotal = rootView.findViewById(R.id.question_today_total);
      if (questionTodayTotal == null) {
        break missingId;
      }

      missingId = "questionTotal";
      TextView questionTotal = rootView.findViewById(R.id.question_total);
      if (questionTotal == null) {
        break missingId;
      }

      // Looked up last, so its absence is reported only after all eight text views were found.
      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // even with all children present.
      return new HomeItemReportBinding((ConstraintLayout) rootView, dayTotal, examCountDown,
          labelDayTotal, labelQuestionTotal, labelTodayQuestionTotal, myReport, questionTodayTotal,
          questionTotal, view);
    }
    // Only a break leads here, and missingId then holds the name assigned just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
