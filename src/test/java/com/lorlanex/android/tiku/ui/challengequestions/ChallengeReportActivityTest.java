package com.lorlanex.android.tiku.ui.challengequestions;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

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

    private Activity open() throws Exception {
        ChallengeReportActivity.start(ScreenTestEnv.caller(), 5602, 4401, "挑战答题", true);
        Activity report = ScreenTestEnv.openStarted(ChallengeReportActivity.class);
        await(() -> server.last("/tiku/practice/getUserPkReport") != null);
        return report;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The report of a PK record: both players, their right answers and times, and the winner's crown. */
    @Test
    public void showsBothPlayersAndTheResult() throws Exception {
        server.answer("/tiku/practice/getUserPkReport", 200, "{\"status\":{\"code\":0},\"data\":{\"id\":4401,\"uName\":\"我自己\","
                + "\"correctNum\":8,\"duration\":95,\"opUName\":\"对手\",\"opCorrectNum\":6,\"opDuration\":120,\"result\":1}}");
        Activity report = open();
        await(() -> text(report, R.id.tv_result_tips).length() > 0);
        assertTrue(server.last("/tiku/practice/getUserPkReport").contains("userPkRecordId=4401"));
        assertEquals("挑战成功", text(report, R.id.tv_result_tips));
        assertEquals("我自己", text(report, R.id.tv_my_name));
        assertEquals("答对8题", text(report, R.id.tv_my_right_count));
        assertEquals("用时120秒", text(report, R.id.tv_opponent_spend_time));
        assertEquals(View.VISIBLE, report.findViewById(R.id.iv_my_crown).getVisibility());
        assertEquals(View.INVISIBLE, report.findViewById(R.id.iv_opponent_crown).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.layout_no_result).getVisibility());
    }

    /** A report that fails to load shows the no-result view, not the players. */
    @Test
    public void aFailedReportShowsNoResult() throws Exception {
        server.answer("/tiku/practice/getUserPkReport", 200, "{\"status\":{\"code\":2,\"msg\":\"记录不存在\"}}");
        Activity report = open();
        await(() -> report.findViewById(R.id.layout_no_result).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, report.findViewById(R.id.layout_result).getVisibility());
    }
}
