/*
 * Binds AppAboutActivity's eleven annotated view fields by id and clears them on unbind; this is
 * the work ButterKnife.bind performs for that activity. The lookups run in the order shown, none
 * depending on another, and each throws if its view is absent or has the wrong type.
 */
package com.lorlanex.android.tiku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

public class AppAboutActivity_ViewBinding implements Unbinder {
  private AppAboutActivity target;

  @UiThread
  public AppAboutActivity_ViewBinding(AppAboutActivity target) {
    // Searches from the window's decor view, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppAboutActivity_ViewBinding(AppAboutActivity target, View source) {
    // The target is kept only so that unbind can reach it, and unbind clears it.
    this.target = target;

    target.mTvArrowTitle = Utils.findRequiredViewAsType(source, R.id.tv_arrow_title, "field 'mTvArrowTitle'", TextView.class);
    target.tv_middle_title = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tv_middle_title'", TextView.class);
    target.aboutTextVersion = Utils.findRequiredViewAsType(source, R.id.about_text_version, "field 'aboutTextVersion'", TextView.class);
    target.mUpdateSuffix = Utils.findRequiredViewAsType(source, R.id.iv_updatesuffix, "field 'mUpdateSuffix'", ImageView.class);
    target.tv_have_new_version = Utils.findRequiredViewAsType(source, R.id.tv_have_new_version, "field 'tv_have_new_version'", TextView.class);
    target.mRltyServicePhone = Utils.findRequiredViewAsType(source, R.id.rlty_service_phone, "field 'mRltyServicePhone'", RelativeLayout.class);
    target.mRltyServicePhoneShouHou = Utils.findRequiredViewAsType(source, R.id.rlty_service_phone_shouhou, "field 'mRltyServicePhoneShouHou'", RelativeLayout.class);
    target.rltyCheckVersion = Utils.findRequiredViewAsType(source, R.id.rlty_check_version, "field 'rltyCheckVersion'", RelativeLayout.class);
    // Every field is required, so a layout lacking rlty_web_official, root_app_about or app_logo
    // fails binding just as one lacking a clickable row would.
    target.rltyWebOfficial = Utils.findRequiredViewAsType(source, R.id.rlty_web_official, "field 'rltyWebOfficial'", RelativeLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root_app_about, "field 'mRoot'", LinearLayout.class);
    target.mAppLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'mAppLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppAboutActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTvArrowTitle = null;
    target.tv_middle_title = null;
    target.aboutTextVersion = null;
    target.mUpdateSuffix = null;
    target.tv_have_new_version = null;
    target.mRltyServicePhone = null;
    target.mRltyServicePhoneShouHou = null;
    target.rltyCheckVersion = null;
    target.rltyWebOfficial = null;
    target.mRoot = null;
    target.mAppLogo = null;
  }
}
