package com.lorlanex.android.tiku.activity;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.PracticeJobs.shownDrawn;
import static com.lorlanex.android.tiku.activity.exercise.chapter.ChapterExerciseActivityTest.question;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.report.PaperReportActivityV2;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaperActivityTest {

    static final String OK = "{\"status\":{\"code\":0}";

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
     * A past paper as the paper list opens it: the paper's groups come from the server, then its
     * questions by their ids; the pages are the group's title and its questions. Handing in the
     * answered paper sends the answers and opens the paper report of the user's answer.
     */
    @Test
    public void answeringAndHandingInAPaperOpensItsReport() throws Exception {
        server.answer("/paper/getPaper", 200, OK + ",\"data\":{\"paper_info\":{\"id\":6001,\"title\":\"2023年初级会计实务真题\",\"type\":1,"
                + "\"category_id\":5602,\"answer_time\":0,\"total\":2},\"question_list\":{\"id\":1,\"group_list\":[{\"id\":1,"
                + "\"group_name\":\"单项选择题\",\"question_total\":2,\"question_score\":2,\"question_id_list\":[301,302]}]}}}");
        server.answer("/qbox_api/v1/question/get_question_list", 200, OK + ",\"data\":["
                + question(301, 0, "会计的基本职能是", "B", "预测", "核算与监督", "决策") + ","
                + question(302, 0, "下列属于非流动资产的是", "C", "存货", "应收账款", "固定资产") + "]}");
        server.answer("/paper/submitPaper", 200, OK + "}");
        server.answer("/qbox_api/v1/record/get_paper_user_answer", 200, OK + ",\"data\":{\"list\":{\"6001\":"
                + "{\"id\":7700,\"paper_id\":6001,\"score\":4,\"answer_num\":2}}}}");

        PaperActivity.startWithRecord(ScreenTestEnv.caller(), 6001, 1, 2, false, false);
        PaperActivity paper = ScreenTestEnv.openStarted(PaperActivity.class);
        ViewPager pager = paper.findViewById(R.id.practices_viewPager);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertTrue(server.last("/paper/getPaper").contains("paperId=6001"));
        assertTrue(server.last("/qbox_api/v1/question/get_question_list").contains("question_ids=301,302"));

        // the first paper's guide
        ScreenTestEnv.tap(paper, "我知道了");
        ScreenTestEnv.tap(paper.findViewById(R.id.next_question));
        await(() -> shownDrawn(paper).contains("会计的基本职能是 | A | 预测 | B | 核算与监督 | C | 决策"));
        ScreenTestEnv.tap(paper, "核算与监督");
        // a single choice answered moves on to the next question, the last one, which offers 交卷
        PracticeJobs.settle();
        shownDrawn(paper);
        await(() -> shownDrawn(paper).contains("固定资产"));
        ScreenTestEnv.tap(paper, "固定资产");
        PracticeJobs.settle();
        ScreenTestEnv.tap(paper, "交卷");
        await(() -> paper.isFinishing());
        String submit = server.last("/paper/submitPaper");
        assertTrue(submit, submit.contains("paperId=6001") && submit.contains("boxId=" + ScreenTestEnv.BOX_ID)
                && submit.contains("categoryId=" + ScreenTestEnv.CATEGORY_ID) && submit.contains("paperType=1")
                && submit.contains("\"question_id\":301") && submit.contains("[\"B\"]") && submit.contains("[\"C\"]"));
        String brief = server.last("/qbox_api/v1/record/get_paper_user_answer");
        assertTrue(brief, brief.contains("box_id=" + ScreenTestEnv.BOX_ID) && brief.contains("paper_ids=6001"));

        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(PaperReportActivityV2.class.getName(), report.getComponent().getClassName());
        assertEquals("6001", report.getStringExtra("extra_paper_id"));
        assertEquals("7700", report.getStringExtra("extra_user_answer_id"));
    }

    /** The questions fail to load and the user taps the error to retry: the pages are the paper's, once. */
    @Test
    public void retryingAFailedQuestionLoadShowsEachPageOnce() throws Exception {
        server.answer("/paper/getPaper", 200, OK + ",\"data\":{\"paper_info\":{\"id\":6001,\"title\":\"2023年初级会计实务真题\",\"type\":1,"
                + "\"category_id\":5602,\"answer_time\":0,\"total\":2},\"question_list\":{\"id\":1,\"group_list\":[{\"id\":1,"
                + "\"group_name\":\"单项选择题\",\"question_total\":2,\"question_score\":2,\"question_id_list\":[301,302]}]}}}");
        server.answer("/qbox_api/v1/question/get_question_list", 500, "{}");

        // the first paper's guide was seen before
        EduPrefStore.checkAndMarkFirstTime(app, "TAG_SHOW_HOMEWORK_GUIDE");
        PaperActivity.startWithRecord(ScreenTestEnv.caller(), 6001, 1, 2, false, false);
        PaperActivity paper = ScreenTestEnv.openStarted(PaperActivity.class);
        View loading = paper.findViewById(R.id.loading_status_view);
        // the failed load shows the error, which the user taps to retry
        await(() -> loading.findViewById(R.id.iv_error_page).isShown());
        server.answer("/qbox_api/v1/question/get_question_list", 200, OK + ",\"data\":["
                + question(301, 0, "会计的基本职能是", "B", "预测", "核算与监督", "决策") + ","
                + question(302, 0, "下列属于非流动资产的是", "C", "存货", "应收账款", "固定资产") + "]}");
        ScreenTestEnv.tap(loading.findViewById(R.id.rl_no_data));
        ViewPager pager = paper.findViewById(R.id.practices_viewPager);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(3, pager.getAdapter().getCount());
    }

    /**
     * Handing in a paper that the server refuses (status code not 0) says so and stays on the
     * paper: the user's answer is not fetched and no report opens as if it had been handed in.
     */
    @Test
    public void aRefusedHandInOpensNoReport() throws Exception {
        server.answer("/paper/getPaper", 200, OK + ",\"data\":{\"paper_info\":{\"id\":6001,\"title\":\"2023年初级会计实务真题\",\"type\":1,"
                + "\"category_id\":5602,\"answer_time\":0,\"total\":1},\"question_list\":{\"id\":1,\"group_list\":[{\"id\":1,"
                + "\"group_name\":\"单项选择题\",\"question_total\":1,\"question_score\":2,\"question_id_list\":[301]}]}}}");
        server.answer("/qbox_api/v1/question/get_question_list", 200, OK + ",\"data\":["
                + question(301, 0, "会计的基本职能是", "B", "预测", "核算与监督", "决策") + "]}");
        server.answer("/paper/submitPaper", 200, "{\"status\":{\"code\":40001,\"msg\":\"paper closed\"}}");
        server.answer("/qbox_api/v1/record/get_paper_user_answer", 200, OK + ",\"data\":{\"list\":{\"6001\":"
                + "{\"id\":7700,\"paper_id\":6001,\"score\":2,\"answer_num\":1}}}}");

        PaperActivity.startWithRecord(ScreenTestEnv.caller(), 6001, 1, 2, false, false);
        PaperActivity paper = ScreenTestEnv.openStarted(PaperActivity.class);
        ViewPager pager = paper.findViewById(R.id.practices_viewPager);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        ScreenTestEnv.tap(paper, "我知道了");
        ScreenTestEnv.tap(paper.findViewById(R.id.next_question));
        await(() -> shownDrawn(paper).contains("核算与监督"));
        ScreenTestEnv.tap(paper, "核算与监督");
        PracticeJobs.settle();
        ScreenTestEnv.tap(paper, "交卷");
        await(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(server.last("/paper/submitPaper").contains("paperId=6001"));
        assertNull(server.last("/qbox_api/v1/record/get_paper_user_answer"));
        assertFalse(paper.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
