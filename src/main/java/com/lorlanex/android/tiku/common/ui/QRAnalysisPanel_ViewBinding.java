/*
 * Binds QRAnalysisPanel's three annotated view fields by id, looking them up in the given source
 * view, and clears them again on unbind.
 */
package com.lorlanex.android.tiku.common.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.SolutionChoiceTextView;
import com.lorlanex.android.tiku.common.ui.question.SolutionShortAnswerTextView;

public class QRAnalysisPanel_ViewBinding implements Unbinder {
  private QRAnalysisPanel target;

  @UiThread
  public QRAnalysisPanel_ViewBinding(QRAnalysisPanel target) {
    // The panel is its own source view, since it holds the inflated children.
    this(target, target);
  }

  @UiThread
  public QRAnalysisPanel_ViewBinding(QRAnalysisPanel target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_choice_right_answer, "field 'tvRightAnswer'", SolutionChoiceTextView.class);
    target.tvShortRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_short_right_answer, "field 'tvShortRightAnswer'", SolutionShortAnswerTextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", SolutionShortAnswerTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRAnalysisPanel target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRightAnswer = null;
    target.tvShortRightAnswer = null;
    target.tvAnalysis = null;
  }
}
