package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.lorlanex.android.account.ui.activity.PhoneLoginActivity;
import com.lorlanex.android.liveplatform.LiveActivityProxy;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.zaltenex.edu.EduEnterActivity;
import com.zaltenex.edu.EduLauncher;

import appserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A live class's deep link (edu24oltikufor…://startapp?op=enterclass…) opens the class it names. */
@RunWith(RobolectricTestRunner.class)
public class AppStarterActivityTest {

    /**
     * roomId, ssid and the percent-encoded name are read back from the EduLauncher below; sid and
     * lessonId are not asserted.
     */
    private static final String LINK = "edu24oltikuforaccountant://startapp?op=enterclass&sid=880001&ssid=880101"
            + "&lessonId=66001&roomId=7001&name=%E5%AD%98%E8%B4%A7%E8%AE%A1%E4%BB%B7";

    private AppServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = ScreenTestEnv.startWithStandIn();
        app = TikuApp.getInstance2();
        // the permissions the link's screen asks for, allowed before
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
    }

    /** The signed-in user is not left to the next test (the account module keeps this app's context). */
    @After
    public void tearDown() {
        UserHelper.logout(TikuApp.getInstance2());
    }

    private static void follow(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(TikuApp.getInstance2(), AppStarterActivity.class);
        // setup runs the activity through create, start and resume, where it reads the link and
        // starts its screens.
        Robolectric.buildActivity(AppStarterActivity.class, intent).setup();
    }

    @Test
    public void linkOfASignedInUserEntersTheClass() throws Exception {
        ScreenTestEnv.signIn(server, 20001);
        follow(LINK);
        // the home page, with the class over it
        Intent first = shadowOf(app).getNextStartedActivity();
        Intent second = shadowOf(app).getNextStartedActivity();
        Intent proxy = LiveActivityProxy.class.getName().equals(first.getComponent().getClassName()) ? first : second;
        assertEquals(HomeActivity.class.getName(), (proxy == first ? second : first).getComponent().getClassName());
        // Robolectric only records started intents, so the proxy is built by hand to see what it
        // starts next.
        Robolectric.buildActivity(LiveActivityProxy.class, proxy).setup();
        // getNextStartedActivity consumes each intent, and the two before it were already taken,
        // so this is the one the proxy started.
        Intent enter = shadowOf(app).getNextStartedActivity();
        assertEquals(EduEnterActivity.class.getName(), enter.getComponent().getClassName());
        EduLauncher launcher = (EduLauncher) enter.getSerializableExtra(EduLauncher.LAUNCHER_EXTRA_KEY);
        assertEquals(7001, launcher.getRoomId());
        assertEquals(880101, launcher.getSubSid());
        assertEquals("存货计价", launcher.getCourseName());
    }

    /** Without a signed-in user or a token in the link, the link leads to the phone login. */
    @Test
    public void linkWithoutAUserOpensTheLogin() throws Exception {
        // Signed out explicitly, so the outcome does not depend on what startWithStandIn left
        // signed in.
        UserHelper.logout(app);
        follow(LINK);
        PhoneLoginActivity login = ScreenTestEnv.openStarted(PhoneLoginActivity.class);
        assertTrue(ScreenTestEnv.shown(login), ScreenTestEnv.shown(login).startsWith("手机号登录 | "));
    }
}
