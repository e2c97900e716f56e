package com.lorlanex.android.tiku.activity;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.solution.PaperSolutionActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.report.PaperReportActivityV2;

import appserver.AnswerRecords;
import appserver.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The papers of the chosen exam from the home's 真题模考 entry, sat and handed in, against the stand-in for the app's servers. */
@RunWith(RobolectricTestRunner.class)
public class PaperJobTest {

    private static final String MOCK_PAPER = "2024年初级会计职称《初级会计实务》模拟试卷（一）";

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = PracticeJobs.start();
    }

    /** The user taps 练习 on the row of a paper. */
    public static void practise(android.app.Activity list, String title) {
        // The loop climbs from the title up to the first ancestor that also holds a 练习, which is
        // the paper's row. The title's row must contain a 练习, or the climb leaves the views.
        View row = ScreenTestEnv.findText(list.getWindow().getDecorView(), title);
        while (ScreenTestEnv.findText(row, "练习") == null) {
            row = (View) row.getParent();
        }
        tap(ScreenTestEnv.findText(row, "练习"));
        PracticeJobs.settle();
    }

    /** The user goes to a page of the paper with the bottom bar's next and previous buttons. */
    private static void toPage(PaperActivity paper, int page) {
        ViewPager pager = paper.findViewById(R.id.practices_viewPager);
        // At most 20 taps, so a page that can't be reached ends the loop and doesn't hang the
        // test.
        for (int i = 0; i < 20 && pager.getCurrentItem() != page; i++) {
            tap(paper.findViewById(pager.getCurrentItem() < page ? R.id.next_question : R.id.previous_question));
            PracticeJobs.settle();
        }
    }

    /**
     * The simulated and past papers of the subject are listed, a paid one stays locked; a paper sat
     * in exam mode (three of its five questions right, one wrong, one left open) and handed in
     * scores 5 of 9 in its report, and its wrong-answer solutions show the one answered wrong.
     */
    @Test
    public void aPaperSatAndHandedInIsScoredAndItsWrongAnswerSolved() throws Exception {
        HomeActivity home = PracticeJobs.home();
        tap(home, "真题模考");
        HistoryExamActivity list = PracticeJobs.started(HistoryExamActivity.class).get();
        await(() -> shown(list).contains(MOCK_PAPER));

        practise(list, MOCK_PAPER);
        PaperBriefActivity brief = PracticeJobs.started(PaperBriefActivity.class).get();
        await(() -> shown(brief).contains("类型：模拟考试"));
        tap(brief, "考试模式");
        PaperActivity paper = PracticeJobs.started(PaperActivity.class).get();
        // the first paper's guide
        await(() -> shown(paper).contains("左右滑动可切换题目"));
        tap(paper, "我知道了");
        // pages 0, 3 and 6 are the groups' titles; the fourth question (page 5) is left open
        toPage(paper, 1);
        PracticeJobs.tapAnswer(server, paper, true);
        toPage(paper, 2);
        PracticeJobs.tapAnswer(server, paper, false);
        toPage(paper, 4);
        PracticeJobs.tapAnswer(server, paper, true);
        toPage(paper, 7);
        PracticeJobs.tapAnswer(server, paper, true);
        tap(paper, "交卷");
        assertTrue(shown(paper), shown(paper).contains("还有题目没有作答，确定交卷吗？"));
        tap(paper, "确定");

        PaperReportActivityV2 report = PracticeJobs.started(PaperReportActivityV2.class).get();
        // 5 of 9 points. 75 % is 3 right out of the 4 answered; the open question doesn't count
        // towards the rate.
        await(() -> shown(report).contains("5 / 9"));
        assertTrue(shown(report), shown(report).contains(MOCK_PAPER + " | 5 / 9 | 得分 | 75 % | 正确率"));
        assertTrue(shown(report), shown(report).contains("3 | 答对 | 1 | 答错 | 5 | 总题数"));
        // The handed-in paper is the only paper record on the server.
        AnswerRecords.Record handedIn = server.service(AnswerRecords.class).all("paper").get(0);
        // the question left open is held as neither right nor wrong
        assertEquals(3, handedIn.rightCount());
        // Comparing with Boolean.FALSE skips the null of the question left open.
        assertEquals(1, handedIn.answers.stream().filter(a -> Boolean.FALSE.equals(a.right)).count());

        tap(report, "错题解析");
        PaperSolutionActivity solutions = PracticeJobs.started(PaperSolutionActivity.class).get();
        await(() -> shown(solutions).contains("回答错误"));
        assertTrue(shown(solutions), !shown(solutions).contains("回答正确"));

        // the second simulated paper is paid: its 激活 says so and opens nothing
        tap(list, "激活");
        assertTrue(ShadowToast.showedCustomToast("付费题库暂未开启，先去进行练习吧~", R.id.tv_toast_msg));
        // No activity is waiting to start after 激活.
        assertEquals(null, org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
