package com.lorlanex.android.tiku.activity.exercise.chapter;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.common.ui.question.OptionPanel;
import com.lorlanex.android.tiku.common.ui.question.OptionView;
import com.lorlanex.android.tiku.frg.QuestionFragment;
import com.lorlanex.android.tiku.ui.report.ExerciseReportActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChapterExerciseActivityTest {

    /** A chapter of three questions: single choice (B), judgement (B = 错), multiple choice (A,C); the server sends them last first. */
    static final String HOMEWORK = "{\"status\":{\"code\":0},\"data\":{\"exerciseInfo\":{\"id\":77,\"name\":\"第一章 总论\"},"
            + "\"questionList\":["
            + question(103, 1, "下列属于流动资产的有", "A,C", "应收账款", "无形资产", "存货") + ","
            + question(102, 3, "会计主体一定是法律主体", "B", "对", "错") + ","
            + question(101, 0, "会计的基本职能是", "B", "预测", "核算与监督", "决策") + "]}}";

    private TestServer server;
    private TikuApp app;

    public static String question(long id, int qtype, String stem, String answer, String... options) {
        StringBuilder json = new StringBuilder("{\"id\":" + id + ",\"qtype\":" + qtype + ",\"is_multi\":0,\"content\":\"" + stem
                + "\",\"topic_list\":[{\"id\":" + (id * 10) + ",\"q_id\":" + id + ",\"qtype\":" + qtype + ",\"content\":\"" + stem
                + "\",\"answer_option\":\"" + answer + "\",\"analysis_text\":\"解析" + id + "\",\"option_list\":[");
        for (int i = 0; i < options.length; i++) {
            json.append(i > 0 ? "," : "").append("{\"id\":").append(id * 100 + i).append(",\"seq\":\"")
                    .append((char) ('A' + i)).append("\",\"content\":\"").append(options[i]).append("\"}");
        }
        return json.append("]}]}").toString();
    }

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
     * A chapter exercise as the chapter list opens it: the questions come from the server and are
     * shown one a page; the user answers each, the answer card counts them as done, and
     * submitting sends the answers and opens the exercise report of the submitted homework.
     */
    @Test
    public void answeringAndSubmittingAChapterOpensItsReport() throws Exception {
        server.answer("/tiku/practice/buildHomework", 200, HOMEWORK);
        server.answer("/tiku/practice/submitHomeWork", 200,
                "{\"status\":{\"code\":0},\"data\":{\"home_work_id\":77,\"user_home_work_id\":880}}");

        ChapterExerciseActivity.start(ScreenTestEnv.caller(), ScreenTestEnv.BOX_ID, ScreenTestEnv.CATEGORY_ID, 21, 1401, 1, 0, -1, 3,
                "第一章 总论", null, false);
        ChapterExerciseActivity exercise = ScreenTestEnv.openStarted(ChapterExerciseActivity.class);
        ViewPager pager = exercise.findViewById(R.id.practices_viewPager);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        String request = server.last("/tiku/practice/buildHomework");
        assertTrue(request, request.contains("passport=pass-9001") && request.contains("objId=1401")
                && request.contains("techId=21") && request.contains("num=3") && request.contains("questionTypes=0,1,2,3,4,5,6"));

        // page 1: the single choice question; choosing B moves on to the next question
        await(() -> shows(exercise, "核算与监督"));
        choose(exercise, 1);
        assertEquals(1, pager.getCurrentItem());
        // page 2: the judgement, answered 错; page 3: the multiple choice, answered A and C
        await(() -> shows(exercise, "会计主体一定是法律主体"));
        choose(exercise, 1);
        assertEquals(2, pager.getCurrentItem());
        choose(exercise, 0);
        choose(exercise, 2);
        assertTrue(option(exercise, 0).isChecked() && option(exercise, 2).isChecked() && !option(exercise, 1).isChecked());

        // the answer card: three questions in three type groups, all done
        exercise.findViewById(R.id.tv_answer_card).performClick();
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(card.isShowing());
        RecyclerView groups = card.getContentView().findViewById(R.id.recycler_view);
        layout(card.getContentView());
        List<String> shown = texts(groups);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("1", "2", "3")));
        for (TextView cell : cells(groups)) {
            assertEquals(cell.getText() + " not done", app.getResources().getColor(R.color.answer_finish_text_color),
                    cell.getCurrentTextColor());
        }

        card.getContentView().findViewById(R.id.btn_submit).performClick();
        await(() -> server.last("/tiku/practice/submitHomeWork") != null && exercise.isFinishing());
        String submit = server.last("/tiku/practice/submitHomeWork");
        assertTrue(submit, submit.contains("homeWorkId=77") && submit.contains("categoryId=" + ScreenTestEnv.CATEGORY_ID)
                && submit.contains("techId=21") && submit.contains("homeWorkName=第一章 总论"));
        assertTrue(submit, submit.contains("\"question_id\":101") && submit.contains("[\"B\"]")
                && submit.contains("\"question_id\":103") && submit.contains("[\"A\",\"C\"]"));

        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(ExerciseReportActivityV2.class.getName(), report.getComponent().getClassName());
        assertEquals("77", report.getStringExtra("extra_homework_id"));
        assertEquals("880", report.getStringExtra("extra_user_answer_id"));
    }

    /**
     * Leaving a chapter halfway with "save and exit" keeps the progress: opened again with its
     * record, the chapter resumes at the question left, with the answers given, and asks the
     * server for no new questions.
     */
    @Test
    public void aSavedChapterResumesWhereItWasLeft() throws Exception {
        server.answer("/tiku/practice/buildHomework", 200, HOMEWORK);
        ChapterExerciseActivity.start(ScreenTestEnv.caller(), ScreenTestEnv.BOX_ID, ScreenTestEnv.CATEGORY_ID, 21, 1401, 1, 0, -1, 3,
                "第一章 总论", null, false);
        ChapterExerciseActivity first = ScreenTestEnv.openStarted(ChapterExerciseActivity.class);
        await(() -> shows(first, "核算与监督"));
        choose(first, 1);

        first.onBackPressed();
        settle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView items = ScreenTestEnv.find(dialog, RecyclerView.class);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (texts(items.getChildAt(i)).contains(app.getString(R.string.save_and_exit))) {
                items.getChildAt(i).performClick();
            }
        }
        assertTrue(first.isFinishing());
        int requests = server.requests.size();

        ChapterExerciseActivity.start(ScreenTestEnv.caller(), ScreenTestEnv.BOX_ID, ScreenTestEnv.CATEGORY_ID, 21, 1401, 1, 0, -1, 3,
                "第一章 总论", null, true);
        ChapterExerciseActivity resumed = ScreenTestEnv.openStarted(ChapterExerciseActivity.class);
        ViewPager pager = resumed.findViewById(R.id.practices_viewPager);
        await(() -> shows(resumed, "会计主体一定是法律主体"));
        assertEquals(1, pager.getCurrentItem());
        for (String request : server.requests.subList(requests, server.requests.size())) {
            assertTrue(request, !request.startsWith("/tiku/practice/buildHomework"));
        }
        pager.setCurrentItem(0, false);
        await(() -> shows(resumed, "核算与监督"));
        settle();
        assertTrue(option(resumed, 1).isChecked());
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
    }

    /** Whether the question being shown (the only resumed question page) shows text. */
    public static boolean shows(androidx.fragment.app.FragmentActivity activity, String text) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QuestionFragment && fragment.isResumed() && fragment.getView() != null
                    && texts(fragment.getView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The page of the question being shown (the only resumed question page). */
    static View page(androidx.fragment.app.FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QuestionFragment && fragment.isResumed()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no question shown");
    }

    static OptionView option(androidx.fragment.app.FragmentActivity activity, int index) {
        OptionPanel panel = ScreenTestEnv.find(page(activity), OptionPanel.class);
        return (OptionView) panel.getChildAt(index);
    }

    public static void choose(androidx.fragment.app.FragmentActivity activity, int index) {
        settle();
        option(activity, index).performClick();
        settle();
    }

    static List<TextView> cells(View root) {
        List<TextView> cells = new ArrayList<>();
        if (root.getId() == R.id.tv_question_index) {
            cells.add((TextView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                cells.addAll(cells(((ViewGroup) root).getChildAt(i)));
            }
        }
        return cells;
    }
}
