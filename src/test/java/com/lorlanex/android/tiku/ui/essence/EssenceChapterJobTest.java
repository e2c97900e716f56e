package com.lorlanex.android.tiku.ui.essence;

import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static com.zaltenex.newclass.MallJourney.awaitShown;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.PaperBriefActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The featured chapters (精讲考点) from the home's feature card, against the stand-in for the app's servers. */
@RunWith(RobolectricTestRunner.class)
public class EssenceChapterJobTest {

    /** The subject's featured chapters are listed, and one opens as a paper with its brief. */
    @Test
    public void theFeaturedChaptersOfTheSubjectAreListedAndOpen() throws Exception {
        PracticeJobs.start();
        HomeActivity home = PracticeJobs.home();
        tap(home, "精讲考点");
        EssenceChapterActivity list = PracticeJobs.started(EssenceChapterActivity.class).get();
        awaitShown(list, "第二章 资产 精讲考点");
        assertTrue(shown(list), shown(list).contains("第一章 会计概述 精讲考点"));

        // the row's 练习
        View row = ScreenTestEnv.findText(list.getWindow().getDecorView(), "第二章 资产 精讲考点");
        // Climbing from chapter two's title to the first ancestor holding a 练习 picks that
        // chapter's button, not chapter one's.
        while (ScreenTestEnv.findText(row, "练习") == null) {
            row = (View) row.getParent();
        }
        tap(ScreenTestEnv.findText(row, "练习"));
        PaperBriefActivity brief = PracticeJobs.started(PaperBriefActivity.class).get();
        // The brief is titled with the chapter tapped, which shows the right chapter opened.
        awaitShown(brief, "第二章 资产 精讲考点");
    }
}
