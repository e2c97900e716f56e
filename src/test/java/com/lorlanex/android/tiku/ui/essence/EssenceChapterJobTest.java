package com.lorlanex.android.tiku.ui.essence;

import static com.lorlanex.android.tiku.PracticeJobs.texts;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.PaperBriefActivity;
import com.lorlanex.android.tiku.activity.PaperJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The featured chapters (精讲考点) from the home's feature card, against the stand-in for the app's servers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class EssenceChapterJobTest {

    /** The subject's featured chapters are listed, and one opens as a paper with its brief. */
    @Test
    public void theFeaturedChaptersOfTheSubjectAreListedAndOpen() throws Exception {
        PracticeJobs.start();
        EssenceChapterActivity.start(ScreenTestEnv.caller());
        EssenceChapterActivity list = PracticeJobs.started(EssenceChapterActivity.class).get();
        await(() -> texts(list).contains("第二章 资产 精讲考点"));
        assertTrue(texts(list).toString(), texts(list).contains("第一章 会计概述 精讲考点"));

        PaperJobTest.practise(list, "第二章 资产 精讲考点");
        PaperBriefActivity brief = PracticeJobs.started(PaperBriefActivity.class).get();
        await(() -> texts(brief).contains("第二章 资产 精讲考点"));
    }
}
