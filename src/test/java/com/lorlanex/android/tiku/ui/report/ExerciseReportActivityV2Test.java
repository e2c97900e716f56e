package com.lorlanex.android.tiku.ui.report;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.activity.exercise.chapter.ChapterExerciseActivityTest.question;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.activity.solution.HomeworkSolutionActivity;
import com.lorlanex.android.tiku.model.DataToSolution;
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ExerciseReportActivityV2Test {

    /**
     * Question 102 comes before 101 in the list; the right answer of both is B.
     */
    static final String HOMEINFO = "{\"status\":{\"code\":0},\"data\":{\"exerciseInfo\":{\"id\":77,\"name\":\"第一章 总论\"},\"questionList\":["
            + question(102, 3, "会计主体一定是法律主体", "B", "对", "错") + ","
            + question(101, 0, "会计的基本职能是", "B", "预测", "核算与监督", "决策") + "]}}";
    /** Question 101 answered right, 102 wrong. */
    static final String ANSWERS = "{\"status\":{\"code\":0},\"data\":{\"homeworkAnswerInfo\":{\"id\":880,\"answer_num\":2},"
            + "\"homeworkAnswerDetail\":[" + detail(101, 2, "B") + "," + detail(102, 0, "A") + "]}}";

    private TestServer server;
    private TikuApp app;

    /**
     * One answer entry; topic_id is the question id times 10, for example 101 gives 1010.
     */
    static String detail(long questionId, int isRight, String answer) {
        return "{\"question_id\":" + questionId + ",\"user_homework_id\":880,\"is_right\":" + isRight + ",\"answer_detail\":[{\"question_id\":"
                + questionId + ",\"topic_id\":" + (questionId * 10) + ",\"answer\":[\"" + answer + "\"],\"is_right\":" + isRight + "}]}";
    }

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = ScreenTestEnv.start(server);
        // Only the homework reply is shared; each test sets the answer reply itself, so the
        // failure test can swap it.
        server.answer("/qbox_api/v1/pratice/get_homeinfo_by_homework_id", 200, HOMEINFO);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private ExerciseReportActivityV2 open() {
        ExerciseReportActivityV2.start(ScreenTestEnv.caller(), "77", "880", ScreenTestEnv.CATEGORY_ID);
        return ScreenTestEnv.openStarted(ExerciseReportActivityV2.class);
    }

    /**
     * The report of a submitted exercise: the homework and the user's answers are fetched by their
     * ids, the accuracy and right / wrong / total counts shown, and "wrong analysis" opens the
     * analysis of the wrong questions only.
     */
    @Test
    public void showsTheReportAndOpensTheWrongQuestionsAnalysis() throws Exception {
        server.answer("/qbox_api/v1/record/get_homework_answer_detail", 200, ANSWERS);
        ExerciseReportActivityV2 report = open();
        await(() -> ScreenTestEnv.shown(report).contains("2 | 总题数"));

        assertTrue(server.last("/qbox_api/v1/record/get_homework_answer_detail").contains("user_homework_id=880"));
        String homework = server.last("/qbox_api/v1/pratice/get_homeinfo_by_homework_id");
        assertTrue(homework, homework.contains("homework_id=77") && homework.contains("box_id=" + ScreenTestEnv.BOX_ID));
        // 1 right of 2 answered gives 50 %.
        assertTrue(ScreenTestEnv.shown(report), ScreenTestEnv.shown(report).contains("50 % | 正确率 | 1 | 答对 | 1 | 答错 | 2 | 总题数"));

        ScreenTestEnv.tap(report, "错题解析");
        Intent analysis = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeworkSolutionActivity.class.getName(), analysis.getComponent().getClassName());
        // The analysis gets its data from the disk cache under "solution_cache", not from the
        // intent; type 2 with only the wrong id 102.
        DataToSolution solution = new SimpleDiskLruCache(app).getParcelable("solution_cache", DataToSolution.CREATOR);
        assertEquals(2, solution.type);
        assertEquals(Collections.singletonList(102L), solution.wrongIds);
    }

    /** A failed answer request shows the load-failed view; tapping it loads the report again. */
    @Test
    public void aFailedLoadIsRetriedFromTheFailedView() throws Exception {
        // HTTP 200 with a non-zero status code still counts as a failed load.
        server.answer("/qbox_api/v1/record/get_homework_answer_detail", 200, "{\"status\":{\"code\":40001,\"msg\":\"busy\"}}");
        ExerciseReportActivityV2 report = open();
        await(() -> ScreenTestEnv.shown(report).contains("获取数据异常，点击屏幕刷新"));
        assertTrue(ScreenTestEnv.shown(report), !ScreenTestEnv.shown(report).contains("2 | 总题数"));

        // The good reply is set before the tap, so the retry gets it.
        server.answer("/qbox_api/v1/record/get_homework_answer_detail", 200, ANSWERS);
        ScreenTestEnv.tap(report, "获取数据异常，点击屏幕刷新");
        await(() -> ScreenTestEnv.shown(report).contains("2 | 总题数"));
        assertTrue(ScreenTestEnv.shown(report), !ScreenTestEnv.shown(report).contains("获取数据异常"));
    }
}
