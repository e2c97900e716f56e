package com.lorlanex.android.liveplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lorlanex.android.account.AccountConfig;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.edu.Edu;
import com.zaltenex.edu.EduActivity;
import com.zaltenex.edu.EduEnterActivity;
import com.zaltenex.edu.EduLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Entering a live class as the course screens do (LiveEntrance): the launcher opens the entry
 * screen, which opens the classroom; the classroom's Java side sets up around the native engines
 * (which answer defaults here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveEntranceTest {

    private Activity host;

    @Before
    public void setUp() {
        // as TikuApp sets the live module up
        LiveConfig.setConfig(new LiveConfig.ModuleConfig.Builder().setShareUrl("app-1").setAppSecret("im-key")
                .setThemeColor(7).setToken("wx-pay").setLiveId("wx-1").setAppId("sign-key")
                .setMaxRetryCount(3).setTimeoutSeconds(5).build());
        // no TikuApp here: an earlier test's account module (its saved user) must not answer
        AccountConfig.setModuleConfig(null);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void signIn(long uid) {
        User user = new User();
        user.setId(uid);
        user.setPassport(uid > 0 ? "pp-" + uid : null);
        UserStore.getInstance().setUser(user);
        ServiceFactory.getAccountService().clearLoginInfo();
    }

    @Test
    public void enteringALiveClassOpensTheClassroom() {
        signIn(42);
        assertTrue(LiveEntrance.enterChannelFull(host, 11, 12, 13, "Accounting", 99));
        Intent enter = shadowOf(host).getNextStartedActivity();
        assertEquals(EduEnterActivity.class.getName(), enter.getComponent().getClassName());
        EduLauncher launcher = (EduLauncher) enter.getSerializableExtra(EduLauncher.LAUNCHER_EXTRA_KEY);
        assertEquals(42, launcher.getAppUid());
        assertEquals("pp-42", launcher.getAppToken());
        assertEquals(99, launcher.getRoomId());

        EduEnterActivity entering = Robolectric.buildActivity(EduEnterActivity.class, enter).setup().get();
        assertTrue(entering.isFinishing());
        Intent room = shadowOf(entering).getNextStartedActivity();
        assertEquals(EduActivity.class.getName(), room.getComponent().getClassName());

        EduActivity classroom = Robolectric.buildActivity(EduActivity.class, room).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(classroom.isFinishing());
        assertEquals(99, Edu.INSTANCE.getLauncher().getRoomId());
        assertEquals("Accounting", Edu.INSTANCE.getLauncher().getCourseName());
    }

    /** Without the live module's keys nothing starts; a user who is not signed in is told so. */
    @Test
    public void entryNeedsTheLiveKeysAndASignedInUser() {
        signIn(0);
        assertTrue(LiveEntrance.enterChannelFull(host, 11, 12, 13, "Accounting", 99));
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("appUid is 0", ShadowToast.getTextOfLatestToast());

        signIn(42);
        LiveConfig.setConfig(new LiveConfig.ModuleConfig.Builder().setShareUrl("app-1").setAppSecret("im-key")
                .setToken("wx-pay").setLiveId("wx-1").build());
        assertFalse(LiveEntrance.enterChannelFull(host, 11, 12, 13, "Accounting", 99));
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
