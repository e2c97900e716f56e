package com.lorlanex.android.tiku.activity;

import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.zaltenex.newclass.MallJourney;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 关于我们, from the settings. */
@RunWith(RobolectricTestRunner.class)
public class AppAboutActivityTest {

    /** Nobody stays signed in for the tests that follow (the account module's settings outlive a test). */
    @After
    public void logOut() {
        UserHelper.logout(TikuApp.getInstance2());
    }

    /**
     * The about screen shows the installed version and, with no newer one known, that it is the
     * latest; the support rows ask before calling.
     */
    @Test
    public void showsTheInstalledVersion() throws Exception {
        ScreenTestEnv.signIn(ScreenTestEnv.startWithStandIn(), MallJourney.USER);
        ActUtils.toSettingAct(ScreenTestEnv.caller(), false);
        SettingActivity setting = ScreenTestEnv.openStarted(SettingActivity.class);
        tap(setting, "关于我们");
        AppAboutActivity about = ScreenTestEnv.openStarted(AppAboutActivity.class);
        TikuApp app = TikuApp.getInstance2();
        int code = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        assertEquals("关于 | V 5.1.2-" + code + " | 检查更新 | 已是最新版本 | 客服电话 | 售后电话 | 官方网站", shown(about));

        tap(about, "售后电话");
        assertTrue(shown(about), shown(about).endsWith("|| 提示 | 确定拨打客服电话吗？ | 取消 | 确定"));
        tap(about, "取消");
        assertEquals("关于 | V 5.1.2-" + code + " | 检查更新 | 已是最新版本 | 客服电话 | 售后电话 | 官方网站", shown(about));

        tap(about.findViewById(com.lorlanex.android.tiku.R.id.tv_arrow_title));
        assertTrue(about.isFinishing());
    }
}
