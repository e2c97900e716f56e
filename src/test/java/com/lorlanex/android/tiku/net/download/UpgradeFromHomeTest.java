package com.lorlanex.android.tiku.net.download;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.service.UpgradeService;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.widgets.UpdateTipPopupWindow;
import com.zaltenex.newclass.MallJourney;

import appserver.AppServer;
import appserver.AppUpgradeService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 更新: the home offers the stand-in's newer release; 立即更新 downloads it and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeFromHomeTest {

    /** Nobody stays signed in for the tests that follow (the account module's settings outlive a test). */
    @After
    public void logOut() {
        UserHelper.logout(TikuApp.getInstance2());
    }

    @Test
    public void theNewerVersionIsOfferedAndDownloaded() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        HomeActivity home = MallJourney.home(server);
        PracticeJobs.popUps(home, UpdateTipPopupWindow.class);
        assertTrue(shown(home), shown(home).endsWith("|| 有新版本发布 5.2.0 | 0.25 | "
                + "1. 练习记录支持按章节筛选\n2. 做题页新增夜间模式\n3. 修复已知问题 | 以后再说 | 立即更新"));

        tap(home, "立即更新");
        assertTrue(shown(home), !shown(home).contains("立即更新"));
        Intent download = shadowOf(TikuApp.getInstance2()).getNextStartedService();
        assertEquals(UpgradeService.class.getName(), download.getComponent().getClassName());
        assertEquals(server.url() + "/download/tk_kuaiji-5.2.0.apk", download.getStringExtra("url"));
        // Android runs the service the app started
        Robolectric.buildService(UpgradeService.class, download).create().startCommand(0, 1);
        await(() -> server.service(AppUpgradeService.class).downloads == 1);
        // downloaded, the package goes to the installer
        await(() -> shadowOf(TikuApp.getInstance2()).peekNextStartedActivity() != null);
        Intent install = MallJourney.nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** A download the server refuses ends the update service instead of leaving it polling for progress. */
    @Test
    public void aRefusedDownloadStopsTheService() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        HomeActivity home = MallJourney.home(server);
        server.on("/download/tk_kuaiji-5.2.0.apk", request -> new AppServer.Reply(404, "{}"));
        PracticeJobs.popUps(home, UpdateTipPopupWindow.class);
        tap(home, "立即更新");
        Intent download = shadowOf(TikuApp.getInstance2()).getNextStartedService();
        UpgradeService service = Robolectric.buildService(UpgradeService.class, download).create().startCommand(0, 1).get();
        await(() -> shadowOf(service).isStoppedBySelf());
    }
}
