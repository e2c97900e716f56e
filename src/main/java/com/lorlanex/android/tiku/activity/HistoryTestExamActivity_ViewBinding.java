/*
 * Looks up the title arrow, middle title, right button, TabLayout and ViewPager by id in the
 * activity's decor view and assigns them, type-checked, to HistoryTestExamActivity's fields.
 * unbind later clears them and may run only once.
 */
package com.lorlanex.android.tiku.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.tiku.R;

public class HistoryTestExamActivity_ViewBinding implements Unbinder {
  private HistoryTestExamActivity target;

  @UiThread
  public HistoryTestExamActivity_ViewBinding(HistoryTestExamActivity target) {
    // Binding from the decor view means setContentView must already have run, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryTestExamActivity_ViewBinding(HistoryTestExamActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type ends in an IllegalStateException naming the field, so
    // the layout must provide all five.
    target.mTvArrowTitle = Utils.findRequiredViewAsType(source, R.id.tv_arrow_title, "field 'mTvArrowTitle'", TextView.class);
    target.mTvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'mTvMiddleTitle'", TextView.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'mBtnRight'", Button.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryTestExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind hits the null check and throws.
    this.target = null;

    target.mTvArrowTitle = null;
    target.mTvMiddleTitle = null;
    target.mBtnRight = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
