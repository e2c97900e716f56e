package com.lorlanex.android.tiku.ui.home.course;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.opened;
import static com.zaltenex.newclass.MallJourney.scrolledTo;
import static com.zaltenex.newclass.MallJourney.shown;
import static com.zaltenex.newclass.MallJourney.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.service.MyIntentService;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.mall.RecommendCourseListActivity;
import com.lorlanex.android.tiku.ui.selectcategory.SelectJustExamActivity;
import com.lorlanex.android.tiku.ui.selectcategory.editsubject.EditSubjectActivity;
import com.zaltenex.newclass.MallJourney;
import com.zaltenex.newclass.mall.examchannel.ExamChannelActivity;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;

import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/**
 * The home screen's course tab shows the user's exam, its category grid and the courses
 * for sale of that exam; a course opens its detail. The grid's 选课中心 opens the exam's channel;
 * another exam chosen from the tab's title shows that exam's entries, and its channel, titled with
 * its name, that it has no courses.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTabTest {

    @Test
    public void coursesOfTheExamOpenTheirDetail() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        HomeActivity home = MallJourney.home(server);
        MallJourney.closeStartPopUps(home);
        tap(home, "课程");
        awaitShown(home, "选课中心");
        String top = shown(home);
        assertTrue(top, top.startsWith("选课 | 初级会计 | ") && top.contains("热门课程"));
        // 热门课程: the recommended courses under their title; the title bar's back returns to the tab
        tap(home, "热门课程");
        RecommendCourseListActivity hot = opened(RecommendCourseListActivity.class);
        awaitShown(hot, "¥399");
        assertTrue(shown(hot), shown(hot).startsWith("热门课程 | "));
        ScreenTestEnv.tap(hot.<TitleBar>findViewById(R.id.title_bar).getLeftTextView());
        assertTrue(hot.isFinishing());

        scrolledTo(home, "¥699");
        assertTrue(shown(home), shown(home).contains("初级会计实务 精讲班 | ¥699"));
        // the end of the list: the exam's last course, no other exam's
        scrolledTo(home, "初级会计 免费体验课");
        String end = shown(home);
        assertTrue(end, end.contains("经济法基础 冲刺班（含教材） | ¥399") && end.contains("初级会计 免费体验课 | 免费"));
        assertFalse(end, end.contains("中级会计"));

        tap(home, "经济法基础 冲刺班（含教材）");
        GoodsDetailActivity detail = opened(GoodsDetailActivity.class);
        awaitShown(detail, "2027-03-01 开课 · 24次课");
        assertTrue(shown(detail), shown(detail).contains("经济法基础 冲刺班（含教材）"));
    }

    @Test
    public void categoryGridOpensTheExamsChannel() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        HomeActivity home = MallJourney.home(server);
        // the start's category update, MyIntentService's job that TikuApp enqueues (Robolectric runs no job)
        Method job = MyIntentService.class.getDeclaredMethod("dispatchAction", Intent.class);
        job.setAccessible(true);
        job.invoke(Robolectric.buildService(MyIntentService.class).create().get(),
                new Intent(home, MyIntentService.class).setAction("hqwx.service.action.UPDATE_CATEGORY"));
        MallJourney.closeStartPopUps(home);
        tap(home, "课程");
        awaitShown(home, "选课中心");
        tap(home, "选课中心");
        ExamChannelActivity channel = opened(ExamChannelActivity.class);
        // a course card's name after its exam's badge
        ScreenTestEnv.tap(scrolledTo(channel, "初级会计经济法基础 冲刺班（含教材）"));
        GoodsDetailActivity detail = opened(GoodsDetailActivity.class);
        awaitShown(detail, "2027-03-01 开课 · 24次课");
        detail.onBackPressed();
        channel.onBackPressed();

        // the tab's exam changed to one without courses: its own entries replace the last exam's
        tap(home, "初级会计");
        SelectJustExamActivity picker = opened(SelectJustExamActivity.class);
        awaitShown(picker, "一级建造师");
        tap(picker, "一级建造师");
        EditSubjectActivity subjects = opened(EditSubjectActivity.class);
        awaitShown(subjects, "工程经济");
        tap(subjects, "工程经济");
        tap(subjects, "保存");
        ScreenTestEnv.await(subjects::isFinishing);
        awaitShown(home, "选课 | 一级建造师");
        ScreenTestEnv.frames(home, 1000);
        assertEquals("选课 | 一级建造师 | 选课中心 | 首页 | 课程 | 我的", shown(home));
        // its channel: the exam's name over the notice that it has no courses
        tap(home, "选课中心");
        ExamChannelActivity none = opened(ExamChannelActivity.class);
        awaitShown(none, "暂无任何课程信息~");
        assertTrue(shown(none), shown(none).matches("一级建造师 \\| 返回 \\| 距离考试\n\\d+天 \\| 暂无任何课程信息~"));
    }
}
