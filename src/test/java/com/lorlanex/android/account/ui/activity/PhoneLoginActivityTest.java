package com.lorlanex.android.account.ui.activity;

import static com.lorlanex.android.account.AccountTestEnv.open;
import static com.lorlanex.android.account.AccountTestEnv.toast;
import static com.lorlanex.android.account.AccountTestEnv.type;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.android.tiku.accountant.wxapi.WXEntryActivity;
import com.lorlanex.android.account.R;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.activity.WelcomeActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zaltenex.newclass.MallJourney;

import appserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The login screen the app opens for a logged-out user (/phoneLogin): an SMS code to the number,
 * entered on the code screen, signs the user in against the stand-in; one-tap login falls through
 * to it; WeChat's sign-in is refused without WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {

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

    private ActivityController<PhoneLoginActivity> openPhoneLogin() {
        AppRouter.openPhoneLogin(RuntimeEnvironment.getApplication());
        return open(PhoneLoginActivity.class);
    }

    private VerifyCodeInputActivity askForCode(PhoneLoginActivity login, String phone) throws Exception {
        type(login, R.id.et_phone, phone);
        ScreenTestEnv.tap(login, "获取验证码");
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return open(VerifyCodeInputActivity.class).get();
    }

    /** The code sent to the number signs the user in; back on the login screen, it closes with RESULT_OK. */
    @Test
    public void smsCodeSignsTheUserIn() throws Exception {
        ActivityController<PhoneLoginActivity> controller = openPhoneLogin();
        VerifyCodeInputActivity code = askForCode(controller.get(), "13800000002");
        assertTrue(ScreenTestEnv.shown(code), ScreenTestEnv.shown(code).startsWith("输入验证码 | 验证码已发送至：13800000002"));

        type(code, R.id.verify_code_input_layout, server.accounts().codeSentTo("13800000002"));
        await(code::isFinishing);
        assertTrue(ServiceFactory.getAccountService().isLogin());
        assertEquals(20002, ServiceFactory.getAccountService().getUid());
        assertEquals("阿月", ServiceFactory.getAccountService().getNickName());
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
    }

    /**
     * A number that is no phone number is refused before anything is sent; a wrong code is refused
     * and the screen stays; once the minute is over a new code can be asked for.
     */
    @Test
    public void badNumberAndWrongCodeAreRefusedAndTheCodeCanBeSentAgain() throws Exception {
        PhoneLoginActivity login = openPhoneLogin().get();
        type(login, R.id.et_phone, "1380000");
        ScreenTestEnv.tap(login, "获取验证码");
        assertEquals("请输入正确的手机号", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        VerifyCodeInputActivity code = askForCode(login, "13800000001");
        String sent = server.accounts().codeSentTo("13800000001");
        type(code, R.id.verify_code_input_layout, sent.equals("000000") ? "111111" : "000000");
        await(() -> "验证码无效或已过期".equals(toast()));
        assertFalse(code.isFinishing());
        assertFalse(ServiceFactory.getAccountService().isLogin());

        View retry = code.findViewById(R.id.retry_phone_code_view);
        assertFalse(retry.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(retry.isEnabled());
        ScreenTestEnv.tap(retry);
        await(() -> !sent.equals(server.accounts().codeSentTo("13800000001")) && "验证码已发送".equals(toast()));
        assertFalse(retry.isEnabled());
    }

    /**
     * One-tap login from the start: a user who left the start's login with back (nobody ever signed
     * in on this phone, the exam chosen) opens the app again; the splash opens the home, whose course
     * tab's live lesson asks for a one-tap login; the carrier SDK verifies no number, so the phone
     * login opens and nobody is signed in.
     */
    @Test
    public void oneTapLoginFallsThroughToThePhoneLogin() throws Exception {
        PracticeJobs.chooseExam(server);
        TikuApp app = TikuApp.getInstance2();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(WelcomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        HomeActivity home = ScreenTestEnv.openStarted(HomeActivity.class);
        MallJourney.closeStartPopUps(home);
        MallJourney.tap(home, "课程");
        MallJourney.awaitShown(home, "[会计实务]存货计价方法精讲");
        MallJourney.tap(home, "[会计实务]存货计价方法精讲");
        PhoneLoginActivity login = MallJourney.opened(PhoneLoginActivity.class);
        assertEquals("手机号登录 | 未注册的手机号验证后将自动创建账号 | +86 | 获取验证码 | 密码登录 | 微信", ScreenTestEnv.shown(login));
        assertFalse(ServiceFactory.getAccountService().isLogin());
    }

    /**
     * 微信 sends WeChat's sign-in request, which a phone without WeChat refuses; a code that WeChat
     * hands back to its entry screen goes on to the WeChat sign-in, whose server (WeChat's) is not
     * reached: the login screen stays and nobody is signed in.
     */
    @Test
    public void weChatSignInIsRefusedWithoutWeChat() throws Exception {
        PhoneLoginActivity login = openPhoneLogin().get();
        ScreenTestEnv.tap(login, "微信");
        assertEquals("您尚未安装微信", toast());

        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "wx-code-1";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // as the WeChat SDK calls the entry screen back with WeChat's answer
        entry.onResp(auth);
        assertTrue(entry.isFinishing());
        // the sign-in asks WeChat's server for the code's token (its host goes to a closed port here) and ends in its failure path
        await(() -> ShadowLog.getLogs().stream().anyMatch(log -> String.valueOf(log.msg).startsWith("get token error")));
        assertFalse(login.isFinishing());
        assertFalse(ServiceFactory.getAccountService().isLogin());
    }

    /**
     * When WeChat's token can't be had (its server is not reached), the login screen is told and
     * shows the failure instead of waiting on with no answer.
     */
    @Test
    public void weChatSignInFailureIsShown() throws Exception {
        PhoneLoginActivity login = openPhoneLogin().get();
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "wx-code-2";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(auth);
        await(() -> toast() != null);
        assertFalse(login.isFinishing());
        assertFalse(ServiceFactory.getAccountService().isLogin());
    }
}
