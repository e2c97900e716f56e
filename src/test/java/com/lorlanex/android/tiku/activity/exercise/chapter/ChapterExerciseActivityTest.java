package com.lorlanex.android.tiku.activity.exercise.chapter;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.common.ui.question.OptionPanel;
import com.lorlanex.android.tiku.common.ui.question.OptionView;
import com.lorlanex.android.tiku.frg.QuestionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    /**
     * Builds one question as the server sends it, with a single topic that repeats the stem.
     * Derived ids: topic = id * 10, option = id * 100 + index. For question(101, …) with three
     * options that gives topic 1010 and options 10100, 10101, 10102 lettered A, B, C.
     */
    public static String question(long id, int qtype, String stem, String answer, String... options) {
        StringBuilder json = new StringBuilder("{\"id\":" + id + ",\"qtype\":" + qtype + ",\"is_multi\":0,\"content\":\"" + stem
                + "\",\"topic_list\":[{\"id\":" + (id * 10) + ",\"q_id\":" + id + ",\"qtype\":" + qtype + ",\"content\":\"" + stem
                + "\",\"answer_option\":\"" + answer + "\",\"analysis_text\":\"解析" + id + "\",\"option_list\":[");
        for (int i = 0; i < options.length; i++) {
            // The comma goes only before the second and later options, so the array stays valid
            // JSON. The letter is 'A' plus the index, so past 26 options it runs beyond Z.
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
     * Leaving a chapter halfway with "save and exit" keeps the progress: opened again with its
     * record, the chapter resumes at the question left, with the answers given, and asks the
     * server for no new questions.
     */
    @Test
    public void aSavedChapterResumesWhereItWasLeft() throws Exception {
        server.answer("/tiku/practice/buildHomework", 200, HOMEWORK);
        // The two starts differ only in the last argument: false here, and true below for
        // reopening with the saved record.
        ChapterExerciseActivity.start(ScreenTestEnv.caller(), ScreenTestEnv.BOX_ID, ScreenTestEnv.CATEGORY_ID, 21, 1401, 1, 0, -1, 3,
                "第一章 总论", null, false);
        ChapterExerciseActivity first = ScreenTestEnv.openStarted(ChapterExerciseActivity.class);
        await(() -> shows(first, "核算与监督"));
        // Index 1 is the second option, B, which is the right answer to the question shown.
        choose(first, 1);

        first.onBackPressed();
        settle();
        ScreenTestEnv.tap(first, app.getString(R.string.save_and_exit));
        assertTrue(first.isFinishing());
        // Counted after saving, so only requests made by the reopened screen are checked below.
        int requests = server.requests.size();

        ChapterExerciseActivity.start(ScreenTestEnv.caller(), ScreenTestEnv.BOX_ID, ScreenTestEnv.CATEGORY_ID, 21, 1401, 1, 0, -1, 3,
                "第一章 总论", null, true);
        ChapterExerciseActivity resumed = ScreenTestEnv.openStarted(ChapterExerciseActivity.class);
        ViewPager pager = resumed.findViewById(R.id.practices_viewPager);
        await(() -> shows(resumed, "会计主体一定是法律主体"));
        // Page 1 is the question after the one answered, which is where the chapter was left.
        assertEquals(1, pager.getCurrentItem());
        for (String request : server.requests.subList(requests, server.requests.size())) {
            assertTrue(request, !request.startsWith("/tiku/practice/buildHomework"));
        }
        ScreenTestEnv.tap(resumed.findViewById(R.id.previous_question));
        settle();
        await(() -> shows(resumed, "核算与监督"));
        // The answer given before leaving must come back checked on the previous page.
        assertTrue(option(resumed, 1).isChecked());
    }

    static void settle() {
        PracticeJobs.settle();
    }

    /** Whether the question being shown (the only resumed question page) shows text. */
    public static boolean shows(androidx.fragment.app.FragmentActivity activity, String text) {
        // The pager keeps neighbouring pages alive with their views, so only the resumed page
        // counts as shown.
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
        // Fails the test instead of returning null, so callers can use the view directly.
        throw new AssertionError("no question shown");
    }

    static OptionView option(androidx.fragment.app.FragmentActivity activity, int index) {
        OptionPanel panel = ScreenTestEnv.find(page(activity), OptionPanel.class);
        // The index counts the panel's children in order, and each child is taken to be an
        // OptionView.
        return (OptionView) panel.getChildAt(index);
    }

    /** The user taps an option of the question shown (the first exercise's guide taken away first). */
    public static void choose(androidx.fragment.app.FragmentActivity activity, int index) {
        settle();
        // The guide is looked for only in the topmost window, the last one in the list.
        android.widget.TextView guide = ScreenTestEnv.findText(ScreenTestEnv.windows(activity).get(ScreenTestEnv.windows(activity).size() - 1), "我知道了");
        // The guide appears only on the first exercise, so it may be absent.
        if (guide != null) {
            ScreenTestEnv.tap(guide);
            settle();
        }
        ScreenTestEnv.tap(option(activity, index));
        settle();
    }
}
