/*
 * Copies the selection screen's views into the fields of a SelectQuestionActivity and clears those
 * fields again on unbind. The views are the two title TextViews, the two SwitchButtons
 * (mSwitchButtonIsTipShow and mSwitchOnlyUndo) and the seven request_num TextViews, suffixed 5
 * through 35 in steps of 5. A binding is constructed once, against either a given root view or the
 * window's decor view, and unbind may then run exactly once.
 */
package com.lorlanex.android.tiku.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.SwitchButton;

public class SelectQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to recognise bindings that were
   * already cleared.
   */
  private SelectQuestionActivity target;

  @UiThread
  public SelectQuestionActivity_ViewBinding(SelectQuestionActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found under
    // it; this assumes setContentView already ran.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectQuestionActivity_ViewBinding(SelectQuestionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in its message, so a layout change fails here rather than later.
    target.mTvArrowTitle = Utils.findRequiredViewAsType(source, R.id.tv_arrow_title, "field 'mTvArrowTitle'", TextView.class);
    target.mTvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'mTvMiddleTitle'", TextView.class);
    target.mSwitchButtonIsTipShow = Utils.findRequiredViewAsType(source, R.id.sw_select_que_prompt, "field 'mSwitchButtonIsTipShow'", SwitchButton.class);
    target.request_num_5 = Utils.findRequiredViewAsType(source, R.id.request_num_5, "field 'request_num_5'", TextView.class);
    target.request_num_10 = Utils.findRequiredViewAsType(source, R.id.request_num_10, "field 'request_num_10'", TextView.class);
    target.request_num_15 = Utils.findRequiredViewAsType(source, R.id.request_num_15, "field 'request_num_15'", TextView.class);
    target.request_num_20 = Utils.findRequiredViewAsType(source, R.id.request_num_20, "field 'request_num_20'", TextView.class);
    target.request_num_25 = Utils.findRequiredViewAsType(source, R.id.request_num_25, "field 'request_num_25'", TextView.class);
    target.request_num_30 = Utils.findRequiredViewAsType(source, R.id.request_num_30, "field 'request_num_30'", TextView.class);
    target.request_num_35 = Utils.findRequiredViewAsType(source, R.id.request_num_35, "field 'request_num_35'", TextView.class);
    target.mSwitchOnlyUndo = Utils.findRequiredViewAsType(source, R.id.switch_only_undo, "field 'mSwitchOnlyUndo'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectQuestionActivity target = this.target;
    // A second unbind call takes this branch, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views after unbinding.
    target.mTvArrowTitle = null;
    target.mTvMiddleTitle = null;
    target.mSwitchButtonIsTipShow = null;
    target.request_num_5 = null;
    target.request_num_10 = null;
    target.request_num_15 = null;
    target.request_num_20 = null;
    target.request_num_25 = null;
    target.request_num_30 = null;
    target.request_num_35 = null;
    target.mSwitchOnlyUndo = null;
  }
}
