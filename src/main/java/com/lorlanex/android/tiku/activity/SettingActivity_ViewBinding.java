/*
 * Copies the sixteen views of the settings layout into the matching @BindView fields of a
 * SettingActivity, and nulls them all in unbind. The tv_user_protocol row is not among them,
 * because the activity looks it up itself with findViewById. The binding has to exist before
 * SettingActivity's initTitleBar and initViews run, since those read the fields straight away. The
 * single SwitchButton bound here is the push toggle.
 */
package com.lorlanex.android.tiku.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value means the fields have already been cleared.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view contains the whole content view, so the lookups below succeed only once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view's class does not
    // match, and the message names the field that failed.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", RelativeLayout.class);
    target.mTvArrowTitle = Utils.findRequiredViewAsType(source, R.id.tv_arrow_title, "field 'mTvArrowTitle'", TextView.class);
    target.mTvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'mTvMiddleTitle'", TextView.class);
    target.mResetPwd = Utils.findRequiredViewAsType(source, R.id.tv_reset_pwd, "field 'mResetPwd'", TextView.class);
    // The push toggle is bound as the custom SwitchButton class, so the layout element must be
    // that type or a subclass.
    target.mSwitchButtonJpush = Utils.findRequiredViewAsType(source, R.id.sb_jpush, "field 'mSwitchButtonJpush'", SwitchButton.class);
    target.mQuestionNumber = Utils.findRequiredViewAsType(source, R.id.tv_question_number, "field 'mQuestionNumber'", TextView.class);
    target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedBack'", TextView.class);
    target.tvAnnounceList = Utils.findRequiredViewAsType(source, R.id.tv_announce_list, "field 'tvAnnounceList'", TextView.class);
    target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    target.rltClearCache = Utils.findRequiredViewAsType(source, R.id.rl_clear_cache, "field 'rltClearCache'", RelativeLayout.class);
    target.tvRealFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_feed_back, "field 'tvRealFeedBack'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.tvPrivate = Utils.findRequiredViewAsType(source, R.id.tv_private, "field 'tvPrivate'", TextView.class);
    target.btnExitLogined = Utils.findRequiredViewAsType(source, R.id.btn_exit_logined, "field 'btnExitLogined'", Button.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account_security, "field 'tvAccount'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // unbind is one-shot: a second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the views, so the view tree can be
    // released after unbinding.
    target.mHeader = null;
    target.mTvArrowTitle = null;
    target.mTvMiddleTitle = null;
    target.mResetPwd = null;
    target.mSwitchButtonJpush = null;
    target.mQuestionNumber = null;
    target.tvFeedBack = null;
    target.tvAnnounceList = null;
    target.tvClearCache = null;
    target.rltClearCache = null;
    target.tvRealFeedBack = null;
    target.tvAbout = null;
    target.tvPrivate = null;
    target.btnExitLogined = null;
    target.tvAccount = null;
    target.tvAddress = null;
  }
}
