/*
 * Holds typed references to the views of R.layout.view_question_panel: several app-specific
 * question widgets along with plain layouts, an ImageView and text views. inflate builds the tree
 * without attaching it and then adds it to the parent only on request, before passing the root to
 * bind. bind resolves every child by ID in a fixed order and builds the object only when all of
 * them are found; otherwise it throws a NullPointerException naming the first one missing. After
 * construction nothing changes, and all access is through the public final fields and getRoot.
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
import com.lorlanex.android.tiku.common.ui.question.BOptionPanel;
import com.lorlanex.android.tiku.common.ui.question.BlankPanel;
import com.lorlanex.android.tiku.common.ui.question.CaseView;
import com.lorlanex.android.tiku.common.ui.question.ImageTextView;
import com.lorlanex.android.tiku.common.ui.question.OptionPanel;
import com.lorlanex.android.tiku.common.ui.question.QuestionIndex;
import com.lorlanex.android.tiku.common.ui.question.SolutionAnalysisLayout;
import com.lorlanex.android.tiku.common.ui.question.SolutionAnalysisVoiceView;
import com.lorlanex.android.tiku.common.ui.question.SolutionBlankAnswerView;
import com.lorlanex.android.tiku.common.ui.question.SolutionChoiceAnswerView;
import com.lorlanex.android.tiku.common.ui.question.SolutionParagraphTextView;

public final class ViewQuestionPanelBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this layout must have a LinearLayout at its top or
   * bind throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerAnalysisLayout;

  /**
   * findViewById is generic, so its result is cast to the declared widget class when assigned in
   * bind. A view of another class under the same ID throws a ClassCastException there instead of
   * being reported as missing.
   */
  @NonNull
  public final BOptionPanel bOptionPanel;

  @NonNull
  public final QuestionIndex headerQuestionIndex;

  @NonNull
  public final ImageTextView itvStatement;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final LinearLayout llQuestionPanel;

  @NonNull
  public final LinearLayout llTopicPanel;

  @NonNull
  public final SolutionAnalysisLayout llytAnalysis;

  @NonNull
  public final BlankPanel llytBlankPanel;

  @NonNull
  public final CaseView llytCaseView;

  @NonNull
  public final OptionPanel llytOptionPanel;

  @NonNull
  public final SolutionChoiceAnswerView llytSolutionChoiceAnswer;

  @NonNull
  public final SolutionParagraphTextView llytStatistic;

  @NonNull
  public final SolutionAnalysisVoiceView saVoiceView;

  @NonNull
  public final SolutionBlankAnswerView solutionBlankAnswer;

  @NonNull
  public final ConstraintLayout statisticAnalysisContainer;

  @NonNull
  public final MediumBoldTextView tvAnswerAnalysis;

  @NonNull
  public final TextView tvErrorRecoveryAnalysis;

  @NonNull
  public final TextView tvShowAnswer;

  @NonNull
  public final MediumBoldTextView tvSuggestedAnswer;

  /**
   * Several parameters share a type: three LinearLayouts, two TextViews and two
   * MediumBoldTextViews. Swapping two of them at the call in bind would still compile, so the
   * argument order there must follow this list.
   */
  private ViewQuestionPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerAnalysisLayout, @NonNull BOptionPanel bOptionPanel,
      @NonNull QuestionIndex headerQuestionIndex, @NonNull ImageTextView itvStatement,
      @NonNull ImageView ivAd, @NonNull LinearLayout llQuestionPanel,
      @NonNull LinearLayout llTopicPanel, @NonNull SolutionAnalysisLayout llytAnalysis,
      @NonNull BlankPanel llytBlankPanel, @NonNull CaseView llytCaseView,
      @NonNull OptionPanel llytOptionPanel, @NonNull SolutionChoiceAnswerView llytSolutionChoiceAnswer,
      @NonNull SolutionParagraphTextView llytStatistic, @NonNull SolutionAnalysisVoiceView saVoiceView,
      @NonNull SolutionBlankAnswerView solutionBlankAnswer, @NonNull ConstraintLayout statisticAnalysisContainer,
      @NonNull MediumBoldTextView tvAnswerAnalysis, @NonNull TextView tvErrorRecoveryAnalysis,
      @NonNull TextView tvShowAnswer, @NonNull MediumBoldTextView tvSuggestedAnswer) {
    this.rootView = rootView;
    this.answerAnalysisLayout = answerAnalysisLayout;
    this.bOptionPanel = bOptionPanel;
    this.headerQuestionIndex = headerQuestionIndex;
    this.itvStatement = itvStatement;
    this.ivAd = ivAd;
    this.llQuestionPanel = llQuestionPanel;
    this.llTopicPanel = llTopicPanel;
    this.llytAnalysis = llytAnalysis;
    this.llytBlankPanel = llytBlankPanel;
    this.llytCaseView = llytCaseView;
    this.llytOptionPanel = llytOptionPanel;
    this.llytSolutionChoiceAnswer = llytSolutionChoiceAnswer;
    this.llytStatistic = llytStatistic;
    this.saVoiceView = saVoiceView;
    this.solutionBlankAnswer = solutionBlankAnswer;
    this.statisticAnalysisContainer = statisticAnalysisContainer;
    this.tvAnswerAnalysis = tvAnswerAnalysis;
    this.tvErrorRecoveryAnalysis = tvErrorRecoveryAnalysis;
    this.tvShowAnswer = tvShowAnswer;
    this.tvSuggestedAnswer = tvSuggestedAnswer;
  }

  /**
   * Returns the view passed to bind; when inflate was called without attaching, the caller must
   * add this root to a parent itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root has no parent and
   * no layout params from one.
   */
  @NonNull
  public static ViewQuestionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the panel's own root, which bind
    // needs, while a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.view_question_panel, parent, false);
    // addView is called on parent here, so attachToParent true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that contains these IDs. Because findViewById searches rootView and all its
   * descendants, a repeated ID binds whichever match is found first.
   */
  @NonNull
  public static ViewQuestionPanelBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Every failed lookup records the field name and breaks out of this block to the throw at its
    // end. Reaching the return means all twenty lookups succeeded.
    missingId: {
      id = R.id.answer_analysis_layout;
      LinearLayout answerAnalysisLayout = rootView.findViewById(id);
      if (answerAnalysisLayout == null) {
        missingId = "answerAnalysisLayout";
        break missingId;
      }

      id = R.id.b_option_panel;
      BOptionPanel bOptionPanel = rootView.findViewById(id);
      if (bOptionPanel == null) {
        missingId = "bOptionPanel";
        break missingId;
      }

      id = R.id.header_question_index;
      QuestionIndex headerQuestionIndex = rootView.findViewById(id);
      if (headerQuestionIndex == null) {
        missingId = "headerQuestionIndex";
        break missingId;
      }

      id = R.id.itv_statement;
      ImageTextView itvStatement = rootView.findViewById(id);
      if (itvStatement == null) {
        missingId = "itvStatement";
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        missingId = "ivAd";
        break missingId;
      }

      id = R.id.ll_question_panel;
      LinearLayout llQuestionPanel = rootView.findViewById(id);
      if (llQuestionPanel == null) {
        missingId = "llQuestionPanel";
        break missingId;
      }

      id = R.id.ll_topic_panel;
      LinearLayout llTopicPanel = rootView.findViewById(id);
      if (llTopicPanel == null) {
        missingId = "llTopicPanel";
        break missingId;
      }

      // The resource entry is llyt_Analysis with a capital A, while the recorded name is
      // llytAnalysis. The message therefore never shows the resource name, only the field name.
      id = R.id.llyt_Analysis;
      SolutionAnalysisLayout llytAnalysis = rootView.findViewById(id);
      if (llytAnalysis == null) {
        missingId = "llytAnalysis";
        break missingId;
      }

      id = R.id.llyt_blank_panel;
      BlankPanel llytBlankPanel = rootView.findViewById(id);
      if (llytBlankPanel == null) {
        missingId = "llytBlankPanel";
        break missingId;
      }

      id = R.id.llyt_case_view;
      CaseView llytCaseView = rootView.findViewById(id);
      if (llytCaseView == null) {
        missingId = "llytCaseView";
        break missingId;
      }

      id = R.id.llyt_option_panel;
      OptionPanel llytOptionPanel = rootView.findViewById(id);
      if (llytOptionPanel == null) {
        missingId = "llytOptionPanel";
        break missingId;
      }

      id = R.id.llyt_solution_choice_answer;
      SolutionChoiceAnswerView llytSolutionChoiceAnswer = rootView.findViewById(id);
      if (llytSolutionChoiceAnswer == null) {
        missingId = "llytSolutionChoiceAnswer";
        break missingId;
      }

      id = R.id.llyt_statistic;
      SolutionParagraphTextView llytStatistic = rootView.findViewById(id);
      if (llytStatistic == null) {
        missingId = "llytStatistic";
        break missingId;
      }

      id = R.id.sa_voice_view;
      SolutionAnalysisVoiceView saVoiceView = rootView.findViewById(id);
      if (saVoiceView == null) {
        missingId = "saVoiceView";
        break missingId;
      }

      id = R.id.solution_blank_answer;
      SolutionBlankAnswerView solutionBlankAnswer = rootView.findViewById(id);
      if (solutionBlankAnswer == null) {
        missingId = "solutionBlankAnswer";
        break missingId;
      }

      id = R.id.statistic_analysis_container;
      ConstraintLayout statisticAnalysisContainer = rootView.findViewById(id);
      if (statisticAnalysisContainer == null) {
        missingId = "statisticAnalysisContainer";
        break missingId;
      }

      id = R.id.tv_answer_analysis;
      MediumBoldTextView tvAnswerAnalysis = rootView.findViewById(id);
      if (tvAnswerAnalysis == null) {
        missingId = "tvAnswerAnalysis";
        break missingId;
      }

      id = R.id.tv_error_recovery_analysis;
      TextView tvErrorRecoveryAnalysis = rootView.findViewById(id);
      if (tvErrorRecoveryAnalysis == null) {
        missingId = "tvErrorRecoveryAnalysis";
        break missingId;
      }

      id = R.id.tv_show_answer;
      TextView tvShowAnswer = rootView.findViewById(id);
      if (tvShowAnswer == null) {
        missingId = "tvShowAnswer";
        break missingId;
      }

      id = R.id.tv_suggested_answer;
      MediumBoldTextView tvSuggestedAnswer = rootView.findViewById(id);
      if (tvSuggestedAnswer == null) {
        missingId = "tvSuggestedAnswer";
        break missingId;
      }

      // Reached only when every lookup above is non-null, which is what lets the constructor's
      // @NonNull parameters hold.
      return new ViewQuestionPanelBinding((LinearLayout) rootView, answerAnalysisLayout,
          bOptionPanel, headerQuestionIndex, itvStatement, ivAd, llQuestionPanel, llTopicPanel,
          llytAnalysis, llytBlankPanel, llytCaseView, llytOptionPanel, llytSolutionChoiceAnswer,
          llytStatistic, saVoiceView, solutionBlankAnswer, statisticAnalysisContainer,
          tvAnswerAnalysis, tvErrorRecoveryAnalysis, tvShowAnswer, tvSuggestedAnswer);
    }
    // missingId is always assigned before any break, so the message names one field, e.g. "Missing
    // required view with ID: tvShowAnswer" if only R.id.tv_show_answer is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
