package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.utils.ActUtils;

import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings' privacy policy and user agreement open on the web host that the setting names. */
@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {

    @Test
    public void privacyAndAgreementPagesOpenOnTheSetHost() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ActUtils.toSettingAct(ScreenTestEnv.caller(), false);
        SettingActivity settings = ScreenTestEnv.openStarted(SettingActivity.class);
        String[] pages = {"/protocol/privacy.html", "/protocol/user.html"};
        String[] rows = {"隐私政策", "用户协议"};
        // Rows and pages are paired by index.
        for (int i = 0; i < rows.length; i++) {
            ScreenTestEnv.tap(settings, rows[i]);
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(BrowseActivity.class.getName(), page.getComponent().getClassName());
            // startsWith leaves room for anything appended after the page's path.
            assertTrue(page.getStringExtra("extra_url"), page.getStringExtra("extra_url").startsWith(server.url() + pages[i]));
        }
    }
}
