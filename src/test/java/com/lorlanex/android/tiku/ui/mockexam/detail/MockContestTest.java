package com.lorlanex.android.tiku.ui.mockexam.detail;

import static com.lorlanex.android.tiku.PracticeJobs.questions;
import static com.lorlanex.android.tiku.PracticeJobs.rightOptions;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.findText;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.PaperActivity;
import com.lorlanex.android.tiku.activity.PaperBriefActivity;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.mockexam.rank.MockExamRankDetailActivity;
import com.lorlanex.android.tiku.ui.mockexam.report.MockReportActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.MallJourney;

import appserver.AppServer;

import java.util.Collections;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The national mock contest, from the home's 万人模考 card, against the stand-in for the app's servers. */
@RunWith(RobolectricTestRunner.class)
public class MockContestTest {

    /** The user taps the button of the subject's row of the contest page. */
    private static void tapAction(Activity mock, String subject, String action) throws InterruptedException {
        await(() -> MallJourney.row(mock, subject) != null && findText(MallJourney.row(mock, subject), action) != null);
        ScreenTestEnv.tap(findText(MallJourney.row(mock, subject), action));
    }

    /** From the home: the 万人模考 tab of the test card, then the contest's card. */
    private static MockExamActivity openFromHome(HomeActivity home) throws InterruptedException {
        ScreenTestEnv.tap(home, "万人模考");
        ScreenTestEnv.frames(home, 500);
        ScreenTestEnv.tap(home, "考试进行中");
        MockExamActivity mock = PracticeJobs.started(MockExamActivity.class).get();
        MallJourney.awaitShown(mock, "会计实务");
        return mock;
    }

    /**
     * Applied for from the home's card, the subject under way is sat: one question of six answered
     * right, the rest left open, handed in after the warning; the report shows its score and time,
     * and the contest's board ranks the user first with the same time, in minutes both.
     */
    @Test
    public void aSubjectAppliedForIsSatAndRanked() throws Exception {
        PracticeJobs.start();
        HomeActivity home = PracticeJobs.home();
        MockExamActivity mock = openFromHome(home);
        assertTrue(shown(mock), shown(mock).startsWith("模考大赛 | 2024年初级会计万人模考（第一期） | ") && shown(mock).contains("0人已报名"));
        assertTrue(Color.alpha(findText(mock.getWindow().getDecorView(), "模考大赛").getCurrentTextColor()) > 0);
        tapAction(mock, "会计实务", "立即报名");
        await(() -> LocalApi.lastToast().equals("报名成功"));
        tapAction(mock, "会计实务", "开始考试");

        PaperBriefActivity brief = PracticeJobs.started(PaperBriefActivity.class).get();
        MallJourney.awaitShown(brief, "类型：万人模考");
        ScreenTestEnv.tap(brief, "开始考试");
        PaperActivity paper = PracticeJobs.started(PaperActivity.class).get();
        await(() -> questions(paper).size() == 9 && questions(paper).get(1).question != null);
        // the first visit's guide over the questions: the user taps it away
        ScreenTestEnv.tap(PracticeJobs.top(paper).findViewById(R.id.btn_next));
        PracticeJobs.answer(paper, 1, rightOptions(questions(paper).get(1)));
        // the user takes a few seconds over the paper (its time is counted on the clock)
        Thread.sleep(2000);
        PracticeJobs.handIn(paper, "还有题目没有作答，交卷后不能再作答，确定交卷吗？");

        MockReportActivity report = PracticeJobs.started(MockReportActivity.class).get();
        MallJourney.awaitShown(report, "交卷名次:1");
        String shown = shown(report);
        assertTrue(shown, shown.contains("初级会计实务 | 总分 | 2 | /11"));
        // the minutes the paper took, as the report shows them (the seconds taken, rounded up)
        String minutes = shown.replaceAll(".*用时:(\\d+)分钟.*", "$1");
        assertEquals("1", minutes);

        MockExamActivity again = openFromHome(home);
        ScreenTestEnv.tap(again, "查看全部");
        MockExamRankDetailActivity ranks = PracticeJobs.started(MockExamRankDetailActivity.class).get();
        MallJourney.awaitShown(ranks, "NO.1");
        assertTrue(shown(ranks), shown(ranks).contains("会计实务 | 经济法基础") && shown(ranks).contains("用时：" + minutes + "分钟  总分： 2"));
    }

    /**
     * Applied for, a subject that hasn't begun waits with its countdown; signed out, an application
     * is refused; an exam without a contest shows no subject.
     */
    @Test
    public void aComingSubjectWaitsAndApplyingNeedsASignIn() throws Exception {
        PracticeJobs.start();
        AppRedirecter.redirect(ScreenTestEnv.caller(), "tiku://redirect/wanrenmokao?exam_id=701", null, null, null, null);
        MockExamActivity mock = PracticeJobs.started(MockExamActivity.class).get();
        tapAction(mock, "经济法基础", "立即报名");
        await(() -> findText(MallJourney.row(mock, "经济法基础"), "开始考试") != null);
        View waiting = findText(MallJourney.row(mock, "经济法基础"), "开始考试");
        assertFalse(waiting.isEnabled());
        assertTrue(shown(mock), findText(MallJourney.row(mock, "经济法基础"), "距离考试还有:", false) != null);

        com.lorlanex.android.tiku.utils.UserHelper.logout(RuntimeEnvironment.getApplication());
        AppRedirecter.redirect(ScreenTestEnv.caller(), "tiku://redirect/wanrenmokao?exam_id=701", null, null, null, null);
        MockExamActivity signedOut = PracticeJobs.started(MockExamActivity.class).get();
        tapAction(signedOut, "会计实务", "立即报名");
        await(() -> LocalApi.lastToast().contains("请先登录"));
        assertEquals("立即报名", findText(MallJourney.row(signedOut, "会计实务"), "立即报名").getText().toString());

        EduPrefStore.getInstance().setSecondCategory(RuntimeEnvironment.getApplication(), "6200");
        AppRedirecter.redirect(ScreenTestEnv.caller(), "tiku://redirect/wanrenmokao?exam_id=701", null, null, null, null);
        MockExamActivity none = PracticeJobs.started(MockExamActivity.class).get();
        PracticeJobs.settle();
        MallJourney.settle();
        assertFalse(shown(none), shown(none).contains("立即报名") || shown(none).contains("人已报名"));
    }

    /** A section of a kind the contest page doesn't draw (type 7) is laid out as an empty row. */
    @Test
    public void aSectionOfAnUnknownKindIsLaidOut() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        MockExamAdapter adapter = new MockExamAdapter(1, subject -> Unit.INSTANCE, area -> Unit.INSTANCE, live -> Unit.INSTANCE);
        adapter.getMPairs().add(new Pair<>(7, Collections.singletonList("x")));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getChildCount());
    }

    /** The courses' request failing (an answer that isn't JSON), the contest page still lists its subjects. */
    @Test
    public void aFailedCoursesRequestLeavesTheSubjects() throws Exception {
        AppServer server = PracticeJobs.start();
        server.on("/app/home/v1/getGoodsGroupByIds", r -> new AppServer.Reply(200, "<html>"));
        AppRedirecter.redirect(ScreenTestEnv.caller(), "tiku://redirect/wanrenmokao?exam_id=701", null, null, null, null);
        MockExamActivity mock = PracticeJobs.started(MockExamActivity.class).get();
        MallJourney.awaitShown(mock, "会计实务");
        assertTrue(shown(mock), shown(mock).contains("经济法基础"));
    }
}
