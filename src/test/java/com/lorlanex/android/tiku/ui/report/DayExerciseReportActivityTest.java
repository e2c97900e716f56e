package com.lorlanex.android.tiku.ui.report;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.account.AccountTestEnv;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DayExerciseReportActivityTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        ScreenTestEnv.start(server);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * The report of the day's practice, as the practice opens it once submitted: the share sheet
     * comes up at once with its card (the days clocked in and today's accuracy) over the share
     * targets; a target closes it and, no app of it being installed, the user is told so.
     */
    @Test
    public void theReportOfTheDayOffersItsShareCard() throws Exception {
        // Reuses the V2 report's homework and answers: one of two right gives today's accuracy of
        // 50.
        server.answer("/qbox_api/v1/pratice/get_homeinfo_by_homework_id", 200, ExerciseReportActivityV2Test.HOMEINFO);
        server.answer("/qbox_api/v1/record/get_homework_answer_detail", 200, ExerciseReportActivityV2Test.ANSWERS);

        // The expected day is formatted from the same timestamp in the default locale and time
        // zone, so the test holds in any zone.
        DayExerciseReportActivity.start(ScreenTestEnv.caller(), "77", "880", ScreenTestEnv.CATEGORY_ID, 5, 1764547200000L, true);
        DayExerciseReportActivity report = ScreenTestEnv.openStarted(DayExerciseReportActivity.class);
        // In shown(), "||" opens the share sheet's window, so its presence means the sheet is up.
        await(() -> shown(report).contains("||"));
        String sheet = shown(report).substring(shown(report).indexOf("||"));
        String day = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date(1764547200000L));
        assertTrue(sheet, sheet.startsWith("|| 微信好友 | 朋友圈 | QQ | QQ空间 | "));
        assertTrue(sheet, sheet.endsWith(" | 取消 | 每日一练 | " + day + " | 5 | 坚持打卡(天) | 50 | 正确率(%)"));

        ScreenTestEnv.tap(report, "微信好友");
        // No share app is installed under Robolectric, so the target fails with a toast; the test
        // waits for it before checking that the sheet has closed.
        await(() -> AccountTestEnv.toast() != null);
        assertFalse(shown(report), shown(report).contains("||"));
        assertEquals("请检查是否安装应用", AccountTestEnv.toast());
    }
}
