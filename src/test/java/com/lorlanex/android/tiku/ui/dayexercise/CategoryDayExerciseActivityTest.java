package com.lorlanex.android.tiku.ui.dayexercise;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.activity.exercise.DayExerciseActivity;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CategoryDayExerciseActivityTest {

    private TestServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = ScreenTestEnv.start(server);
        QuestionBox box = new QuestionBox();
        box.setId(ScreenTestEnv.BOX_ID);
        box.setCategory_id(ScreenTestEnv.CATEGORY_ID);
        box.setName("初级会计实务");
        EduPrefStore.getInstance().saveEditSubjectChosenBoxes(app, 5600, Collections.singletonList(box));
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * The daily practice page of the chosen box: the clock-in calendar shows the days clocked in
     * and how many have clocked in today, and "开始练习" starts today's practice of the box.
     */
    @Test
    public void theCalendarShowsTheClockInsAndStartsTodaysPractice() throws Exception {
        server.answer("/tiku/clockIn/getUserClockIn", 200, "{\"status\":{\"code\":0},\"data\":{\"categoryId\":5602,\"secondCategoryId\":5600,"
                + "\"count\":12,\"days\":3,\"practiceName\":\"每日一练 12-01\",\"status\":0,\"techId\":31}}");
        server.answer("/tiku/clockIn/getUserClockInList", 200, "{\"status\":{\"code\":0},\"data\":[]}");
        server.answer("/tiku/rank/getUserRankList", 200, "{\"status\":{\"code\":0},\"data\":[]}");

        CategoryDayExerciseActivity.start(ScreenTestEnv.caller());
        CategoryDayExerciseActivity page = ScreenTestEnv.openStarted(CategoryDayExerciseActivity.class);
        View root = page.getWindow().getDecorView();
        await(() -> texts(root).contains("12人已成功打卡"));
        String request = server.last("/tiku/clockIn/getUserClockIn");
        assertTrue(request, request.contains("categoryId=" + ScreenTestEnv.CATEGORY_ID) && request.contains("secondCategory=5600"));
        assertTrue(texts(root).contains("3"));
        assertTrue(texts(root).contains("每日一练 12-01"));

        View start = root.findViewById(R.id.tv_exercise);
        assertEquals("开始练习", ((android.widget.TextView) start).getText().toString());
        start.performClick();
        Intent practice = shadowOf(app).getNextStartedActivity();
        assertEquals(DayExerciseActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals(ScreenTestEnv.CATEGORY_ID, practice.getIntExtra("extra_category_id", 0));
        assertEquals(5600, practice.getIntExtra("extra_second_category_id", 0));
        assertEquals(3, practice.getIntExtra("extra_daysCount", 0));
    }
}
