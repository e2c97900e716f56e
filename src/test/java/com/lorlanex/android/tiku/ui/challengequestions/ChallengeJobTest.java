package com.lorlanex.android.tiku.ui.challengequestions;

import static com.lorlanex.android.tiku.PracticeJobs.texts;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.brushquestion.BrushJobTest;
import com.lorlanex.android.tiku.activity.brushquestion.BrushQuestionActivity;
import com.lorlanex.android.tiku.common.ui.question.OptionPanel;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.ui.challengequestions.match.ChallengeMatchActivity;

import appserver.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** A challenge against another user (PK) from the challenge home, against the stand-in for the app's servers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ChallengeJobTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = PracticeJobs.start();
    }

    private static ChallengeHomeActivity openHome() {
        ChallengeHomeActivity.start(ScreenTestEnv.caller());
        return PracticeJobs.started(ChallengeHomeActivity.class).get();
    }

    /** The user taps the right options of a question of the challenge. */
    @SuppressWarnings("unchecked")
    private static void answerRight(ChallengePkExerciseActivity pk, int index) throws Exception {
        ViewPager pager = pk.findViewById(R.id.viewPager);
        pager.setCurrentItem(index, false);
        PracticeJobs.settle();
        Field field = ChallengePkExerciseActivity.class.getDeclaredField("wrappers");
        field.setAccessible(true);
        QuestionWrapper question = ((List<QuestionWrapper>) field.get(pk)).get(index);
        Field model = com.lorlanex.android.tiku.common.ui.question.BasePanel.class.getDeclaredField("mModel");
        model.setAccessible(true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (model.get(page) == question) {
                for (int option : PracticeJobs.rightOptions(question)) {
                    ScreenTestEnv.find(page, OptionPanel.class).getChildAt(option).performClick();
                    PracticeJobs.settle();
                }
            }
        }
    }

    /**
     * With nobody to play against the match fails; once another user has a brush run of two, the
     * match finds that user, the challenge plays the opponent's run back, and handing in one right
     * answer loses it: the report and the user's challenge record say so.
     */
    @Test
    public void aChallengeAgainstAnotherUsersRunIsReportedAndRecorded() throws Exception {
        ChallengeHomeActivity home = openHome();
        ScreenTestEnv.tap(home, "开始PK");
        ChallengeMatchActivity none = PracticeJobs.started(ChallengeMatchActivity.class).get();
        await(() -> texts(none).contains("匹配失败"));

        PracticeJobs.switchUser(server, 20002);
        ScreenTestEnv.tap(openHome(), "开始挑战");
        BrushJobTest.run(PracticeJobs.started(BrushQuestionActivity.class).get(), 2);
        PracticeJobs.started(com.lorlanex.android.tiku.activity.brushquestion.BrushReportActivity.class);
        PracticeJobs.switchUser(server, 20001);

        home = openHome();
        ScreenTestEnv.tap(home, "开始PK");
        ChallengeMatchActivity match = PracticeJobs.started(ChallengeMatchActivity.class).get();
        await(() -> texts(match).contains("已匹配到对手：阿月"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ChallengePkExerciseActivity pk = PracticeJobs.started(ChallengePkExerciseActivity.class).get();
        assertTrue(texts(pk).toString(), texts(pk).contains("阿月"));
        answerRight(pk, 0);
        ScreenTestEnv.tap(pk, "交卷");

        ChallengeReportActivity report = PracticeJobs.started(ChallengeReportActivity.class).get();
        await(() -> texts(report).contains("挑战失败"));
        assertTrue(texts(report).toString(), texts(report).contains("答对1题") && texts(report).contains("答对2题"));

        ScreenTestEnv.tap(openHome(), "挑战记录");
        ChallengeRecordActivity records = PracticeJobs.started(ChallengeRecordActivity.class).get();
        await(() -> texts(records).contains("正确1题"));
        assertTrue(texts(records).toString(), texts(records).contains("正确2题"));
        ChallengeHomeActivity again = openHome();
        await(() -> texts(again).contains("1天"));
        assertTrue(texts(again).toString(), texts(again).contains("0场"));
    }
}
