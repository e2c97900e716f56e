package com.lorlanex.android.tiku.ui.report;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

import appserver.AnswerRecords;
import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

/** Job 24: the learning report of the chosen subject, as the me tab's 我的报告 opens it. */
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

    /** The week's accuracy and the weakest knowledge points come from the hand-ins. */
    @Test
    public void theReportIsComputedFromTheHandIns() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20001);
        handedIn(server, 10001, 10002, 10003, 10004);
        QuestionBox box = new QuestionBox();
        box.setId(3301L);
        box.setCategory_id(5602);
        box.setName("初级会计实务");
        EduPrefStore.getInstance().setSecondCategory(RuntimeEnvironment.getApplication(), "5600");
        EduPrefStore.getInstance().setCurrentQuestionBoxId(RuntimeEnvironment.getApplication(), "3301");
        EduPrefStore.getInstance().saveEditSubjectChosenBoxes(RuntimeEnvironment.getApplication(), 5600, Collections.singletonList(box));
        MyReportActivity.start(ScreenTestEnv.caller());
        MyReportActivity report = ScreenTestEnv.openStarted(MyReportActivity.class);
        View root = report.getWindow().getDecorView();
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return texts(root).contains("25%") && texts(root).contains("会计的职能");
        });
        // one of four right this week; of the two knowledge points, 10001-10002 half right, 10003-10004 none
        String shown = texts(root).toString();
        assertTrue(shown, shown.contains("0%, 会计基本假设") && shown.contains("50%, 会计的职能"));
    }
}
