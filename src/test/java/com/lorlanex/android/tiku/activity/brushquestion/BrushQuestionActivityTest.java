package com.lorlanex.android.tiku.activity.brushquestion;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.model.DataToSolution;
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrushQuestionActivityTest {

    private static final String SUBMIT = "/tiku/practice/submitBrush";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        ScreenTestEnv.start(server);
        server.answer("/tiku/practice/buildRandomBrush", 200, "{\"status\":{\"code\":0},\"data\":{\"questionList\":["
                + question(101, "第一题", "B", 2) + "," + question(102, "第二题", "A", 3) + "]}}");
        server.answer(SUBMIT, 200, "{\"status\":{\"code\":0}}");
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** A single choice of options 甲, 乙 (and 丙 for three). */
    private static String question(long id, String content, String right, int options) {
        return "{\"id\":" + id + ",\"qtype\":0,\"content\":\"" + content + "\",\"topic_list\":[{\"id\":" + (id * 10)
                + ",\"q_id\":" + id + ",\"qtype\":0,\"content\":\"" + content + "\",\"answer_option\":\"" + right
                + "\",\"option_list\":[{\"id\":1,\"seq\":\"A\",\"content\":\"甲\"},{\"id\":2,\"seq\":\"B\",\"content\":\"乙\"}"
                + (options == 3 ? ",{\"id\":3,\"seq\":\"C\",\"content\":\"丙\"}" : "") + "]}]}";
    }

    /** Opens the challenge as its callers do, once the first question shows. */
    private static BrushQuestionActivity open() throws Exception {
        BrushQuestionActivity.start(ScreenTestEnv.caller(), ScreenTestEnv.CATEGORY_ID, 77L, "刷题挑战");
        BrushQuestionActivity brush = ScreenTestEnv.openStarted(BrushQuestionActivity.class);
        await(() -> shown(brush).contains("第一题 | A | 甲 | B | 乙"));
        return brush;
    }

    /** The user taps an option by its text. */
    private static void choose(BrushQuestionActivity brush, String option) {
        ScreenTestEnv.tap(brush, option);
        PracticeJobs.settle();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Questions come from the server, each with its options; a right answer moves on, the last one submits all and opens the report. */
    @Test
    public void answeringEveryQuestionSubmitsAndOpensTheReport() throws Exception {
        BrushQuestionActivity brush = open();
        String load = server.last("/tiku/practice/buildRandomBrush");
        assertTrue(load, load.contains("passport=pass-9001") && load.contains("categoryId=5602")
                && load.contains("techId=77") && load.contains("num=200"));

        choose(brush, "乙");
        await(() -> shown(brush).contains("已答对1题 | 纠错"));
        // the next question with its own options (three after two)
        assertTrue(shown(brush), shown(brush).contains("第二题 | A | 甲 | B | 乙 | C | 丙"));
        choose(brush, "甲");
        await(() -> server.last(SUBMIT) != null);
        String submit = server.last(SUBMIT);
        assertTrue(submit, submit.contains("jsonAnswerList=[{\"question_id\":101,\"topic_id\":1010,\"answer\":[\"B\"]},"
                + "{\"question_id\":102,\"topic_id\":1020,\"answer\":[\"A\"]}]"));
        await(() -> brush.isFinishing());

        Intent report = nextStarted();
        assertEquals(BrushReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(2, report.getIntExtra("extra_right_brush_count", -1));
        long spent = report.getLongExtra("extra_brush_spend_time", -1);
        assertTrue("spent " + spent, spent >= 0 && spent < 60000);
    }

    /** A wrong answer ends the challenge: only the questions before it count, none is sent when it is the first. */
    @Test
    public void aWrongAnswerEndsTheChallenge() throws Exception {
        BrushQuestionActivity first = open();
        choose(first, "甲");
        await(() -> first.isFinishing());
        assertNull(server.last(SUBMIT));
        assertEquals(0, nextStarted().getIntExtra("extra_right_brush_count", -1));

        BrushQuestionActivity second = open();
        choose(second, "乙");
        await(() -> shown(second).contains("第二题"));
        choose(second, "乙");
        await(() -> server.last(SUBMIT) != null);
        String submit = server.last(SUBMIT);
        assertTrue(submit, submit.contains("\"question_id\":101") && !submit.contains("\"question_id\":102"));
        await(() -> second.isFinishing());
        assertEquals(1, nextStarted().getIntExtra("extra_right_brush_count", -1));
    }

    /** Every question answered right: the report's data marks all of them right, the last one too. */
    @Test
    public void aChallengeAnsweredAllRightReportsEveryQuestionRight() throws Exception {
        BrushQuestionActivity brush = open();
        choose(brush, "乙");
        await(() -> shown(brush).contains("第二题"));
        choose(brush, "甲");
        await(() -> brush.isFinishing());
        DataToSolution data = new SimpleDiskLruCache(RuntimeEnvironment.getApplication())
                .getParcelable("solution_cache", DataToSolution.CREATOR);
        assertEquals(2, data.homeworkAnswer.homeworkAnswerDetail.size());
        assertEquals(2, data.homeworkAnswer.homeworkAnswerDetail.get(0).is_right);
        assertEquals(2, data.homeworkAnswer.homeworkAnswerDetail.get(1).is_right);
    }
}
