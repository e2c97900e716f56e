package com.lorlanex.android.tiku.ui.home.index;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.report.PaperReportActivityV2;
import com.lorlanex.android.tiku.utils.UserHelper;

import appserver.AnswerRecords;
import appserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class HomeDashboardTest {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    private AppServer server;
    private TikuApp app;

    /** User 20001 has chosen 初级会计 with its two subjects, 会计实务 first. */
    @Before
    public void setUp() throws Exception {
        server = ScreenTestEnv.startWithStandIn();
        app = TikuApp.getInstance2();
        ScreenTestEnv.signIn(server, 20001);
        EduPrefStore.getInstance().setSecondCategory(app, "5600");
        EduPrefStore.getInstance().setCategoryName(app, "初级会计");
        List<QuestionBox> boxes = new Gson().fromJson("[{\"id\":3301,\"name\":\"初级会计实务\",\"second_category\":5600,\"category_id\":5602},"
                + "{\"id\":3302,\"name\":\"经济法基础\",\"second_category\":5600,\"category_id\":5603}]", new TypeToken<List<QuestionBox>>() {}.getType());
        EduPrefStore.getInstance().saveEditSubjectChosenBoxes(app, 5600, boxes);
        EduPrefStore.getInstance().setCurrentQuestionBoxId(app, "3301");
        EduPrefStore.getInstance().markHomeGuideShown();
    }

    @After
    public void tearDown() {
        UserHelper.logout(RuntimeEnvironment.getApplication());
    }

    /**
     * The home tab after the user has practised: a tab per subject chosen; the first subject's
     * page shows the progress the server computed from the user's hand-ins (questions done of
     * all, today's answers, accuracy and minutes, the chapter practised last and its progress)
     * and the weekly test that the user and one other have handed in, whose report it opens.
     */
    @Test
    public void homeShowsTheSubjectsAndTheProgressOfTheUsersHandIns() throws Exception {
        long now = System.currentTimeMillis();
        AnswerRecords records = server.service(AnswerRecords.class);
        records.add(handIn(20001, "homework", 1402, now - 3 * DAY, 10006, true));
        records.add(handIn(20001, "homework", 1401, now, 10001, true, 10002, false, 10003, true));
        records.add(handIn(20002, "paper", 9001, now, 10001, true));
        AnswerRecords.Record own = records.add(handIn(20001, "paper", 9001, now, 10001, true));

        HomeActivity.launch(app);
        HomeActivity home = ScreenTestEnv.openStarted(HomeActivity.class);
        Fragment index = fragment(home.getSupportFragmentManager().getFragments(), HomeIndexFragment.class, 0);
        assertEquals("初级会计", ((TextView) index.requireView().findViewById(R.id.homeTitleText)).getText().toString());
        List<QuestionBox> boxes = EduPrefStore.getInstance().getEditSubjectChosenBoxes(app, 5600);
        assertEquals(Arrays.asList(boxes.get(0).getPageTitle(), boxes.get(1).getPageTitle()),
                texts(index.requireView().findViewById(R.id.tab_layout)));
        View page = fragment(index.getChildFragmentManager().getFragments(), HomeFragmentV1.class, 5602).requireView();
        await(() -> texts(page).contains("第一章 会计概述") && texts(page).contains("2人已完成测试"));
        // four of the subject's eight questions done; four answers today (three right, a minute each)
        assertEquals("已完成50%", text(page, R.id.tv_category_finish_percent));
        assertEquals("4", text(page, R.id.tv_category_finish_user));
        assertEquals("/8", text(page, R.id.tv_category_finish_total));
        assertEquals("4", text(page, R.id.tv_today_question));
        assertEquals("75%", text(page, R.id.tv_today_accuracy));
        assertEquals("4", text(page, R.id.tv_today_time));
        // the chapter of the newest chapter practice: three of its four questions done, two right
        assertEquals("正确率：66%", text(page, R.id.percent));
        assertEquals("本章进度：3/4", text(page, R.id.ratio));
        assertTrue(page.findViewById(R.id.btn_go_on_exercise).isEnabled());

        ScreenTestEnv.tap(home, "查看报告");
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(PaperReportActivityV2.class.getName(), report.getComponent().getClassName());
        assertEquals("9001", report.getStringExtra("extra_paper_id"));
        assertEquals(String.valueOf(own.id), report.getStringExtra("extra_user_answer_id"));

        // the second subject's tab: its own questions, none practised yet
        TabLayout tabs = index.requireView().findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        assertEquals("3302", EduPrefStore.getInstance().getCurrentQuestionBoxId(app));
        View second = fragment(index.getChildFragmentManager().getFragments(), HomeFragmentV1.class, 5603).requireView();
        await(() -> texts(second).contains("/10"));
        assertEquals("0", text(second, R.id.tv_category_finish_user));
        assertFalse(second.findViewById(R.id.btn_go_on_exercise).isEnabled());
    }

    private static AnswerRecords.Record handIn(long uid, String kind, long objId, long time, Object... answers) {
        AnswerRecords.Record record = new AnswerRecords.Record();
        record.uid = uid;
        record.kind = kind;
        record.objId = objId;
        record.startTime = time - 3 * 60 * 1000L;
        record.endTime = time;
        for (int i = 0; i < answers.length; i += 2) {
            AnswerRecords.Answer answer = new AnswerRecords.Answer();
            answer.questionId = (Integer) answers[i];
            answer.given.add("A");
            answer.right = (Boolean) answers[i + 1];
            answer.duration = 60;
            record.answers.add(answer);
        }
        return record;
    }

    /** The fragment of the type (a subject's page: of the category), once the screen has built it. */
    private static Fragment fragment(List<Fragment> fragments, Class<? extends Fragment> type, int category) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && (category == 0
                    || fragment.requireArguments().getInt("extra_category_id") == category)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + category + " in " + fragments);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
