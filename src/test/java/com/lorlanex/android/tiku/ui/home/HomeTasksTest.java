package com.lorlanex.android.tiku.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.lorlanex.android.platform.widgets.BulletinDialog;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.msgcenter.MessageDetailActivity;
import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.service.UpgradeService;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.widgets.UpdateTipPopupWindow;
import com.lorlanex.android.tiku.PracticeJobs;

import appserver.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The home page's start tasks, one after the other, against the stand-in: the offer of a newer
 * version (downloaded and handed to the installer) and the pop-up message of the message centre.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTasksTest {

    private AppServer server;
    private TikuApp app;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // WebUrl keeps the hosts it read first, an earlier test's
        Field webUrl = WebUrl.class.getDeclaredField("instance");
        webUrl.setAccessible(true);
        webUrl.set(null, null);
        // Comes after the WebUrl reset, for the same reason.
        server = ScreenTestEnv.startWithStandIn();
        app = (TikuApp) RuntimeEnvironment.getApplication();
        ScreenTestEnv.signIn(server, 20001);
        // the guide of the first start was seen before
        EduPrefStore.getInstance().markHomeGuideShown();
        // Built only after the sign-in and the guide mark, so the home starts signed in as 20001
        // with no guide over it.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Gives all the text shown in the dialog. It also serves as the assertion message, so a failed
     * match prints what was shown.
     */
    private static String texts(Dialog dialog) {
        return ScreenTestEnv.texts(dialog.getWindow().getDecorView()).toString();
    }

    /** A newer version is offered; taking it downloads the package and hands it to the system's installer. */
    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        Dialog offer = PracticeJobs.popUps(home, UpdateTipPopupWindow.class);
        assertTrue(texts(offer), texts(offer).contains("1. 练习记录支持按章节筛选"));
        ScreenTestEnv.tap(home, "立即更新");

        // Robolectric only records a started service. The service is built and started by hand on
        // the next line.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpgradeService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(UpgradeService.class, service).create().startCommand(0, 1);
        Intent install = null;
        // Up to 200 rounds, each 100 ms of looper time plus 20 ms of real time: about 20 s of
        // looper time and 4 s of wall clock. The real sleep lets work running off the main looper
        // go on.
        for (int i = 0; i < 200 && install == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent started = shadowOf(app).getNextStartedActivity();
            // Each call takes the next started activity off the queue. Anything other than a VIEW
            // intent is consumed and dropped.
            install = started != null && Intent.ACTION_VIEW.equals(started.getAction()) ? started : null;
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString(), install.getData().toString().endsWith("_2801.apk"));
    }

    /** The unread pop-up message is shown as an announcement; its text opens the message. */
    @Test
    public void popUpMessageOpensItsDetail() throws Exception {
        Dialog bulletin = PracticeJobs.popUps(home, BulletinDialog.class);
        assertTrue(texts(bulletin), texts(bulletin).contains("初级会计报名今日截止"));
        // Empties the queue of started activities, so the one read after the tap is the one the
        // tap started.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens the home page opened before
        }
        ScreenTestEnv.tap(home, "初级会计报名今日截止");
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3108, detail.getLongExtra("extra_msg_id", 0));
        // The tap starts exactly one screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
