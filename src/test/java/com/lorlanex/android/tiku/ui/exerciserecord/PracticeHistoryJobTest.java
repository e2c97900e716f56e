package com.lorlanex.android.tiku.ui.exerciserecord;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

/** Job 23: the practice history of the chosen subject, as the me tab's 练习记录 opens it. */
@RunWith(RobolectricTestRunner.class)
public class PracticeHistoryJobTest {

    /** A hand-in in box 3301 of the questions given, the first answered right, the others wrong. */
    private static void handedIn(AppServer server, String kind, long objId, String name, long... questions) {
        AnswerRecords.Record record = new AnswerRecords.Record();
        record.uid = 20001;
        record.kind = kind;
        record.objId = objId;
        record.name = name;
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
            record.answers.add(answer);
        }
        server.service(AnswerRecords.class).add(record);
    }

    private static View shown(AppServer server) throws Exception {
        QuestionBox box = new QuestionBox();
        box.setId(3301L);
        box.setCategory_id(5602);
        box.setName("初级会计实务");
        EduPrefStore.getInstance().setSecondCategory(RuntimeEnvironment.getApplication(), "5600");
        EduPrefStore.getInstance().saveEditSubjectChosenBoxes(RuntimeEnvironment.getApplication(), 5600, Collections.singletonList(box));
        ExerciseRecordActivity.start(ScreenTestEnv.caller());
        ExerciseRecordActivity records = ScreenTestEnv.openStarted(ExerciseRecordActivity.class);
        return records.getWindow().getDecorView();
    }

    private static void awaitShown(View root, String text) throws InterruptedException {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView list = ScreenTestEnv.find(root, RecyclerView.class);
            if (list != null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 4000);
            }
            return texts(root).toString().contains(text);
        });
    }

    /** The homeworks handed in are listed newest first, each with its count and right answers; papers are apart. */
    @Test
    public void theHandInsAreListed() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20001);
        handedIn(server, "homework", 7001, "第一章 总论", 10001, 10002, 10003);
        handedIn(server, "homework", 7002, "第二章 会计要素", 10004, 10005);
        handedIn(server, "paper", 9001, "2023年初级会计职称《初级会计实务》真题", 10001, 10002);
        View root = shown(server);
        awaitShown(root, "第二章 会计要素");
        String shown = texts(root).toString();
        assertTrue(shown, shown.indexOf("第二章 会计要素, 共2题, 答对1题") < shown.indexOf("第一章 总论, 共3题, 答对1题")
                && shown.contains("第二章 会计要素, 共2题") && !shown.contains("真题"));
    }
}
