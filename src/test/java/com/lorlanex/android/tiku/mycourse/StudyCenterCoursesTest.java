package com.lorlanex.android.tiku.mycourse;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.opened;
import static com.zaltenex.newclass.MallJourney.shown;
import static com.zaltenex.newclass.MallJourney.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.ui.HqwxDownloadActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.zaltenex.newclass.MallJourney;

import appserver.AppServer;
import appserver.Json;
import appserver.LiveService;
import appserver.MallService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * My courses (the mine tab's 我的课程) against the stand-in: the courses are the goods the
 * user holds, here one bought by the test's own call, with their teachers and the live lessons they
 * open; a course opens in the study-centre app, or its download page when that app is not installed.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyCenterCoursesTest {

    /** The signed-in user is not left to the next test (the account module keeps this app's context). */
    @After
    public void tearDown() {
        UserHelper.logout(TikuApp.getInstance2());
    }

    /** My courses, from the home's mine tab. */
    static MyCourseActivityV2 myCourses(AppServer server) throws Exception {
        HomeActivity home = MallJourney.home(server);
        MallJourney.closeStartPopUps(home);
        tap(home, "我的");
        ScreenTestEnv.frames(home, 1000);
        tap(home, "我的课程");
        return opened(MyCourseActivityV2.class);
    }

    @Test
    public void heldCoursesAreListedAndOpenTheStudyCentre() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        server.service(MallService.class).enrol(MallJourney.USER, 1011, 0);
        MyCourseActivityV2 courses = myCourses(server);
        awaitShown(courses, "进入直播");
        JsonObject held = server.service(MallService.class).holdings(MallJourney.USER).get(1011);
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd");
        String shown = shown(courses);
        assertTrue(shown, shown.startsWith("我的课程 | 初级会计初级会计实务 精讲班 2027 | 精品课・" + day.format(new Date(held.get("startTime").getAsLong()))
                + "-" + day.format(new Date(held.get("endTime").getAsLong())) + " | 隐藏 | 王立 | 陈雪 | 经济法基础：合同法要点 | 陈雪 "));

        tap(courses, "初级会计初级会计实务 精讲班 2027");
        HqwxDownloadActivity download = opened(HqwxDownloadActivity.class);
        assertTrue(shown(download), shown(download).contains("下载网校App"));
    }

    /** A course's live lesson that names its exam (secondCategoryName, as text) is still offered. */
    @Test
    public void liveNamingItsExamIsOffered() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        server.service(MallService.class).enrol(MallJourney.USER, 1011, 0);
        server.on("/uc/study/getCourseLive", request -> {
            JsonArray lives = server.service(LiveService.class).livesOfGoods(1011);
            lives.forEach(live -> live.getAsJsonObject().addProperty("secondCategoryName", "初级会计"));
            JsonObject data = new JsonObject();
            data.add("1011", lives);
            return Json.ok(data);
        });
        awaitShown(myCourses(server), "进入直播");
    }

    /**
     * Pulled to refresh once the course's next live lesson is tomorrow's, the card no longer offers
     * to enter a live, however often the list is refreshed (each refresh binds the card anew).
     */
    @Test
    public void aLessonYetToComeIsNotOfferedAsLive() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        server.service(MallService.class).enrol(MallJourney.USER, 1011, 0);
        MyCourseActivityV2 courses = myCourses(server);
        awaitShown(courses, "进入直播");

        long tomorrow = System.currentTimeMillis() + 24 * 3600 * 1000L;
        AtomicInteger asked = new AtomicInteger();
        server.on("/uc/study/getCourseLive", request -> {
            String title = "明日直播" + asked.incrementAndGet();
            JsonArray lives = server.service(LiveService.class).livesOfGoods(1011);
            lives.forEach(live -> {
                live.getAsJsonObject().addProperty("title", title);
                live.getAsJsonObject().addProperty("startTime", tomorrow);
                live.getAsJsonObject().addProperty("endTime", tomorrow + 3600 * 1000L);
            });
            JsonObject data = new JsonObject();
            data.add("1011", lives);
            return Json.ok(data);
        });
        for (int pull = 1; pull <= 2; pull++) {
            ScreenTestEnv.drag(courses.refreshLayout.getRecyclerView(), -600);
            awaitShown(courses, "明日直播" + pull);
            ScreenTestEnv.frames(courses, 1000);
            assertFalse(shown(courses), shown(courses).contains("进入直播"));
        }
    }
}
