package com.lorlanex.android.tiku.mycourse;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.ui.HqwxDownloadActivity;

import appserver.AppServer;
import appserver.MallService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My courses (the mine tab's row) against the stand-in: the courses are the goods the user holds,
 * here one bought by the test's own call, with the live lessons they open; a course opens in the
 * study-centre app, or its download page when that app is not installed.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyCenterCoursesTest {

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

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void heldCoursesAreListedAndOpenTheStudyCentre() throws Exception {
        server.service(MallService.class).enrol(20001, 1011, 0);
        MyCourseActivityV2.start(ScreenTestEnv.caller());
        MyCourseActivityV2 screen = ScreenTestEnv.openStarted(MyCourseActivityV2.class);
        RecyclerView list = screen.recyclerView;
        await(() -> texts(laidOut(list)).toString().contains("初级会计实务 精讲班 2027") && texts(list).contains("进入直播"));
        assertTrue(texts(list).toString(), texts(list).contains("经济法基础：合同法要点"));

        for (int i = 0; i < list.getChildCount(); i++) {
            View course = list.getChildAt(i).findViewById(R.id.study_goods_bean_content_layout);
            if (course != null && texts(list.getChildAt(i)).toString().contains("初级会计实务 精讲班 2027")) {
                course.performClick();
            }
        }
        ScreenTestEnv.openStarted(HqwxDownloadActivity.class);
    }
}
