package com.lorlanex.android.tiku.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.TikuTestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The login state that every request and screen asks UserHelper for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserHelperTest {

    /** A saved login survives a restart of the process; logging out ends it everywhere. */
    @Test
    public void loginSurvivesRestartUntilLogout() throws Exception {
        TikuApp app = TikuTestEnv.attach();
        // Before any login: not logged in, passport "" and id 0. This getUserId, which takes the
        // app, returns Integer.
        assertFalse(UserHelper.isLogined(app));
        assertEquals("", UserHelper.getUserPassport(app));
        assertEquals(Integer.valueOf(0), UserHelper.getUserId(app));

        TikuTestEnv.login(42, "pass-42");
        // The saved login must be read back from storage, not from the cleared memory.
        UserStore.getInstance().setUser(new User()); // a new process: nothing in memory yet

        assertTrue(UserHelper.isLogined());
        assertEquals("pass-42", UserHelper.getUserPassport(app));
        // The no-argument getUserId returns Long, so a Long is expected here.
        assertEquals(Long.valueOf(42), UserHelper.getUserId());
        assertEquals(42, UserStore.getInstance().getUser().getId());
        assertTrue(ServiceFactory.getAccountService().isLogin());

        UserHelper.logout(app);
        // Memory is cleared again, so the logged-out state below is read from storage too.
        UserStore.getInstance().setUser(new User());
        assertFalse(UserHelper.isLogined(app));
        // After logout there is no user, and the nickname is "" rather than null.
        assertNull(UserHelper.getUser(app));
        assertEquals("", UserHelper.getNickname());
        assertFalse(ServiceFactory.getAccountService().isLogin());
    }
}
