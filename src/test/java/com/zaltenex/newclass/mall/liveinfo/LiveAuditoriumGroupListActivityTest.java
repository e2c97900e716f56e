package com.zaltenex.newclass.mall.liveinfo;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.opened;
import static com.zaltenex.newclass.MallJourney.shown;
import static com.zaltenex.newclass.MallJourney.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.zaltenex.newclass.MallJourney;
import com.zaltenex.newclass.mall.liveinfo.liveauditor.MySubscribeActivity;

import appserver.AppServer;
import appserver.LiveService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;

/**
 * Finding and booking live lessons: the live lists of the exams (the course tab's live
 * 更多), a lesson's detail, booking it and the user's bookings, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAuditoriumGroupListActivityTest {

    private static final String COMING = "增值税计算专题";

    /** The signed-in user is not left to the next test (the account module keeps this app's context). */
    @After
    public void tearDown() {
        UserHelper.logout(TikuApp.getInstance2());
    }

    @Test
    public void bookedLessonIsListedInMyBookings() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        HomeActivity home = MallJourney.home(server);
        MallJourney.closeStartPopUps(home);
        tap(home, "课程");
        ScreenTestEnv.frames(home, 1000);
        awaitShown(home, "存货计价方法精讲");
        tap(home, "更多");
        LiveAuditoriumGroupListActivity lists = opened(LiveAuditoriumGroupListActivity.class);
        ScreenTestEnv.frames(lists, 1000);
        awaitShown(lists, COMING);
        assertTrue(shown(lists), shown(lists).startsWith("直播课 | 我的预约 | 全部 | 初级会计 | 中级会计 | 今天 | 老师:王立 | 0观看 | 会计实务 | 存货计价方法精讲 | 进入直播"));

        tap(lists, COMING);
        GoodsLiveDetailActivity detail = opened(GoodsLiveDetailActivity.class);
        awaitShown(detail, "立即预约");
        tap(detail, "立即预约");
        // booked: the lesson says so, and offers to put a reminder in the calendar
        assertTrue(shown(detail), shown(detail).contains(COMING + " | 初级会计实务 | 已预约"));
        assertTrue(shown(detail), shown(detail).endsWith(" || 开启日历权限后，提醒会添加到日历中 | 开启"));
        assertEquals(Collections.singleton(503), server.service(LiveService.class).bookings(MallJourney.USER));
        // its confirm 开启 asks for the calendar permissions
        tap(detail, "开启");
        ShadowActivity.PermissionsRequest calendar = shadowOf(detail).getLastRequestedPermission();
        assertEquals("[android.permission.WRITE_CALENDAR, android.permission.READ_CALENDAR]", Arrays.toString(calendar.requestedPermissions));
        // (allowed, the reminder goes to the calendar provider, which Robolectric hasn't)
        detail.onBackPressed();

        tap(lists, "我的预约");
        MySubscribeActivity mine = opened(MySubscribeActivity.class);
        awaitShown(mine, COMING);
    }

    /** Booking needs a signed-in user: a signed-out user's tap asks for the one-tap login, which this build can't give, and books nothing. */
    @Test
    public void bookingNeedsASignedInUser() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        GoodsLiveDetailActivity.start(ScreenTestEnv.caller(), 504);
        GoodsLiveDetailActivity detail = ScreenTestEnv.openStarted(GoodsLiveDetailActivity.class);
        awaitShown(detail, "立即预约");
        tap(detail, "立即预约");
        assertTrue(shown(detail), shown(detail).contains("立即预约"));
        assertTrue(server.service(LiveService.class).bookings(MallJourney.USER).isEmpty());
    }
}
