package com.lorlanex.android.tiku.ui.monthly;

import static com.lorlanex.android.tiku.PracticeJobs.questions;
import static com.lorlanex.android.tiku.PracticeJobs.rightOptions;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.Taps;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.weeklytest.WeeklyTestActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.zaltenex.newclass.MallJourney;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The weekly and monthly tests from the home's card, and their lists, against the stand-in for the app's servers. */
@RunWith(RobolectricTestRunner.class)
public class MonthlyWeeklyTest {

    /**
     * The week's test started from the home's card and handed in (one of its three questions
     * answered): the card then counts the user and offers the report, and the card opens the
     * week's list, where the subject's test counts the user too.
     */
    @Test
    public void theWeeksTestHandedInIsCountedOnTheHomeAndInTheList() throws Exception {
        PracticeJobs.start();
        HomeActivity home = PracticeJobs.home();
        MallJourney.scrollTo(home, "0人已完成测试");
        ScreenTestEnv.tap(home, "开始测试");
        MonthlyWeeklyPaperActivity paper = PracticeJobs.started(MonthlyWeeklyPaperActivity.class).get();
        await(() -> questions(paper).size() == 6 && questions(paper).get(1).question != null);
        // the first visit's guide over the questions: the user taps it away
        ScreenTestEnv.tap(PracticeJobs.top(paper).findViewById(R.id.btn_next));
        PracticeJobs.answer(paper, 1, rightOptions(questions(paper).get(1)));
        PracticeJobs.handIn(paper, "还有题目没有作答，确定交卷吗？");
        await(() -> paper.isFinishing());

        // the home reloads its card a moment after the hand-in
        await(() -> {
            PracticeJobs.settle();
            return shown(home).contains("1人已完成测试");
        });
        assertTrue(shown(home), shown(home).contains("周测  初级会计实务周周测") && shown(home).contains("查看报告"));
        Taps.tap(home.getWindow().getDecorView(), "初级会计实务周周测");
        WeeklyTestActivity weekly = PracticeJobs.started(WeeklyTestActivity.class).get();
        MallJourney.awaitShown(weekly, "初级会计实务 | 共1人参与");
        assertTrue(shown(weekly), shown(weekly).startsWith("周周测 | ") && shown(weekly).contains("经济法基础 | 共0人参与"));
        // the list offers the week's papers on the days the card does: the other subject's 练习 opens its paper
        ScreenTestEnv.tap(ScreenTestEnv.findText(MallJourney.row(weekly, "经济法基础"), "练习"));
        MonthlyWeeklyPaperActivity other = PracticeJobs.started(MonthlyWeeklyPaperActivity.class).get();
        await(() -> questions(other).size() > 0);
    }

    /**
     * The month's test started from the home's card (its 月月考 tab) and handed in: the card then
     * counts the user, and its title opens the exam's monthly list, where the paper counts the user
     * too; an exam without monthly papers shows none.
     */
    @Test
    public void theMonthsTestHandedInIsCountedOnTheHomeAndInTheListAndAnExamWithoutItShowsNone() throws Exception {
        PracticeJobs.start();
        HomeActivity home = PracticeJobs.home();
        MallJourney.scrollTo(home, "0人已完成测试");
        ScreenTestEnv.tap(home, "月月考");
        ScreenTestEnv.frames(home, 1000);
        MallJourney.awaitShown(home, "月考  初级会计实务月月考");
        View card = (View) ScreenTestEnv.findText(home.getWindow().getDecorView(), "初级会计实务月月考", false).getParent();
        ScreenTestEnv.tap(ScreenTestEnv.findText(card, "开始练习"));
        MonthlyWeeklyPaperActivity paper = PracticeJobs.started(MonthlyWeeklyPaperActivity.class).get();
        await(() -> questions(paper).size() > 1 && questions(paper).get(1).question != null);
        ScreenTestEnv.tap(PracticeJobs.top(paper).findViewById(R.id.btn_next));
        PracticeJobs.answer(paper, 1, rightOptions(questions(paper).get(1)));
        PracticeJobs.handIn(paper, "还有题目没有作答，确定交卷吗？");
        await(() -> paper.isFinishing());

        // the home reloads its card a moment after the hand-in, which turns back to its first tab
        await(() -> {
            PracticeJobs.settle();
            return shown(home).contains("0人已完成测试");
        });
        ScreenTestEnv.tap(home, "月月考");
        ScreenTestEnv.frames(home, 1000);
        assertTrue(shown(home), shown(home).contains("月考  初级会计实务月月考 | [icon] 距本次测试结束还有") && shown(home).contains("1人已完成练习 | 查看报告"));
        Taps.tap(home.getWindow().getDecorView(), "初级会计实务月月考");
        MonthlyExamActivity monthly = PracticeJobs.started(MonthlyExamActivity.class).get();
        MallJourney.awaitShown(monthly, "初级会计实务 月月考 | 共1人参与");
        assertTrue(shown(monthly), shown(monthly).contains("经济法基础 月月考 | 共0人参与 | 开始练习"));

        EduPrefStore.getInstance().setSecondCategory(RuntimeEnvironment.getApplication(), "6200");
        AppRedirecter.redirect(ScreenTestEnv.caller(), "app://monthexam", null, null, null, null);
        MonthlyExamActivity none = PracticeJobs.started(MonthlyExamActivity.class).get();
        await(() -> {
            PracticeJobs.settle();
            return shown(none).contains("暂无内容");
        });
        assertFalse(shown(none), shown(none).contains("人参与"));
    }
}
