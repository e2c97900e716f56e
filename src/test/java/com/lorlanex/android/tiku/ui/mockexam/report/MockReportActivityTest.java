package com.lorlanex.android.tiku.ui.mockexam.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.activity.solution.PaperSolutionActivity;
import com.velrono.data.DataApiFactory;
import com.velrono.data.DataConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MockReportActivityTest {

    static final String OK = "{\"status\":{\"code\":0}";

    private TestServer server;
    private TikuApp app;
    private String japiBaseUrl;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = ScreenTestEnv.start(server);
        // the goods of the report come from the "other j" host: pointed at the local server too
        japiBaseUrl = DataConstant.japiBaseUrl;
        DataConstant.japiBaseUrl = server.url();
        otherjApi(null);
        server.answer("/tiku/report/saveForecastScore", 200, OK + ",\"data\":true}");
        server.answer("/tiku/mock/getOneSaying", 200, OK + ",\"data\":\"坚持就是胜利\"}");
    }

    @After
    public void tearDown() throws Exception {
        DataConstant.japiBaseUrl = japiBaseUrl;
        otherjApi(null);
        server.close();
    }

    private static void otherjApi(Object api) throws Exception {
        Field field = DataApiFactory.class.getDeclaredField("otherjApi");
        field.setAccessible(true);
        field.set(DataApiFactory.getInstance(), api);
    }

    private static String report(int isAllData) {
        return report(isAllData, "86");
    }

    private static String report(int isAllData, String score) {
        return OK + ",\"data\":{\"id\":91,\"categoryName\":\"初级会计实务\",\"paperId\":\"6001\",\"userAnswerId\":7700,"
                + "\"score\":\"" + score + "\",\"paperScore\":\"100\",\"accuracy\":\"86%\",\"useTime\":95,\"submitTime\":1700000000000,"
                + "\"ranking\":\"12\",\"defeated\":\"90%\",\"topScore\":\"99\",\"rankingForScore\":\"12/1200\",\"rankingForTime\":\"30\","
                + "\"isAllData\":" + isAllData + ",\"isResit\":0,\"suggest\":\"多做真题\",\"classId\":\"g1\",\"classIdList\":[\"g1\"],"
                + "\"allQuestionIdList\":[301,302],\"wrongQuestionIdList\":[302]}}";
    }

    private static MockReportActivity open() {
        MockReportActivity.startByMock(ScreenTestEnv.caller(), ScreenTestEnv.CATEGORY_ID, 81, 91);
        return ScreenTestEnv.openStarted(MockReportActivity.class);
    }

    private static void awaitShown(MockReportActivity report, String text) throws InterruptedException {
        ScreenTestEnv.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return ScreenTestEnv.shown(report).contains(text);
        });
    }

    /**
     * The report of a mock subject: score, ranks and the study suggestion with the goods of the
     * report's classes; the score is saved as the forecast score of the box; "all analysis" and
     * "wrong analysis" open the paper's analysis of the user's answer.
     */
    @Test
    public void showsTheReportAndOpensItsAnalysis() throws Exception {
        server.answer("/tiku/mock/getMyMockReport", 200, report(1));
        server.answer("/web/goods/batchGetGoodsGroupCard", 200, OK + ",\"data\":[{\"id\":601,\"name\":\"初级会计精品班\"}]}");
        MockReportActivity report = open();
        awaitShown(report, "总分 | 86 | /100");
        String request = server.last("/tiku/mock/getMyMockReport");
        assertTrue(request, request.contains("category_id=5602") && request.contains("id=81") && request.contains("mockApplyId=91"));
        assertTrue(server.last("/web/goods/batchGetGoodsGroupCard").contains("groupIds=g1"));
        ScreenTestEnv.await(() -> server.last("/tiku/report/saveForecastScore") != null);
        String forecast = server.last("/tiku/report/saveForecastScore");
        assertTrue(forecast, forecast.contains("categoryId=5602") && forecast.contains("boxId=3301")
                && forecast.contains("score=86") && forecast.contains("userAnswerId=7700"));
        String shown = ScreenTestEnv.shown(report);
        assertTrue(shown, shown.contains("初级会计实务 | 总分 | 86 | /100 | 正确率 | 86%") && shown.contains("用时:95分钟 | 交卷名次:12")
                && shown.contains("击败考生 | 90% | 最高分 | 99 | 成绩排名 | 12/1200 | 用时排名 | 30"));
        ScreenTestEnv.scrollTo(report, "初级会计精品班");
        assertTrue(ScreenTestEnv.shown(report).contains("多做真题"));

        ScreenTestEnv.tap(report, "全部解析");
        Intent all = shadowOf(app).getNextStartedActivity();
        assertEquals(PaperSolutionActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("6001", all.getStringExtra("extra_paper_id"));
        assertEquals(7700, all.getLongExtra("extra_user_answer_id", 0));
        ScreenTestEnv.tap(report, "错题解析");
        Intent wrong = shadowOf(app).getNextStartedActivity();
        assertEquals(new ArrayList<>(Arrays.asList(302L)), wrong.getSerializableExtra("extra_wrong_question_ids"));
    }

    /** The analysis is offered only once all data of the mock are in; a failed report shows the failed view. */
    @Test
    public void analysisWaitsForAllDataAndAFailedReportShowsTheFailedView() throws Exception {
        server.answer("/tiku/mock/getMyMockReport", 200, report(0));
        server.answer("/web/goods/batchGetGoodsGroupCard", 200, OK + ",\"data\":[]}");
        MockReportActivity report = open();
        awaitShown(report, "总分 | 86 | /100");
        ScreenTestEnv.tap(report, "全部解析");
        ScreenTestEnv.tap(report, "错题解析");
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        server.answer("/tiku/mock/getMyMockReport", 200, "{\"status\":{\"code\":40001,\"msg\":\"busy\"}}");
        MockReportActivity failed = open();
        ScreenTestEnv.await(() -> ScreenTestEnv.shown(failed).contains("获取数据异常，点击屏幕刷新"));
        assertFalse(ScreenTestEnv.shown(failed), ScreenTestEnv.shown(failed).contains("86"));
    }

    /** A report without a score yet is still shown; no forecast score is saved for it. */
    @Test
    public void aReportWithoutAScoreIsShown() throws Exception {
        server.answer("/tiku/mock/getMyMockReport", 200, report(1, ""));
        server.answer("/web/goods/batchGetGoodsGroupCard", 200, OK + ",\"data\":[]}");
        MockReportActivity report = open();
        awaitShown(report, "击败考生 | 90%");
        String shown = ScreenTestEnv.shown(report);
        assertFalse(shown, shown.contains("获取数据异常"));
        assertEquals(null, server.last("/tiku/report/saveForecastScore"));
    }
}
