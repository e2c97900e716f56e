package com.lorlanex.android.tiku.ui.wrong;

import static com.lorlanex.android.tiku.PracticeJobs.answer;
import static com.lorlanex.android.tiku.PracticeJobs.questions;
import static com.lorlanex.android.tiku.PracticeJobs.rightOptions;
import static com.lorlanex.android.tiku.PracticeJobs.texts;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.activity.exercise.WrongQuestionExerciseActivity;
import com.lorlanex.android.tiku.activity.exercise.chapter.ChapterExerciseActivity;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.ui.chapterexercise.CategoryChapterExerciseActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.personal.PersonalFragment;
import com.lorlanex.android.tiku.ui.wrong.destroy.WrongDestroyQuestionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job 20: the wrong-question book of the me tab's 错题本, against the stand-in for the app's servers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class WrongBookJobTest {

    private List<QuestionWrapper> practised;

    @Before
    public void setUp() throws Exception {
        PracticeJobs.start();
        practised = practiseTheFirstChapter();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The first chapter practised: its four questions handed in, the third answered wrong (its report is started next). */
    public static List<QuestionWrapper> practiseTheFirstChapter() throws Exception {
        CategoryChapterExerciseActivity.launch(RuntimeEnvironment.getApplication(), "章节练习");
        ActivityController<CategoryChapterExerciseActivity> chapters = PracticeJobs.started(CategoryChapterExerciseActivity.class);
        await(() -> texts(chapters.get()).contains("第一章 会计概述"));
        ScreenTestEnv.tap(chapters.get(), "第一章 会计概述");
        ChapterExerciseActivity exercise = PracticeJobs.started(ChapterExerciseActivity.class).get();
        await(() -> questions(exercise).size() == 4);
        List<QuestionWrapper> practised = questions(exercise);
        for (int i = 0; i < 4; i++) {
            answer(exercise, i, i == 2 ? new int[]{rightOptions(practised.get(i))[0] == 0 ? 1 : 0} : rightOptions(practised.get(i)));
        }
        handIn(exercise);
        return practised;
    }

    public static void handIn(Activity exercise) {
        exercise.findViewById(R.id.tv_answer_card).performClick();
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        card.getContentView().findViewById(R.id.btn_submit).performClick();
        PracticeJobs.settle();
    }

    /** The user taps a row (错题本, 我的笔记 ...) of the me tab of a new home page. */
    public static void tapMeTool(String title) {
        HomeActivity.launch(TikuApp.getInstance2());
        HomeActivity home = ScreenTestEnv.openStarted(HomeActivity.class);
        ((ViewPager) home.findViewById(R.id.home_view_pager)).setCurrentItem(2, false);
        PracticeJobs.settle();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonalFragment) {
                RecyclerView tools = fragment.requireView().findViewById(R.id.gv_tools);
                tools.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
                tools.layout(0, 0, 720, 400);
                for (int i = 0; i < tools.getChildCount(); i++) {
                    if (title.contentEquals(((TextView) tools.getChildAt(i)).getText())) {
                        tools.getChildAt(i).performClick();
                    }
                }
            }
        }
    }

    /** The me tab's 错题本, once its chapters are shown. */
    static ActivityController<MyWrongQuestionActivity> openBook() throws Exception {
        tapMeTool("错题本");
        ActivityController<MyWrongQuestionActivity> book = PracticeJobs.started(MyWrongQuestionActivity.class);
        await(() -> {
            PracticeJobs.settle();
            return texts(book.get()).contains("第一章 会计概述");
        });
        return book;
    }

    static String count(Activity book, int id) {
        return ((TextView) book.findViewById(id)).getText().toString();
    }

    /**
     * The question answered wrong is in the book, by type (单选题) and by chapter; practised right
     * from its chapter's 消灭错题 it leaves the book for the destroyed list, by chapter there too.
     */
    @Test
    public void aWrongAnswerIsPractisedRightAndDestroyed() throws Exception {
        ActivityController<MyWrongQuestionActivity> book = openBook();
        // the types come in another request than the chapters
        await(() -> {
            PracticeJobs.settle();
            return texts(book.get()).contains("单选题");
        });
        assertEquals("1", count(book.get(), R.id.total_error_count));
        assertEquals("0", count(book.get(), R.id.resolve_total_count));
        String shown = texts(book.get()).toString();
        assertTrue(shown, shown.contains("1, 单选题, 1, 第一章 会计概述, 0, 第二章 资产"));

        ScreenTestEnv.tap(book.get(), "第一章 会计概述");
        MyWrongQuestionActivityTest.pick("消灭错题");
        WrongQuestionExerciseActivity exercise = PracticeJobs.started(WrongQuestionExerciseActivity.class).get();
        await(() -> questions(exercise).size() == 1);
        assertEquals(practised.get(2).question.id, questions(exercise).get(0).question.id);
        assertTrue(texts(exercise).toString(), texts(exercise).contains("错题练习"));
        answer(exercise, 0, rightOptions(questions(exercise).get(0)));
        handIn(exercise);
        // the hand-in is answered when its report opens
        await(() -> {
            PracticeJobs.settle();
            return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null;
        });
        // and the book hears of it (a homework-submitted event) before the user goes back
        PracticeJobs.settle();
        PracticeJobs.backTo(book);
        await(() -> {
            PracticeJobs.settle();
            return count(book.get(), R.id.resolve_total_count).equals("1") && texts(book.get()).contains("第一章 会计概述");
        });
        assertEquals("0", count(book.get(), R.id.total_error_count));
        assertTrue(texts(book.get()).toString(), texts(book.get()).toString().contains("0, 第一章 会计概述, 0, 第二章 资产")
                && !texts(book.get()).contains("单选题"));
        book.get().findViewById(R.id.destroy_question_view).performClick();
        ActivityController<WrongDestroyQuestionActivity> destroyed = PracticeJobs.started(WrongDestroyQuestionActivity.class);
        await(() -> {
            PracticeJobs.settle();
            return texts(destroyed.get()).contains("第一章 会计概述");
        });
        assertTrue(texts(destroyed.get()).toString(), texts(destroyed.get()).toString().contains("1, 第一章 会计概述, 0, 第二章 资产"));
    }

    /** A chapter without wrong questions: its 消灭错题 finds nothing to practise and the exercise shows its empty page. */
    @Test
    public void aChapterWithoutWrongQuestionsHasNothingToPractise() throws Exception {
        ActivityController<MyWrongQuestionActivity> book = openBook();
        ScreenTestEnv.tap(book.get(), "第二章 资产");
        MyWrongQuestionActivityTest.pick("消灭错题");
        WrongQuestionExerciseActivity exercise = PracticeJobs.started(WrongQuestionExerciseActivity.class).get();
        await(() -> texts(exercise).contains("暂无内容"));
        assertTrue(questions(exercise).isEmpty());
    }
}
