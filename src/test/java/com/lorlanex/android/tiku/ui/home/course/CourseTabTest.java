package com.lorlanex.android.tiku.ui.home.course;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.opened;
import static com.zaltenex.newclass.MallJourney.shown;
import static com.zaltenex.newclass.MallJourney.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.zaltenex.newclass.MallJourney;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;

import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 37: the home screen's course tab shows the courses for sale of the user's exam; a course opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class CourseTabTest {

    @Test
    public void coursesOfTheExamOpenTheirDetail() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        HomeActivity home = MallJourney.home(server);
        tap(home, "课程");
        awaitShown(home, "初级会计实务 精讲班");
        String tab = shown(home);
        assertTrue(tab, tab.contains("¥699") && tab.contains("经济法基础 冲刺班（含教材）"));
        assertFalse("another exam's course", tab.contains("中级会计 全程班"));

        tap(home, "经济法基础 冲刺班（含教材）");
        GoodsDetailActivity detail = opened(GoodsDetailActivity.class);
        assertEquals(102, detail.getIntent().getIntExtra("extra_group_id", 0));
        awaitShown(detail, "2027-03-01 开课 · 24次课");
    }
}
