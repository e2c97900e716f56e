package com.zaltenex.newclass.mall.goodsdetail;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.activity.VideoPlayerActivity;
import com.zaltenex.newclass.mall.R;

import appserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A course's lessons before buying (opened as the goods detail's schedule opens a course): the
 * lesson list, and a trial lesson played in the video player (a renderer that decodes nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class CourseScheduleDetailActivityTest {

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

    /** The tappable part of the lesson's row in the list. */
    private static View lessonRow(View root, String title) {
        RecyclerView list = ScreenTestEnv.find(root, RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i).findViewById(R.id.course_schedule_lesson_layout);
            }
        }
        throw new AssertionError(title + " not in " + texts(list));
    }

    private static CourseScheduleDetailActivity open(int courseId, String name) {
        CourseScheduleDetailActivity.start(ScreenTestEnv.caller(), 5602, "初级会计实务", name, courseId, 1, 5600, "初级会计");
        return ScreenTestEnv.openStarted(CourseScheduleDetailActivity.class);
    }

    @Test
    public void trialLessonPlaysWithItsTitle() throws Exception {
        CourseScheduleDetailActivity schedule = open(3001, "初级会计实务·基础精讲");
        View root = schedule.getWindow().getDecorView();
        await(() -> texts(root).contains("第三讲 借贷记账法"));

        lessonRow(root, "第一讲 会计概述").performClick();
        VideoPlayerActivity player = ScreenTestEnv.openStarted(VideoPlayerActivity.class);
        View playerRoot = player.getWindow().getDecorView();
        // the lesson's address arrived: the player leaves its loading state
        await(() -> playerRoot.findViewById(com.lorlanex.android.tiku.R.id.rl_loading_container).getVisibility() == View.GONE);
        assertTrue(texts(playerRoot).toString(), texts(playerRoot).contains("第一讲 会计概述"));
    }

    /** A lesson without a trial cannot be tapped; a course without lessons shows the empty notice. */
    @Test
    public void onlyTrialLessonsOpenAndEmptyCoursesSaySo() throws Exception {
        CourseScheduleDetailActivity schedule = open(3001, "初级会计实务·基础精讲");
        View root = schedule.getWindow().getDecorView();
        await(() -> texts(root).contains("第三讲 借贷记账法"));
        lessonRow(root, "第三讲 借贷记账法").performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        View empty = open(3009, "没有课节的课").getWindow().getDecorView();
        await(() -> texts(empty).contains(empty.getContext().getString(R.string.mall_course_schedule_detail_empty_notice)));
        assertFalse(texts(empty).contains("没有课节的课"));
    }
}
