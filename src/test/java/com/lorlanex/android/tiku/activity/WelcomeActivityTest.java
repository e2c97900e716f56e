package com.lorlanex.android.tiku.activity;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.lorlanex.android.account.ui.activity.PasswordLoginActivity;
import com.lorlanex.android.account.ui.activity.PhoneLoginActivity;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.storage.sp.PrefStore;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.selectcategory.SelectJustExamActivity;
import com.lorlanex.android.tiku.ui.selectcategory.editsubject.EditSubjectActivity;
import com.lorlanex.android.tiku.utils.UserHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /** Nobody stays signed in for the tests that follow (the account module's settings outlive a test). */
    @After
    public void logOut() {
        UserHelper.logout(RuntimeEnvironment.getApplication());
    }

    /**
     * The app starts as a user opens it: TikuApp, then the launcher's splash, which asks for
     * consent to the privacy policy before anything else; agreeing (and allowing the storage
     * permissions) leads on, once the splash time is over, to the exam picker of a fresh install,
     * which lists the exams of the app's servers (the stand-in). The exam tapped and its subjects
     * chosen are kept; the home page's route asks the signed-out user to log in, who signs in
     * with a password, and the next start of the app goes to the home page of the chosen exam.
     */
    @Test
    public void appStartsAndGoesThroughTheExamPickerToTheHomePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TikuApp);
        // Fixed, so the device id the app reads is the same on every run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b8c1d9e7a3046");
        UserHelper.logout(app); // a fresh install: no user, whatever an earlier test left in memory
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());

        // Built from the launcher's intent, as the system would start it.
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        ScreenTestEnv.standIn((TikuApp) app);
        CommonDialog privacy = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertFalse(PrefStore.getInstance().isAcceptPolicy());

        tap(splash, "同意");
        assertTrue(PrefStore.getInstance().isAcceptPolicy());
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The shadow only records the permission request. The grant and the result are delivered
        // by hand, one GRANTED per requested permission, here two.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Granting does not end the splash; only its time does.
        assertFalse(splash.isFinishing());

        // 3500 ms of main-looper time, not wall-clock time, covers the splash time. The second
        // start below uses the same amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertTrue(splash.isFinishing());
        SelectJustExamActivity picker = ScreenTestEnv.openStarted(SelectJustExamActivity.class);
        await(() -> ScreenTestEnv.shown(picker).contains("二级建造师"));
        assertEquals("选择考试 | 初级会计 | 中级会计 | 一级建造师 | 二级建造师", ScreenTestEnv.shown(picker));

        tap(picker, "初级会计");
        EditSubjectActivity subjects = ScreenTestEnv.openStarted(EditSubjectActivity.class);
        View list = subjects.findViewById(R.id.edit_subject_parent_recycler_view);
        await(() -> texts(list).contains("经济法基础"));
        tap(subjects, "经济法基础");
        // Chosen boxes are kept in the order tapped, which gives 3302 then 3301 below and the
        // home's tab order at the end.
        tap(subjects, "会计实务");
        tap(subjects, "保存");
        await(subjects::isFinishing);
        // The category is stored as a string, and the chosen boxes are kept under the same number.
        assertEquals("5600", EduPrefStore.getInstance().getCurrentSecondCategory(app));
        assertEquals(Arrays.asList(3302L, 3301L), boxIds(EduPrefStore.getInstance().getEditSubjectChosenBoxes(app, 5600)));
        // Still signed out, the home page's route opens the phone login first.
        PhoneLoginActivity login = ScreenTestEnv.openStarted(PhoneLoginActivity.class);
        tap(login, "密码登录");
        PasswordLoginActivity password = ScreenTestEnv.openStarted(PasswordLoginActivity.class);
        ((EditText) password.findViewById(R.id.et_username)).setText("13800000001");
        ((EditText) password.findViewById(R.id.et_password)).setText("abc12345");
        tap(password.findViewById(R.id.checkBox));
        tap(password, "登录");
        await(password::isFinishing);

        // The second start shows no consent dialog, because the policy was accepted, and goes
        // straight home.
        Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        HomeActivity home = ScreenTestEnv.openStarted(HomeActivity.class);
        // its home tab: the exam, a tab per subject in the order chosen, the first one's questions as the stand-in counts them
        await(() -> ScreenTestEnv.shown(home).contains("/10"));
        // The day count is optional in the pattern, since the home may or may not show it.
        assertTrue(ScreenTestEnv.shown(home), ScreenTestEnv.shown(home).matches("题库 \\| 初级会计 \\| (\\d+天 \\| )?经济法基础 \\| 会计实务 \\| .*"));
    }

    /**
     * Keeps the boxes' order, which the assert depends on.
     */
    private static List<Long> boxIds(List<QuestionBox> boxes) {
        List<Long> ids = new ArrayList<>();
        for (QuestionBox box : boxes) {
            ids.add(box.getId());
        }
        return ids;
    }
}
