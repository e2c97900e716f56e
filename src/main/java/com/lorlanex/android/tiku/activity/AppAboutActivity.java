/*
 * About screen: it shows the version name and code, offers two customer-service call rows behind
 * confirm dialogs, and has a row that asks Bugly's Beta module to check for an upgrade. onCreate
 * binds the views, wires the listeners in initViews, then fills in the version text and the update
 * hint from upgrade info Beta already holds. The check row is hidden on the HW channel.
 */
package com.lorlanex.android.tiku.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BasePermissionActivity;
import com.lorlanex.android.tiku.net.download.UpgradePolicy;
import com.lorlanex.android.tiku.utils.ChannelUtils;
import com.lorlanex.android.tiku.utils.DialogUtil;
import com.lorlanex.android.tiku.utils.Manifest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

public class AppAboutActivity extends BasePermissionActivity implements View.OnClickListener {

    @BindView(R.id.root_app_about)
    LinearLayout mRoot;

    @BindView(R.id.tv_arrow_title)
    TextView mTvArrowTitle;

    @BindView(R.id.tv_middle_title)
    TextView tv_middle_title;

    @BindView(R.id.about_text_version)
    TextView aboutTextVersion;

    @BindView(R.id.app_logo)
    ImageView mAppLogo;

    @BindView(R.id.iv_updatesuffix)
    ImageView mUpdateSuffix;

    @BindView(R.id.tv_have_new_version)
    TextView tv_have_new_version;

    @BindView(R.id.rlty_service_phone)
    RelativeLayout mRltyServicePhone;

    @BindView(R.id.rlty_service_phone_shouhou)
    RelativeLayout mRltyServicePhoneShouHou;

    @BindView(R.id.rlty_check_version)
    RelativeLayout rltyCheckVersion;

    @BindView(R.id.rlty_web_official)
    RelativeLayout rltyWebOfficial;

    private UpgradePolicy upgradePolicy;

    private void checkUpgrade() {
        // The activity does nothing with the outcome here; Bugly's Beta module runs the check.
        Beta.checkAppUpgrade();
    }

    private void initViews() {
        tv_middle_title.setText("关于");
        mTvArrowTitle.setOnClickListener(this);

        mRltyServicePhone.setOnClickListener(this);
        mRltyServicePhoneShouHou.setOnClickListener(this);
        rltyCheckVersion.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_arrow_title:
                // The back arrow goes through onBackPressed, so any back handling in the base
                // classes also runs.
                onBackPressed();
                break;
            case R.id.rlty_service_phone: {
                // The call starts only if the user confirms; the cancel button gets no action.
                DialogUtil.showAlertDialog(this, "提示", "确定拨打客服电话吗？", "确定", "取消", new Runnable() {
                    @Override
                    public void run() {
                        // callServicePhone and callPhone are inherited from the base activity.
                        callServicePhone();
                    }
                }, null);
            }
            break;
            case R.id.rlty_service_phone_shouhou: {
                DialogUtil.showAlertDialog(this, "提示", "确定拨打客服电话吗？", "确定", "取消", new Runnable() {
                    @Override
                    public void run() {
                        // This row dials the number given here instead of going through
                        // callServicePhone.
                        callPhone("12345678");
                    }
                }, null);
            }
            break;
            case R.id.rlty_check_version:
                checkUpgrade();
                break;

            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about);
        ButterKnife.bind(this);

        initViews();

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // For example, versionName 3.1.0 with version code 2701 gives "V 3.1.0-2701".
            String versionName = String.format("V %s-%d", pInfo.versionName, Manifest.getVersionCode(this));
            aboutTextVersion.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // On the HW channel the check-version row is hidden, so checkUpgrade cannot be reached
        // from this screen.
        if ("HW".equals(ChannelUtils.getChannel(this))) {
            rltyCheckVersion.setVisibility(View.GONE);
        }

        UpgradeInfo appUpgradeInfo = Beta.getAppUpgradeInfo();
        // Only a versionCode above 2701 shows the suffix icon and the update text: 2702 does,
        // while 2701 or no upgrade info at all shows the latest-version string.
        if (appUpgradeInfo != null && appUpgradeInfo.versionCode > 2701) {
            mUpdateSuffix.setVisibility(View.VISIBLE);
            tv_have_new_version.setText("有新版本可以更新,点击进行更新");
        } else {
            tv_have_new_version.setText(R.string.is_latest_version);
        }
    }
}
