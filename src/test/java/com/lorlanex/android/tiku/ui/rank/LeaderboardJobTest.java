package com.lorlanex.android.tiku.ui.rank;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static org.junit.Assert.assertTrue;
import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.HistoryExamActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;

import appserver.AnswerRecords;
import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The past papers' leaderboard, opened from the home's 真题模考 and the past papers' rank icon. */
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

    /** The board as the home's 真题模考 and the past papers' rank icon open it, once its rows are shown. */
    private static String board() throws Exception {
        HomeActivity home = PracticeJobs.home();
        ScreenTestEnv.tap(home, "真题模考");
        HistoryExamActivity papers = PracticeJobs.started(HistoryExamActivity.class).get();
        ScreenTestEnv.tap(papers.findViewById(R.id.iv_rank));
        RankActivity rank = PracticeJobs.started(RankActivity.class).get();
        await(() -> shown(rank).contains("NO."));
        return shown(rank);
    }

    /** Two users' papers: the better score ranks first, the user's own rank is shown on top. */
    @Test
    public void thePapersAreRankedByScore() throws Exception {
        AppServer server = PracticeJobs.start();
        paperHandedIn(server, 20002, 10001L, 10002L, 10003L, 10006L, 10007L, 10008L);
        paperHandedIn(server, 20001, 10001L, 10004L);
        String shown = board();
        assertTrue(shown, shown.contains("会计实务 | 经济法基础 | 小林 | 历史最高分：3   正确率：25% | NO.2 | 排名 | 用户 | 历史最高分 | 正确率"));
        assertTrue(shown, shown.contains("阿* | 18 | 75%") && shown.contains("小* | 3 | 25%"));
    }

    /** Without a hand-in the user has no rank yet. */
    @Test
    public void aUserWithoutPapersHasNoRank() throws Exception {
        AppServer server = PracticeJobs.start();
        PracticeJobs.switchUser(server, 20002);
        paperHandedIn(server, 20001, 10001L);
        String shown = board();
        assertTrue(shown, shown.contains("阿月 | 历史最高分：0   正确率：0% | NO.-") && shown.contains("小* | 2 | 13%"));
    }
}
