package com.lorlanex.android.tiku.ui.report;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.ui.home.HomeActivity;

import appserver.AnswerRecords;
import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The learning report of the chosen subject, as the me tab's 我的报告 opens it. */
@RunWith(RobolectricTestRunner.class)
public class LearningReportJobTest {

    /** A chapter hand-in in box 3301 of the questions given, the first answered right, the others wrong. */
    private static void handedIn(AppServer server, long... questions) {
        AnswerRecords.Record record = new AnswerRecords.Record();
        record.uid = 20001;
        record.kind = "homework";
        record.objId = 7001;
        record.name = "第一章 总论";
        record.boxId = 3301;
        record.categoryId = 5602;
        record.startTime = System.currentTimeMillis() - 600_000;
        record.endTime = System.currentTimeMillis();
        for (long id : questions) {
            AnswerRecords.Answer answer = new AnswerRecords.Answer();
            answer.questionId = id;
            answer.topicId = id;
            answer.given.add("A");
            answer.right = id == questions[0];
            answer.duration = 30;
            record.answers.add(answer);
        }
        server.service(AnswerRecords.class).add(record);
    }

    /**
     * The weakest knowledge points and, further down the page, the week's accuracy and the
     * forecast come from the hand-ins.
     */
    @Test
    public void theReportIsComputedFromTheHandIns() throws Exception {
        AppServer server = PracticeJobs.start();
        handedIn(server, 10001, 10002, 10003, 10004);
        HomeActivity home = PracticeJobs.home();
        ScreenTestEnv.tap(home, "我的");
        ScreenTestEnv.frames(home, 500);
        ScreenTestEnv.tap(home, "我的报告");
        MyReportActivity report = PracticeJobs.started(MyReportActivity.class).get();
        await(() -> shown(report).contains("会计的职能"));
        // of the two knowledge points, 10001-10002 half right, 10003-10004 none
        String shown = shown(report);
        assertTrue(shown, shown.startsWith("我的报告 | ") && shown.contains("会计实务 | 经济法基础 | 学习行为")
                && shown.contains("薄弱知识点 | 知识点 | 正确率 | 会计基本假设 | 0% | 会计的职能 | 50%"));
        // one of four right this week, below the first screen
        ScreenTestEnv.scrollTo(report, "预测分");
        await(() -> shown(report).contains("正确率 | 25%") && shown(report).contains("预测分 | 25"));
        assertTrue(shown(report), shown(report).contains("学习数据 | 正确率 | 25% | 排名 | 1 | 击败考生 | 0% | 预测分 | 25"));
    }
}
