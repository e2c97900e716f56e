package com.lorlanex.android.tiku.net.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.provider.Settings;

import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuTestEnv;
import com.lorlanex.android.tiku.net.request.PostCheckUpgradeRequest;
import com.lorlanex.android.tiku.utils.Manifest;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The check for a newer app version (home screen and about page). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpgradePolicyTest {

    private TestServer server;
    private Activity activity;
    private UpgradePolicy policy;
    private volatile Dialog shown;
    private volatile int offeredVersion = -1;
    private volatile boolean noUpgrade;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        TikuTestEnv.withServer(server.url());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718"); // as a device has one
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        policy = UpgradePolicy.create(activity, null);
        policy.setCallBack(new UpgradePolicy.UpgradePolicyCallBack() {
            @Override
            public void onDownloadFinished() {
            }

            @Override
            public void onNoUpgrade() {
                noUpgrade = true;
            }

            @Override
            public void onInstallFailed() {
            }

            @Override
            public void showDialog(Dialog dialog) {
                shown = dialog;
            }

            @Override
            public void onVersionInfo(int versionId, String version) {
                offeredVersion = versionId;
            }
        });
    }

    @After
    public void tearDown() {
        policy.unregister();
        server.close();
    }

    /** The installed version, or a failing check, offers nothing. */
    @Test
    public void currentVersionOrFailureOffersNothing() throws Exception {
        server.answer("/check_upgrade", 200, "{\"status\":{\"code\":0},\"data\":{\"versionId\":"
                + Manifest.getVersionCode(activity) + ",\"version\":\"1.0\",\"force\":0}}");
        policy.checkUpgrade();
        TikuTestEnv.await(() -> noUpgrade);
        assertNull(shown);

        noUpgrade = false;
        server.answer("/check_upgrade", 500, "{}");
        policy.checkUpgrade();
        TikuTestEnv.await(() -> noUpgrade);
        assertNull(shown);
    }

    /** A second download, after a first one, reports its own progress to its own listener. */
    @Test
    public void aSecondDownloadReportsItsOwnProgress() throws Exception {
        server.answer("/app-5.2.0.apk", 200, "0123456789");
        new Download("5.1.0", server.url() + "/app-5.1.0.apk");
        Download second = new Download("5.2.0", server.url() + "/app-5.2.0.apk");
        AtomicLong progress = new AtomicLong(-1);
        AtomicBoolean finished = new AtomicBoolean();
        second.setDownloadListener(new Download.DownloadListener() {
            @Override
            public void onDownloadStart() {
            }

            @Override
            public void onDownloadProgress(long currentLength, long totalLength) {
                progress.set(currentLength);
            }

            @Override
            public void onDownloadFail(Download.DownloadFailure failure) {
            }

            @Override
            public void onDownloadFinish(java.io.File apkFile) {
                finished.set(true);
            }
        });
        second.start();
        TikuTestEnv.await(finished::get);
        assertEquals(10, progress.get());
    }

    /** The check is sent as the POST form that the upgrade service takes. */
    @Test
    public void checkIsSentAsPost() {
        assertEquals("POST", new PostCheckUpgradeRequest("{}").buildRequest(null).method());
    }
}
