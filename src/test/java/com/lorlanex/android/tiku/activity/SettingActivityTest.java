package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.feedback.FeedBackActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private TestServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = ScreenTestEnv.start(server);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private SettingActivity open() {
        ActUtils.toSettingAct(ScreenTestEnv.caller(), false);
        return ScreenTestEnv.openStarted(SettingActivity.class);
    }

    /** WorkManager as androidx.startup's provider sets it up on a device (Robolectric runs no such provider). */
    private static void startWorkManager(Context app) {
        try {
            WorkManager.getInstance(app);
        } catch (IllegalStateException notYet) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
    }

    private static void confirm() {
        ((CommonDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
    }

    /** The cache's size is shown; clearing it (after confirming) deletes the cached files. */
    @Test
    public void clearingTheCacheDeletesCachedFiles() throws Exception {
        File cached = new File(app.getCacheDir(), "page-cache.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[5 * 1024 * 1024]);
        }
        SettingActivity setting = open();
        TextView size = setting.findViewById(R.id.tv_clear_cache);
        assertTrue(size.getText().toString(), size.getText().toString().endsWith("MB"));

        setting.findViewById(R.id.rl_clear_cache).performClick();
        assertTrue(cached.exists());
        confirm();
        assertFalse(cached.exists());
        assertEquals("0KB", size.getText().toString());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    /** Logging out (after confirming) forgets the user, closes the screens and goes back home. */
    @Test
    public void loggingOutForgetsTheUserAndGoesHome() {
        startWorkManager(app);
        SettingActivity setting = open();
        setting.findViewById(R.id.btn_exit_logined).performClick();
        assertTrue(UserHelper.isLogined());
        confirm();

        assertFalse(UserHelper.isLogined());
        assertTrue(setting.isFinishing());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** The push switch shows and stores whether the user receives push messages. */
    @Test
    public void pushSwitchStoresTheChoice() {
        EduPrefStore.getInstance().setReceiveJpush(app, false);
        SettingActivity setting = open();
        CompoundButton push = setting.findViewById(R.id.sb_jpush);
        assertFalse(push.isChecked());
        push.performClick();
        assertTrue(EduPrefStore.getInstance().isReceiveJpush(app));
        push.performClick();
        assertFalse(EduPrefStore.getInstance().isReceiveJpush(app));
    }

    /** The rows open the feedback, announcement and about screens. */
    @Test
    public void rowsOpenTheirScreens() {
        SettingActivity setting = open();
        setting.findViewById(R.id.tv_feed_back).performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        setting.findViewById(R.id.tv_announce_list).performClick();
        assertEquals(AnnounceActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        setting.findViewById(R.id.tv_about).performClick();
        assertEquals(AppAboutActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
