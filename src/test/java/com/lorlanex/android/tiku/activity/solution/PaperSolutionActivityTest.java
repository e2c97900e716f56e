package com.lorlanex.android.tiku.activity.solution;

import static com.lorlanex.android.tiku.activity.exercise.chapter.ChapterExerciseActivityTest.question;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.activity.CollectionActivityV2Test;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaperSolutionActivityTest {

    /**
     * The braces are left unclosed. Each response appends ",\"data\":…}" to complete the JSON.
     */
    static final String OK = "{\"status\":{\"code\":0}";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        ScreenTestEnv.start(server);
        // Clears toasts from earlier tests, so toastShows can only match one raised here.
        ShadowToast.reset();
        answerPaper(server);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Paper 6001 of two questions, the user's answer 7700 to it (301 right, 302 wrong). */
    static void answerPaper(TestServer server) {
        // The question ids 301 and 302 come from the group's questionList. The screen then asks
        // for those questions by id.
        server.answer("/paper/getPaper", 200, OK + ",\"data\":{\"paper_info\":{\"id\":6001,\"title\":\"2023年初级会计实务真题\",\"type\":1,"
                + "\"category_id\":5602,\"total\":2},\"question_list\":{\"id\":1,\"group_list\":[{\"id\":1,"
                + "\"group_name\":\"单项选择题\",\"question_total\":2,\"question_score\":2,"
                + "\"questionList\":[{\"id\":301,\"score\":2,\"qtype\":0},{\"id\":302,\"score\":2,\"qtype\":0}]}]}}}");
        server.answer("/record/getUserAnswerById", 200, OK + ",\"data\":{\"id\":7700,\"paper_id\":6001,\"score\":2}}");
        // The details are keyed by question id as a string: 301 is right (is_right 2, answered B)
        // and 302 is wrong (is_right 0, answered A).
        server.answer("/qbox_api/v1/record/get_paper_answer_detail", 200, OK + ",\"data\":{\"userAnswerDetailList\":{"
                + "\"301\":" + detail(301, 2, "B") + ",\"302\":" + detail(302, 0, "A") + "},\"qstatic\":{}}}");
        server.answer("/qbox_api/v1/question/get_question_list", 200, OK + ",\"data\":["
                + question(301, 0, "会计的基本职能是", "B", "预测", "核算与监督") + ","
                + question(302, 0, "下列属于非流动资产的是", "B", "存货", "固定资产") + "]}");
    }

    private static String detail(long questionId, int isRight, String answer) {
        // The topic id is questionId * 10, matching the topic ids that question() builds.
        return "{\"question_id\":" + questionId + ",\"user_answer_id\":7700,\"paper_id\":6001,\"is_right\":" + isRight
                + ",\"answer_detail\":[{\"question_id\":" + questionId + ",\"topic_id\":" + (questionId * 10)
                + ",\"answer\":[\"" + answer + "\"],\"answer_str\":\"" + answer + "\"}]}";
    }

    /**
     * packageOnly is the last launch argument. The wait lasts until both questions are paged, so
     * callers see a loaded screen.
     */
    private static PaperSolutionActivity open(boolean packageOnly) throws Exception {
        PaperSolutionActivity.launch(ScreenTestEnv.caller(), "6001", 7700, false, 3, null, packageOnly);
        PaperSolutionActivity screen = ScreenTestEnv.openStarted(PaperSolutionActivity.class);
        ViewPager pager = screen.findViewById(R.id.vp_solution);
        ScreenTestEnv.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        return screen;
    }

    /**
     * The analysis of a handed-in paper, as a report opens it by the paper and the answer: the
     * paper, the user's answer and its details, then the paper's questions by id, one a page with
     * the user's answer.
     */
    @Test
    public void showsTheAnalysisOfEachQuestionOfThePaper() throws Exception {
        PaperSolutionActivity screen = open(false);
        assertTrue(server.last("/paper/getPaper").contains("paperId=6001"));
        assertTrue(server.last("/record/getUserAnswerById").contains("id=7700"));
        String details = server.last("/qbox_api/v1/record/get_paper_answer_detail");
        // The details request carries the answer id and the paper's question ids joined with
        // commas, in paper order.
        assertTrue(details, details.contains("7700") && details.contains("301,302"));
        assertTrue(server.last("/qbox_api/v1/question/get_question_list").contains("question_ids=301,302"));
        View root = screen.getWindow().getDecorView();
        ScreenTestEnv.await(() -> ScreenTestEnv.texts(root).toString().contains("会计的基本职能是"));
        // The loading view is hidden only once the questions are shown.
        assertEquals(View.GONE, root.findViewById(R.id.loading_status_view).getVisibility());
    }

    /** The questions of a paper exclusive to a package cannot be collected: the screen says so and sends nothing. */
    @Test
    public void questionsOfAPackagePaperAreNotCollected() throws Exception {
        PaperSolutionActivity screen = open(true);
        ScreenTestEnv.tap(screen.findViewById(R.id.ctv_collect));
        assertTrue(CollectionActivityV2Test.toastShows("套餐专享试卷题目暂不支持收藏"));
        // Null means no request to the collect path was made at all.
        assertNull(server.last("/add_collect"));
    }
}
