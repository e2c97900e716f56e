package com.lorlanex.android.tiku.activity;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.opened;
import static com.zaltenex.newclass.MallJourney.shown;
import static com.zaltenex.newclass.MallJourney.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.alipay.PayWebActivity;
import com.lorlanex.android.tiku.service.TimeKeeperService;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.utils.UserHelper;

import appserver.AppServer;
import appserver.CourseService;
import appserver.MallService;
import appserver.OrderService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

/**
 * The recorded ("精品") courses of the user's question category (the app's own list, opened
 * at its manifest entry: nothing in the app opens it) and a course's lessons, whose watch time the
 * watch-time service uploads while the course is open.
 */
@RunWith(RobolectricTestRunner.class)
public class ExcellentCourseActivityTest {

    private AppServer server;
    private ExcellentCourseActivity courses;

    @Before
    public void setUp() throws Exception {
        server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20001);
        TikuApp app = TikuApp.getInstance2();
        EduPrefStore.getInstance().setCurrentQuestionCategoryId(app, "5602");
        // the system binds the watch-time service, as on a device
        TimeKeeperService keeper = Robolectric.buildService(TimeKeeperService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TimeKeeperService.class), keeper.onBind(null));
        courses = Robolectric.buildActivity(ExcellentCourseActivity.class, new Intent(app, ExcellentCourseActivity.class)).setup().get();
    }

    /** The signed-in user is not left to the next test (the account module keeps this app's context). */
    @After
    public void tearDown() {
        UserHelper.logout(TikuApp.getInstance2());
    }

    /** The user taps the course in the list (the list's click follows the touch's pressed state). */
    private VideoDetailActivity open(String course) throws Exception {
        tap(courses, course);
        ScreenTestEnv.frames(courses, 200);
        VideoDetailActivity detail = opened(VideoDetailActivity.class);
        awaitShown(detail, "课程目录");
        return detail;
    }

    @Test
    public void lessonsOfACoursePlayAndUploadTheirWatchTime() throws Exception {
        assertTrue(shown(courses), shown(courses).endsWith("精品课程 | 会计实务基础精讲 | 经济法冲刺串讲"));
        VideoDetailActivity course = open("会计实务基础精讲");
        awaitShown(course, "第三讲 借贷记账法");
        // the first lesson plays at once, its title over the picture
        assertEquals("初级会计实务·基础精讲 | 课程介绍 | 从会计要素到财务报表，按教材章节逐讲精讲。 | 课程目录 | 第一讲 会计概述"
                + " | 第二讲 会计要素与会计等式 | 第三讲 借贷记账法 | 〈 | 第一讲 会计概述", shown(course));

        tap(course, "第二讲 会计要素与会计等式");
        assertTrue(shown(course), shown(course).endsWith("〈 | 第二讲 会计要素与会计等式"));
        // the service uploads every 30 s while the lesson is open
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        ScreenTestEnv.await(() -> server.service(CourseService.class).watched(20001).containsKey(41002));
    }

    /** A course the user does not hold shows its price and asks to buy a locked lesson; once its goods is held it does not. */
    @Test
    public void unheldCourseShowsItsPriceAndLocksItsLessons() throws Exception {
        VideoDetailActivity course = open("经济法冲刺串讲");
        awaitShown(course, "第二讲 会计法律制度");
        assertTrue(shown(course), shown(course).startsWith("课程价格：￥699元 | 立即购买 | 经济法基础·冲刺串讲"));
        tap(course, "第二讲 会计法律制度");
        assertTrue(shown(course), shown(course).endsWith("〈 | 第一讲 总论 || 提示 | 您还没有购买，确定跳到购买页面？ | 取消 | 确定"));
        tap(course, "取消");
        // 立即购买 orders the course's goods (unpaid) and opens the web cart of that order
        tap(course, "立即购买");
        tap(course, "确定");
        PayWebActivity cart = opened(PayWebActivity.class);
        JsonObject order = server.service(OrderService.class).orders(20001).get(0);
        assertEquals("0 699.0", order.get("state") + " " + order.get("money"));
        // the page as the web view gets it (Robolectric's web view loads nothing)
        try (InputStream in = new URL(shadowOf((WebView) cart.findViewById(R.id.webView)).getLastLoadedUrl()).openStream()) {
            String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(page, page.contains("初级会计实务 精讲班</h3><p>¥699"));
        }
        cart.finish();
        course.onBackPressed();

        server.service(MallService.class).enrol(20001, 1011, 0);
        VideoDetailActivity held = open("经济法冲刺串讲");
        awaitShown(held, "第二讲 会计法律制度");
        assertFalse(shown(held), shown(held).contains("立即购买"));
        tap(held, "第二讲 会计法律制度");
        assertTrue(shown(held), shown(held).endsWith("〈 | 第二讲 会计法律制度"));
    }
}
