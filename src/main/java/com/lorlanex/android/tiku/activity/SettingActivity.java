/*
 * Runs the settings screen, binding its views in onCreate, wiring each row to this activity's
 * single onClick dispatcher, and turning the push switch into preference writes plus push
 * registration. Clearing the cache and logging out both pass through a confirmation dialog whose
 * Runnable does the work. The push switch starts from the stored preference. When it is turned on,
 * subscribePush sets an alias from the user id and, when a second category is stored, a tag built
 * from it. Most click handlers also report the view to SensorsDataAutoTrackHelper after handling
 * it.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltenex.newclass.address.UserAddressManListActivity;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.ui.SwitchButton;
import com.lorlanex.android.tiku.net.DomainConfig;
import com.lorlanex.android.tiku.push.HQPushClient;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.AppUtils;
import com.lorlanex.android.tiku.utils.DataCleanManager;
import com.lorlanex.android.tiku.utils.DialogUtil;
import com.lorlanex.android.tiku.utils.GlobalUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.PushUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.local_log.LocalLog;
import com.lorlanex.android.tiku.workers.CheckKickoffWorker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

/**
 * Implements View.OnClickListener itself, so initViews can register this one object on many rows
 * and onClick can tell them apart by view id.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    //顶部标题栏
    @BindView(R.id.header)
    RelativeLayout mHeader;
    @BindView(R.id.tv_arrow_title)
    TextView mTvArrowTitle;
    @BindView(R.id.tv_middle_title)
    TextView mTvMiddleTitle;

    @BindView(R.id.tv_reset_pwd)
    TextView mResetPwd;
    @BindView(R.id.sb_jpush)
    SwitchButton mSwitchButtonJpush;
    @BindView(R.id.tv_question_number)
    TextView mQuestionNumber;
    @BindView(R.id.tv_feedback)
    TextView tvFeedBack;
    @BindView(R.id.tv_announce_list)
    TextView tvAnnounceList;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rltClearCache;
    @BindView(R.id.tv_feed_back)
    TextView tvRealFeedBack;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_private)
    TextView tvPrivate;
    @BindView(R.id.btn_exit_logined)
    Button btnExitLogined;
    @BindView(R.id.tv_account_security)
    TextView tvAccount;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView and before initTitleBar and initViews,
        // since every @BindView field is null until then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting);
        ButterKnife.bind(this);

        initTitleBar();

        initViews();

    }

    private void initTitleBar() {
        mTvMiddleTitle.setText("设置");
        mTvArrowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTvArrowTitle.setTextColor(getResources().getColor(R.color.common_text_color_444444));
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its intrinsic size first.
        Drawable triangle = getResources().getDrawable(R.drawable.selector_common_back);
        triangle.setBounds(0, 0, triangle.getIntrinsicWidth(), triangle.getIntrinsicHeight());
        mTvArrowTitle.setCompoundDrawables(triangle, null, null, null);
        // The header uses a white background with dark title text, matching the colour set on the
        // back arrow label above.
        mHeader.setBackgroundColor(getResources().getColor(R.color.common_white));
    }

    private void initViews() {
        mResetPwd.setOnClickListener(this);
        mSwitchButtonJpush.setTextOff("");
        mSwitchButtonJpush.setTextOn("");
        // The stored state is applied before the listener is attached, so restoring it does not
        // fire the handler and does not resubscribe or re-register push.
        mSwitchButtonJpush.setChecked(EduPrefStore.getInstance().isReceiveJpush(SettingActivity.this));
        mSwitchButtonJpush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //友盟离线log
                MobclickAgent.onEvent(SettingActivity.this, "Push_Settings");
                //hiido自定义打点
                HiidoUtil.onEvent(SettingActivity.this, "Push_Settings");
                // The toggle reports one analytics event to three trackers before it changes any
                // state.
                GlobalUtils.onEventProxy(getApplicationContext(), "Setting_Push");
                //保存推送开关状态
                EduPrefStore.getInstance().setReceiveJpush(SettingActivity.this, isChecked);
                // The new state is saved first, so the preference already matches the switch
                // whichever branch runs.
                if (isChecked) {
                    // 开启推送订阅
                    subscribePush();
                    // 注册推送
                    PushUtils.register(getApplicationContext());
                } else {
                    HQPushClient.resumePush(getApplicationContext());
                    // 注销推送
                    PushUtils.unregister(getApplicationContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        mQuestionNumber.setOnClickListener(this);
        tvAbout.setOnClickListener(this);
        tvFeedBack.setOnClickListener(this);
        tvAnnounceList.setOnClickListener(this);
        rltClearCache.setOnClickListener(this);

        // The size is computed when the screen opens and is not refreshed again, apart from the
        // fixed text written after clearing.
        String cacheSize = DataCleanManager.getApplicationDataSize(SettingActivity.this);
        tvClearCache.setText(cacheSize);
        btnExitLogined.setOnClickListener(this);
        tvRealFeedBack.setOnClickListener(this);
        tvPrivate.setOnClickListener(this);
        tvAccount.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        // This row has no bound field, so it is looked up directly; any id handled in onClick must
        // be registered in this method.
        findViewById(R.id.tv_user_protocol).setOnClickListener(this);
    }

    /**
     * Passing null as the last argument gives the cancel button no action beyond dismissing the
     * dialog.
     */
    private void showClearCacheDialog() {
        DialogUtil.showAlertDialog(this, "提示", "确定清除缓存吗？", "确定", "取消",
                new Runnable() {
                    @Override
                    public void run() {
                        // 确认
                        // 清除缓存
                        DataCleanManager.cleanApplicationData(SettingActivity.this);
                        // The label is set to a fixed "0KB" and is not recomputed from the data
                        // that remains.
                        tvClearCache.setText("0KB");
                        ToastUtils.showShort(SettingActivity.this, "清除成功");
                    }
                }, null);
    }

    private void showLogoutDialog() {
        DialogUtil.showAlertDialog(SettingActivity.this, "提示", "确定要退出登录吗？",
                "确定", "取消", new Runnable() {
                    @Override
                    public void run() {
                        // 确认

                        UserHelper.logout(SettingActivity.this);
                        // Order matters: the user is logged out before every activity is finished,
                        // and then the home screen is started from the application context,
                        // because this activity is being finished as well.
                        TikuApp.getInstance2().finishAllActivities();
                        HomeActivity.startHomeClearTop(getApplicationContext());
                        // The kickoff check is cancelled last, after the session has already been
                        // cleared.
                        CheckKickoffWorker.cancelWork(getApplicationContext());
                    }
                }, null);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every registered view lands here, and unknown ids fall through to default, so
        // trackViewOnClick below still records the click.
        switch (view.getId()) {
            case R.id.tv_reset_pwd:
                ActUtils.toResetPwdAct(this, false);
                break;

            case R.id.tv_question_number:
                ActUtils.toSelectQuestionAct(this, false);
                break;

            case R.id.tv_about:
                ActUtils.toAboutAct(this, false);
                break;

            case R.id.tv_feedback:
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // FLAG_ACTIVITY_NEW_TASK opens the store in its own task rather than stacking
                    // it on top of settings.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort(getApplicationContext(), "您还未安装任何应用市场");
                    LocalLog.e(this, "feedback error", e);
                }
                break;

            case R.id.tv_announce_list:
                ActUtils.toAnnounceAct(this, false);
                break;

            case R.id.rl_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.btn_exit_logined:
                showLogoutDialog();
                break;
            case R.id.tv_feed_back:
                ActUtils.toFeedBackAct(this, false);
                break;
            case R.id.tv_private:
                // The privacy page address comes from a string resource passed through
                // DomainConfig's getApiBaseUrl before BrowseActivity opens it.
                BrowseActivity.openUrl(this, DomainConfig.getInstance().getApiBaseUrl(getString(R.string.private_protocol_url)));
                break;
            case R.id.tv_account_security:
                AppRouter.openAccountSecurity(SettingActivity.this);
                break;
            case R.id.tv_address:
                UserAddressManListActivity.start(SettingActivity.this);
                break;
            case R.id.tv_user_protocol:
                BrowseActivity.openUrl(this, AppUtils.getUserProtocolUrl(this));
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Called only when the push switch is turned on.
     */
    private void subscribePush() {
        // 按用户和考试分类订阅推送
        HQPushClient.setAlias(getApplicationContext(), UserHelper.getUserId(getApplicationContext()).intValue());
        String categoryId = EduPrefStore.getInstance().getSecondCategory(getApplicationContext());
        // The category tag is skipped when no second category is stored, leaving only the alias.
        // With category "12", the tag is the push_subscribe_examid_string resource formatted with
        // "12".
        if (!TextUtils.isEmpty(categoryId)) {
            HQPushClient.setTag(getApplicationContext(), getString(R.string.push_subscribe_examid_string, categoryId));
        }
    }
}
