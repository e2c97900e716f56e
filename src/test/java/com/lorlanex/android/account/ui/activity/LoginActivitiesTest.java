package com.lorlanex.android.account.ui.activity;

import static com.lorlanex.android.account.AccountTestEnv.toast;
import static com.lorlanex.android.account.AccountTestEnv.type;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.account.IAccountService;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.utils.UserHelper;

import appserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Signing in with a password against the stand-in's user service: a successful sign-in leaves the
 * user signed in for the router's "account" service, also after the app starts again; refusals
 * leave nobody signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivitiesTest {

    /** Nobody stays signed in for the tests that follow (the account module's settings outlive a test). */
    @After
    public void logOut() {
        UserHelper.logout(RuntimeEnvironment.getApplication());
    }

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = ScreenTestEnv.startWithStandIn();
    }

    private static IAccountService accountService() {
        return ServiceFactory.getAccountService();
    }

    /** The password login the login gate's phone login leads to (密码登录). */
    private static PasswordLoginActivity passwordLogin() throws InterruptedException {
        // Goes in through the router and the phone login, as the app does, so the password screen
        // is opened with the intent the phone login starts.
        AppRouter.openPhoneLogin(RuntimeEnvironment.getApplication());
        PhoneLoginActivity phone = ScreenTestEnv.openStarted(PhoneLoginActivity.class);
        tap(phone, "密码登录");
        return ScreenTestEnv.openStarted(PasswordLoginActivity.class);
    }

    /** The account and password, the protocol agreed to, sign the user in; he is kept for the next start of the app. */
    @Test
    public void passwordLoginSignsTheUserIn() throws Exception {
        PasswordLoginActivity login = passwordLogin();
        type(login, R.id.et_username, "13800000002");
        type(login, R.id.et_password, "pass6789");
        // the title, then the fields, then the button under them
        assertTrue(shown(login), shown(login).endsWith(" | 密码登录 | 13800000002 | pass6789 | 登录"));
        // Checking the box is what lets the tap send the request; passwordLoginFailures shows the
        // unchecked case.
        ScreenTestEnv.tap(login.findViewById(R.id.checkBox));
        tap(login, "登录");

        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(accountService().isLogin());
        assertEquals(20002, accountService().getUid());
        // The token the app keeps is the passport the server issued to account 20002.
        assertEquals(server.accounts().byId(20002).passport, accountService().getToken());
        // a new process reads him back
        UserStore.getInstance().setUser(new User());
        // With the in-memory user and the cached login both emptied, only what was saved is left,
        // so isLogin must come from storage.
        accountService().clearLoginInfo();
        assertTrue(accountService().isLogin());
        assertEquals(20002, accountService().getUid());
        // a verified mobile opens no bind-phone screen
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Without the protocol box checked nothing is sent; a wrong password is refused and the screen stays open. */
    @Test
    public void passwordLoginFailures() throws Exception {
        PasswordLoginActivity login = passwordLogin();
        type(login, R.id.et_username, "13800000002");
        type(login, R.id.et_password, "wrong");
        // The box is unchecked here, so the toast is there at once with no await: nothing was
        // sent.
        tap(login, "登录");
        assertEquals("请先阅读并同意用户协议和隐私政策", toast());
        assertFalse(accountService().isLogin());

        ScreenTestEnv.tap(login.findViewById(R.id.checkBox));
        tap(login, "登录");
        // Now the request does go out, and its refusal arrives later, hence the await.
        await(() -> "账号或密码错误".equals(toast()));
        assertFalse(accountService().isLogin());
        // A refused login leaves the screen open for another try.
        assertFalse(login.isFinishing());
    }
}
