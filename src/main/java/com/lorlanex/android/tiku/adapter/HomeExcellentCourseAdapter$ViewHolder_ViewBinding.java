/*
 * ButterKnife view binding for HomeExcellentCourseAdapter.ViewHolder. The constructor finds each
 * view in source by id, checks its type, and assigns it to the holder's field. unbind nulls those
 * same fields and may run only once. A missing view or a view of the wrong type makes the Utils
 * lookup throw during construction.
 */
package com.lorlanex.android.tiku.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

public class HomeExcellentCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; a null value marks the bindings as cleared.
   */
  private HomeExcellentCourseAdapter.ViewHolder target;

  @UiThread
  public HomeExcellentCourseAdapter$ViewHolder_ViewBinding(
      HomeExcellentCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted string names the field, for the error message raised when a required view is not
    // found.
    target.homeFrgItemExcellentCourseName = Utils.findRequiredViewAsType(source, R.id.home_frg_item_excellent_course_name, "field 'homeFrgItemExcellentCourseName'", TextView.class);
    target.tvHomeExcellentCourseLable = Utils.findRequiredViewAsType(source, R.id.tv_home_excellent_course_lable, "field 'tvHomeExcellentCourseLable'", TextView.class);
    target.tvHomeExcellentCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_home_excellent_course_time, "field 'tvHomeExcellentCourseTime'", TextView.class);
    target.tvHomeExcellentCourseTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_home_excellent_course_teacher_name, "field 'tvHomeExcellentCourseTeacherName'", TextView.class);
    target.tvHomeExcellentCoursePriceNew = Utils.findRequiredViewAsType(source, R.id.tv_home_excellent_course_price_new, "field 'tvHomeExcellentCoursePriceNew'", TextView.class);
    target.tvHomeExcellentCoursePriceOld = Utils.findRequiredViewAsType(source, R.id.tv_home_excellent_course_price_old, "field 'tvHomeExcellentCoursePriceOld'", TextView.class);
    target.tvHomeExcellectCourseIdoneityPersons = Utils.findRequiredViewAsType(source, R.id.tv_home_excellent_idoneityPersons, "field 'tvHomeExcellectCourseIdoneityPersons'", TextView.class);
    target.on_sale_time = Utils.findRequiredViewAsType(source, R.id.on_sale_time, "field 'on_sale_time'", TextView.class);
    // The divider is bound as a plain View, with no type check.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeExcellentCourseAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the same binding cannot be unbound twice.
    this.target = null;

    target.homeFrgItemExcellentCourseName = null;
    target.tvHomeExcellentCourseLable = null;
    target.tvHomeExcellentCourseTime = null;
    target.tvHomeExcellentCourseTeacherName = null;
    target.tvHomeExcellentCoursePriceNew = null;
    target.tvHomeExcellentCoursePriceOld = null;
    target.tvHomeExcellectCourseIdoneityPersons = null;
    target.on_sale_time = null;
    target.divider = null;
  }
}
