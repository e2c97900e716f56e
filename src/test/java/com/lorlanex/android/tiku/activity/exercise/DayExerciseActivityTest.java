package com.lorlanex.android.tiku.activity.exercise;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.activity.exercise.chapter.ChapterExerciseActivityTest.choose;
import static com.lorlanex.android.tiku.activity.exercise.chapter.ChapterExerciseActivityTest.shows;
import static com.lorlanex.android.tiku.activity.exercise.chapter.ChapterExerciseActivityTest.question;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.ui.report.DayExerciseReportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DayExerciseActivityTest {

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
     * The practice of the day as the home card opens it: the day's questions come from the server;
     * submitting with a question left open asks first, and once confirmed the answers are sent
     * and the day's report opens with the day just done counted.
     */
    @Test
    public void submittingTheDaysPracticeOpensTheDayReport() throws Exception {
        server.answer("/tiku/practice/getDailyPractice", 200, "{\"status\":{\"code\":0},\"data\":{\"exerciseInfo\":{\"id\":95,\"name\":\"每日一练 12-01\"},"
                + "\"questionList\":[" + question(202, 3, "会计主体一定是法律主体", "B", "对", "错") + ","
                + question(201, 0, "会计的基本职能是", "B", "预测", "核算与监督", "决策") + "]}}");
        server.answer("/tiku/practice/submitHomeWork", 200,
                "{\"status\":{\"code\":0},\"data\":{\"home_work_id\":95,\"user_home_work_id\":990}}");

        DayExerciseActivity.start(ScreenTestEnv.caller(), 31, ScreenTestEnv.CATEGORY_ID, 5600, 4, "首页");
        DayExerciseActivity exercise = ScreenTestEnv.openStarted(DayExerciseActivity.class);
        ViewPager pager = exercise.findViewById(R.id.practices_viewPager);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        String request = server.last("/tiku/practice/getDailyPractice");
        assertTrue(request, request.contains("passport=pass-9001") && request.contains("categoryId=" + ScreenTestEnv.CATEGORY_ID)
                && request.contains("secondCategory=5600") && request.contains("techId=31"));

        await(() -> shows(exercise, "核算与监督"));
        choose(exercise, 1);
        assertEquals(1, pager.getCurrentItem());

        exercise.findViewById(R.id.tv_submit).performClick();
        CommonDialog confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertNull(server.last("/tiku/practice/submitHomeWork"));
        confirm.getRightButton().performClick();
        await(() -> exercise.isFinishing());
        String submit = server.last("/tiku/practice/submitHomeWork");
        assertTrue(submit, submit.contains("homeWorkId=95") && submit.contains("submitType=1")
                && submit.contains("\"question_id\":201") && submit.contains("[\"B\"]"));

        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(DayExerciseReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("990", report.getStringExtra("extra_user_answer_id"));
        assertEquals(5, report.getIntExtra("extra_daysCount", 0));
        assertTrue(report.getBooleanExtra("extra_fromExercise", false));
    }
}
