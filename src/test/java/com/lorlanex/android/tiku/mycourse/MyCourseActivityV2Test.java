package com.lorlanex.android.tiku.mycourse;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.TikuTestEnv;
import com.lorlanex.android.tiku.utils.UserHelper;

import appserver.AppServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;

/** My courses when the user holds none, and when the study centre cannot be reached. */
@RunWith(RobolectricTestRunner.class)
public class MyCourseActivityV2Test {

    private static final String LIST = "/uc/study/v2/getList";
    /**
     * One year in ms is 31,536,000,000, beyond int, so 365L makes the product a long.
     */
    private static final long YEAR = 365L * 24 * 3600 * 1000;

    /** The signed-in user is not left to the next test (the account module keeps this app's context). */
    @After
    public void tearDown() {
        UserHelper.logout(TikuApp.getInstance2());
    }

    /** A user who holds no course is offered to find one. */
    @Test
    public void noCourseOffersToFindOne() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        MyCourseActivityV2 courses = StudyCenterCoursesTest.myCourses(server);
        awaitShown(courses, "暂无课程，去选课");
        assertEquals("我的课程 | 暂无课程，去选课", shown(courses));
    }

    private static String goods(int id, String name) {
        long now = System.currentTimeMillis();
        // Validity runs from a year before to a year after now, so the test's clock always falls
        // inside it.
        return "{\"goodsId\":" + id + ",\"goodsName\":\"" + name + "\",\"goodsType\":1,\"status\":1,\"buyType\":1,"
                + "\"secondCategory\":5600,\"startTime\":" + (now - YEAR) + ",\"endTime\":" + (now + YEAR) + "}";
    }

    /**
     * Started through the caller, as the app starts it, then the started screen is opened.
     */
    private static MyCourseActivityV2 open() {
        MyCourseActivityV2.start(ScreenTestEnv.caller());
        return ScreenTestEnv.openStarted(MyCourseActivityV2.class);
    }

    /**
     * The user's courses from the study centre are listed (a page of ten); when the study centre
     * cannot be reached later, the courses stored from that answer are shown instead.
     */
    @Test
    public void coursesAreKeptForWhenTheServerFails() throws Exception {
        try (TestServer server = new TestServer()) {
            TikuApp app = ScreenTestEnv.start(server);
            // the study center's host (IStudyCenterApi.baseUrl) is this machine's server; a user of
            // his own: the course store (DaoFactory's database) outlives a test
            app.getSharedPreferences("domain_config", Context.MODE_PRIVATE).edit()
                    .putString(HttpUrl.get(IStudyCenterApi.baseUrl).host(), server.url() + "/").commit();
            // Sign out first so the login below replaces any user left signed in.
            UserHelper.logout(app);
            TikuTestEnv.login(9003, "pass-9003");
            server.answer(LIST, 200, "{\"status\":{\"code\":0},\"data\":{\"total\":2,\"dataList\":["
                    + goods(811, "初级会计实务精讲班") + "," + goods(812, "经济法基础冲刺班") + "]}}");
            MyCourseActivityV2 screen = open();
            awaitShown(screen, "经济法基础冲刺班");
            assertTrue(shown(screen), shown(screen).contains("初级会计实务精讲班"));
            String request = server.last(LIST);
            // The first page is asked from offset 0 with ten rows.
            assertTrue(request, request.contains("from=0") && request.contains("rows=10"));

            // The list now fails, so the second screen can show the courses only from what the
            // first answer stored.
            server.answer(LIST, 500, "{}");
            MyCourseActivityV2 offline = open();
            awaitShown(offline, "经济法基础冲刺班");
            assertNotNull(server.last(LIST));
        }
    }
}
