package com.lorlanex.android.tiku.ui.mynote;

import static com.lorlanex.android.tiku.PracticeJobs.texts;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.solution.HomeworkSolutionActivity;
import com.lorlanex.android.tiku.ui.report.ExerciseReportActivityV2;
import com.lorlanex.android.tiku.ui.wrong.WrongBookJobTest;

import appserver.AppServer;
import appserver.DailyService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 22: a note written on a question's solution screen, found in the me tab's 我的笔记. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class NotesJobTest {

    private static final String STEM = "界定会计核算和会计信息的空间范围的会计基本假设是（　）。";

    private AppServer server;
    private ActivityController<HomeworkSolutionActivity> solution;

    /** The question answered wrong in the first chapter, on the report's 错题解析 screen. */
    @Before
    public void openTheWrongQuestionsSolution() throws Exception {
        server = PracticeJobs.start();
        WrongBookJobTest.practiseTheFirstChapter();
        ExerciseReportActivityV2 report = PracticeJobs.started(ExerciseReportActivityV2.class).get();
        await(() -> "4".equals(((TextView) report.findViewById(R.id.tv_total_count)).getText().toString()));
        report.findViewById(R.id.tv_wrong_analysis).performClick();
        solution = PracticeJobs.started(HomeworkSolutionActivity.class);
        await(() -> texts(solution.get()).contains("写笔记"));
    }

    /** The user taps 写笔记 on the note panel, types the note and saves it. */
    private void write(String note) {
        ScreenTestEnv.tap(solution.get(), "写笔记");
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) input.getContentView().findViewById(R.id.et_input)).setText(note);
        input.getContentView().findViewById(R.id.tv_save).performClick();
        PracticeJobs.settle();
    }

    private static ActivityController<MyNoteActivity> myNotes(String awaited) throws Exception {
        WrongBookJobTest.tapMeTool("我的笔记");
        ActivityController<MyNoteActivity> notes = PracticeJobs.started(MyNoteActivity.class);
        await(() -> {
            PracticeJobs.settle();
            return texts(notes.get()).contains(awaited);
        });
        return notes;
    }

    /** The note shows under the question, then in my notes with its question; deleted there, it is gone. */
    @Test
    public void aNoteOnAQuestionIsInMyNotesUntilDeleted() throws Exception {
        write("会计主体界定空间范围");
        await(() -> texts(solution.get()).contains("会计主体界定空间范围"));
        assertEquals("笔记发布成功", ShadowToast.getTextOfLatestToast());

        ActivityController<MyNoteActivity> notes = myNotes("会计主体界定空间范围");
        assertTrue(texts(notes.get()).toString(), texts(notes.get()).contains(STEM) && texts(notes.get()).contains("小林"));
        notes.get().findViewById(R.id.iv_delete).performClick();
        await(() -> !texts(notes.get()).contains("会计主体界定空间范围"));
        assertTrue(server.service(DailyService.class).comments().get(0).deleted);
        myNotes("暂无笔记");
    }

    /** A note saved empty is refused: the panel says so and my notes stay empty. */
    @Test
    public void anEmptyNoteIsRefused() throws Exception {
        write("");
        await(() -> "笔记发布失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.service(DailyService.class).comments().isEmpty());
        myNotes("暂无笔记");
    }
}
