package com.lorlanex.android.tiku.ui.mockexam.mymock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;


import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.ui.mockexam.detail.MockExamActivity;
import com.lorlanex.android.tiku.ui.mockexam.report.MockReportActivity;
import com.velrono.data.DataApiFactory;
import com.velrono.data.DataConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * My mocks: the list, a mock's page opened from it, and that page's apply and report actions.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMockListActivityTest {

    /**
     * The head of every success answer, left open: each answer appends its data and the closing
     * brace, as OK + ",\"data\":[]}".
     */
    static final String OK = "{\"status\":{\"code\":0}";

    private TestServer server;
    private TikuApp app;
    private String japiBaseUrl;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = ScreenTestEnv.start(server);
        // the goods of a mock come from the "other j" host: pointed at the local server too
        japiBaseUrl = DataConstant.japiBaseUrl;
        DataConstant.japiBaseUrl = server.url();
        // The factory's otherjApi is cleared after the url changes, here and in tearDown, so no
        // api left from before the change stays in the factory.
        otherjApi(null);
    }

    @After
    public void tearDown() throws Exception {
        DataConstant.japiBaseUrl = japiBaseUrl;
        otherjApi(null);
        server.close();
    }

    /**
     * Sets the factory instance's private otherjApi field by reflection; null clears it.
     */
    private static void otherjApi(Object api) throws Exception {
        Field field = DataApiFactory.class.getDeclaredField("otherjApi");
        field.setAccessible(true);
        field.set(DataApiFactory.getInstance(), api);
    }

    /**
     * The mocks the user took part in, for the exam's second category; tapping one opens its mock
     * page, which shows the mock's cover (name, apply count) and its subjects; a subject is applied
     * for, or its report opened once taken.
     */
    @Test
    public void listsMyMocksAndOpensOne() throws Exception {
        // Two mocks of second category 5600; the list request must carry 5600 too.
        server.answer("/tiku/mock/getMyMockList", 200, OK + ",\"data\":["
                + "{\"id\":61,\"mockName\":\"2024年第一次模考\",\"secondCategory\":5600},"
                + "{\"id\":62,\"mockName\":\"2024年第二次模考\",\"secondCategory\":5600}]}");
        server.answer("/tiku/mock/getMockCoverInfo", 200, OK + ",\"data\":{\"id\":62,\"mockName\":\"2024年第二次模考\","
                + "\"beginTime\":1700000000000,\"endTime\":1700086400000,\"totalApply\":1200}}");
        // Subject 71 starts far ahead and is not applied for; subject 72 is applied for and taken,
        // with mockApplyId 91.
        server.answer("/tiku/mock/getMockSubjectList", 200, OK + ",\"data\":{\"id\":62,\"mockName\":\"2024年第二次模考\",\"mockSubjectList\":["
                + "{\"id\":71,\"categoryId\":5602,\"categoryName\":\"初级会计实务\",\"mockExamId\":81,\"secondCategory\":5600,"
                + "\"mockStartTime\":4102444800000,\"mockEndTime\":4102452000000,\"applyStatus\":0,\"examStatus\":0},"
                + "{\"id\":72,\"categoryId\":5603,\"categoryName\":\"经济法基础\",\"mockExamId\":82,\"secondCategory\":5600,"
                + "\"mockStartTime\":1700000000000,\"mockEndTime\":1700007200000,\"applyStatus\":1,\"examStatus\":1,\"mockApplyId\":91}]}}");
        server.answer("/tiku/mock/updateMockApply", 200, OK + ",\"data\":95}");

        MyMockListActivity.start(ScreenTestEnv.caller());
        MyMockListActivity mocks = ScreenTestEnv.openStarted(MyMockListActivity.class);
        View root = mocks.getWindow().getDecorView();
        awaitTexts(root, Arrays.asList("我的模考", "2024年第一次模考", "2024年第二次模考"));
        String request = server.last("/tiku/mock/getMyMockList");
        assertTrue(request, request.contains("secondCategory=5600") && request.contains("passport=pass-9001"));

        ScreenTestEnv.tap(mocks, "2024年第二次模考");
        MockExamActivity mock = ScreenTestEnv.openStarted(MockExamActivity.class);
        View page = mock.getWindow().getDecorView();
        awaitTexts(page, Arrays.asList("2024年第二次模考", "1200人已报名", "初级会计实务"));
        String cover = server.last("/tiku/mock/getMockCoverInfo");
        assertTrue(cover, cover.contains("mockId=62") && cover.contains("secondCategory=5600"));
        assertTrue(server.last("/tiku/mock/getMockSubjectList") != null);

        // a subject not yet started and not applied for: applying sends the subject's ids
        ScreenTestEnv.tap(mock, "立即报名");
        ScreenTestEnv.await(() -> com.zaltenex.newclass.LocalApi.lastToast().equals("报名成功"));
        String apply = server.last("/tiku/mock/updateMockApply");
        // The apply carries row 71's categoryId 5602 as category, its id 71 as mockCategoryId and
        // its mockExamId 81 as mockId.
        assertTrue(apply, apply.contains("category=5602") && apply.contains("mockCategoryId=71") && apply.contains("mockId=81"));
        // a subject already taken: its report opens
        ScreenTestEnv.tap(mock, "查看报告");
        // The report is not run; only the intent that would start it is checked.
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(MockReportActivity.class.getName(), report.getComponent().getClassName());
        // Subject 72 passes mockExamId 82, mockApplyId 91 and categoryId 5603; a missing extra
        // reads 0 and fails.
        assertEquals(82, report.getLongExtra("extra_mock_id", 0));
        assertEquals(91, report.getLongExtra("extra_mock_apply_id", 0));
        assertEquals(5603, report.getIntExtra("extra_category_id", 0));
    }

    /** No mock taken yet: the list says so. */
    @Test
    public void noMockShowsTheEmptyTip() throws Exception {
        server.answer("/tiku/mock/getMyMockList", 200, OK + ",\"data\":[]}");
        MyMockListActivity.start(ScreenTestEnv.caller());
        MyMockListActivity mocks = ScreenTestEnv.openStarted(MyMockListActivity.class);
        awaitTexts(mocks.getWindow().getDecorView(), Arrays.asList("暂无参加的模考哦，快去参加吧"));
    }

    static void awaitTexts(View root, List<String> expected) throws InterruptedException {
        ScreenTestEnv.await(() -> {
            // Each poll advances the main looper 50 ms so posted work runs between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // containsAll: the order and any further texts on screen do not matter.
            return ScreenTestEnv.texts(root).containsAll(expected);
        });
    }
}
