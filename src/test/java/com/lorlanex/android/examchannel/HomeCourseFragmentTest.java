package com.lorlanex.android.examchannel;

import static com.zaltenex.newclass.LocalApi.await;
import static com.zaltenex.newclass.LocalApi.ok;
import static com.zaltenex.newclass.LocalApi.texts;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltenex.newclass.LocalApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The exam channel's course tab: the tab's sections come from the home APIs (one failing section
 * does not stop the others), and the cards of the must-buy and recommend sections load each goods
 * group or live by id through the app's Glide loaders.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCourseFragmentTest {

    private static final String GOODS = "/app/home/v1/getGoodsGroupByIds";

    private LocalApi api;

    @Before
    public void setUp() throws Exception {
        api = new LocalApi();
        api.connectApp();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void tabShowsItsSectionsAndGoodsCards() throws Exception {
        // The banner fails with 500 to show that the other sections still load.
        api.failWith("/app/home/v1/getBannerList", 500);
        api.answer("/app/home/v2/getChosenGoodsGroupList", ok("[{\"id\":66,\"type\":5,\"name\":\"必买\"}]"));
        api.answer("/app/home/v1/getMoreRecommendList", ok("[{\"id\":55,\"type\":5,\"name\":\"推荐\"},{\"id\":900,\"type\":6,\"name\":\"直播\"}]"));
        // The live starts 86,400,000 ms (one day) from now and ends 3,600,000 ms (one hour) after
        // that.
        long tomorrow = System.currentTimeMillis() + 86_400_000L;
        api.answer("/app/home/v1/getMoreRecommendDetail", ok("{\"live\":[{\"id\":900,\"teacherName\":\"王老师\",\"startTime\":"
                + tomorrow + ",\"endTime\":" + (tomorrow + 3_600_000L) + "}]}"));
        // Both sections load goods through the same path, so the answer is chosen by the
        // goodsGroupIds in the request.
        api.answer(GOODS, request -> request.contains("goodsGroupIds=66")
                ? ok("[{\"id\":66,\"name\":\"中级会计职称必买班\",\"secondCategory\":12}]")
                : ok("[{\"id\":55,\"name\":\"注册会计师推荐班\",\"secondCategory\":12}]"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // 12 is the second category, checked in the chosen-goods request below.
        HomeCourseFragment fragment = HomeCourseFragment.newInstance(12);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        await("goods cards", () -> {
            String shown = texts(fragment.getView());
            return shown.contains("中级会计职称必买班") && shown.contains("注册会计师推荐班") && shown.contains("王老师");
        });
        String chosen = api.last("/app/home/v2/getChosenGoodsGroupList");
        assertTrue(chosen, chosen.contains("secondCategory=12") && chosen.contains("passport=tok-42"));
        // The strategy list is requested even though it is given no answer here.
        assertTrue(api.last("/app/home/v1/getStrategyList") != null);
        String live = api.last("/app/home/v1/getMoreRecommendDetail");
        // The live card's detail is fetched by the id 900 and type 6 from the recommend list.
        assertTrue(live, live.contains("ids=900") && live.contains("type=6") && live.contains("passport=tok-42"));
    }
}
