package com.lorlanex.android.tiku.ui.collection;

import static com.lorlanex.android.tiku.PracticeJobs.questions;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.exercise.chapter.ChapterExerciseActivity;
import com.lorlanex.android.tiku.ui.chapterexercise.CategoryChapterExerciseActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.wrong.WrongBookJobTest;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.MallJourney;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Questions collected on the question screen, found in the me tab's 我的收藏. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesJobTest {

    /** The user goes to the question page and taps its collect button (收藏, 取消收藏) in the bottom bar. */
    private static void collect(ChapterExerciseActivity exercise, int page, String toast) throws InterruptedException {
        PracticeJobs.answer(exercise, page);
        ScreenTestEnv.frames(exercise, 500);
        ScreenTestEnv.tap(exercise.findViewById(R.id.ctv_collect));
        await(() -> LocalApi.lastToast().equals(toast));
    }

    /** Three questions of the first chapter collected, the last one uncollected again: the two show newest first. */
    @Test
    public void collectedQuestionsAreListedNewestFirst() throws Exception {
        PracticeJobs.start();
        HomeActivity home = PracticeJobs.home();
        ScreenTestEnv.tap(home, "章节练习");
        CategoryChapterExerciseActivity chapters = PracticeJobs.started(CategoryChapterExerciseActivity.class).get();
        MallJourney.awaitShown(chapters, "第一章 会计概述");
        ScreenTestEnv.tap(chapters, "第一章 会计概述");
        ChapterExerciseActivity exercise = PracticeJobs.started(ChapterExerciseActivity.class).get();
        await(() -> questions(exercise).size() == 4);
        // the first visit's guide over the questions: the user taps it away
        ScreenTestEnv.tap(PracticeJobs.top(exercise).findViewById(R.id.btn_next));
        collect(exercise, 0, "收藏成功");
        collect(exercise, 2, "收藏成功");
        collect(exercise, 3, "收藏成功");
        collect(exercise, 3, "取消收藏成功");

        MyCollectionActivity favourites = WrongBookJobTest.tapMeTool(home, "我的收藏", MyCollectionActivity.class).get();
        await(() -> {
            PracticeJobs.settle();
            return shown(favourites).contains("会计的基本职能");
        });
        String shown = shown(favourites);
        assertTrue(shown, shown.indexOf("【单项选择题】界定会计核算和会计信息的空间范围的会计基本假设是（　）。 | 查看 | 第一章 会计概述")
                < shown.indexOf("【单项选择题】会计的基本职能是（　）。 | 查看 | 第一章 会计概述") && !shown.contains("法律主体"));

        ScreenTestEnv.tap(favourites, "收藏分类");
        ScreenTestEnv.frames(favourites, 500);
        await(() -> {
            PracticeJobs.settle();
            return shown(favourites).contains("共2题");
        });
        assertTrue(shown(favourites), shown(favourites).contains("第一章 会计概述 | 共2题 | 查看"));
    }
}
