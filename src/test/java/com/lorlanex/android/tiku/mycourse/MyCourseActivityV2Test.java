package com.lorlanex.android.tiku.mycourse;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.TikuTestEnv;
import com.lorlanex.android.tiku.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class MyCourseActivityV2Test {

    private static final String LIST = "/uc/study/v2/getList";
    private static final long YEAR = 365L * 24 * 3600 * 1000;

    private TestServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = ScreenTestEnv.start(server);
        // the study center's host (IStudyCenterApi.baseUrl) is this machine's server
        app.getSharedPreferences("domain_config", Context.MODE_PRIVATE).edit()
                .putString(HttpUrl.get(IStudyCenterApi.baseUrl).host(), server.url() + "/").commit();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static String goods(int id, String name) {
        long now = System.currentTimeMillis();
        return "{\"goodsId\":" + id + ",\"goodsName\":\"" + name + "\",\"goodsType\":1,\"status\":1,\"buyType\":1,"
                + "\"secondCategory\":5600,\"startTime\":" + (now - YEAR) + ",\"endTime\":" + (now + YEAR) + "}";
    }

    private static MyCourseActivityV2 open() {
        MyCourseActivityV2.start(ScreenTestEnv.caller());
        return ScreenTestEnv.openStarted(MyCourseActivityV2.class);
    }

    private static RecyclerView courses(MyCourseActivityV2 screen) {
        RecyclerView list = screen.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * The user's courses come from the study center and are listed; when the study center cannot
     * be reached later, the courses stored from that answer are shown instead.
     */
    @Test
    public void coursesAreListedAndKeptForWhenTheServerFails() throws Exception {
        server.answer(LIST, 200, "{\"status\":{\"code\":0},\"data\":{\"total\":2,\"dataList\":["
                + goods(811, "初级会计实务精讲班") + "," + goods(812, "经济法基础冲刺班") + "]}}");
        MyCourseActivityV2 screen = open();
        await(() -> texts(courses(screen)).toString().contains("经济法基础冲刺班"));
        assertTrue(texts(courses(screen)).toString(), texts(courses(screen)).toString().contains("初级会计实务精讲班"));
        String request = server.last(LIST);
        assertTrue(request, request.contains("from=0") && request.contains("rows=10"));

        server.answer(LIST, 500, "{}");
        MyCourseActivityV2 offline = open();
        await(() -> texts(courses(offline)).toString().contains("经济法基础冲刺班"));
    }

    /** A user with no course, neither on the server nor stored, is offered to find one. */
    @Test
    public void noCourseOffersToFindOne() throws Exception {
        // a user of his own: the course store (DaoFactory's database) outlives a test
        UserHelper.logout(app);
        TikuTestEnv.login(9002, "pass-9002");
        server.answer(LIST, 200, "{\"status\":{\"code\":0},\"data\":{\"total\":0,\"dataList\":[]}}");
        MyCourseActivityV2 screen = open();
        await(() -> courses(screen).findViewById(R.id.home_course_find_course_view) != null);
        assertNotNull(server.last(LIST));
    }
}
