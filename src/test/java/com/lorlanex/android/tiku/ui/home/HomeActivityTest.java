package com.lorlanex.android.tiku.ui.home;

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
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.activity.SettingActivity;
import com.lorlanex.android.tiku.activity.exercise.chapter.SelectQueNumForChapterExerciseActivity;
import com.lorlanex.android.tiku.mycourse.MyCourseActivityV2;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.chapterexercise.CategoryChapterExerciseActivity;
import com.lorlanex.android.tiku.ui.home.index.HomeIndexFragment;
import com.lorlanex.android.tiku.ui.personal.PersonalFragment;
import com.lorlanex.android.tiku.ui.selectcategory.SelectJustExamActivity;
import com.lorlanex.android.tiku.ui.wrong.MyWrongQuestionActivity;
import com.lorlanex.android.tiku.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class HomeActivityTest {

    /** The user's progress in category 5602, last practised chapter 1401 of book 21. */
    static final String STATISTIC = "{\"status\":{\"code\":0},\"data\":{\"doneRate\":25,\"questionTotal\":400,"
            + "\"userDoneQuestionTotal\":100,\"todayDoneQuestionTotal\":12,\"lastPracticeTitle\":\"第一章 总论\","
            + "\"tikuLastChapterExercise\":{\"boxId\":3301,\"bookId\":21,\"objId\":1401,\"objType\":1,"
            + "\"chapterId\":1401,\"chapterName\":\"第一章 总论\"}}}";

    private TestServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = ScreenTestEnv.start(server);
        List<QuestionBox> boxes = new Gson().fromJson("[{\"id\":3301,\"name\":\"初级会计实务\",\"second_category\":5600,\"category_id\":5602}]",
                new TypeToken<List<QuestionBox>>() {}.getType());
        EduPrefStore.getInstance().saveEditSubjectChosenBoxes(app, 5600, boxes);
        User user = UserHelper.getUser(app);
        user.setNickName("小李");
        UserHelper.saveUser(app, user);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * The question-bank tab of the chosen exam, as the splash opens the home: it asks the server
     * for the user's progress in the chosen box's category and shows it with the features; the
     * chapter card opens the chapter list, its button the question count of the chapter last
     * practised, a feature its screen and the title the exam picker.
     */
    @Test
    public void questionBankTabShowsTheExamsProgressAndOpensItsEntries() throws Exception {
        server.answer("/tiku/getUserExerciseStatisticByCategory", 200, STATISTIC);
        HomeActivity home = open();
        View page = page(home, HomeIndexFragment.class);
        await(() -> texts(page).contains("第一章 总论") && texts(page).contains("错题本"));
        String request = server.last("/tiku/getUserExerciseStatisticByCategory");
        assertTrue(request, request.contains("categoryId=5602") && request.contains("passport=pass-9001"));
        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.contains("初级会计") && shown.contains("已完成25%") && shown.contains("/400")
                && shown.contains("错题本"));

        ScreenTestEnv.findText(page, "章节练习").performClick();
        assertEquals(CategoryChapterExerciseActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        TextView goOn = page.findViewById(R.id.btn_go_on_exercise);
        assertEquals("开始练习", goOn.getText().toString());
        assertTrue(goOn.isEnabled());
        goOn.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectQueNumForChapterExerciseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3301L, started.getLongExtra("extra_box_id", 0));
        assertEquals(1401L, started.getLongExtra("extra_obj_id", 0));
        assertEquals(21L, started.getLongExtra("extra_tech_id", 0));

        clickParentOf(ScreenTestEnv.findText(page, "错题本"));
        assertEquals(MyWrongQuestionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // the exam's name in the title switches the exam
        page.findViewById(R.id.homeTitleText).performClick();
        assertEquals(SelectJustExamActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A user who has practised no chapter yet sees the category's totals, the go-on button disabled. */
    @Test
    public void withoutALastChapterTheGoOnButtonIsDisabled() throws Exception {
        server.answer("/tiku/getUserExerciseStatisticByCategory", 200,
                "{\"status\":{\"code\":0},\"data\":{\"doneRate\":0,\"questionTotal\":400,\"userDoneQuestionTotal\":0}}");
        HomeActivity home = open();
        View page = page(home, HomeIndexFragment.class);
        await(() -> texts(page).contains("/400") && texts(page).contains("错题本"));
        TextView goOn = page.findViewById(R.id.btn_go_on_exercise);
        assertEquals("开始练习", goOn.getText().toString());
        assertFalse(goOn.isEnabled());
    }

    /**
     * The "我的" tab: tapping it shows the user's name and number; its rows open the settings,
     * the user's courses and the wrong-question book.
     */
    @Test
    public void mineTabShowsTheUserAndOpensItsRows() throws Exception {
        HomeActivity home = open();
        ViewPager pager = home.findViewById(R.id.home_view_pager);
        assertEquals(0, pager.getCurrentItem());
        clickParentOf(ScreenTestEnv.findText(home.findViewById(R.id.rlyt_home_root), "我的"));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, home.getCurrentTabPosition());

        View page = page(home, PersonalFragment.class);
        assertEquals("小李", ((TextView) page.findViewById(R.id.tv_username)).getText().toString());
        assertTrue(texts(page).contains("学号：9001"));

        page.findViewById(R.id.iv_topbar_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.layout_my_course).performClick();
        assertEquals(MyCourseActivityV2.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ScreenTestEnv.findText(page, "错题本").performClick();
        assertEquals(MyWrongQuestionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logged out, the "我的" tab asks to log in, and tapping the name opens the login instead of the user's info. */
    @Test
    public void loggedOutMineTabAsksToLogIn() throws Exception {
        UserHelper.logout(app);
        HomeActivity home = open();
        View page = page(home, PersonalFragment.class);
        TextView name = page.findViewById(R.id.tv_username);
        assertEquals("点击登录", name.getText().toString());
        name.performClick();
        assertEquals("com.lorlanex.android.account.ui.activity.PhoneLoginActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private HomeActivity open() {
        HomeActivity.launch(app);
        return ScreenTestEnv.openStarted(HomeActivity.class);
    }

    /** The view of the home's tab page of the given type. */
    private static View page(HomeActivity home, Class<? extends Fragment> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the row or tab that holds the view. */
    private static void clickParentOf(View view) {
        View target = view;
        while (!target.hasOnClickListeners() && !target.getClass().getSimpleName().equals("TabView")
                && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

}
