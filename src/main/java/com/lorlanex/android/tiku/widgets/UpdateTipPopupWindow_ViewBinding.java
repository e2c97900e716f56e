/*
 * Binds UpdateTipPopupWindow's annotated fields to views found under a source view, and unbind
 * sets them back to null. ButterKnife.bind(this, view) in the dialog's init reaches the
 * two-argument constructor with the inflated content view.
 */
package com.lorlanex.android.tiku.widgets;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

public class UpdateTipPopupWindow_ViewBinding implements Unbinder {
  private UpdateTipPopupWindow target;

  @UiThread
  public UpdateTipPopupWindow_ViewBinding(UpdateTipPopupWindow target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateTipPopupWindow_ViewBinding(UpdateTipPopupWindow target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing and names the field in the message; typed lookups
    // also check the view's class.
    target.mBtnYes = Utils.findRequiredView(source, R.id.btn_update_tip_yes, "field 'mBtnYes'");
    target.mBtnNo = Utils.findRequiredView(source, R.id.btn_update_tip_no, "field 'mBtnNo'");
    target.mIvClose = Utils.findRequiredView(source, R.id.iv_update_tip_close, "field 'mIvClose'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_update_tip_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_update_tip_desc, "field 'mTvDesc'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_update_tip_desc, "field 'mScrollView'", ScrollView.class);
    target.mTvDApkSize = Utils.findRequiredViewAsType(source, R.id.tv_update_tip_apk_size, "field 'mTvDApkSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateTipPopupWindow target = this.target;
    // A second unbind throws. The target reference is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnYes = null;
    target.mBtnNo = null;
    target.mIvClose = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mScrollView = null;
    target.mTvDApkSize = null;
  }
}
