package com.lorlanex.android.tiku.activity.brushquestion;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.activity.solution.HomeworkSolutionActivity;
import com.lorlanex.android.tiku.ui.challengequestions.ChallengeHomeActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.rank.RankActivity;

import appserver.AnswerRecords;
import appserver.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The random brush (刷题挑战's single challenge) from the home, against the stand-in for the app's
 * servers. The brush board of a box (NewBrushRankActivity, route /newBrushRank) and its records
 * (BrushQuestionRecordListActivity) are opened by nothing in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BrushJobTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = PracticeJobs.start();
    }

    /** From the home's 刷题挑战: 开始挑战 opens the brush; the user answers right questions in a row, then one wrong, which ends it. */
    public static BrushQuestionActivity run(AppServer server, int right) throws Exception {
        HomeActivity home = PracticeJobs.home();
        tap(home, "刷题挑战");
        ChallengeHomeActivity challenge = PracticeJobs.started(ChallengeHomeActivity.class).get();
        tap(challenge, "开始挑战");
        BrushQuestionActivity brush = PracticeJobs.started(BrushQuestionActivity.class).get();
        // The brush is random, so any of the three question types may come first.
        await(() -> shown(brush).contains("[单项选择题]") || shown(brush).contains("[多项选择题]") || shown(brush).contains("[判断题]"));
        // Answers right + 1 questions: the first `right` correctly, then one wrong. For example,
        // run(server, 2) answers right, right, wrong.
        for (int n = 0; n <= right; n++) {
            PracticeJobs.tapAnswer(server, brush, n < right);
        }
        return brush;
    }

    /**
     * A brush of two right answers in a row (the options tapped by their texts): the report shows
     * the two, its 查看解析 the questions answered with their solutions, and its 排行榜 the brush
     * board with the user first with two.
     */
    @Test
    public void aBrushRunIsReportedWithItsSolutionsAndRanked() throws Exception {
        BrushQuestionActivity brush = run(server, 2);
        BrushReportActivity report = PracticeJobs.started(BrushReportActivity.class).get();
        assertTrue(shown(report), shown(report).contains("答对题数 | 2 | 继续加油"));
        assertTrue(shown(report), shown(report).contains("查看解析 | 排行榜"));
        // Three answers were given, but the record holds only the two right ones; the ending wrong
        // answer is not handed in.
        AnswerRecords.Record handedIn = server.service(AnswerRecords.class).all("brush").get(0);
        assertEquals(2, handedIn.answers.size());
        assertEquals(2, handedIn.rightCount());

        tap(report, "查看解析");
        HomeworkSolutionActivity solutions = PracticeJobs.started(HomeworkSolutionActivity.class).get();
        await(() -> shown(solutions).contains("回答正确"));
        assertTrue(shown(solutions), shown(solutions).contains("刷题挑战"));

        // Tapped on the report even after 查看解析 opened. Opening the board is what finishes the
        // report.
        tap(report, "排行榜");
        RankActivity board = PracticeJobs.started(RankActivity.class).get();
        await(() -> shown(board).contains("2道"));
        assertTrue(shown(board), shown(board).contains("小林") && shown(board).contains("挑战题数：2") && shown(board).contains("NO.1"));
        assertTrue(report.isFinishing());
    }

    /** A first answer wrong ends the brush with nothing handed in: the report shows 0 and the board has no run of the user. */
    @Test
    public void aBrushEndedAtItsFirstQuestionIsNotHandedIn() throws Exception {
        run(server, 0);
        BrushReportActivity report = PracticeJobs.started(BrushReportActivity.class).get();
        assertTrue(shown(report), shown(report).contains("答对题数 | 0 | 继续加油"));
        assertTrue(server.service(AnswerRecords.class).all("brush").isEmpty());

        tap(report, "排行榜");
        RankActivity board = PracticeJobs.started(RankActivity.class).get();
        // Absence cannot be awaited, so the screen is settled once. "道" appears in every run row,
        // as in "2道".
        PracticeJobs.settle();
        assertTrue(shown(board), !shown(board).contains("道"));
    }
}
