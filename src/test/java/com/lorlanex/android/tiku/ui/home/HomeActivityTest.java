package com.lorlanex.android.tiku.ui.home;

import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static com.zaltenex.newclass.MallJourney.awaitShown;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.activity.SettingActivity;
import com.lorlanex.android.tiku.activity.exercise.chapter.ChapterExerciseActivity;
import com.lorlanex.android.tiku.activity.exercise.chapter.SelectQueNumForChapterExerciseActivity;
import com.lorlanex.android.tiku.mycourse.MyCourseActivityV2;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.chapterexercise.CategoryChapterExerciseActivity;
import com.lorlanex.android.tiku.ui.selectcategory.SelectJustExamActivity;
import com.lorlanex.android.tiku.ui.wrong.MyWrongQuestionActivity;
import com.lorlanex.android.tiku.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Each test signs in through ScreenTestEnv against its own TestServer, with box 3301 chosen and
 * the nickname 小李 saved.
 */
@RunWith(RobolectricTestRunner.class)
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
        // Box 3301 has second category 5600 and category 5602. The home asks for progress by
        // category_id, so the request must carry 5602.
        List<QuestionBox> boxes = new Gson().fromJson("[{\"id\":3301,\"name\":\"初级会计实务\",\"second_category\":5600,\"category_id\":5602}]",
                new TypeToken<List<QuestionBox>>() {}.getType());
        EduPrefStore.getInstance().saveEditSubjectChosenBoxes(app, 5600, boxes);
        // The nickname is changed on the signed-in user and saved back, and the me tab must show
        // it.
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
        awaitShown(home, "第一章 总论");
        String request = server.last("/tiku/getUserExerciseStatisticByCategory");
        assertTrue(request, request.contains("categoryId=5602") && request.contains("passport=pass-9001"));
        // 25% comes from doneRate; 100 and /400 come from userDoneQuestionTotal and questionTotal.
        assertTrue(shown(home), shown(home).contains("初级会计") && shown(home).contains("已完成25% | 100 | /400"));

        tap(home, "章节练习");
        assertEquals(CategoryChapterExerciseActivity.class.getName(), started().getComponent().getClassName());
        // 开始练习 (继续练习 where the chapter's progress was saved on the device) goes on with the last chapter
        tap(home.findViewById(R.id.btn_go_on_exercise));
        // Which screen starts depends on whether the chapter's progress was saved on the device,
        // so either one passes.
        Intent started = started();
        assertTrue(started.getComponent().getClassName(), started.getComponent().getClassName().equals(SelectQueNumForChapterExerciseActivity.class.getName())
                || started.getComponent().getClassName().equals(ChapterExerciseActivity.class.getName()));
        // 3301 is the box of the last chapter practised.
        assertEquals(3301L, started.getLongExtra("extra_box_id", 0));

        tap(home, "错题本");
        assertEquals(MyWrongQuestionActivity.class.getName(), started().getComponent().getClassName());
        // the exam's name in the title switches the exam
        tap(home, "初级会计");
        assertEquals(SelectJustExamActivity.class.getName(), started().getComponent().getClassName());
    }

    /** A user who has practised no chapter yet sees the category's totals; a tap on the greyed go-on button opens nothing. */
    @Test
    public void withoutALastChapterTheGoOnButtonIsDisabled() throws Exception {
        // No tikuLastChapterExercise in the reply, so there is no chapter to go on with.
        server.answer("/tiku/getUserExerciseStatisticByCategory", 200,
                "{\"status\":{\"code\":0},\"data\":{\"doneRate\":0,\"questionTotal\":400,\"userDoneQuestionTotal\":0}}");
        HomeActivity home = open();
        awaitShown(home, "/400");
        tap(home, "开始练习");
        // started() returns null only when no screen was asked for after the tap.
        assertNull(started());
    }

    /**
     * The "我的" tab: tapping it shows the user's name and number; its rows open the settings,
     * the user's courses and the wrong-question book.
     */
    @Test
    public void mineTabShowsTheUserAndOpensItsRows() throws Exception {
        HomeActivity home = open();
        tap(home, "我的");
        // Lets the tab's loading finish before its name row is read.
        PracticeJobs.settle();
        awaitShown(home, "小李 | 学号：9001");

        tap(home.findViewById(R.id.iv_topbar_setting));
        assertEquals(SettingActivity.class.getName(), started().getComponent().getClassName());
        tap(home, "我的课程");
        assertEquals(MyCourseActivityV2.class.getName(), started().getComponent().getClassName());
        tap(home, "错题本");
        assertEquals(MyWrongQuestionActivity.class.getName(), started().getComponent().getClassName());
    }

    /** Logged out, the "我的" tab asks to log in, and tapping the name opens the login instead of the user's info. */
    @Test
    public void loggedOutMineTabAsksToLogIn() throws Exception {
        // Logged out before the home opens, so the me tab draws its logged-out state.
        UserHelper.logout(app);
        HomeActivity home = open();
        tap(home, "我的");
        PracticeJobs.settle();
        tap(home, "点击登录");
        // The login screen belongs to the account module and is compared by its class name.
        assertEquals("com.lorlanex.android.account.ui.activity.PhoneLoginActivity", started().getComponent().getClassName());
    }

    /** The screen the app asked for last (none: null), the ones before it dropped. */
    private Intent started() {
        // Drains every start still queued and keeps only the last, so starts left over from
        // earlier taps don't meet the next check.
        Intent last = null;
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            last = next;
        }
        return last;
    }

    /** The home as the splash opens it, its pop-ups taken. */
    private HomeActivity open() throws Exception {
        HomeActivity.launch(app);
        HomeActivity home = ScreenTestEnv.openStarted(HomeActivity.class);
        // The home's pop-ups are dealt with first, so taps reach the screen.
        PracticeJobs.popUps(home, null);
        // Drops the starts made while the home was opening; each check then sees only what its own
        // tap started.
        started();
        return home;
    }
}
