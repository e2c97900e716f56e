package com.lorlanex.android.tiku.common.ui.question;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

/**
 * Generated ButterKnife binder for BrushBasePanel. BrushBasePanel.init binds against its question
 * panel view; subclasses without bindings of their own (BrushQuestionPanel) are bound by this one.
 */
public class BrushBasePanel_ViewBinding implements Unbinder {
  private BrushBasePanel target;

  @UiThread
  public BrushBasePanel_ViewBinding(BrushBasePanel target) {
    // Binds against the target itself; used when the panel is its own root view.
    this(target, target);
  }

  @UiThread
  public BrushBasePanel_ViewBinding(BrushBasePanel target, View source) {
    this.target = target;

    target.headerQuestionIndex = Utils.findRequiredViewAsType(source, R.id.header_question_index, "field 'headerQuestionIndex'", QuestionIndex.class);
    target.divider_statistic = Utils.findRequiredView(source, R.id.divider_statistic, "field 'divider_statistic'");
    target.divider_answer = Utils.findRequiredView(source, R.id.divider_answer, "field 'divider_answer'");
    target.tvRectify = Utils.findRequiredViewAsType(source, R.id.display_list_rectify, "field 'tvRectify'", TextView.class);
    target.tvShareToFriend = Utils.findRequiredViewAsType(source, R.id.share_to_friend, "field 'tvShareToFriend'", TextView.class);
    target.indexDivider = Utils.findRequiredView(source, R.id.index_divider, "field 'indexDivider'");
    target.indexDivider1 = Utils.findRequiredView(source, R.id.index_divider_1, "field 'indexDivider1'");
    target.itvStatement = Utils.findRequiredViewAsType(source, R.id.itv_statement, "field 'itvStatement'", ImageTextView.class);
    target.llytOptionPanel = Utils.findRequiredViewAsType(source, R.id.llyt_option_panel, "field 'llytOptionPanel'", BrushOptionPanel.class);
    target.llytBlankPanel = Utils.findRequiredViewAsType(source, R.id.llyt_blank_panel, "field 'llytBlankPanel'", BlankPanel.class);
    target.rlytAnswerAnalysisLayout = Utils.findRequiredViewAsType(source, R.id.rlyt_answer_analysis_layout, "field 'rlytAnswerAnalysisLayout'", LinearLayout.class);
    target.llytStatistic = Utils.findRequiredViewAsType(source, R.id.llyt_statistic, "field 'llytStatistic'", SolutionParagraphTextView.class);
    target.llytAnalysis = Utils.findRequiredViewAsType(source, R.id.llyt_Analysis, "field 'llytAnalysis'", SolutionAnalysisLayout.class);
    target.llytSolutionChoiceAnswer = Utils.findRequiredViewAsType(source, R.id.llyt_solution_choice_answer, "field 'llytSolutionChoiceAnswer'", SolutionChoiceAnswerView.class);
    target.llytShortRightAnswer = Utils.findRequiredViewAsType(source, R.id.llyt_short_right_answer, "field 'llytShortRightAnswer'", SolutionShortAnswerTextView.class);
    target.llytShortUserAnswer = Utils.findRequiredViewAsType(source, R.id.llyt_short_user_answer, "field 'llytShortUserAnswer'", SolutionShortAnswerTextView.class);
    target.llytCaseView = Utils.findRequiredViewAsType(source, R.id.llyt_case_view, "field 'llytCaseView'", CaseView.class);
    target.text_ok = Utils.findRequiredViewAsType(source, R.id.text_ok, "field 'text_ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrushBasePanel target = this.target;
    // A second unbind throws. Callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a failure while clearing fields still counts as unbound.
    this.target = null;

    // Every bound field is nulled, so views are not held after unbind. Panel code that runs later
    // must not use these fields.
    target.headerQuestionIndex = null;
    target.divider_statistic = null;
    target.divider_answer = null;
    target.tvRectify = null;
    target.tvShareToFriend = null;
    target.indexDivider = null;
    target.indexDivider1 = null;
    target.itvStatement = null;
    target.llytOptionPanel = null;
    target.llytBlankPanel = null;
    target.rlytAnswerAnalysisLayout = null;
    target.llytStatistic = null;
    target.llytAnalysis = null;
    target.llytSolutionChoiceAnswer = null;
    target.llytShortRightAnswer = null;
    target.llytShortUserAnswer = null;
    target.llytCaseView = null;
    target.text_ok = null;
  }
}
