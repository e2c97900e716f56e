package com.zaltenex.newclass.mall.goodsdetail;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.opened;
import static com.zaltenex.newclass.MallJourney.shown;
import static com.zaltenex.newclass.MallJourney.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.mycourse.MyCourseActivityV2;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.MallJourney;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.order.paysuccess.EnrollSuccessActivity;

import appserver.AppServer;
import appserver.MallService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

/**
 * Job 38: a course's detail with its teacher and reviews; a free course is enrolled at once and the
 * user then holds it, and sees it in my courses (job 32: the study centre's list of the user's goods).
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailJourneyTest {

    @Test
    public void freeCourseIsEnrolledAtOnce() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        HomeActivity home = MallJourney.home(server);
        tap(home, "课程");
        awaitShown(home, "初级会计实务 精讲班");
        tap(home, "初级会计实务 精讲班");
        GoodsDetailActivity paid = opened(GoodsDetailActivity.class);
        awaitShown(paid, "学员小孙");
        String detail = shown(paid);
        assertTrue(detail, detail.contains("周老师") && detail.contains("希望多些习题讲解"));

        // the free course, further down the course tab: no order to pay, the course is the user's at once
        MallJourney.scrollTo(home, "初级会计 免费体验课");
        tap(home, "初级会计 免费体验课");
        GoodsDetailActivity free = opened(GoodsDetailActivity.class);
        awaitShown(free, "免费领取");
        free.findViewById(R.id.category_course_detail_buy_view).performClick();
        EnrollSuccessActivity enrolled = opened(EnrollSuccessActivity.class);
        assertEquals("课程领取成功！", LocalApi.lastToast());
        assertTrue(free.isFinishing());
        assertEquals(Collections.singletonList(1031), server.service(MallService.class).userGoods(MallJourney.USER));
        awaitShown(enrolled, "初级会计 免费体验课");

        // back on the home screen, the mine tab's my courses lists it, for the validity the stand-in holds
        enrolled.onBackPressed();
        tap(home, "我的");
        home.findViewById(com.lorlanex.android.tiku.R.id.layout_my_course).performClick();
        MyCourseActivityV2 courses = opened(MyCourseActivityV2.class);
        awaitShown(courses, "初级会计 免费体验课");
        JsonObject held = server.service(MallService.class).holdings(MallJourney.USER).get(1031);
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd");
        String validity = "体验课・" + day.format(new Date(held.get("startTime").getAsLong()))
                + "-" + day.format(new Date(held.get("endTime").getAsLong()));
        assertTrue(shown(courses), shown(courses).contains(validity));
    }

}
