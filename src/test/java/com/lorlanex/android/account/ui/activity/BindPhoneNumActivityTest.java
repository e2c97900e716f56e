package com.lorlanex.android.account.ui.activity;

import static com.lorlanex.android.account.AccountTestEnv.logIn;
import static com.lorlanex.android.account.AccountTestEnv.open;
import static com.lorlanex.android.account.AccountTestEnv.tap;
import static com.lorlanex.android.account.AccountTestEnv.toast;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.utils.UserHelper;

import appserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * An account without a phone (user lin_wx, signed in with his password) is asked to bind one:
 * the code sent to the new number binds it at the stand-in and in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneNumActivityTest {

    /** Nobody stays signed in for the tests that follow (the account module's settings outlive a test). */
    @After
    public void logOut() {
        UserHelper.logout(RuntimeEnvironment.getApplication());
    }

    private AppServer server;
    private BindPhoneNumActivity bind;
    private EditText phone;
    private EditText code;

    @Before
    public void setUp() throws Exception {
        server = ScreenTestEnv.startWithStandIn();
        // lin_wx has no phone, which is why signing in starts the bind screen that open expects.
        logIn("lin_wx", "lin2024wx");
        bind = open(BindPhoneNumActivity.class).get();
        phone = ScreenTestEnv.find(bind.getWindow().getDecorView(), EditText.class);
        // the code field: first in the row below the phone field
        code = (EditText) ((ViewGroup) ((ViewGroup) phone.getParent()).getChildAt(1)).getChildAt(0);
    }

    private void askForCode(String number) {
        phone.setText(number);
        tap(bind, "获取验证码");
    }

    @Test
    public void codeToTheNewNumberBindsIt() throws Exception {
        assertEquals("获取验证码 | 绑定 | 绑定手机号", ScreenTestEnv.shown(bind));
        askForCode("13900000003");
        await(() -> "验证码已发送".equals(toast()));
        // The code is read from the server, which records the last code it sent to each number.
        code.setText(server.accounts().codeSentTo("13900000003"));
        tap(bind, "绑定");
        await(bind::isFinishing);
        assertEquals("绑定成功", toast());
        // The binding is checked in both places: the server's account 20003 and the app's stored
        // user.
        assertEquals("13900000003", server.accounts().byId(20003).phone());
        User user = UserStore.getInstance().getUser();
        assertEquals("13900000003", user.getMob());
        assertTrue(user.isMobileVerified());
    }

    /** The stand-in's refusals are shown: an invalid number, a number bound to another account, a wrong code. */
    @Test
    public void refusalsAreShownAndNothingIsBound() throws Exception {
        askForCode("12345");
        await(() -> "手机号码无效".equals(toast()));

        // This number is bound to another account, so even its correct code is refused.
        askForCode("13800000001");
        await(() -> "验证码已发送".equals(toast()));
        code.setText(server.accounts().codeSentTo("13800000001"));
        tap(bind, "绑定");
        await(() -> String.valueOf(toast()).contains("该手机号已绑定其他账号"));

        // Moves the main looper past the one-minute wait between code requests, so the third
        // request goes out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        askForCode("13900000003");
        await(() -> server.accounts().codeSentTo("13900000003") != null);
        // Picks a code that is certain to differ from the one sent.
        code.setText("000000".equals(server.accounts().codeSentTo("13900000003")) ? "111111" : "000000");
        tap(bind, "绑定");
        await(() -> String.valueOf(toast()).contains("验证码无效或已过期"));
        assertFalse(bind.isFinishing());
        // After all three refusals neither the server nor the app holds a phone for the user.
        assertNull(server.accounts().byId(20003).phone());
        assertNull(UserStore.getInstance().getUser().getMob());
    }
}
