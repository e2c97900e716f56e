/*
 * Wires each view field of SolutionPanel to its view by id inside a source view, and clears them
 * again on unbind. findRequiredViewAsType throws when an id is missing or its view has the wrong
 * type, so a constructor that returns has set every field. The one-argument constructor uses the
 * panel itself as the source.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

public class SolutionPanel_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private SolutionPanel target;

  @UiThread
  public SolutionPanel_ViewBinding(SolutionPanel target) {
    this(target, target);
  }

  @UiThread
  public SolutionPanel_ViewBinding(SolutionPanel target, View source) {
    this.target = target;

    target.indexSolution = Utils.findRequiredViewAsType(source, R.id.index_solution, "field 'indexSolution'", QuestionIndex.class);
    target.itvStatement = Utils.findRequiredViewAsType(source, R.id.itv_statement, "field 'itvStatement'", ImageTextView.class);
    target.llytSolutionChoicePanel = Utils.findRequiredViewAsType(source, R.id.llyt_solution_choice_panel, "field 'llytSolutionChoicePanel'", SolutionChoicePanel.class);
    target.llytSolutionBlankPanel = Utils.findRequiredViewAsType(source, R.id.llyt_solution_blank_panel, "field 'llytSolutionBlankPanel'", SolutionBlankPanel.class);
    target.llytSolutionChoiceAnswer = Utils.findRequiredViewAsType(source, R.id.llyt_solution_choice_answer, "field 'llytSolutionChoiceAnswer'", SolutionChoiceAnswerView.class);
    target.llytShortRightAnswer = Utils.findRequiredViewAsType(source, R.id.llyt_short_right_answer, "field 'llytShortRightAnswer'", SolutionShortAnswerTextView.class);
    target.llytShortUserAnswer = Utils.findRequiredViewAsType(source, R.id.llyt_short_user_answer, "field 'llytShortUserAnswer'", SolutionShortAnswerTextView.class);
    target.llytStatistic = Utils.findRequiredViewAsType(source, R.id.llyt_statistic, "field 'llytStatistic'", SolutionParagraphTextView.class);
    target.llytAnalysis = Utils.findRequiredViewAsType(source, R.id.llyt_Analysis, "field 'llytAnalysis'", SolutionAnalysisLayout.class);
    target.rlytAnswerAnalysisLayout = Utils.findRequiredViewAsType(source, R.id.rlyt_answer_analysis_layout, "field 'rlytAnswerAnalysisLayout'", LinearLayout.class);
    target.mAdImageView = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'mAdImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolutionPanel target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the panel no longer references those views.
    target.indexSolution = null;
    target.itvStatement = null;
    target.llytSolutionChoicePanel = null;
    target.llytSolutionBlankPanel = null;
    target.llytSolutionChoiceAnswer = null;
    target.llytShortRightAnswer = null;
    target.llytShortUserAnswer = null;
    target.llytStatistic = null;
    target.llytAnalysis = null;
    target.rlytAnswerAnalysisLayout = null;
    target.mAdImageView = null;
  }
}
