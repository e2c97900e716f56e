package com.lorlanex.android.tiku.frg;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.model.view.ReportQuestionItem;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AnswerCardFragmentsTest {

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

    /** The card shown, the screen turned: what the card made again from its arguments shows. */
    private static String shownAfterTurning(Fragment card) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        controller.recreate();
        return ScreenTestEnv.shown(controller.get());
    }

    /** A practice's answer card still holds the practice's questions after the screen turns. */
    @Test
    public void questionCardKeepsItsQuestionsWhenTheScreenTurns() {
        ArrayList<QuestionWrapper> questions = new ArrayList<>();
        questions.add(new QuestionWrapper());
        questions.add(new QuestionWrapper());
        String shown = shownAfterTurning(QuestionAnswerCardFragment.newInstance(questions, "第一章 总论", 0, false, 0));
        assertTrue(shown, shown.contains("| 1 | 2 | 第一章 总论"));
    }

    /** A report's answer card still shows the report's questions after the screen turns. */
    @Test
    public void solutionCardKeepsItsItemsWhenTheScreenTurns() {
        ArrayList<ReportQuestionItem> items = new ArrayList<>();
        items.add(new ReportQuestionItem(2, "单选题", 0, 0));
        items.add(new ReportQuestionItem(0, "单选题", 0, 1));
        String shown = shownAfterTurning(SolutionAnswerCardFragment.newInstance(items, "第一章 总论", 0, 1, false));
        // the items' group heads them
        assertTrue(shown, shown.contains("| 单选题 |") && shown.contains("第一章 总论"));
    }
}
