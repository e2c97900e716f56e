package com.lorlanex.android.tiku.activity;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.service.TimeKeeperService;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

import appserver.AppServer;
import appserver.CourseService;
import appserver.MallService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The recorded ("精品") courses of the user's question category (the app's own list, opened at its
 * manifest entry: nothing in the app opens it) and a course's videos, whose watch time the
 * watch-time service uploads while the course is open.
 */
@RunWith(RobolectricTestRunner.class)
public class ExcellentCourseActivityTest {

    private AppServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20001);
        app = TikuApp.getInstance2();
        EduPrefStore.getInstance().setCurrentQuestionCategoryId(app, "5602");
        // the system binds the watch-time service, as on a device
        TimeKeeperService keeper = Robolectric.buildService(TimeKeeperService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TimeKeeperService.class), keeper.onBind(null));
    }

    /** The signed-in user is not left to the next test (the account module keeps this app's context). */
    @After
    public void tearDown() {
        UserHelper.logout(TikuApp.getInstance2());
    }

    private static VideoDetailActivity openCourse(int row) {
        ExcellentCourseActivity courses = Robolectric.buildActivity(ExcellentCourseActivity.class,
                new Intent(TikuApp.getInstance2(), ExcellentCourseActivity.class)).setup().get();
        ListView list = courses.findViewById(R.id.lv_course_list);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(row), row, row);
        return ScreenTestEnv.openStarted(VideoDetailActivity.class);
    }

    @Test
    public void courseVideosUploadTheirWatchTime() throws Exception {
        VideoDetailActivity course = openCourse(0);
        View root = course.getWindow().getDecorView();
        await(() -> texts(root).contains("第二讲 会计要素与会计等式"));
        // the service uploads every 30 s while the lesson is open
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        await(() -> server.service(CourseService.class).watched(20001).containsKey(41001));
    }

    /** A course the user does not hold shows its price; once its goods is bought it does not. */
    @Test
    public void unheldCourseShowsItsPrice() throws Exception {
        View root = openCourse(1).getWindow().getDecorView();
        await(() -> texts(root).contains("课程价格：￥699元"));
        assertTrue(root.findViewById(R.id.rlyt_bottom).isShown());

        server.service(MallService.class).enrol(20001, 1011, 0);
        View held = openCourse(1).getWindow().getDecorView();
        await(() -> texts(held).contains("考前串讲高频考点与易错点。"));
        assertFalse(held.findViewById(R.id.rlyt_bottom).isShown());
    }
}
