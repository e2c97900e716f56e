package com.zaltenex.newclass.mall.goodsdetail;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.opened;
import static com.zaltenex.newclass.MallJourney.shown;
import static com.zaltenex.newclass.MallJourney.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.zaltenex.newclass.MallJourney;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A course's lessons before buying, opened from the goods detail's schedule: only trial
 * lessons open; a stage without lessons says so.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseScheduleDetailActivityTest {

    /** The signed-in user is not left to the next test (the account module keeps this app's context). */
    @After
    public void tearDown() {
        UserHelper.logout(TikuApp.getInstance2());
    }

    @Test
    public void onlyTrialLessonsOpenAndAStageWithoutLessonsSaysSo() throws Exception {
        GoodsDetailActivity detail = TrialLessonJobTest.detail(ScreenTestEnv.startWithStandIn(), "初级会计实务 精讲班");
        ScreenTestEnv.tap(TrialLessonJobTest.stage(detail, "基础精讲"));
        CourseScheduleDetailActivity schedule = opened(CourseScheduleDetailActivity.class);
        awaitShown(schedule, "第三讲 借贷记账法");
        // a lesson of the paid course without a trial: no 试听 mark, and a tap opens nothing
        tap(schedule, "第三讲 借贷记账法");
        assertNull(MallJourney.nextStarted());
        schedule.onBackPressed();

        ScreenTestEnv.tap(TrialLessonJobTest.stage(detail, "章节强化"));
        CourseScheduleDetailActivity empty = opened(CourseScheduleDetailActivity.class);
        awaitShown(empty, "暂无课程安排");
        assertEquals("课程表 | 暂无课程安排", shown(empty));
    }
}
