package com.lorlanex.android.tiku.activity;

import static com.lorlanex.android.tiku.PracticeJobs.answer;
import static com.lorlanex.android.tiku.PracticeJobs.questions;
import static com.lorlanex.android.tiku.PracticeJobs.rightOptions;
import static com.lorlanex.android.tiku.PracticeJobs.texts;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.solution.PaperSolutionActivity;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.ui.report.PaperReportActivityV2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The papers of the chosen exam from the home's 真题模考 entry, sat and handed in, against the stand-in for the app's servers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PaperJobTest {

    private static final String MOCK_PAPER = "2024年初级会计职称《初级会计实务》模拟试卷（一）";

    @Before
    public void setUp() throws Exception {
        PracticeJobs.start();
    }

    /** The user taps 练习 on the row of a paper. */
    public static void practise(android.app.Activity list, String title) {
        View row = ScreenTestEnv.findText(list.getWindow().getDecorView(), title);
        while (!ScreenTestEnv.texts(row).contains("练习")) {
            row = (View) row.getParent();
        }
        View button = ScreenTestEnv.findText(row, "练习");
        while (!button.hasOnClickListeners()) {
            button = (View) button.getParent();
        }
        button.performClick();
        PracticeJobs.settle();
    }

    /**
     * The simulated and past papers of the subject are listed, a paid one stays locked; a paper sat
     * in exam mode (three of its five questions right, one wrong, one left open) and handed in
     * scores 5 of 9 in its report, and its wrong-answer solutions show the one answered wrong.
     */
    @Test
    public void aPaperSatAndHandedInIsScoredAndItsWrongAnswerSolved() throws Exception {
        HistoryExamActivity.start(ScreenTestEnv.caller());
        HistoryExamActivity list = PracticeJobs.started(HistoryExamActivity.class).get();
        await(() -> texts(list).contains(MOCK_PAPER) && texts(list).contains("2023年初级会计职称《初级会计实务》真题"));

        ScreenTestEnv.tap(list, "激活");
        assertEquals("[付费题库暂未开启，先去进行练习吧~]", ScreenTestEnv.texts(ShadowToast.getLatestToast().getView()).toString());
        assertEquals(null, org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        practise(list, MOCK_PAPER);
        PaperBriefActivity brief = PracticeJobs.started(PaperBriefActivity.class).get();
        await(() -> texts(brief).contains("类型：模拟考试"));
        brief.findViewById(R.id.tv_paper_exam_mode).performClick();
        PaperActivity paper = PracticeJobs.started(PaperActivity.class).get();
        await(() -> questions(paper).size() == 8);
        List<QuestionWrapper> questions = questions(paper);
        // the user looks through the pages (their questions load as they are shown)
        androidx.viewpager.widget.ViewPager pager = paper.findViewById(R.id.practices_viewPager);
        for (int page = 0; page < questions.size(); page++) {
            pager.setCurrentItem(page, false);
            PracticeJobs.settle();
        }
        await(() -> questions.get(1).question != null && questions.get(7).question != null);
        // pages 0, 3 and 6 are the groups' titles; the fourth question (page 5) is left open
        answer(paper, 1, rightOptions(questions.get(1)));
        answer(paper, 2, rightOptions(questions.get(2))[0] == 0 ? 1 : 0);
        answer(paper, 4, rightOptions(questions.get(4)));
        answer(paper, 7, rightOptions(questions.get(7)));
        paper.findViewById(R.id.tv_submit).performClick();
        PracticeJobs.tapDialog("确定");

        PaperReportActivityV2 report = PracticeJobs.started(PaperReportActivityV2.class).get();
        await(() -> texts(report).contains("5 / 9"));
        assertTrue(texts(report).toString(), texts(report).contains("75 %"));

        report.findViewById(R.id.tv_wrong_analysis).performClick();
        PaperSolutionActivity solutions = PracticeJobs.started(PaperSolutionActivity.class).get();
        await(() -> texts(solutions).contains("回答错误"));
        assertTrue(texts(solutions).toString(), !texts(solutions).contains("回答正确"));
    }
}
