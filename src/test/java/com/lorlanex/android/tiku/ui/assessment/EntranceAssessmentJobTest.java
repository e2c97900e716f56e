package com.lorlanex.android.tiku.ui.assessment;

import static com.lorlanex.android.tiku.PracticeJobs.questions;
import static com.lorlanex.android.tiku.PracticeJobs.rightOptions;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.PaperActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.MallJourney;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The entrance assessment, from the home page's card to the paper and its report, against the stand-in for the app's servers. */
@RunWith(RobolectricTestRunner.class)
public class EntranceAssessmentJobTest {

    /**
     * The subject's assessment started from the home's card and handed in with one of its four
     * questions answered, right: the report counts one right of four, and its wrong-answer
     * solutions show the questions left open, each with its answer and analysis.
     */
    @Test
    public void theAssessmentSatFromTheHomeIsReported() throws Exception {
        PracticeJobs.start();
        HomeActivity home = PracticeJobs.home();
        ScreenTestEnv.tap(home, "入学测评");
        EntranceAssessmentSelectActivity offer = PracticeJobs.started(EntranceAssessmentSelectActivity.class).get();
        assertTrue(shown(offer), shown(offer).contains("入学测评 | 初级会计"));
        ScreenTestEnv.tap(offer, "开始测评");

        PaperActivity paper = PracticeJobs.started(PaperActivity.class).get();
        await(() -> questions(paper).size() == 6 && questions(paper).get(2).question != null);
        // the first visit's guide over the questions: the user taps it away
        ScreenTestEnv.tap(PracticeJobs.top(paper).findViewById(R.id.btn_next));
        PracticeJobs.answer(paper, 1, rightOptions(questions(paper).get(1)));
        PracticeJobs.handIn(paper, "还有题目没有作答，确定交卷吗？");

        EntranceAssessmentReportActivity report = PracticeJobs.started(EntranceAssessmentReportActivity.class).get();
        MallJourney.awaitShown(report, "25%");
        String shown = shown(report);
        assertTrue(shown, shown.contains("25% | 正确率 | 1 | 答对题数 | 4 | 总题数"));
        // the knowledge points examined, each by its name and count
        assertTrue(shown, shown.contains("会计的职能") && shown.contains("1/2") && shown.contains("会计基本假设"));
        ScreenTestEnv.tap(report, "错题解析");
        EntranceAssessmentSolutionActivity solutions = PracticeJobs.started(EntranceAssessmentSolutionActivity.class).get();
        assertEquals(2, solutions.getIntent().getIntExtra("extra_solution_type", 0));
        // the first question left open, with its answer and analysis
        await(() -> shown(solutions).contains("回答错误"));
        assertTrue(shown(solutions), shown(solutions).contains("正确答案 | 未作答 | 你的答案") && shown(solutions).contains("答案解析"));
    }

    /** An exam without an assessment says so and opens no paper. */
    @Test
    public void anExamWithoutAnAssessmentSaysSo() throws Exception {
        PracticeJobs.start();
        EntranceAssessmentSelectActivity.start(ScreenTestEnv.caller(), 6200);
        EntranceAssessmentSelectActivity offer = PracticeJobs.started(EntranceAssessmentSelectActivity.class).get();
        ScreenTestEnv.tap(offer, "开始测评");
        await(() -> LocalApi.lastToast().equals("该考试暂无入学测评(1)"));
        assertEquals(null, MallJourney.nextStarted());
    }
}
