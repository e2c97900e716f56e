package com.lorlanex.android.tiku.activity.brushquestion;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The brush records of a box; nothing in the app opens this screen (only NewBrushRankActivity, which nothing opens). */
@RunWith(RobolectricTestRunner.class)
public class BrushQuestionRecordListActivityTest {

    static final String OK = "{\"status\":{\"code\":0}";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        ScreenTestEnv.start(server);
        // the old-style requests' host is kept by WebUrl once read
        java.lang.reflect.Field instance = com.lorlanex.android.tiku.net.WebUrl.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private BrushQuestionRecordListActivity open() throws Exception {
        BrushQuestionRecordListActivity.start(ScreenTestEnv.caller(), ScreenTestEnv.BOX_ID);
        BrushQuestionRecordListActivity records = ScreenTestEnv.openStarted(BrushQuestionRecordListActivity.class);
        await(() -> server.last("/brush_question_record_list") != null);
        return records;
    }

    private static boolean shows(View root, String text) {
        // Idles the main looper on each poll so that loaded rows get drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return texts(root).contains(text);
    }

    /** The box's challenge records: the streak and the best count on top, a row per challenge. */
    @Test
    public void showsTheStreakAndTheChallenges() throws Exception {
        // serial_cnt 12 shows as "12天" and history_best_cnt 30 as "30道". The rows show 30 and 8,
        // and "8道" appears only in the second row, so waiting on it means the list has loaded.
        server.answer("/brush_question_record_list", 200, OK + ",\"data\":{\"brush\":{\"serial_cnt\":12,\"history_best_cnt\":30},"
                + "\"recordList\":{\"total\":2,\"list\":[{\"id\":1,\"num\":30,\"create_date\":1700000000000},"
                + "{\"id\":2,\"num\":8,\"create_date\":1700100000000}]}}}");
        BrushQuestionRecordListActivity records = open();
        View root = records.getWindow().getDecorView();
        await(() -> shows(root, "8道"));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("12天") && shown.contains("30道"));
        String request = server.last("/brush_question_record_list");
        // The first page: from 0, 15 rows.
        assertTrue(request, request.contains("box_id=3301") && request.contains("from=0") && request.contains("rows=15"));
    }

    /** No challenge yet, or a failed load: the error page says there is no record. */
    @Test
    public void noRecordsShowTheErrorPage() throws Exception {
        server.answer("/brush_question_record_list", 200, OK + ",\"data\":{\"recordList\":{\"total\":0,\"list\":[]}}}");
        View root = open().getWindow().getDecorView();
        await(() -> shows(root, "当前无挑战记录"));
        // The list is not drawn at all; only the error page shows.
        assertEquals(null, ScreenTestEnv.drawn(root.findViewById(R.id.brush_record_listview)));

        // A second open in the same test, now against a failing answer.
        server.answer("/brush_question_record_list", 500, "{}");
        View failed = open().getWindow().getDecorView();
        await(() -> shows(failed, "当前无挑战记录"));
    }
}
