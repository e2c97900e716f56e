package com.lorlanex.android.tiku.ui.challengequestions;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.activity.brushquestion.BrushJobTest;
import com.lorlanex.android.tiku.activity.brushquestion.BrushReportActivity;
import com.lorlanex.android.tiku.ui.challengequestions.match.ChallengeMatchActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;

import appserver.AnswerRecords;
import appserver.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A challenge against another user (PK) from the home's 刷题挑战, against the stand-in for the app's servers. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeJobTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = PracticeJobs.start();
    }

    /**
     * Goes through the home's 刷题挑战 each time and returns a newly started challenge home.
     */
    private static ChallengeHomeActivity challengeHome() throws Exception {
        HomeActivity home = PracticeJobs.home();
        tap(home, "刷题挑战");
        return PracticeJobs.started(ChallengeHomeActivity.class).get();
    }

    /**
     * With nobody to play against the match fails; once another user has a brush run of two, the
     * match finds that user and the challenge shows both; the user answers the first question
     * right, leaves the others open and hands in, which loses: the report and the user's challenge
     * record say so, and the stand-in keeps the one answer given.
     */
    @Test
    public void aChallengeAgainstAnotherUsersRunIsReportedAndRecorded() throws Exception {
        // No other user has a run yet, so the match has nobody to find.
        tap(challengeHome(), "开始PK");
        ChallengeMatchActivity none = PracticeJobs.started(ChallengeMatchActivity.class).get();
        await(() -> shown(none).contains("匹配失败"));

        // User 20002 brushes two questions, which gives the match a run to play against. User
        // 20001 then plays.
        PracticeJobs.switchUser(server, 20002);
        BrushJobTest.run(server, 2);
        PracticeJobs.started(BrushReportActivity.class);
        PracticeJobs.switchUser(server, 20001);

        ChallengeHomeActivity home = challengeHome();
        tap(home, "开始PK");
        ChallengeMatchActivity match = PracticeJobs.started(ChallengeMatchActivity.class).get();
        await(() -> shown(match).contains("已匹配到对手：阿月"));
        // Moves the clock 2.1 s, past the match screen's pause after it finds the opponent, so it
        // opens the challenge.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ChallengePkExerciseActivity pk = PracticeJobs.started(ChallengePkExerciseActivity.class).get();
        assertTrue(shown(pk), shown(pk).contains("小林 | 答对 | 0") && shown(pk).contains("阿月"));
        // Answers the first question right and leaves the others open.
        PracticeJobs.tapAnswer(server, pk, true);
        tap(pk, "交卷");

        ChallengeReportActivity report = PracticeJobs.started(ChallengeReportActivity.class).get();
        await(() -> shown(report).contains("挑战失败"));
        // One right answer against the opponent's two loses the challenge.
        assertTrue(shown(report), shown(report).contains("挑战失败 | VS | 小林 | 答对1题"));
        assertTrue(shown(report), shown(report).contains("阿月 | 答对2题"));
        AnswerRecords.Record challenge = server.service(AnswerRecords.class).all("pk").get(0);
        // Only the answered question is kept in the user's PK record, and it is right.
        assertEquals(1, challenge.answers.size());
        assertEquals(1, challenge.rightCount());

        // This is the challenge home opened before the match, still under the report.
        tap(home, "挑战记录");
        ChallengeRecordActivity records = PracticeJobs.started(ChallengeRecordActivity.class).get();
        await(() -> shown(records).contains("正确1题"));
        // The record lists both sides: the user's one right answer and the opponent's two.
        assertTrue(shown(records), shown(records).contains("正确2题"));
    }
}
