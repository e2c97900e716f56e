/*
 * Binds the question panel's eighteen views to typed fields over a LinearLayout root. Besides
 * plain Views and TextViews, these include custom question views such as QuestionIndex,
 * BrushOptionPanel, BlankPanel, CaseView and SolutionAnalysisLayout. The inflate overloads load
 * the layout, optionally add it to a parent, and hand the root to bind. bind looks up each view in
 * field order and either constructs the binding with all of them or throws a NullPointerException
 * naming the first one missing, so a partly bound panel is never returned.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.BlankPanel;
import com.lorlanex.android.tiku.common.ui.question.BrushOptionPanel;
import com.lorlanex.android.tiku.common.ui.question.CaseView;
import com.lorlanex.android.tiku.common.ui.question.ImageTextView;
import com.lorlanex.android.tiku.common.ui.question.QuestionIndex;
import com.lorlanex.android.tiku.common.ui.question.SolutionAnalysisLayout;
import com.lorlanex.android.tiku.common.ui.question.SolutionChoiceAnswerView;
import com.lorlanex.android.tiku.common.ui.question.SolutionParagraphTextView;
import com.lorlanex.android.tiku.common.ui.question.SolutionShortAnswerTextView;

public final class BrushViewQuestionPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView displayListRectify;

  @NonNull
  public final View dividerAnswer;

  @NonNull
  public final View dividerStatistic;

  @NonNull
  public final QuestionIndex headerQuestionIndex;

  @NonNull
  public final View indexDivider;

  /**
   * Bound to R.id.index_divider_1; missing-ID messages use this field name, not the resource name.
   */
  @NonNull
  public final View indexDivider1;

  @NonNull
  public final ImageTextView itvStatement;

  /**
   * Its resource ID is spelled llyt_Analysis, with a capital A, and must match the layout's ID
   * exactly.
   */
  @NonNull
  public final SolutionAnalysisLayout llytAnalysis;

  @NonNull
  public final BlankPanel llytBlankPanel;

  @NonNull
  public final CaseView llytCaseView;

  @NonNull
  public final BrushOptionPanel llytOptionPanel;

  /**
   * Shares its type with llytShortUserAnswer; only their resource IDs tell the two apart.
   */
  @NonNull
  public final SolutionShortAnswerTextView llytShortRightAnswer;

  @NonNull
  public final SolutionShortAnswerTextView llytShortUserAnswer;

  @NonNull
  public final SolutionChoiceAnswerView llytSolutionChoiceAnswer;

  @NonNull
  public final SolutionParagraphTextView llytStatistic;

  @NonNull
  public final LinearLayout rlytAnswerAnalysisLayout;

  @NonNull
  public final TextView shareToFriend;

  @NonNull
  public final TextView textOk;

  /**
   * Takes the nineteen views in the order bind resolves them. Several share the View, TextView or
   * SolutionShortAnswerTextView type, so swapping two same-typed arguments would still compile and
   * bind the wrong view.
   */
  private BrushViewQuestionPanelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView displayListRectify, @NonNull View dividerAnswer,
      @NonNull View dividerStatistic, @NonNull QuestionIndex headerQuestionIndex,
      @NonNull View indexDivider, @NonNull View indexDivider1, @NonNull ImageTextView itvStatement,
      @NonNull SolutionAnalysisLayout llytAnalysis, @NonNull BlankPanel llytBlankPanel,
      @NonNull CaseView llytCaseView, @NonNull BrushOptionPanel llytOptionPanel,
      @NonNull SolutionShortAnswerTextView llytShortRightAnswer,
      @NonNull SolutionShortAnswerTextView llytShortUserAnswer,
      @NonNull SolutionChoiceAnswerView llytSolutionChoiceAnswer,
      @NonNull SolutionParagraphTextView llytStatistic,
      @NonNull LinearLayout rlytAnswerAnalysisLayout, @NonNull TextView shareToFriend,
      @NonNull TextView textOk) {
    this.rootView = rootView;
    this.displayListRectify = displayListRectify;
    this.dividerAnswer = dividerAnswer;
    this.dividerStatistic = dividerStatistic;
    this.headerQuestionIndex = headerQuestionIndex;
    this.indexDivider = indexDivider;
    this.indexDivider1 = indexDivider1;
    this.itvStatement = itvStatement;
    this.llytAnalysis = llytAnalysis;
    this.llytBlankPanel = llytBlankPanel;
    this.llytCaseView = llytCaseView;
    this.llytOptionPanel = llytOptionPanel;
    this.llytShortRightAnswer = llytShortRightAnswer;
    this.llytShortUserAnswer = llytShortUserAnswer;
    this.llytSolutionChoiceAnswer = llytSolutionChoiceAnswer;
    this.llytStatistic = llytStatistic;
    this.rlytAnswerAnalysisLayout = rlytAnswerAnalysisLayout;
    this.shareToFriend = shareToFriend;
    this.textOk = textOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushViewQuestionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not applied and the panel is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushViewQuestionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching happens in the addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.brush_view_question_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrushViewQuestionPanelBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each failed lookup breaks out of this block past the return. For example, if the first
    // sixteen lookups succeed and share_to_friend is absent, missingId is "shareToFriend" and
    // text_ok is never looked up.
    missingId: {
      missingId = "displayListRectify";
      TextView displayListRectify = rootView.findViewById(R.id.display_list_rectify);
      if (displayListRectify == null) {
        break missingId;
      }

      missingId = "dividerAnswer";
      View dividerAnswer = rootView.findViewById(R.id.divider_answer);
      if (dividerAnswer == null) {
        break missingId;
      }

      missingId = "dividerStatistic";
      View dividerStatistic = rootView.findViewById(R.id.divider_statistic);
      if (dividerStatistic == null) {
        break missingId;
      }

      missingId = "headerQuestionIndex";
      // findViewById returns the first match in the subtree, so a duplicate header_question_index
      // ID elsewhere under rootView could be bound instead.
      QuestionIndex headerQuestionIndex = rootView.findViewById(R.id.header_question_index);
      if (headerQuestionIndex == null) {
        break missingId;
      }

      missingId = "indexDivider";
      View indexDivider = rootView.findViewById(R.id.index_divider);
      if (indexDivider == null) {
        break missingId;
      }

      missingId = "indexDivider1";
      View indexDivider1 = rootView.findViewById(R.id.index_divider_1);
      if (indexDivider1 == null) {
        break missingId;
      }

      missingId = "itvStatement";
      ImageTextView itvStatement = rootView.findViewById(R.id.itv_statement);
      if (itvStatement == null) {
        break missingId;
      }

      missingId = "llytAnalysis";
      SolutionAnalysisLayout llytAnalysis = rootView.findViewById(R.id.llyt_Analysis);
      if (llytAnalysis == null) {
        break missingId;
      }

      missingId = "llytBlankPanel";
      BlankPanel llytBlankPanel = rootView.findViewById(R.id.llyt_blank_panel);
      if (llytBlankPanel == null) {
        break missingId;
      }

      missingId = "llytCaseView";
      CaseView llytCaseView = rootView.findViewById(R.id.llyt_case_view);
      if (llytCaseView == null) {
        break missingId;
      }

      missingId = "llytOptionPanel";
      BrushOptionPanel llytOptionPanel = rootView.findViewById(R.id.llyt_option_panel);
      if (llytOptionPanel == null) {
        break missingId;
      }

      missingId = "llytShortRightAnswer";
      // The right-answer view is looked up before the user-answer view; if both are absent, only
      // "llytShortRightAnswer" is reported.
      SolutionShortAnswerTextView llytShortRightAnswer = rootView.findViewById(R.id.llyt_short_right_answer);
      if (llytShortRightAnswer == null) {
        break missingId;
      }

      missingId = "llytShortUserAnswer";
      SolutionShortAnswerTextView llytShortUserAnswer = rootView.findViewById(R.id.llyt_short_user_answer);
      if (llytShortUserAnswer == null) {
        break missingId;
      }

      missingId = "llytSolutionChoiceAnswer";
      SolutionChoiceAnswerView llytSolutionChoiceAnswer = rootView.findViewById(R.id.llyt_solution_choice_answer);
      if (llytSolutionChoiceAnswer == null) {
        break missingId;
      }

      missingId = "llytStatistic";
      SolutionParagraphTextView llytStatistic = rootView.findViewById(R.id.llyt_statistic);
      if (llytStatistic == null) {
        break missingId;
      }

      missingId = "rlytAnswerAnalysisLayout";
      LinearLayout rlytAnswerAnalysisLayout = rootView.findViewById(R.id.rlyt_answer_analysis_layout);
      if (rlytAnswerAnalysisLayout == null) {
        break missingId;
      }

      missingId = "shareToFriend";
      TextView shareToFriend = rootView.findViewById(R.id.share_to_friend);
      if (shareToFriend == null) {
        break missingId;
      }

      missingId = "textOk";
      TextView textOk = rootView.findViewById(R.id.text_ok);
      if (textOk == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException after every lookup has passed.
      return new BrushViewQuestionPanelBinding((LinearLayout) rootView, displayListRectify,
          dividerAnswer, dividerStatistic, headerQuestionIndex, indexDivider, indexDivider1,
          itvStatement, llytAnalysis, llytBlankPanel, llytCaseView, llytOptionPanel,
          llytShortRightAnswer, llytShortUserAnswer, llytSolutionChoiceAnswer, llytStatistic,
          rlytAnswerAnalysisLayout, shareToFriend, textOk);
    }
    // Reached only through a break. The message carries the field name, e.g. "llytAnalysis" rather
    // than llyt_Analysis.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
