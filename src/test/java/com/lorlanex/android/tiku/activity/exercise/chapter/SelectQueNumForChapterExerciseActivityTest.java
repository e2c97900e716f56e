package com.lorlanex.android.tiku.activity.exercise.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.chapterexercise.model.ChapterExerciseParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectQueNumForChapterExerciseActivityTest {

    private TestServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = ScreenTestEnv.start(server);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Choosing how many questions of a chapter to answer: the count tapped is kept for the next
     * time and the chapter exercise starts for that chapter with that many questions; the picker
     * closes behind it.
     */
    @Test
    public void theChosenCountStartsTheChapterExercise() {
        ChapterExerciseParams params = new ChapterExerciseParams();
        params.setChapterName("第一章 总论");
        SelectQueNumForChapterExerciseActivity.launch(ScreenTestEnv.caller(), ScreenTestEnv.BOX_ID, ScreenTestEnv.CATEGORY_ID,
                21L, 1401L, 1, "第一章 总论", "第一章 总论", params);
        SelectQueNumForChapterExerciseActivity picker = ScreenTestEnv.openStarted(SelectQueNumForChapterExerciseActivity.class);

        picker.findViewById(R.id.request_num_10).performClick();
        picker.findViewById(R.id.tv_start_exercise).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ChapterExerciseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(10, started.getIntExtra("extra_question_num", 0));
        assertEquals(ScreenTestEnv.BOX_ID, started.getLongExtra("extra_box_id", 0));
        assertEquals(ScreenTestEnv.CATEGORY_ID, started.getIntExtra("extra_category_id", 0));
        assertEquals(21L, started.getLongExtra("extra_tech_id", 0));
        assertEquals(1401, started.getIntExtra("extra_obj_id", 0));
        assertEquals(1, started.getIntExtra("extra_obj_type", 0));
        assertEquals("章节练习·第一章 总论", started.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("第一章 总论", ((ChapterExerciseParams) started.getParcelableExtra("chapter_exercise_params")).getChapterName());
        assertEquals(10, EduPrefStore.getInstance().getSelectQuestionNum(app));
        assertTrue(picker.isFinishing());
    }
}
