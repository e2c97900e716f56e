package com.lorlanex.android.tiku.ui.dayexercise;

import static com.lorlanex.android.tiku.PracticeJobs.answer;
import static com.lorlanex.android.tiku.PracticeJobs.questions;
import static com.lorlanex.android.tiku.PracticeJobs.rightOptions;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static com.zaltenex.newclass.MallJourney.awaitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.exercise.DayExerciseActivity;
import com.lorlanex.android.tiku.model.QType;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.report.DayExerciseReportActivity;
import com.lorlanex.android.tiku.utils.alarm.DayExerciseClockCheckUtils;

import appserver.AnswerRecords;
import appserver.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.stream.IntStream;

/** The daily practice and its clock-in from the home's daily card, against the stand-in for the app's servers. */
@RunWith(RobolectricTestRunner.class)
public class DailyPracticeJobTest {

    private AppServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = PracticeJobs.start();
        home = PracticeJobs.home();
    }

    /** The home's daily card opens the calendar of the subject's daily practice. */
    private ActivityController<CategoryDayExerciseActivity> openCalendar() throws Exception {
        tap(home, "每日一练");
        ActivityController<CategoryDayExerciseActivity> calendar = PracticeJobs.started(CategoryDayExerciseActivity.class);
        awaitShown(calendar.get(), "开始练习");
        return calendar;
    }

    /** The user drags the page to the text once the notes have come (they load after the calendar). */
    private static void see(CategoryDayExerciseActivity calendar, String text) throws InterruptedException {
        await(() -> {
            try {
                ScreenTestEnv.scrollTo(calendar, text);
                return true;
            } catch (AssertionError notYet) {
                return false;
            }
        });
    }

    /** The user writes a note on the day's practice (写留言, the text typed, 保存). */
    private static void writeNote(CategoryDayExerciseActivity calendar, String text) {
        tap(calendar, "写留言");
        ((EditText) ScreenTestEnv.findText(ScreenTestEnv.windows(calendar).get(1), "保存").getRootView().findViewById(R.id.et_input)).setText(text);
        tap(calendar, "保存");
        PracticeJobs.settle();
    }

    /**
     * The day's practice of the subject: nobody has clocked in; the day's questions answered (the
     * first choice question right, the second wrong, the rest left open) and handed in with the bottom bar's 交卷
     * (confirming) open the day's report, and the calendar then counts the user's clock-in: one
     * user today, and the day's button opens its report.
     */
    @Test
    public void handingInTheDaysPracticeClocksIn() throws Exception {
        ActivityController<CategoryDayExerciseActivity> calendar = openCalendar();
        assertTrue(shown(calendar.get()), shown(calendar.get()).contains("0人已成功打卡"));

        tap(calendar.get(), "开始练习");
        DayExerciseActivity exercise = PracticeJobs.started(DayExerciseActivity.class).get();
        await(() -> questions(exercise).size() == 5);
        // the day's questions change with the date: the first two choice questions are answered
        int[] choices = IntStream.range(0, 5).filter(i -> questions(exercise).get(i).question.qtype <= QType.TYPE_MULTI_CHOICE).limit(2).toArray();
        answer(exercise, choices[0], rightOptions(questions(exercise).get(choices[0])));
        answer(exercise, choices[1], rightOptions(questions(exercise).get(choices[1]))[0] == 0 ? 1 : 0);
        answer(exercise, 4);
        tap(exercise, "交卷");
        PracticeJobs.tapDialog("确定");

        DayExerciseReportActivity report = PracticeJobs.started(DayExerciseReportActivity.class).get();
        AnswerRecords.Record handedIn = server.service(AnswerRecords.class).all("day").get(0);
        assertEquals(1, handedIn.answers.stream().filter(a -> Boolean.TRUE.equals(a.right)).count());
        awaitShown(report, "全部解析");

        report.onBackPressed();
        PracticeJobs.backTo(calendar);
        awaitShown(calendar.get(), "1人已成功打卡");
        assertTrue(shown(calendar.get()), shown(calendar.get()).contains("查看报告"));
        tap(calendar.get(), "查看报告");
        PracticeJobs.started(DayExerciseReportActivity.class);
    }

    /**
     * Notes on the day's practice: each one written is listed first, newest first; a like counts
     * once; an empty note is refused with the server's reason. The daily reminder sets an alarm and
     * asks, through 日历提醒's 好的, for the calendar permission.
     */
    @Test
    public void notesAreListedAndLikedAndTheReminderIsSet() throws Exception {
        CategoryDayExerciseActivity calendar = openCalendar().get();
        see(calendar, "写留言");
        writeNote(calendar, "坚持打卡第一天");
        see(calendar, "坚持打卡第一天");
        writeNote(calendar, "第二条留言");
        see(calendar, "第二条留言");
        assertTrue(shown(calendar), shown(calendar).contains("小林 | " + new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date()) + " | 第二条留言 | 打卡第0天 | 0"));
        see(calendar, "坚持打卡第一天");

        tap(calendar.getWindow().getDecorView().findViewById(R.id.iv_like));
        awaitShown(calendar, "第二条留言 | 打卡第0天 | 1");

        writeNote(calendar, "   ");
        // the toast (the system shows its window; Robolectric lays none out)
        await(() -> ShadowToast.getLatestToast() != null && "留言内容不能为空(40001)".equals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg)).getText().toString()));

        ScreenTestEnv.scrollTo(calendar, "每日提醒");
        tap(calendar, "每日提醒");
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        awaitShown(calendar, "日历提醒");
        tap(calendar, "好的");
        assertFalse(shown(calendar), shown(calendar).contains("日历提醒"));
        ShadowActivity.PermissionsRequest request = shadowOf(calendar).getLastRequestedPermission();
        assertTrue(Arrays.toString(request.requestedPermissions), Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_CALENDAR));
    }

    /**
     * The daily reminder is one alarm for all the subjects: the user turns this subject's reminder
     * on and off again while the other subject's (经济法基础, turned on before) stays on, and the
     * alarm stays.
     */
    @Test
    public void theReminderStaysWhileAnotherSubjectHasIt() throws Exception {
        DayExerciseClockCheckUtils.saveClockOpenBoxId(RuntimeEnvironment.getApplication(), 3302);
        CategoryDayExerciseActivity calendar = openCalendar().get();
        ScreenTestEnv.scrollTo(calendar, "每日提醒");
        tap(calendar, "每日提醒");
        awaitShown(calendar, "日历提醒");
        tap(calendar, "好的");
        tap(calendar, "每日提醒");
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    }
}
