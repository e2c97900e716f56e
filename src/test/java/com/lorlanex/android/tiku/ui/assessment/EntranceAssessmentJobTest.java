package com.lorlanex.android.tiku.ui.assessment;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.PaperActivity;

import appserver.AnswerRecords;
import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job 19: the entrance assessment, from the home page's offer to the paper and its report. */
@RunWith(RobolectricTestRunner.class)
public class EntranceAssessmentJobTest {

    private static EntranceAssessmentSelectActivity offer(int exam) {
        EntranceAssessmentSelectActivity.start(ScreenTestEnv.caller(), exam);
        EntranceAssessmentSelectActivity select = ScreenTestEnv.openStarted(EntranceAssessmentSelectActivity.class);
        select.findViewById(R.id.tv_assessment).performClick();
        return select;
    }

    /** The exam's assessment paper opens on the paper page; the report of its hand-in counts the answers right. */
    @Test
    public void thePaperOpensAndItsReportIsComputed() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20001);
        offer(5600);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent paper = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaperActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals(9301L, paper.getLongExtra("paperId", 0));

        // the paper handed in (PaperActivity keeps it and opens the report): two of four right
        AnswerRecords.Record record = new AnswerRecords.Record();
        record.uid = 20001;
        record.kind = "paper";
        record.objId = 9301;
        record.categoryId = 5602;
        for (long id : new long[]{10001, 10003, 10006, 10002}) {
            AnswerRecords.Answer answer = new AnswerRecords.Answer();
            answer.questionId = id;
            answer.topicId = id;
            answer.given.add("A");
            answer.right = id == 10001 || id == 10006;
            record.answers.add(answer);
        }
        server.service(AnswerRecords.class).add(record);
        EntranceAssessmentReportActivity.start(ScreenTestEnv.caller(), 9301, record.id, 5602, false);
        EntranceAssessmentReportActivity report = ScreenTestEnv.openStarted(EntranceAssessmentReportActivity.class);
        View root = report.getWindow().getDecorView();
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return texts(root).contains("50%");
        });
        assertTrue(texts(root).toString(), texts(root).contains("4"));
    }

    /** An exam without an assessment says so and opens no paper. */
    @Test
    public void anExamWithoutAnAssessmentSaysSo() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20001);
        offer(6200);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return ShadowToast.getLatestToast() != null;
        });
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("该考试暂无入学测评(1)"));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
    }
}
