package com.lorlanex.android.tiku.ui.wrong;

import static com.lorlanex.android.tiku.PracticeJobs.answer;
import static com.lorlanex.android.tiku.PracticeJobs.questions;
import static com.lorlanex.android.tiku.PracticeJobs.rightOptions;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.exercise.WrongQuestionExerciseActivity;
import com.lorlanex.android.tiku.activity.exercise.chapter.ChapterExerciseActivity;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.ui.chapterexercise.CategoryChapterExerciseActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.wrong.destroy.WrongDestroyQuestionActivity;
import com.zaltenex.newclass.MallJourney;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The wrong-question book of the me tab's 错题本, against the stand-in for the app's servers. */
@RunWith(RobolectricTestRunner.class)
public class WrongBookJobTest {

    private HomeActivity home;
    private List<QuestionWrapper> practised;

    @Before
    public void setUp() throws Exception {
        PracticeJobs.start();
        home = PracticeJobs.home();
        practised = practiseTheFirstChapter(home);
        leaveTheReport();
    }

    /** The report of the hand-in opens (once the hand-in is answered); the user comes back to the home. */
    public static void leaveTheReport() throws InterruptedException {
        await(() -> {
            PracticeJobs.settle();
            return MallJourney.nextStarted() != null;
        });
    }

    /**
     * From the home's 章节练习: the first chapter practised, its four questions handed in, the
     * third answered wrong (its report is started next).
     */
    public static List<QuestionWrapper> practiseTheFirstChapter(HomeActivity home) throws Exception {
        ScreenTestEnv.tap(home, "章节练习");
        CategoryChapterExerciseActivity chapters = PracticeJobs.started(CategoryChapterExerciseActivity.class).get();
        MallJourney.awaitShown(chapters, "第一章 会计概述");
        ScreenTestEnv.tap(chapters, "第一章 会计概述");
        ChapterExerciseActivity exercise = PracticeJobs.started(ChapterExerciseActivity.class).get();
        await(() -> questions(exercise).size() == 4);
        // the first visit's guide over the questions: the user taps it away
        ScreenTestEnv.tap(PracticeJobs.top(exercise).findViewById(R.id.btn_next));
        List<QuestionWrapper> practised = questions(exercise);
        for (int i = 0; i < 4; i++) {
            answer(exercise, i, i == 2 ? new int[]{rightOptions(practised.get(i))[0] == 0 ? 1 : 0} : rightOptions(practised.get(i)));
            // the page turns on to the next question as the screen draws
            ScreenTestEnv.frames(exercise, 500);
        }
        PracticeJobs.handIn(exercise, null);
        return practised;
    }

    /** The user taps a row (错题本, 我的笔记 ...) of the home's me tab; the screen it opens. */
    public static <T extends Activity> ActivityController<T> tapMeTool(HomeActivity home, String title, Class<T> opens) {
        ScreenTestEnv.tap(home, "我的");
        ScreenTestEnv.frames(home, 500);
        ScreenTestEnv.tap(home, title);
        return PracticeJobs.started(opens);
    }

    /** The me tab's 错题本, once its types are shown. */
    private ActivityController<MyWrongQuestionActivity> openBook() throws Exception {
        ActivityController<MyWrongQuestionActivity> book = tapMeTool(home, "错题本", MyWrongQuestionActivity.class);
        await(() -> {
            PracticeJobs.settle();
            return shown(book.get()).contains("单选题");
        });
        return book;
    }

    /** The user picks the chapter on the book's 章节 page, then 消灭错题 in the choice shown. */
    private static WrongQuestionExerciseActivity destroy(Activity book, String chapter) throws Exception {
        ScreenTestEnv.tap(book, "章节");
        ScreenTestEnv.frames(book, 500);
        ScreenTestEnv.tap(book, chapter);
        ScreenTestEnv.tap(book, "消灭错题");
        return PracticeJobs.started(WrongQuestionExerciseActivity.class).get();
    }

    /**
     * The question answered wrong is in the book, by type (单选题) and by chapter; practised right
     * from its chapter's 消灭错题 it leaves the book for the destroyed ones (已消灭), by chapter there too.
     */
    @Test
    public void aWrongAnswerIsPractisedRightAndDestroyed() throws Exception {
        ActivityController<MyWrongQuestionActivity> book = openBook();
        String shown = shown(book.get());
        assertTrue(shown, shown.contains("1 | 错题数 | 0 | 已消灭 | 题型 | 章节 | 单选题 | 1"));

        WrongQuestionExerciseActivity exercise = destroy(book.get(), "第一章 会计概述");
        await(() -> questions(exercise).size() == 1);
        assertEquals(practised.get(2).question.id, questions(exercise).get(0).question.id);
        assertTrue(shown(exercise), shown(exercise).contains("错题练习"));
        answer(exercise, 0, rightOptions(questions(exercise).get(0)));
        PracticeJobs.handIn(exercise, null);
        // the book hears of the hand-in (a homework-submitted event) by the time its report opens
        leaveTheReport();
        PracticeJobs.settle();
        PracticeJobs.backTo(book);
        await(() -> {
            PracticeJobs.settle();
            return shown(book.get()).contains("0 | 错题数 | 1 | 已消灭");
        });
        assertTrue(shown(book.get()), !shown(book.get()).contains("单选题"));

        ScreenTestEnv.tap(book.get(), "已消灭");
        ActivityController<WrongDestroyQuestionActivity> destroyed = PracticeJobs.started(WrongDestroyQuestionActivity.class);
        await(() -> {
            PracticeJobs.settle();
            return shown(destroyed.get()).contains("第一章 会计概述");
        });
        assertTrue(shown(destroyed.get()), shown(destroyed.get()).contains("第一章 会计概述 | 1 | 第二章 资产 | 0"));
    }

    /** A chapter without wrong questions: its 消灭错题 finds nothing to practise and the exercise shows its empty page. */
    @Test
    public void aChapterWithoutWrongQuestionsHasNothingToPractise() throws Exception {
        ActivityController<MyWrongQuestionActivity> book = openBook();
        WrongQuestionExerciseActivity exercise = destroy(book.get(), "第二章 资产");
        MallJourney.awaitShown(exercise, "暂无内容");
        assertTrue(questions(exercise).isEmpty());
    }
}
