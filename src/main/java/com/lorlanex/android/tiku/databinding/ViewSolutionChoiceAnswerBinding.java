/*
 * Binds five views of the choice-answer solution layout: a LinearLayout answer container, two
 * SolutionChoiceTextView widgets for the right and user answers, and TextViews for error recovery
 * and result. The layout is inflated into a required parent that becomes the root. bind resolves
 * the views in field order and throws with the name of the first one missing.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.SolutionChoiceTextView;

public final class ViewSolutionChoiceAnswerBinding implements ViewBinding {
  @NonNull
  private final View root;

  /**
   * ViewSolutionBlankAnswerBinding binds the same ID R.id.ll_answer_container as a
   * ConstraintLayout. Here the found view must be a LinearLayout, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llAnswerContainer;

  @NonNull
  public final SolutionChoiceTextView llytRightAnswer;

  @NonNull
  public final SolutionChoiceTextView llytUserAnswer;

  @NonNull
  public final TextView tvErrorRecovery;

  @NonNull
  public final TextView tvResult;

  private ViewSolutionChoiceAnswerBinding(@NonNull View root,
      @NonNull LinearLayout llAnswerContainer, @NonNull SolutionChoiceTextView llytRightAnswer,
      @NonNull SolutionChoiceTextView llytUserAnswer, @NonNull TextView tvErrorRecovery,
      @NonNull TextView tvResult) {
    this.root = root;
    this.llAnswerContainer = llAnswerContainer;
    this.llytRightAnswer = llytRightAnswer;
    this.llytUserAnswer = llytUserAnswer;
    this.tvErrorRecovery = tvErrorRecovery;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewSolutionChoiceAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null with the message parent before inflating, because the content is attached
    // straight to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, the two-argument inflate attaches the content, so parent is what bind
    // searches and stores as root.
    inflater.inflate(R.layout.view_solution_choice_answer, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSolutionChoiceAnswerBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each null result breaks out to the throw. For example, a missing R.id.llyt_user_answer
    // reports llytUserAnswer, and tvErrorRecovery and tvResult are then not searched.
    missingId: {
      missingId = "llAnswerContainer";
      LinearLayout llAnswerContainer = rootView.findViewById(R.id.ll_answer_container);
      if (llAnswerContainer == null) {
        break missingId;
      }

      missingId = "llytRightAnswer";
      SolutionChoiceTextView llytRightAnswer = rootView.findViewById(R.id.llyt_right_answer);
      if (llytRightAnswer == null) {
        break missingId;
      }

      missingId = "llytUserAnswer";
      SolutionChoiceTextView llytUserAnswer = rootView.findViewById(R.id.llyt_user_answer);
      if (llytUserAnswer == null) {
        break missingId;
      }

      missingId = "tvErrorRecovery";
      TextView tvErrorRecovery = rootView.findViewById(R.id.tv_error_recovery);
      if (tvErrorRecovery == null) {
        break missingId;
      }

      missingId = "tvResult";
      TextView tvResult = rootView.findViewById(R.id.tv_result);
      if (tvResult == null) {
        break missingId;
      }

      return new ViewSolutionChoiceAnswerBinding(rootView, llAnswerContainer, llytRightAnswer,
          llytUserAnswer, tvErrorRecovery, tvResult);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
