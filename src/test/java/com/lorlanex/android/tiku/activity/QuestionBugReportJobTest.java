package com.lorlanex.android.tiku.activity;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.exercise.chapter.ChapterExerciseActivity;
import com.lorlanex.android.tiku.ui.chapterexercise.CategoryChapterExerciseActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.zaltenex.newclass.LocalApi;

import appserver.AppServer;
import appserver.QuestionBugService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A wrong question reported from the question screens' 纠错. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBugReportJobTest {

    /** The user taps the error types, types the words and taps 提交. */
    private static void report(CommitQBugActivity screen, String words, String... types) {
        for (String type : types) {
            ScreenTestEnv.tap(screen, type);
        }
        ((EditText) screen.findViewById(R.id.edtv_input_bug_msg)).setText(words);
        ScreenTestEnv.tap(screen, "提交");
    }

    /**
     * On the first chapter's exercise the reading settings' 显示答案 shows the question's answer
     * and its 纠错; the report sent from there is held with the question, where it was seen, the
     * types checked and the words, and the report screen closes.
     */
    @Test
    public void theReportIsSentFromTheQuestionAndHeld() throws Exception {
        AppServer server = PracticeJobs.start();
        HomeActivity home = PracticeJobs.home();
        ScreenTestEnv.tap(home, "章节练习");
        CategoryChapterExerciseActivity chapters = PracticeJobs.started(CategoryChapterExerciseActivity.class).get();
        await(() -> shown(chapters).contains("第一章 会计概述"));
        ScreenTestEnv.tap(chapters, "第一章 会计概述");
        ChapterExerciseActivity exercise = PracticeJobs.started(ChapterExerciseActivity.class).get();
        await(() -> !PracticeJobs.questions(exercise).isEmpty());
        // the first exercise's guide
        List<View> windows = ScreenTestEnv.windows(exercise);
        View guide = windows.get(windows.size() - 1).findViewById(R.id.btn_next);
        if (guide != null) {
            ScreenTestEnv.tap(guide);
        }
        ScreenTestEnv.tap(exercise.findViewById(R.id.practices_header_iv_right));
        ScreenTestEnv.tap(exercise, "显示答案");
        await(() -> shown(exercise).contains("正确答案") && shown(exercise).contains("参考解析"));
        ScreenTestEnv.tap(exercise, "纠错");

        CommitQBugActivity screen = PracticeJobs.started(CommitQBugActivity.class).get();
        assertTrue(shown(screen), shown(screen).startsWith("纠错 | 答案错误 | 解析错误 | 错别字 | 题干不清 | 其他"));
        report(screen, "答案应为B", "答案错误", "错别字");
        await(() -> LocalApi.lastToast().equals("提交成功"));
        assertTrue(screen.isFinishing());
        JsonObject held = server.service(QuestionBugService.class).reports().get(0);
        assertEquals(PracticeJobs.questions(exercise).get(0).questionId, held.get("question_id").getAsLong());
        assertEquals("[1, 3]", held.get("error_type").getAsString());
        assertEquals("答案应为B", held.get("error_detail").getAsString());
        // seen in a chapter exercise (source 3) of the box
        assertEquals("3", held.get("source").getAsString());
        assertEquals("3301", held.get("source_id").getAsString());
    }

    /** Signed out, the report is refused and the screen stays. */
    @Test
    public void signedOutTheReportIsRefused() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ActUtils.toCommitQBugAct(ScreenTestEnv.caller(), 10002, 1, 7001, false);
        CommitQBugActivity screen = ScreenTestEnv.openStarted(CommitQBugActivity.class);
        report(screen, "题干有错别字", "错别字");
        await(() -> LocalApi.lastToast().equals("请先登录"));
        assertTrue(!screen.isFinishing() && server.service(QuestionBugService.class).reports().isEmpty());
    }
}
