package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.zaltenex.newclass.MallJourney;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Opening the app by a link (tiku://open?redirect=<url>): past the splash, the home opens the link's page. */
@RunWith(RobolectricTestRunner.class)
public class OpenByLinkTest {

    /** Nobody stays signed in for the tests that follow (the account module's settings outlive a test). */
    @After
    public void logOut() {
        UserHelper.logout(TikuApp.getInstance2());
    }

    @Test
    public void theLinksPageOpensOverTheHome() throws Exception {
        // a user of the app, signed in with his exam and subjects chosen and the storage allowed
        PracticeJobs.start();
        TikuApp app = TikuApp.getInstance2();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // and taps the link in another app: Android finds the screen for it
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("tiku://open?redirect=" + Uri.encode("https://h5.example/h5/study-tips.html")));
        // The link is resolved through the manifest's intent filters, the same way Android picks
        // the screen for a link tapped in another app.
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(WelcomeActivity.class.getName(), target.activityInfo.name);
        // An explicit class is set so the activity gets the very intent Android would deliver.
        link.setClassName(app, target.activityInfo.name);
        Robolectric.buildActivity(WelcomeActivity.class, link).setup();
        // 3.6 s of main-looper time takes the splash past its wait, on to the home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));

        ScreenTestEnv.openStarted(HomeActivity.class);
        BrowseActivity page = MallJourney.opened(BrowseActivity.class);
        String url = page.getIntent().getStringExtra("extra_url");
        // startsWith is used because the page may be opened with more added to the link's URL.
        assertTrue(url, url.startsWith("https://h5.example/h5/study-tips.html"));
        // Only 关闭 is shown because Robolectric's web view draws nothing of the page.
        assertEquals("关闭", ScreenTestEnv.shown(page));
    }
}
