package com.lorlanex.android.tiku.activity.solution;

import static com.lorlanex.android.tiku.activity.exercise.chapter.ChapterExerciseActivityTest.question;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.ui.report.ExerciseReportActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeworkSolutionActivityTest {

    /**
     * The opening braces are left unclosed. Each use appends ",\"data\":…}" to complete the JSON.
     */
    static final String OK = "{\"status\":{\"code\":0}";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        ScreenTestEnv.start(server);
        server.answer("/qbox_api/v1/pratice/get_homeinfo_by_homework_id", 200, OK + ",\"data\":{\"exerciseInfo\":{\"id\":77,"
                + "\"name\":\"第一章 总论\"},\"questionList\":[" + question(101, 0, "会计的基本职能是", "B", "预测", "核算与监督") + ","
                + question(102, 0, "会计主体是", "A", "特定单位", "法律主体") + "]}}");
        // Question 101 has is_right 2 and question 102 has is_right 0, so the wrong-only analysis
        // must show 102 alone. 102 was answered B, against its answer A.
        server.answer("/qbox_api/v1/record/get_homework_answer_detail", 200, OK + ",\"data\":{\"homeworkAnswerInfo\":"
                + "{\"id\":880,\"answer_num\":2},\"homeworkAnswerDetail\":[" + detail(101, 2, "B") + "," + detail(102, 0, "B") + "]}}");
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * The topic id is questionId * 10, matching the topic ids that question() builds.
     */
    private static String detail(long questionId, int isRight, String answer) {
        return "{\"question_id\":" + questionId + ",\"user_homework_id\":880,\"is_right\":" + isRight + ",\"answer_detail\":[{\"question_id\":"
                + questionId + ",\"topic_id\":" + (questionId * 10) + ",\"answer\":[\"" + answer + "\"],\"is_right\":" + isRight + "}]}";
    }

    /**
     * The analysis of a submitted exercise as its report opens it: "wrong analysis" pages through
     * the wrong questions only, "all analysis" through every question, each with its analysis.
     */
    @Test
    public void showsTheWrongOrAllQuestionsOfTheReport() throws Exception {
        ExerciseReportActivityV2.start(ScreenTestEnv.caller(), "77", "880", ScreenTestEnv.CATEGORY_ID);
        ExerciseReportActivityV2 report = ScreenTestEnv.openStarted(ExerciseReportActivityV2.class);
        // "2 | 总题数" means the report has loaded the answer record, so its buttons act on loaded
        // data.
        ScreenTestEnv.await(() -> ScreenTestEnv.shown(report).contains("2 | 总题数"));

        ScreenTestEnv.tap(report, "错题解析");
        HomeworkSolutionActivity wrong = ScreenTestEnv.openStarted(HomeworkSolutionActivity.class);
        ViewPager pager = wrong.findViewById(R.id.vp_solution);
        // One page, because only question 102 is wrong.
        ScreenTestEnv.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        View root = wrong.getWindow().getDecorView();
        ScreenTestEnv.await(() -> ScreenTestEnv.texts(root).toString().contains("会计主体是"));
        assertTrue(ScreenTestEnv.texts(root).contains("答案解析"));
        assertTrue(!ScreenTestEnv.texts(root).toString().contains("会计的基本职能是"));

        // The report is still open beneath the analysis, so it can be tapped again.
        ScreenTestEnv.tap(report, "全部解析");
        HomeworkSolutionActivity all = ScreenTestEnv.openStarted(HomeworkSolutionActivity.class);
        ViewPager allPager = all.findViewById(R.id.vp_solution);
        ScreenTestEnv.await(() -> allPager.getAdapter() != null && allPager.getAdapter().getCount() == 2);
    }

    /** Opened without a report to show (nothing cached), the screen shows its empty view and no pages. */
    @Test
    public void withoutAReportShowsTheEmptyView() throws Exception {
        // Nothing has been cached for this screen beforehand, so it has no report to page through.
        HomeworkSolutionActivity.startForResult(ScreenTestEnv.caller(), "答案解析", 1);
        HomeworkSolutionActivity screen = ScreenTestEnv.openStarted(HomeworkSolutionActivity.class);
        ViewPager pager = screen.findViewById(R.id.vp_solution);
        // No adapter is set at all, rather than one with zero pages.
        assertEquals(null, pager.getAdapter());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loading_status_view).getVisibility());
    }
}
