package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.utils.ActUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppAboutActivityTest {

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

    /** The about screen shows the installed version and, with no newer one known, that it is the latest. */
    @Test
    public void showsTheInstalledVersion() throws Exception {
        ActUtils.toAboutAct(ScreenTestEnv.caller(), false);
        AppAboutActivity about = ScreenTestEnv.openStarted(AppAboutActivity.class);
        int code = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        assertEquals("V 5.1.2-" + code, ((TextView) about.findViewById(R.id.about_text_version)).getText().toString());
        assertEquals(app.getString(R.string.is_latest_version),
                ((TextView) about.findViewById(R.id.tv_have_new_version)).getText().toString());
    }
}
