/*
 * Connects the report fragment's year text, date text and title-bar image button to its fields, on
 * top of what the base binder connects. unbind may run only once; it clears these fields, then the
 * base class's.
 */
package com.lorlanex.android.tiku.ui.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseCategoryTabFragment_ViewBinding;

public class QuestionAllReportFragment_ViewBinding extends BaseCategoryTabFragment_ViewBinding {
  private QuestionAllReportFragment target;

  @UiThread
  public QuestionAllReportFragment_ViewBinding(QuestionAllReportFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.textYear = Utils.findRequiredViewAsType(source, R.id.text_year, "field 'textYear'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'rightView'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuestionAllReportFragment target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textYear = null;
    target.textDate = null;
    target.rightView = null;

    // The base bindings are cleared only after this class's own fields.
    super.unbind();
  }
}
