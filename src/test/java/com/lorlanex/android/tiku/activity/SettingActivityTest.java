package com.lorlanex.android.tiku.activity;

import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.lorlanex.android.account.AccountTestEnv;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.feedback.FeedBackActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.workers.CheckKickoffWorker;
import com.zaltenex.newclass.MallJourney;

import appserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** 设置, reached from the "我的" tab's gear, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private AppServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = ScreenTestEnv.startWithStandIn();
        app = TikuApp.getInstance2();
    }

    /** Nobody stays signed in for the tests that follow (the account module's settings outlive a test). */
    @After
    public void logOut() {
        UserHelper.logout(app);
    }

    private SettingActivity open() {
        ScreenTestEnv.signIn(server, MallJourney.USER);
        ActUtils.toSettingAct(ScreenTestEnv.caller(), false);
        return ScreenTestEnv.openStarted(SettingActivity.class);
    }

    /**
     * From the start's home, "我的" and its gear open the settings, which show the cache's size;
     * clearing it (after confirming) deletes the cached files and shows 0KB.
     */
    @Test
    public void clearingTheCacheFromTheMeTab() throws Exception {
        File cached = new File(app.getCacheDir(), "page-cache.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[5 * 1024 * 1024]);
        }
        HomeActivity home = MallJourney.quietHome(server);
        tap(home, "我的");
        ScreenTestEnv.frames(home, 500);
        tap(home.findViewById(R.id.iv_topbar_setting));
        SettingActivity setting = MallJourney.opened(SettingActivity.class);
        String page = shown(setting);
        assertTrue(page, page.startsWith("设置 | 账号安全 | 修改密码 | 收货地址 | 推送通知 | 做题数量 | 清除缓存 | 5"));
        assertTrue(page, page.contains("MB | 公告"));

        tap(setting, "清除缓存");
        assertTrue(shown(setting), shown(setting).endsWith("|| 提示 | 确定清除缓存吗？ | 取消 | 确定"));
        assertTrue(cached.exists());
        tap(setting, "确定");
        assertFalse(cached.exists());
        assertTrue(shown(setting), shown(setting).contains("清除缓存 | 0KB | 公告"));
        assertEquals("清除成功", AccountTestEnv.toast());
    }

    /** Signing out (after confirming) forgets the user, stops the kick-off check, closes the screens and goes home. */
    @Test
    public void signingOutForgetsTheUserAndGoesHome() throws Exception {
        SettingActivity setting = open();
        CheckKickoffWorker.schedule(app);
        tap(setting, "退出登录");
        assertTrue(shown(setting), shown(setting).endsWith("|| 提示 | 确定要退出登录吗？ | 取消 | 确定"));
        assertTrue(UserHelper.isLogined());
        tap(setting, "确定");

        assertFalse(UserHelper.isLogined());
        assertTrue(setting.isFinishing());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        List<WorkInfo> check = WorkManager.getInstance(app).getWorkInfosForUniqueWork("check_kick_off_worker").get();
        assertEquals(WorkInfo.State.CANCELLED, check.get(0).getState());
    }

    /** The push switch shows and stores whether the user receives push messages. */
    @Test
    public void pushSwitchStoresTheChoice() {
        EduPrefStore.getInstance().setReceiveJpush(app, false);
        SettingActivity setting = open();
        CompoundButton push = setting.findViewById(R.id.sb_jpush);
        assertFalse(push.isChecked());
        tap(setting, "推送通知");
        assertTrue(push.isChecked());
        assertTrue(EduPrefStore.getInstance().isReceiveJpush(app));
        tap(setting, "推送通知");
        assertFalse(push.isChecked());
        assertFalse(EduPrefStore.getInstance().isReceiveJpush(app));
    }

    /** The rows open the feedback, announcement and about screens. */
    @Test
    public void rowsOpenTheirScreens() {
        SettingActivity setting = open();
        String[] rows = {"意见反馈", "公告", "关于我们"};
        Class<?>[] screens = {FeedBackActivity.class, AnnounceActivity.class, AppAboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(setting, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
