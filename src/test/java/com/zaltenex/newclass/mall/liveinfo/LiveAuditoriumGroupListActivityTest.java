package com.zaltenex.newclass.mall.liveinfo;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.Taps;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.zaltenex.newclass.mall.liveinfo.liveauditor.MySubscribeActivity;

import appserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Finding and booking live lessons: the live lists of every exam (opened as the course tab's
 * "more" opens them), a lesson's detail, booking it and the user's bookings, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAuditoriumGroupListActivityTest {

    private static final String COMING = "财务管理：货币时间价值";

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20001);
    }

    /** The signed-in user is not left to the next test (the account module keeps this app's context). */
    @After
    public void tearDown() {
        UserHelper.logout(TikuApp.getInstance2());
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void bookedLessonIsListedInMyBookings() throws Exception {
        AppRouter.openLiveList(ScreenTestEnv.caller(), "5600");
        LiveAuditoriumGroupListActivity lists = ScreenTestEnv.openStarted(LiveAuditoriumGroupListActivity.class);
        await(() -> texts(root(lists)).contains(COMING));

        Taps.tap(root(lists), COMING);
        GoodsLiveDetailActivity detail = ScreenTestEnv.openStarted(GoodsLiveDetailActivity.class);
        await(() -> texts(root(detail)).contains("立即预约"));
        Taps.tap(root(detail), "立即预约");
        await(() -> texts(root(detail)).contains("已预约"));

        Taps.tap(root(lists), "我的预约");
        MySubscribeActivity mine = ScreenTestEnv.openStarted(MySubscribeActivity.class);
        await(() -> texts(root(mine)).contains(COMING));
    }

    /** Booking needs a signed-in user: a signed-out user's tap asks for the one-tap login, which this build can't give, and books nothing. */
    @Test
    public void bookingNeedsASignedInUser() throws Exception {
        UserHelper.logout(TikuApp.getInstance2());
        GoodsLiveDetailActivity.start(ScreenTestEnv.caller(), 504);
        GoodsLiveDetailActivity detail = ScreenTestEnv.openStarted(GoodsLiveDetailActivity.class);
        await(() -> texts(root(detail)).contains("立即预约"));
        Taps.tap(root(detail), "立即预约");
        assertTrue(texts(root(detail)).contains("立即预约"));

        // signed in again, the lesson is still to be booked
        ScreenTestEnv.signIn(server, 20001);
        GoodsLiveDetailActivity.start(ScreenTestEnv.caller(), 504);
        GoodsLiveDetailActivity again = ScreenTestEnv.openStarted(GoodsLiveDetailActivity.class);
        await(() -> texts(root(again)).contains("立即预约"));
    }
}
