package com.lorlanex.android.tiku.ui.challengequestions;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChallengeReportActivityTest {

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
     * Starts the report for category 5602 and record 4401, and waits only for its request. Callers
     * wait for their own text.
     */
    private Activity open() throws Exception {
        ChallengeReportActivity.start(ScreenTestEnv.caller(), 5602, 4401, "挑战答题", true);
        Activity report = ScreenTestEnv.openStarted(ChallengeReportActivity.class);
        await(() -> server.last("/tiku/practice/getUserPkReport") != null);
        return report;
    }

    /** The report of a PK record: both players, their right answers and times, and the winner's crown. */
    @Test
    public void showsBothPlayersAndTheResult() throws Exception {
        // Registered before opening, since the report is asked for as the screen opens. 8 right
        // against 6, with result 1, is a win.
        server.answer("/tiku/practice/getUserPkReport", 200, "{\"status\":{\"code\":0},\"data\":{\"id\":4401,\"uName\":\"我自己\","
                + "\"correctNum\":8,\"duration\":95,\"opUName\":\"对手\",\"opCorrectNum\":6,\"opDuration\":120,\"result\":1}}");
        Activity report = open();
        await(() -> ScreenTestEnv.shown(report).contains("挑战成功"));
        // The record id given to start goes out as userPkRecordId.
        assertTrue(server.last("/tiku/practice/getUserPkReport").contains("userPkRecordId=4401"));
        assertEquals("挑战报告 | 挑战答题 | 挑战成功 | VS | 我自己 | 答对8题 | 用时95秒 | 对手 | 答对6题 | 用时120秒", ScreenTestEnv.shown(report));
        // the winner's crown
        assertNotNull(ScreenTestEnv.drawn(report.findViewById(R.id.iv_my_crown)));
        // Only the winner's crown is drawn. The user won, so the opponent's crown has no drawable.
        assertNull(ScreenTestEnv.drawn(report.findViewById(R.id.iv_opponent_crown)));
    }

    /** A report that fails to load shows the no-result view, not the players. */
    @Test
    public void aFailedReportShowsNoResult() throws Exception {
        // A non-zero code: the screen shows its no-result text, with neither the players nor the
        // server's message.
        server.answer("/tiku/practice/getUserPkReport", 200, "{\"status\":{\"code\":2,\"msg\":\"记录不存在\"}}");
        Activity report = open();
        await(() -> ScreenTestEnv.shown(report).contains("暂无挑战结果"));
        assertEquals("挑战报告 | 挑战答题 | 暂无挑战结果", ScreenTestEnv.shown(report));
    }
}
