package com.zaltenex.newclass.mall.goodsdetail;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.opened;
import static com.zaltenex.newclass.MallJourney.shown;
import static com.zaltenex.newclass.MallJourney.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.activity.VideoPlayerActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.zaltenex.newclass.MallJourney;
import com.zaltenex.newclass.mall.R;

import appserver.AppServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A trial lesson of a course for sale, from the course tab: the goods detail's schedule,
 * a stage's lessons, the trial lesson played in the video player (a renderer that decodes nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class TrialLessonJobTest {

    /** The signed-in user is not left to the next test (the account module keeps this app's context). */
    @After
    public void tearDown() {
        UserHelper.logout(TikuApp.getInstance2());
    }

    /** The goods detail's row of the stage (the stage's heading above it shows the same name). */
    static View stage(Activity detail, String name) {
        for (View row : detail.getWindow().getDecorView().getTouchables()) {
            if (row.getId() == R.id.item_schedule_course_layout && ScreenTestEnv.findText(row, name) != null) {
                return row;
            }
        }
        throw new AssertionError("no stage " + name + ": " + shown(detail));
    }

    /** The goods detail of the course, from the course tab. */
    static GoodsDetailActivity detail(AppServer server, String course) throws Exception {
        HomeActivity home = MallJourney.home(server);
        MallJourney.closeStartPopUps(home);
        tap(home, "课程");
        ScreenTestEnv.frames(home, 1000);
        tap(home, course);
        GoodsDetailActivity detail = opened(GoodsDetailActivity.class);
        awaitShown(detail, "考前串讲");
        return detail;
    }

    @Test
    public void trialLessonPlaysFromTheGoodsSchedule() throws Exception {
        GoodsDetailActivity detail = detail(ScreenTestEnv.startWithStandIn(), "初级会计实务 精讲班");
        ScreenTestEnv.tap(stage(detail, "基础精讲"));
        CourseScheduleDetailActivity schedule = opened(CourseScheduleDetailActivity.class);
        awaitShown(schedule, "第三讲 借贷记账法");
        String lessons = shown(schedule);
        assertTrue(lessons, lessons.startsWith("课程表 | 基础精讲 | 第一讲 会计概述 | 试听 | 第二讲 会计要素与会计等式 | 试听 | 第三讲 借贷记账法"));

        // the first lesson's 试听
        tap(schedule, "试听");
        VideoPlayerActivity player = opened(VideoPlayerActivity.class);
        // the lesson's address came back: the loading is over; a tap on the picture shows the controls
        ScreenTestEnv.await(() -> player.findViewById(com.lorlanex.android.tiku.R.id.rl_loading_container).getVisibility() == View.GONE);
        assertFalse(shown(player), shown(player).contains("第一讲 会计概述"));
        ScreenTestEnv.tap(player.findViewById(com.lorlanex.android.tiku.R.id.vv_videoview));
        assertTrue(shown(player), shown(player).contains("第一讲 会计概述"));
    }
}
