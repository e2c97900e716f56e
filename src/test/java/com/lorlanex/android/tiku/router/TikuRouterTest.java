package com.lorlanex.android.tiku.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.TikuTestEnv;
import com.lorlanex.android.tiku.ui.chapterexercise.CategoryChapterExerciseActivity;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.UriResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/** The app's paths through the router as TikuApp.initRouter sets it up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TikuRouterTest {

    private TikuApp app;
    private ShadowApplication shadow;

    @Before
    public void setUp() throws Exception {
        app = TikuTestEnv.attach();
        // The paths and interceptors tested below exist only after initRouter has run on this app.
        TikuTestEnv.run(app, "initRouter");
        shadow = Shadows.shadowOf(RuntimeEnvironment.getApplication());
    }

    /** A logged-in user's "/chapterExercise" opens the chapter exercise screen with its extras. */
    @Test
    public void pathOpensItsScreen() throws Exception {
        // Without a login, the login interceptor refuses "/chapterExercise", as the next test
        // shows.
        TikuTestEnv.login(42, "pass-42");
        CategoryChapterExerciseActivity.launch(app, "Ledger");
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(CategoryChapterExerciseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Ledger", intent.getStringExtra("arrow_title"));
        // The default of -1 tells a missing "permission" extra apart from the 0 that the launch
        // puts.
        assertEquals(0, intent.getIntExtra("permission", -1));
        // The start comes from an application context, which has no task of its own, so Android
        // requires FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** Logged out, a path behind the login interceptor is refused and the phone login opens instead. */
    @Test
    public void loginInterceptorRefusesALoggedOutUser() {
        // No login has happened in this test, so the interceptor sees a logged-out user.
        DefaultUriRequest request = new DefaultUriRequest(app, "/chapterExercise");
        request.start();
        assertEquals(UriResult.CODE_FORBIDDEN, request.getResultCode());
        Intent intent = shadow.getNextStartedActivity();
        assertEquals("com.lorlanex.android.account.ui.activity.PhoneLoginActivity", intent.getComponent().getClassName());
        // Only the login screen starts; the refused target does not follow it.
        assertNull(shadow.getNextStartedActivity());

        DefaultUriRequest unknown = new DefaultUriRequest(app, "/noSuchPath");
        unknown.start();
        // A path that nothing handles gives CODE_NOT_FOUND, which is distinct from the
        // interceptor's CODE_FORBIDDEN.
        assertEquals(UriResult.CODE_NOT_FOUND, unknown.getResultCode());
    }

    /** "/selectIntentExam" is taken by TikuUriHandler: the exam picker opens to change the intent exam. */
    @Test
    public void selectIntentExamOpensThePickerToChangeTheExam() {
        AppRouter.openSelectIntentExam(app);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals("com.lorlanex.android.tiku.ui.selectcategory.SelectJustExamActivity", intent.getComponent().getClassName());
        // Each default is the opposite of the expected value, so a missing extra fails the
        // assertion.
        assertTrue(intent.getBooleanExtra("changeIntentExam", false));
        assertFalse(intent.getBooleanExtra("isRegister", true));
        assertFalse(intent.getBooleanExtra("forceChooseExam", true));
    }
}
