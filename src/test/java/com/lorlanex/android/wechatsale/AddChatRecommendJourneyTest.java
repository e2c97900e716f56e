package com.lorlanex.android.wechatsale;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.opened;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorlanex.android.platform.widgets.BulletinDialog;
import com.lorlanex.android.platform.widgets.HqImageDialog;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.zaltenex.newclass.MallJourney;

import appserver.AppServer;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 47: after the new user's guide, the home screen binds the user to the exam's course
 * assistant and, the first time only, opens the assistant's page with the WeChat QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class AddChatRecommendJourneyTest {

    @Test
    public void firstBindingOpensTheAssistantsPage() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        HomeActivity home = MallJourney.home(server);
        MallJourney.passGuide();
        closeWhatComesFirst();
        AddChatRecommendActivity assistant = opened(AddChatRecommendActivity.class);
        awaitShown(assistant, "林老师");
        assertTrue(MallJourney.shown(assistant).contains("初级会计 课程助教"));

        // the next start: bound before, no page
        home.finish();
        HomeActivity.launch(home);
        HomeActivity again = ScreenTestEnv.openStarted(HomeActivity.class);
        MallJourney.passGuide();
        closeWhatComesFirst();
        MallJourney.settle();
        assertNull(MallJourney.nextStarted());
        again.finish();
    }

    /**
     * The user closes what the home shows before, one after the other: the newer version's offer,
     * the gift entrance and the announcement.
     */
    private static void closeWhatComesFirst() throws Exception {
        MallJourney.laterUpgrade();
        MallJourney.homeDialog(HqImageDialog.class).findViewById(com.lorlanex.android.platform.R.id.iv_close).performClick();
        MallJourney.homeDialog(BulletinDialog.class).findViewById(com.lorlanex.android.platform.R.id.iv_close).performClick();
        // the next home tasks follow, each a moment after the one before
        for (int i = 0; i < 20 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            MallJourney.settle();
        }
    }
}
