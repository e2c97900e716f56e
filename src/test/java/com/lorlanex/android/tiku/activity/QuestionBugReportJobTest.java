package com.lorlanex.android.tiku.activity;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.utils.ActUtils;

import appserver.AppServer;
import appserver.QuestionBugService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job 26: a wrong question reported from the question screens' 纠错 (ActUtils.toCommitQBugAct). */
@RunWith(RobolectricTestRunner.class)
public class QuestionBugReportJobTest {

    /** Checks the error types at the positions given, types the words and submits. */
    private static CommitQBugActivity report(long questionId, String words, int... types) {
        ActUtils.toCommitQBugAct(ScreenTestEnv.caller(), questionId, 1, 7001, false);
        CommitQBugActivity screen = ScreenTestEnv.openStarted(CommitQBugActivity.class);
        GridView options = screen.findViewById(R.id.gv_bug_options);
        options.measure(0, 0);
        options.layout(0, 0, 1080, 600);
        for (int type : types) {
            ((CheckBox) options.getAdapter().getView(type, null, options).findViewById(R.id.chtv_option)).setChecked(true);
        }
        ((EditText) screen.findViewById(R.id.edtv_input_bug_msg)).setText(words);
        screen.findViewById(R.id.tv_submit).performClick();
        return screen;
    }

    private static String toast() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast();
    }

    /** The report sent is held with the question, where it was seen, the types checked and the words; the screen closes. */
    @Test
    public void theReportIsSentAndHeld() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20001);
        CommitQBugActivity screen = report(10002, "答案应为B", 0, 2);
        await(() -> toast().contains("提交成功"));
        assertTrue(screen.isFinishing());
        JsonObject held = server.service(QuestionBugService.class).reports().get(0);
        assertEquals(10002, held.get("question_id").getAsLong());
        assertEquals("[1, 3]", held.get("error_type").getAsString());
        assertEquals("答案应为B", held.get("error_detail").getAsString());
        assertEquals("7001", held.get("source_id").getAsString());
    }

    /** Signed out, the report is refused and the screen stays. */
    @Test
    public void signedOutTheReportIsRefused() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        CommitQBugActivity screen = report(10002, "题干有错别字", 2);
        await(() -> toast().equals("请先登录"));
        assertTrue(!screen.isFinishing() && server.service(QuestionBugService.class).reports().isEmpty());
    }
}
