package com.lorlanex.android.tiku.ui.chapterexercise;

import static com.lorlanex.android.tiku.PracticeJobs.answer;
import static com.lorlanex.android.tiku.PracticeJobs.questions;
import static com.lorlanex.android.tiku.PracticeJobs.rightOptions;
import static com.lorlanex.android.tiku.PracticeJobs.texts;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.exercise.chapter.ChapterExerciseActivity;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.ui.report.ExerciseReportActivityV2;

import appserver.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** Practice by chapter from the home's chapter card, against the stand-in for the app's servers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ChapterPracticeJobTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = PracticeJobs.start();
    }

    static ActivityController<CategoryChapterExerciseActivity> openChapters() throws Exception {
        CategoryChapterExerciseActivity.launch(RuntimeEnvironment.getApplication(), "章节练习");
        ActivityController<CategoryChapterExerciseActivity> chapters = PracticeJobs.started(CategoryChapterExerciseActivity.class);
        await(() -> texts(chapters.get()).contains("第一章 会计概述"));
        return chapters;
    }

    static void tapRow(CategoryChapterExerciseActivity chapters, int row, int viewId) {
        RecyclerView list = ScreenTestEnv.find(chapters.getWindow().getDecorView(), RecyclerView.class);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        (viewId == 0 ? item : item.findViewById(viewId)).performClick();
        PracticeJobs.settle();
    }

    /** Hands in the exercise shown through its answer card (confirming when questions are left open). */
    static void handIn(ChapterExerciseActivity exercise) {
        exercise.findViewById(R.id.tv_answer_card).performClick();
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        card.getContentView().findViewById(R.id.btn_submit).performClick();
        PracticeJobs.settle();
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The chapters of the chosen subject with their question counts; a chapter practised (three
     * of its four questions answered right) gives a report of 75 %, and the chapter list shows the
     * progress again, its knowledge points too; resetting the subject's practice clears it.
     */
    @Test
    public void aChapterPractisedShowsItsProgressAgainUntilReset() throws Exception {
        ActivityController<CategoryChapterExerciseActivity> chapters = openChapters();
        assertTrue(texts(chapters.get()).toString(), texts(chapters.get()).contains("0/4") && texts(chapters.get()).contains("章节练习"));

        tapRow(chapters.get(), 0, 0);
        ChapterExerciseActivity exercise = PracticeJobs.started(ChapterExerciseActivity.class).get();
        await(() -> questions(exercise).size() == 4);
        List<QuestionWrapper> questions = questions(exercise);
        for (int i = 0; i < 4; i++) {
            // the third question is answered wrong
            answer(exercise, i, i == 2 ? new int[]{rightOptions(questions.get(i))[0] == 0 ? 1 : 0} : rightOptions(questions.get(i)));
        }
        handIn(exercise);

        ExerciseReportActivityV2 report = PracticeJobs.started(ExerciseReportActivityV2.class).get();
        await(() -> text(report, R.id.tv_total_count).equals("4"));
        assertEquals("75 %", text(report, R.id.tv_accuracy1));
        assertEquals("3", text(report, R.id.tv_right_count));
        assertEquals("1", text(report, R.id.tv_wrong_count));

        PracticeJobs.backTo(chapters);
        await(() -> texts(chapters.get()).contains("4/4"));
        assertTrue(texts(chapters.get()).toString(), texts(chapters.get()).contains("正确率75%"));
        tapRow(chapters.get(), 0, R.id.middle_img);
        await(() -> texts(chapters.get()).contains("会计基本假设"));
        assertTrue(texts(chapters.get()).toString(), texts(chapters.get()).contains("2/2"));

        chapters.get().findViewById(R.id.iv_reset).performClick();
        PracticeJobs.tapDialog("确定");
        await(() -> !texts(chapters.get()).contains("4/4"));
        assertTrue(texts(chapters.get()).toString(), texts(chapters.get()).contains("正确率0%"));
    }
}
