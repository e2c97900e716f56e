package com.lorlanex.android.tiku.ui.assessment;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EntranceAssessmentTest {

    /**
     * OK closes the status but leaves the outer object open, so each body appends its data and
     * closes it. REPORT also leaves data open, so a caller ends it with "}}" or adds more keys
     * first.
     */
    static final String OK = "{\"status\":{\"code\":0}";
    /**
     * One of two right gives the 50% rate. 501 is right and 502 wrong, which the solution extras
     * below must match.
     */
    static final String REPORT = OK + ",\"data\":{\"category_id\":5602,\"paper_id\":880,\"user_answer_id\":990,"
            + "\"right_rate\":50,\"right_question_total\":1,\"question_total\":2,\"total_times\":3,"
            + "\"right_question_ids\":[501],\"wrong_question_ids\":[502],\"all_question_ids\":[501,502]";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        ScreenTestEnv.start(server);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Takes one started intent off the app's queue per call, so each tap that starts a screen
     * needs its own call.
     */
    private static Intent awaitStarted(Class<?> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The array cell carries the intent out of the lambda, which cannot assign a local.
        await(() -> (next[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private Activity openReport(String report) throws Exception {
        // Registered before the start, since the screen asks for its report as it opens.
        server.answer("/tiku/assembleEnterSchoolTestReport", 200, report);
        EntranceAssessmentReportActivity.start(ScreenTestEnv.caller(), 880, 990, 5602, false);
        Activity shown = ScreenTestEnv.openStarted(EntranceAssessmentReportActivity.class);
        // Waits for the rate, so the answer has been shown before callers read the screen.
        await(() -> ScreenTestEnv.shown(shown).contains("50% | 正确率"));
        return shown;
    }

    /** The report of a test: rate, right and total counts; "全部解析" opens all the solutions. */
    @Test
    public void reportShowsTheResultAndOpensTheSolutions() throws Exception {
        // The report keeps its knowledge points under this key. With it present, the 考察知识点 section
        // shows.
        Activity report = openReport(REPORT + ",\"knowledge_roports\":[{\"chapter_name\":\"第一章 总论\",\"knowledge_name\":\"会计职能\","
                + "\"question_ids\":[501,502],\"question_total\":2,\"right_question_total\":1}]}}");
        String request = server.last("/tiku/assembleEnterSchoolTestReport");
        assertTrue(request, request.contains("paperId=880") && request.contains("userAnswerId=990"));
        String shown = ScreenTestEnv.shown(report);
        assertTrue(shown, shown.contains("50% | 正确率 | 1 | 答对题数 | 2 | 总题数") && shown.contains("考察知识点"));

        ScreenTestEnv.tap(report, "全部解析");
        Intent solution = awaitStarted(EntranceAssessmentSolutionActivity.class);
        // 全部解析 asks for type 3 with all the ids; 错题解析 asks for type 2 with only 502, the wrong
        // one.
        assertEquals(3, solution.getIntExtra("extra_solution_type", 0));
        assertEquals(Arrays.asList(501L, 502L), solution.getSerializableExtra("extra_all_question_ids"));
        ScreenTestEnv.tap(report, "错题解析");
        solution = awaitStarted(EntranceAssessmentSolutionActivity.class);
        assertEquals(2, solution.getIntExtra("extra_solution_type", 0));
        assertEquals(Arrays.asList(502L), solution.getSerializableExtra("extra_wrong_question_ids"));
    }

    /** A report without knowledge points shows its result and hides the knowledge section. */
    @Test
    public void reportWithoutKnowledgePoints() throws Exception {
        // Closes data and the outer object with no knowledge key at all.
        Activity report = openReport(REPORT + "}}");
        assertTrue(ScreenTestEnv.shown(report), !ScreenTestEnv.shown(report).contains("考察知识点"));
    }
}
