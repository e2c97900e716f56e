package com.lorlanex.android.account.ui.userinfo;

import static com.lorlanex.android.account.AccountTestEnv.logIn;
import static com.lorlanex.android.account.AccountTestEnv.open;
import static com.lorlanex.android.account.AccountTestEnv.tap;
import static com.lorlanex.android.account.AccountTestEnv.toast;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.ui.activity.AccountCancellationActivity;
import com.lorlanex.android.account.ui.activity.PhoneLoginActivity;
import com.lorlanex.android.account.ui.changephone.ChangeToNewPhoneNumActivity;
import com.lorlanex.android.account.ui.modifypassword.ModifyPasswordActivity;
import com.lorlanex.android.account.ui.verifyphone.VerifyOldPhoneNumActivity;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.SettingActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.zaltenex.newclass.MallJourney;

import appserver.Accounts;
import appserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Securing the account from the settings' "账号安全" (/accountSecurity): change the phone (the old
 * one proved first, the new one bound), change the password, cancel the account; each against the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {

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

    /** Signed in with his password, the user opens 设置 and taps 账号安全. */
    private ActivityController<AccountSecurityActivity> security() throws Exception {
        logIn("13800000001", "abc12345");
        ActUtils.toSettingAct(ScreenTestEnv.caller(), false);
        tap(ScreenTestEnv.openStarted(SettingActivity.class), "账号安全");
        return open(AccountSecurityActivity.class);
    }

    private ChangeToNewPhoneNumActivity proveOldPhone(AccountSecurityActivity security) throws Exception {
        assertEquals("修改密码 | 更换手机号  13800000001 | 注销账号 | 账号安全", shown(security));
        tap(security, "更换手机号  13800000001");
        VerifyOldPhoneNumActivity old = open(VerifyOldPhoneNumActivity.class).get();
        assertTrue(shown(old), shown(old).startsWith("验证原手机号 | "));
        tap(old, "获取验证码");
        await(() -> server.accounts().codeSentTo("13800000001") != null);
        EditText code = old.findViewById(R.id.base_verify_old_phone_num_verify_code_view);
        code.setText(wrong(server.accounts().codeSentTo("13800000001")));
        tap(old, "下一步");
        await(() -> "验证码无效或已过期:230".equals(toast()));
        assertFalse(old.isFinishing());
        code.setText(server.accounts().codeSentTo("13800000001"));
        tap(old, "下一步");
        await(old::isFinishing);
        ChangeToNewPhoneNumActivity change = open(ChangeToNewPhoneNumActivity.class).get();
        assertTrue(shown(change), shown(change).startsWith("更换手机号 | "));
        return change;
    }

    private void bindNewPhone(ChangeToNewPhoneNumActivity change, String phone) throws Exception {
        ((EditText) change.findViewById(R.id.change_to_new_phone_edit_text_view).findViewById(R.id.edit_text)).setText(phone);
        tap(change, "获取验证码");
        // the app's own answer to the code request comes before the code is typed, as a user waits for it
        await(() -> server.accounts().codeSentTo(phone) != null && "验证码已发送".equals(toast()));
        ((EditText) change.findViewById(R.id.change_to_new_phone_num_verify_code_view)).setText(server.accounts().codeSentTo(phone));
        tap(change, "确定");
    }

    private static String wrong(String code) {
        return "000000".equals(code) ? "111111" : "000000";
    }

    @Test
    public void changingThePhoneBindsTheNewOne() throws Exception {
        ActivityController<AccountSecurityActivity> security = security();
        ChangeToNewPhoneNumActivity change = proveOldPhone(security.get());
        bindNewPhone(change, "13700000009");
        await(change::isFinishing);
        assertEquals("手机号更换成功", toast());
        assertEquals("13700000009", server.accounts().byId(20001).phone());
        assertEquals("13700000009", UserStore.getInstance().getUser().getMob());
        security.pause().resume();
        assertEquals("修改密码 | 更换手机号  13700000009 | 注销账号 | 账号安全", shown(security.get()));
    }

    /** A number that another account has is refused by the stand-in; the account keeps its phone. */
    @Test
    public void aPhoneOfAnotherAccountIsRefused() throws Exception {
        ChangeToNewPhoneNumActivity change = proveOldPhone(security().get());
        bindNewPhone(change, "13800000002");
        await(() -> "该手机号已绑定其他账号:203".equals(toast()));
        assertFalse(change.isFinishing());
        assertEquals("13800000001", server.accounts().byId(20001).phone());
        assertEquals("13800000001", UserStore.getInstance().getUser().getMob());
    }

    /** A new password needs the code and a matching confirmation; then the user must sign in again. */
    @Test
    public void changingThePasswordSignsTheUserOut() throws Exception {
        tap(security().get(), "修改密码");
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class).get();
        assertTrue(shown(modify), shown(modify).startsWith("修改密码 | "));
        tap(modify, "获取验证码");
        await(() -> server.accounts().codeSentTo("13800000001") != null);
        ((EditText) modify.findViewById(R.id.base_verify_old_phone_num_verify_code_view)).setText(server.accounts().codeSentTo("13800000001"));
        EditText password = modify.findViewById(R.id.reset_pass_new_pass_edit_text_layout).findViewById(R.id.edit_text);
        EditText again = modify.findViewById(R.id.reset_pass_duplicate_new_pass_edit_text_layout).findViewById(R.id.edit_text);
        password.setText("newpass99");
        again.setText("newpass98");
        tap(modify, "确定");
        assertEquals("两次密码不一致，请重新输入", toast());

        again.setText("newpass99");
        tap(modify, "确定");
        await(() -> "密码修改成功，请重新登录".equals(toast()));
        assertEquals(Accounts.sha1("newpass99"), server.accounts().byId(20001).password);
        assertFalse(UserHelper.isLogined());
        assertFalse(ServiceFactory.getAccountService().isLogin());
        // the home it goes back to is behind the login gate
        assertEquals(PhoneLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * From the me tab's settings: cancelling needs the code sent to the phone; then the account is
     * gone, the user signed out, and the screens close back to a new home, as a sign-out does.
     */
    @Test
    public void cancellingTheAccountDeletesIt() throws Exception {
        HomeActivity home = MallJourney.quietHome(server);
        logIn("13800000001", "abc12345");
        tap(home, "我的");
        ScreenTestEnv.frames(home, 500);
        ScreenTestEnv.tap(home.findViewById(com.lorlanex.android.tiku.R.id.iv_topbar_setting));
        SettingActivity setting = MallJourney.opened(SettingActivity.class);
        tap(setting, "账号安全");
        ActivityController<AccountSecurityActivity> security = open(AccountSecurityActivity.class);
        tap(security.get(), "注销账号");
        AccountCancellationActivity cancel = open(AccountCancellationActivity.class).get();
        assertEquals("注销后，账号的资料和学习记录将被删除且无法找回。验证码将发送至 13800000001 | 获取验证码 | 确认注销 | 注销账号",
                shown(cancel));
        tap(cancel, "确认注销");
        assertEquals("请输入验证码", toast());
        tap(cancel, "获取验证码");
        await(() -> server.accounts().codeSentTo("13800000001") != null);
        EditText code = ScreenTestEnv.find(cancel.getWindow().getDecorView(), EditText.class);
        code.setText(wrong(server.accounts().codeSentTo("13800000001")));
        tap(cancel, "确认注销");
        await(() -> "验证码无效或已过期".equals(toast()));
        assertTrue(UserHelper.isLogined());

        code.setText(server.accounts().codeSentTo("13800000001"));
        tap(cancel, "确认注销");
        await(cancel::isFinishing);
        assertEquals("账号已注销", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
        assertNull(server.accounts().byId(20001));
        assertFalse(UserHelper.isLogined());
        assertTrue(setting.isFinishing());
        assertTrue(security.get().isFinishing());
        Intent again = MallJourney.nextStarted();
        assertEquals(HomeActivity.class.getName(), again.getComponent().getClassName());
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
