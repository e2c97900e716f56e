/*
 * Connects the item view's three fields to views found by id and clears them again. The
 * one-argument constructor searches the target itself. findRequiredViewAsType throws when an id is
 * missing or its view has another type, so every layout used with the item view needs all three
 * ids.
 */
package com.lorlanex.android.tiku.ui.mockexam.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

public class MockReportPaperItemView_ViewBinding implements Unbinder {
  private MockReportPaperItemView target;

  @UiThread
  public MockReportPaperItemView_ViewBinding(MockReportPaperItemView target) {
    this(target, target);
  }

  @UiThread
  public MockReportPaperItemView_ViewBinding(MockReportPaperItemView target, View source) {
    this.target = target;

    target.mTvOneChoiceQuestionLabel = Utils.findRequiredViewAsType(source, R.id.tv_one_choice_question_label, "field 'mTvOneChoiceQuestionLabel'", TextView.class);
    target.mTvOneChoiceQuestion = Utils.findRequiredViewAsType(source, R.id.tv_one_choice_question, "field 'mTvOneChoiceQuestion'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockReportPaperItemView target = this.target;
    // Unbinding is allowed once; the target reference is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOneChoiceQuestionLabel = null;
    target.mTvOneChoiceQuestion = null;
    target.mProgressBar = null;
  }
}
