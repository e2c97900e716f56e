package com.lorlanex.android.tiku.ui.report;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DayExerciseReportActivityTest {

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
     * The report of the day's practice, as the practice opens it once submitted: the report loads
     * and the share card comes up at once with the days clocked in and today's accuracy.
     */
    @Test
    public void theReportOfTheDayOffersItsShareCard() throws Exception {
        server.answer("/qbox_api/v1/pratice/get_homeinfo_by_homework_id", 200, ExerciseReportActivityV2Test.HOMEINFO);
        server.answer("/qbox_api/v1/record/get_homework_answer_detail", 200, ExerciseReportActivityV2Test.ANSWERS);

        DayExerciseReportActivity.start(ScreenTestEnv.caller(), "77", "880", ScreenTestEnv.CATEGORY_ID, 5, 1764547200000L, true);
        DayExerciseReportActivity report = ScreenTestEnv.openStarted(DayExerciseReportActivity.class);
        await(() -> shadowOf(app).getLatestPopupWindow() != null);
        assertEquals("50 %", ((TextView) report.findViewById(R.id.tv_accuracy1)).getText().toString());

        PopupWindow share = shadowOf(app).getLatestPopupWindow();
        assertTrue(share.isShowing());
        List<String> card = ScreenTestEnv.texts(share.getContentView());
        assertTrue(card.toString(), card.contains("坚持打卡(天)") && card.contains("5") && card.contains("正确率(%)") && card.contains("50"));
    }
}
