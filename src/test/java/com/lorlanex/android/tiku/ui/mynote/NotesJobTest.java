package com.lorlanex.android.tiku.ui.mynote;

import static com.lorlanex.android.tiku.PracticeJobs.texts;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.solution.HomeworkSolutionActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.report.ExerciseReportActivityV2;
import com.lorlanex.android.tiku.ui.wrong.WrongBookJobTest;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.MallJourney;

import appserver.AppServer;
import appserver.DailyService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/** A note written on a question's solution screen, found in the me tab's 我的笔记. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn as a device draws: the shared page's picture
@RunWith(RobolectricTestRunner.class)
public class NotesJobTest {

    private static final String STEM = "界定会计核算和会计信息的空间范围的会计基本假设是（　）。";

    private AppServer server;
    private HomeActivity home;
    private ActivityController<HomeworkSolutionActivity> solution;

    /** The question answered wrong in the first chapter, on the report's 错题解析 screen. */
    @Before
    public void openTheWrongQuestionsSolution() throws Exception {
        PracticeJobs.start();
        home = PracticeJobs.home();
        server = AppServer.get();
        WrongBookJobTest.practiseTheFirstChapter(home);
        ExerciseReportActivityV2 report = PracticeJobs.started(ExerciseReportActivityV2.class).get();
        MallJourney.awaitShown(report, "4 | 总题数");
        ScreenTestEnv.tap(report, "错题解析");
        solution = PracticeJobs.started(HomeworkSolutionActivity.class);
        MallJourney.awaitShown(solution.get(), "回答错误");
        // the note panel lies below the question and its analysis: the user drags the page up to it
        await(() -> {
            try {
                return ScreenTestEnv.scrollTo(solution.get(), "写笔记") != null;
            } catch (AssertionError notYet) {
                return false;
            }
        });
    }

    /** The user taps 写笔记 on the note panel, types the note (if any) and saves it. */
    private void write(String note) {
        ScreenTestEnv.tap(solution.get(), "写笔记");
        View input = PracticeJobs.top(solution.get());
        if (!note.isEmpty()) {
            ((EditText) input.findViewById(R.id.et_input)).setText(note);
        }
        ScreenTestEnv.tap(input.findViewById(R.id.tv_save));
        PracticeJobs.settle();
    }

    private ActivityController<MyNoteActivity> myNotes(String awaited) throws Exception {
        ActivityController<MyNoteActivity> notes = WrongBookJobTest.tapMeTool(home, "我的笔记", MyNoteActivity.class);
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
        await(() -> "笔记发布成功".equals(LocalApi.lastToast()));
        // the question's notes under its solution, further down the page
        await(() -> {
            PracticeJobs.settle();
            try {
                return ScreenTestEnv.scrollTo(solution.get(), "会计主体界定空间范围") != null;
            } catch (AssertionError notYet) {
                return false;
            }
        });

        // the question shared from its solution: the page drawn goes to WeChat's share screen
        ScreenTestEnv.tap(solution.get().findViewById(R.id.practices_header_iv_share));
        assertEquals("com.tencent.mm", MallJourney.nextStarted().getComponent().getPackageName());

        ActivityController<MyNoteActivity> notes = myNotes("会计主体界定空间范围");
        assertTrue(texts(notes.get()).toString(), texts(notes.get()).contains(STEM) && texts(notes.get()).contains("小林"));
        ScreenTestEnv.tap(notes.get().findViewById(R.id.iv_delete));
        await(() -> !texts(notes.get()).contains("会计主体界定空间范围"));
        assertTrue(server.service(DailyService.class).comments().get(0).deleted);
        myNotes("暂无笔记");
    }

    /** A note saved before anything is typed is refused: the panel says so and my notes stay empty. */
    @Test
    public void anEmptyNoteIsRefused() throws Exception {
        write("");
        await(() -> "笔记发布失败".equals(LocalApi.lastToast()));
        assertTrue(server.service(DailyService.class).comments().isEmpty());
        myNotes("暂无笔记");
    }
}
