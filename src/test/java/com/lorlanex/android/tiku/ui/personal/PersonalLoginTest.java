package com.lorlanex.android.tiku.ui.personal;

import static com.lorlanex.android.account.AccountTestEnv.open;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.widget.EditText;

import androidx.core.app.JobIntentService;

import com.lorlanex.android.account.ui.activity.PasswordLoginActivity;
import com.lorlanex.android.account.ui.activity.PhoneLoginActivity;
import com.lorlanex.android.account.ui.userinfo.UserInfoActivity;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.service.MyIntentService;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.zaltenex.newclass.MallJourney;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Logging in from the "我的" tab with a password, against the stand-in: the login gate sends the
 * logged-out user to the phone login, its password login signs him in, and back on the tab his
 * name and number show and the same tap now goes on to his profile.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalLoginTest {

    /** Nobody stays signed in for the tests that follow (the account module's settings outlive a test). */
    @After
    public void logOut() {
        UserHelper.logout(RuntimeEnvironment.getApplication());
    }

    @Test
    public void passwordLoginFromTheMeTabShowsTheUser() throws Exception {
        ScreenTestEnv.startWithStandIn();
        // the services that JobIntentService has had work for (it keeps one entry a service)
        Field field = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        field.setAccessible(true);
        Map<?, ?> enqueued = (Map<?, ?>) field.get(null);
        // The map is static and keyed by service, so it is cleared first; otherwise the entry
        // checked after the login could come from startup or an earlier test.
        enqueued.clear();
        HomeActivity.launch(RuntimeEnvironment.getApplication());
        ActivityController<HomeActivity> home = open(HomeActivity.class);
        MallJourney.closeStartPopUps(home.get());
        tap(home.get(), "我的");
        ScreenTestEnv.frames(home.get(), 500);
        assertTrue(shown(home.get()), shown(home.get()).startsWith("点击登录 | "));

        tap(home.get(), "点击登录");
        ActivityController<PhoneLoginActivity> phoneLogin = open(PhoneLoginActivity.class);
        tap(phoneLogin.get(), "密码登录");
        PasswordLoginActivity login = open(PasswordLoginActivity.class).get();
        ((EditText) login.findViewById(R.id.et_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc12345");
        ScreenTestEnv.tap(login.findViewById(R.id.checkBox));
        tap(login, "登录");
        // The password screen finishes once the sign-in has gone through, so waiting on this also
        // waits for the login reply.
        await(login::isFinishing);
        // the login asks for the security token of this sign-in (MyIntentService's job)
        assertTrue(enqueued.containsKey(new ComponentName(RuntimeEnvironment.getApplication(), MyIntentService.class)));

        // Robolectric does not resume the screen under a finished one by itself, so pausing and
        // resuming stands for the user coming back to it, where it finishes.
        phoneLogin.pause().resume();
        assertTrue(phoneLogin.get().isFinishing());
        // The tab shows the signed-in user only after the home is resumed and given frames to
        // redraw.
        home.pause().resume();
        ScreenTestEnv.frames(home.get(), 500);
        assertTrue(shown(home.get()), shown(home.get()).startsWith("小林 | 学号：20001 | "));

        tap(home.get(), "小林");
        // The same tap that led to the login now starts the profile screen.
        assertEquals(UserInfoActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
