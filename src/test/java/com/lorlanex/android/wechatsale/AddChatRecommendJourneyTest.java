package com.lorlanex.android.wechatsale;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.MallJourney;

import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Once the user has closed what the home shows at its start, the home binds the user to
 * the exam's course assistant and, the first time only, opens the assistant's page with the
 * WeChat QR code and 立即添加.
 */
@RunWith(RobolectricTestRunner.class)
public class AddChatRecommendJourneyTest {

    @Test
    public void firstBindingOpensTheAssistantsPage() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        HomeActivity home = MallJourney.home(server);
        MallJourney.closeStartPopUps(home, AddChatRecommendActivity.class);
        AddChatRecommendActivity assistant = opened(AddChatRecommendActivity.class);
        awaitShown(assistant, "林老师");
        assertEquals("林老师 | 初级会计 课程助教 | 添加助教微信，领取备考资料，进学习群 | 立即添加", MallJourney.shown(assistant));
        // WeChat opens on the assistant's mini program (no WeChat here): nothing is refused
        MallJourney.tap(assistant, "立即添加");
        assertFalse(LocalApi.lastToast(), LocalApi.lastToast().contains("参数错误"));
        assistant.finish();

        // the next start: bound before, no page
        home.finish();
        HomeActivity.launch(home);
        HomeActivity again = ScreenTestEnv.openStarted(HomeActivity.class);
        MallJourney.closeStartPopUps(again, AddChatRecommendActivity.class);
        assertNull(MallJourney.nextStarted());
        again.finish();
    }
}
