/*
 * Holds typed references to the views of the view_solution_panel layout, so callers can reach each
 * child without repeated lookups. Both inflate overloads create the layout and pass its new root
 * to bind. bind looks up fifteen child ids in a fixed order and hands the views to the private
 * constructor. It stops at the first id not found and throws a NullPointerException naming that
 * id. Apart from these final view references, an instance keeps no state.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.ImageTextView;
import com.lorlanex.android.tiku.common.ui.question.QuestionIndex;
import com.lorlanex.android.tiku.common.ui.question.SolutionAnalysisLayout;
import com.lorlanex.android.tiku.common.ui.question.SolutionBlankPanel;
import com.lorlanex.android.tiku.common.ui.question.SolutionChoiceAnswerView;
import com.lorlanex.android.tiku.common.ui.question.SolutionChoicePanel;
import com.lorlanex.android.tiku.common.ui.question.SolutionParagraphTextView;
import com.lorlanex.android.tiku.common.ui.question.SolutionShortAnswerTextView;

public final class ViewSolutionPanelBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the view it is given to LinearLayout, so only a LinearLayout
   * root can produce this binding.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Every public field is resolved once in bind and is final, so each stays tied to the view tree
   * that bind searched.
   */
  @NonNull
  public final QuestionIndex index;

  @NonNull
  public final ImageTextView statement;

  @NonNull
  public final ImageView ad;

  @NonNull
  public final SolutionAnalysisLayout analysis;

  /**
   * The right-answer and user-answer fields share the type SolutionShortAnswerTextView but come
   * from separate ids, llyt_short_right_answer and llyt_short_user_answer.
   */
  @NonNull
  public final SolutionShortAnswerTextView shortRightAnswer;

  @NonNull
  public final SolutionShortAnswerTextView shortUserAnswer;

  @NonNull
  public final SolutionBlankPanel blankPanel;

  @NonNull
  public final SolutionChoiceAnswerView choiceAnswer;

  @NonNull
  public final SolutionChoicePanel choicePanel;

  @NonNull
  public final SolutionParagraphTextView statistic;

  @NonNull
  public final LinearLayout answerAnalysisLayout;

  @NonNull
  public final ConstraintLayout statisticAnalysisContainer;

  @NonNull
  public final MediumBoldTextView answerAnalysis;

  @NonNull
  public final TextView errorRecovery;

  @NonNull
  public final MediumBoldTextView suggestedAnswer;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private ViewSolutionPanelBinding(@NonNull LinearLayout root, @NonNull QuestionIndex index,
      @NonNull ImageTextView statement, @NonNull ImageView ad,
      @NonNull SolutionAnalysisLayout analysis,
      @NonNull SolutionShortAnswerTextView shortRightAnswer,
      @NonNull SolutionShortAnswerTextView shortUserAnswer, @NonNull SolutionBlankPanel blankPanel,
      @NonNull SolutionChoiceAnswerView choiceAnswer, @NonNull SolutionChoicePanel choicePanel,
      @NonNull SolutionParagraphTextView statistic, @NonNull LinearLayout answerAnalysisLayout,
      @NonNull ConstraintLayout statisticAnalysisContainer, @NonNull MediumBoldTextView answerAnalysis,
      @NonNull TextView errorRecovery, @NonNull MediumBoldTextView suggestedAnswer) {
    this.root = root;
    this.index = index;
    this.statement = statement;
    this.ad = ad;
    this.analysis = analysis;
    this.shortRightAnswer = shortRightAnswer;
    this.shortUserAnswer = shortUserAnswer;
    this.blankPanel = blankPanel;
    this.choiceAnswer = choiceAnswer;
    this.choicePanel = choicePanel;
    this.statistic = statistic;
    this.answerAnalysisLayout = answerAnalysisLayout;
    this.statisticAnalysisContainer = statisticAnalysisContainer;
    this.answerAnalysis = answerAnalysis;
    this.errorRecovery = errorRecovery;
    this.suggestedAnswer = suggestedAnswer;
  }

  /**
   * Declared to return LinearLayout rather than View, so callers can use LinearLayout members
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with a null parent and no attachment. Under LayoutInflater's usual behaviour, no
   * layout params are generated from a parent in that case.
   */
  @NonNull
  public static ViewSolutionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSolutionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so the parent only
    // supplies layout params and the explicit addView below does the attaching. parent must be
    // non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.view_solution_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the newly inflated panel root, not the parent, so every lookup starts at the
    // panel itself.
    return bind(root);
  }

  @NonNull
  public static ViewSolutionPanelBinding bind(@NonNull View rootView) {
    // Before each lookup, missingId is set to the readable name of that id, so a break out of the
    // labelled block leaves the exception below with the right name.
    String missingId;
    missingId: {
      missingId = "indexSolution";
      QuestionIndex index = rootView.findViewById(R.id.index_solution);
      if (index == null) {
        break missingId;
      }

      missingId = "itvStatement";
      ImageTextView statement = rootView.findViewById(R.id.itv_statement);
      if (statement == null) {
        break missingId;
      }

      missingId = "ivAd";
      ImageView ad = rootView.findViewById(R.id.iv_ad);
      if (ad == null) {
        break missingId;
      }

      missingId = "llytAnalysis";
      // The id resource is llyt_Analysis, with a capital A, while the reported name is
      // llytAnalysis. The layout id and this reference must match exactly.
      SolutionAnalysisLayout analysis = rootView.findViewById(R.id.llyt_Analysis);
      if (analysis == null) {
        break missingId;
      }

      missingId = "llytShortRightAnswer";
      SolutionShortAnswerTextView shortRightAnswer = rootView.findViewById(R.id.llyt_short_right_answer);
      if (shortRightAnswer == null) {
        break missingId;
      }

      missingId = "llytShortUserAnswer";
      SolutionShortAnswerTextView shortUserAnswer = rootView.findViewById(R.id.llyt_short_user_answer);
      if (shortUserAnswer == null) {
        break missingId;
      }

      missingId = "llytSolutionBlankPanel";
      SolutionBlankPanel blankPanel = rootView.findViewById(R.id.llyt_solution_blank_panel);
      if (blankPanel == null) {
        break missingId;
      }

      missingId = "llytSolutionChoiceAnswer";
      SolutionChoiceAnswerView choiceAnswer = rootView.findViewById(R.id.llyt_solution_choice_answer);
      if (choiceAnswer == null) {
        break missingId;
      }

      missingId = "llytSolutionChoicePanel";
      SolutionChoicePanel choicePanel = rootView.findViewById(R.id.llyt_solution_choice_panel);
      if (choicePanel == null) {
        break missingId;
      }

      missingId = "llytStatistic";
      SolutionParagraphTextView statistic = rootView.findViewById(R.id.llyt_statistic);
      if (statistic == null) {
        break missingId;
      }

      missingId = "rlytAnswerAnalysisLayout";
      LinearLayout answerAnalysisLayout = rootView.findViewById(R.id.rlyt_answer_analysis_layout);
      if (answerAnalysisLayout == null) {
        break missingId;
      }

      missingId = "statisticAnalysisContainer";
      ConstraintLayout statisticAnalysisContainer = rootView.findViewById(R.id.statistic_analysis_container);
      if (statisticAnalysisContainer == null) {
        break missingId;
      }

      missingId = "tvAnswerAnalysis";
      MediumBoldTextView answerAnalysis = rootView.findViewById(R.id.tv_answer_analysis);
      if (answerAnalysis == null) {
        break missingId;
      }

      missingId = "tvErrorRecovery";
      TextView errorRecovery = rootView.findViewById(R.id.tv_error_recovery);
      if (errorRecovery == null) {
        break missingId;
      }

      missingId = "tvSuggestedAnswer";
      MediumBoldTextView suggestedAnswer = rootView.findViewById(R.id.tv_suggested_answer);
      if (suggestedAnswer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast requires rootView itself to be a
      // LinearLayout; otherwise a ClassCastException is thrown here.
      return new ViewSolutionPanelBinding((LinearLayout) rootView, index, statement, ad, analysis,
          shortRightAnswer, shortUserAnswer, blankPanel, choiceAnswer, choicePanel, statistic,
          answerAnalysisLayout, statisticAnalysisContainer, answerAnalysis, errorRecovery,
          suggestedAnswer);
    }
    // Example: if index_solution and itv_statement are found but iv_ad is absent, missingId is
    // "ivAd" and the message reads "Missing required view with ID: ivAd". The later ids are never
    // checked, so only the first missing one is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
