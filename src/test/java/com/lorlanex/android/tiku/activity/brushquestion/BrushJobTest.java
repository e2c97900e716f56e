package com.lorlanex.android.tiku.activity.brushquestion;

import static com.lorlanex.android.tiku.PracticeJobs.texts;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.NewBrushRankActivity;
import com.lorlanex.android.tiku.activity.solution.HomeworkSolutionActivity;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.ui.challengequestions.ChallengeHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** The random brush (刷题挑战's single challenge) from the challenge home, against the stand-in for the app's servers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class BrushJobTest {

    @Before
    public void setUp() throws Exception {
        PracticeJobs.start();
    }

    /** Answers right questions of the brush in a row, then one wrong, which ends it. */
    @SuppressWarnings("unchecked")
    public static void run(BrushQuestionActivity brush, int right) throws Exception {
        Field wrappers = BrushQuestionActivity.class.getDeclaredField("wrappers");
        wrappers.setAccessible(true);
        Field current = BrushQuestionActivity.class.getDeclaredField("currentIndex");
        current.setAccessible(true);
        await(() -> {
            try {
                return !((List<?>) wrappers.get(brush)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        for (int n = 0; n <= right && !brush.isFinishing(); n++) {
            QuestionWrapper question = ((List<QuestionWrapper>) wrappers.get(brush)).get(current.getInt(brush));
            List<String> answer = Arrays.asList(question.question.topic_list.get(0).answer_option.split(","));
            if (n == right) {
                answer = Arrays.asList(answer.contains("A") ? "B" : "A");
            }
            ViewGroup options = brush.findViewById(R.id.llyt_option_panel);
            for (int i = 0; i < options.getChildCount(); i++) {
                if (answer.contains(String.valueOf((char) ('A' + i)))) {
                    options.getChildAt(i).performClick();
                }
            }
            View ok = brush.findViewById(R.id.text_ok);
            if (ok != null && ok.isShown()) {
                ok.performClick();
            }
            PracticeJobs.settle();
        }
    }

    /**
     * A brush of two right answers in a row: its report counts two and shows their solutions; the
     * box's brush board ranks the user first of the day with a best run of two, and its records
     * list the run.
     */
    @Test
    public void aBrushRunIsReportedRankedAndRecorded() throws Exception {
        ChallengeHomeActivity.start(ScreenTestEnv.caller());
        ChallengeHomeActivity home = PracticeJobs.started(ChallengeHomeActivity.class).get();
        ScreenTestEnv.tap(home, "开始挑战");
        BrushQuestionActivity brush = PracticeJobs.started(BrushQuestionActivity.class).get();
        run(brush, 2);

        BrushReportActivity report = PracticeJobs.started(BrushReportActivity.class).get();
        assertTrue(texts(report).toString(), texts(report).contains("2"));
        report.findViewById(R.id.tv_analysis).performClick();
        HomeworkSolutionActivity solutions = PracticeJobs.started(HomeworkSolutionActivity.class).get();
        await(() -> texts(solutions).contains("回答正确"));

        NewBrushRankActivity.openFromRouter(home);
        NewBrushRankActivity board = PracticeJobs.started(NewBrushRankActivity.class).get();
        await(() -> texts(board).contains("本周第1名"));
        assertTrue(texts(board).toString(), texts(board).contains("小林"));
        board.findViewById(R.id.brush_record).performClick();
        BrushQuestionRecordListActivity records = PracticeJobs.started(BrushQuestionRecordListActivity.class).get();
        await(() -> texts(records).contains("2道"));
        assertEquals(BrushQuestionRecordListActivity.class, records.getClass());
    }

    /** A first answer wrong ends the brush with nothing handed in: the board says the user has no run today. */
    @Test
    public void aBrushEndedAtItsFirstQuestionIsNotRanked() throws Exception {
        ChallengeHomeActivity.start(ScreenTestEnv.caller());
        ChallengeHomeActivity home = PracticeJobs.started(ChallengeHomeActivity.class).get();
        ScreenTestEnv.tap(home, "开始挑战");
        run(PracticeJobs.started(BrushQuestionActivity.class).get(), 0);
        BrushReportActivity report = PracticeJobs.started(BrushReportActivity.class).get();
        assertTrue(texts(report).toString(), texts(report).contains("0"));

        NewBrushRankActivity.openFromRouter(home);
        NewBrushRankActivity board = PracticeJobs.started(NewBrushRankActivity.class).get();
        await(() -> texts(board).contains("今日未挑战"));
        assertTrue(texts(board).toString(), texts(board).contains("暂无排行数据"));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
