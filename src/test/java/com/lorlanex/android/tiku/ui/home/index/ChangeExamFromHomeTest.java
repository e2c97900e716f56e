package com.lorlanex.android.tiku.ui.home.index;

import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static com.zaltenex.newclass.MallJourney.awaitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.selectcategory.SelectJustExamActivity;
import com.lorlanex.android.tiku.ui.selectcategory.editsubject.EditSubjectActivity;

import appserver.AppServer;
import appserver.ExamService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeExamFromHomeTest {

    /**
     * From the home page of 初级会计: the exam's name opens the picker; another exam tapped there
     * becomes the user's exam at the server, and with its subjects chosen it is the home's exam,
     * with its subject tabs in the order tapped; the add icon opens the subjects again in that
     * order, and a subject taken out and added again goes to the end, as the tabs then show.
     */
    @Test
    public void anotherExamAndItsSubjectsBecomeTheHomesInTheOrderChosen() throws Exception {
        AppServer server = PracticeJobs.start();
        HomeActivity home = PracticeJobs.home();
        // The day count is optional, and so is 初级 before the subject's name.
        assertTrue(shown(home), shown(home).matches("题库 \\| 初级会计 \\| (\\d+天 \\| )?(初级)?会计实务 \\| 经济法基础 \\| .*"));

        tap(home, "初级会计");
        SelectJustExamActivity picker = ScreenTestEnv.openStarted(SelectJustExamActivity.class);
        awaitShown(picker, "一级建造师");
        tap(picker, "一级建造师");
        EditSubjectActivity subjects = PracticeJobs.started(EditSubjectActivity.class).get();
        awaitShown(subjects, "工程经济");
        // The server holds 6100 as the user's exam as soon as the picker is tapped, before any
        // subject is saved.
        assertEquals(Long.valueOf(6100), server.service(ExamService.class).chosenExam(server.accounts().byId(20001)));
        // The tap order sets the tab order: 工程法规 first.
        tap(subjects, "工程法规");
        tap(subjects, "工程经济");
        tap(subjects, "保存");
        ScreenTestEnv.await(subjects::isFinishing);
        awaitShown(home, "题库 | 一级建造师 | ");
        assertTrue(shown(home), shown(home).matches("题库 \\| 一级建造师 \\| (\\d+天 \\| )?工程法规 \\| 工程经济 \\| .*"));

        tap(home.findViewById(R.id.icon_add_category));
        EditSubjectActivity again = ScreenTestEnv.openStarted(EditSubjectActivity.class);
        awaitShown(again, "长按拖动可调整科目顺序");
        assertTrue(shown(again), shown(again).contains("工程法规 | 工程经济 | 长按拖动可调整科目顺序"));
        // The first tap takes the subject out and the second adds it back at the end.
        tap(again, "工程法规");
        tap(again, "工程法规");
        tap(again, "保存");
        ScreenTestEnv.await(again::isFinishing);
        awaitShown(home, "工程经济 | 工程法规");
        // The exam stays 6100 after the subjects are reordered.
        assertEquals("6100", EduPrefStore.getInstance().getCurrentSecondCategory(TikuApp.getInstance2()));
    }
}
