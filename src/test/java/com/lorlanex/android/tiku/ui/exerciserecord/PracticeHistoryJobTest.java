package com.lorlanex.android.tiku.ui.exerciserecord;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.wrong.WrongBookJobTest;
import com.zaltenex.newclass.MallJourney;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The practice history of the chosen subject, from the me tab's 练习记录, against the stand-in for the app's servers. */
@RunWith(RobolectricTestRunner.class)
public class PracticeHistoryJobTest {

    /**
     * The first chapter practised from the home (four questions, three right) is the subject's
     * practice record; a tap on it opens nothing; the kind's list (练习记录, 试卷记录) shows the paper records, none.
     */
    @Test
    public void theChapterPractisedIsInThePracticeRecords() throws Exception {
        PracticeJobs.start();
        HomeActivity home = PracticeJobs.home();
        WrongBookJobTest.practiseTheFirstChapter(home);
        WrongBookJobTest.leaveTheReport();

        ExerciseRecordActivity records = WrongBookJobTest.tapMeTool(home, "练习记录", ExerciseRecordActivity.class).get();
        await(() -> {
            PracticeJobs.settle();
            return shown(records).contains("共4题");
        });
        assertTrue(shown(records), shown(records).contains("练习记录 | 第一章 会计概述 | ") && shown(records).contains("共4题 | | | 答对3题"));
        ScreenTestEnv.tap(records, "第一章 会计概述");
        android.content.Intent opened = MallJourney.nextStarted();
        assertTrue(String.valueOf(opened), opened == null);

        ScreenTestEnv.tap(records, "练习记录");
        assertTrue(shown(records), shown(records).endsWith(" || 练习记录 | 试卷记录"));
        ScreenTestEnv.tap(records, "试卷记录");
        await(() -> {
            PracticeJobs.settle();
            return shown(records).contains("试卷记录") && !shown(records).contains("第一章 会计概述") && !shown(records).contains(" || ");
        });
    }
}
