/*
 * Fills the two view fields of a SolutionChoiceTextView from its inflated children and clears them
 * again on unbind.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

public class SolutionChoiceTextView_ViewBinding implements Unbinder {
  private SolutionChoiceTextView target;

  @UiThread
  public SolutionChoiceTextView_ViewBinding(SolutionChoiceTextView target) {
    this(target, target);
  }

  @UiThread
  public SolutionChoiceTextView_ViewBinding(SolutionChoiceTextView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the quoted name goes into that
    // error message.
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvRightAnswer'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolutionChoiceTextView target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRightAnswer = null;
    target.tvTitle = null;
  }
}
