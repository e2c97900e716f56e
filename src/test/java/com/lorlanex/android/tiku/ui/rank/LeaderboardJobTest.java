package com.lorlanex.android.tiku.ui.rank;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.HistoryExamActivity;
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
import java.util.List;

/** Job 25: the past papers' leaderboard, opened from the past papers' rank button. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardJobTest {

    /** A hand-in of the 2023 paper (9001) in which the questions named are answered right, the others wrong. */
    private static void paperHandedIn(AppServer server, long uid, Long... right) {
        AnswerRecords.Record record = new AnswerRecords.Record();
        record.uid = uid;
        record.kind = "paper";
        record.objId = 9001;
        record.categoryId = 5602;
        for (long id = 10001; id <= 10008; id++) {
            AnswerRecords.Answer answer = new AnswerRecords.Answer();
            answer.questionId = id;
            answer.topicId = id;
            answer.given.add("A");
            answer.right = java.util.Arrays.asList(right).contains(id);
            record.answers.add(answer);
        }
        server.service(AnswerRecords.class).add(record);
    }

    private static List<String> board(AppServer server) throws Exception {
        QuestionBox box = new QuestionBox();
        box.setId(3301L);
        box.setCategory_id(5602);
        box.setName("初级会计实务");
        EduPrefStore.getInstance().setSecondCategory(RuntimeEnvironment.getApplication(), "5600");
        EduPrefStore.getInstance().saveEditSubjectChosenBoxes(RuntimeEnvironment.getApplication(), 5600, Collections.singletonList(box));
        HistoryExamActivity.start(ScreenTestEnv.caller());
        HistoryExamActivity papers = ScreenTestEnv.openStarted(HistoryExamActivity.class);
        papers.findViewById(R.id.iv_rank).performClick();
        RankActivity rank = ScreenTestEnv.openStarted(RankActivity.class);
        View root = rank.getWindow().getDecorView();
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return texts(root).toString().contains("NO.");
        });
        return texts(root);
    }

    /** Two users' papers: the better score ranks first, the user's own rank is shown on top. */
    @Test
    public void thePapersAreRankedByScore() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20001);
        paperHandedIn(server, 20002, 10001L, 10002L, 10003L, 10006L, 10007L, 10008L);
        paperHandedIn(server, 20001, 10001L, 10004L);
        List<String> shown = board(server);
        assertTrue(shown.toString(), shown.contains("NO.2") && shown.contains("历史最高分：3   正确率：25%")
                && shown.contains("阿*") && shown.contains("18") && shown.contains("75%"));
    }

    /** Without a hand-in the user has no rank yet. */
    @Test
    public void aUserWithoutPapersHasNoRank() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20002);
        paperHandedIn(server, 20001, 10001L);
        List<String> shown = board(server);
        assertTrue(shown.toString(), shown.contains("NO.-") && shown.contains("历史最高分：0   正确率：0%")
                && shown.contains("小*") && shown.contains("13%"));
    }
}
