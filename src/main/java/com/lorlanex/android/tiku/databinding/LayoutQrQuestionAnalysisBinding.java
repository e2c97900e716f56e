/*
 * Holds typed references to the three text views of a question-analysis layout, found once so
 * callers avoid repeated lookups. inflate puts the layout's views straight into a required parent
 * and then binds against that parent. bind can also be called on any view that already contains
 * the three ids. Lookups run in a fixed order and stop at the first view that is absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.SolutionChoiceTextView;
import com.lorlanex.android.tiku.common.ui.question.SolutionShortAnswerTextView;

/**
 * Instances come only from bind, through the private constructor, so all three view fields are
 * non-null once a binding exists.
 */
public final class LayoutQrQuestionAnalysisBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SolutionShortAnswerTextView tvAnalysis;

  @NonNull
  public final SolutionChoiceTextView tvChoiceRightAnswer;

  @NonNull
  public final SolutionShortAnswerTextView tvShortRightAnswer;

  private LayoutQrQuestionAnalysisBinding(@NonNull View rootView,
      @NonNull SolutionShortAnswerTextView tvAnalysis,
      @NonNull SolutionChoiceTextView tvChoiceRightAnswer,
      @NonNull SolutionShortAnswerTextView tvShortRightAnswer) {
    this.rootView = rootView;
    this.tvAnalysis = tvAnalysis;
    this.tvChoiceRightAnswer = tvChoiceRightAnswer;
    this.tvShortRightAnswer = tvShortRightAnswer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQrQuestionAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout goes directly into it and the parent becomes the
    // binding root. A null parent fails here with its own message rather than later inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. That is why the lookups run against parent, not against the inflated result.
    inflater.inflate(R.layout.layout_qr_question_analysis, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutQrQuestionAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so that a failed lookup can report it.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_analysis;
      missingId = "tvAnalysis";
      SolutionShortAnswerTextView tvAnalysis = rootView.findViewById(id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_choice_right_answer;
      missingId = "tvChoiceRightAnswer";
      SolutionChoiceTextView tvChoiceRightAnswer = rootView.findViewById(id);
      if (tvChoiceRightAnswer == null) {
        break missingId;
      }

      id = R.id.tv_short_right_answer;
      missingId = "tvShortRightAnswer";
      SolutionShortAnswerTextView tvShortRightAnswer = rootView.findViewById(id);
      if (tvShortRightAnswer == null) {
        break missingId;
      }

      return new LayoutQrQuestionAnalysisBinding(rootView, tvAnalysis, tvChoiceRightAnswer,
          tvShortRightAnswer);
    }
    // Reached only by a break, so missingId names the first absent view. For example, it is
    // "tvChoiceRightAnswer" when tvAnalysis was found but that id was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
