/*
 * Binds the five title and list view fields of ExcellentCourseActivity by resource id, searching
 * the decor view when only the activity is given, and nulls them all on unbind. Each lookup throws
 * if its id is absent from the layout or the view is not of the expected type.
 */
package com.lorlanex.android.tiku.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

public class ExcellentCourseActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the activity; it is null once bindings are cleared.
   */
  private ExcellentCourseActivity target;

  @UiThread
  public ExcellentCourseActivity_ViewBinding(ExcellentCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExcellentCourseActivity_ViewBinding(ExcellentCourseActivity target, View source) {
    this.target = target;

    target.mTvArrowTitle = Utils.findRequiredViewAsType(source, R.id.tv_arrow_title, "field 'mTvArrowTitle'", TextView.class);
    target.tvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tvMiddleTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", Button.class);
    target.tvCourseSelect = Utils.findRequiredViewAsType(source, R.id.tv_course_select, "field 'tvCourseSelect'", TextView.class);
    target.lvCourseList = Utils.findRequiredViewAsType(source, R.id.lv_course_list, "field 'lvCourseList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcellentCourseActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvArrowTitle = null;
    target.tvMiddleTitle = null;
    target.btnTitleRight = null;
    target.tvCourseSelect = null;
    target.lvCourseList = null;
  }
}
