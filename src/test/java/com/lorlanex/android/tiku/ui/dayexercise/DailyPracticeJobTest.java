package com.lorlanex.android.tiku.ui.dayexercise;

import static com.lorlanex.android.tiku.PracticeJobs.answer;
import static com.lorlanex.android.tiku.PracticeJobs.questions;
import static com.lorlanex.android.tiku.PracticeJobs.rightOptions;
import static com.lorlanex.android.tiku.PracticeJobs.texts;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.exercise.DayExerciseActivity;
import com.lorlanex.android.tiku.ui.report.DayExerciseReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The daily practice and its clock-in from the home's daily card, against the stand-in for the app's servers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class DailyPracticeJobTest {

    @Before
    public void setUp() throws Exception {
        PracticeJobs.start();
    }

    static ActivityController<CategoryDayExerciseActivity> openCalendar() throws Exception {
        CategoryDayExerciseActivity.start(ScreenTestEnv.caller());
        ActivityController<CategoryDayExerciseActivity> calendar = PracticeJobs.started(CategoryDayExerciseActivity.class);
        await(() -> texts(calendar.get()).contains("开始练习"));
        return calendar;
    }

    /**
     * The day's practice of the subject: nobody has clocked in; the day's questions answered (the
     * first right, the second wrong, the rest left open) and handed in give the day's report of
     * 50 %, and the calendar then counts the user's clock-in: one day, one user today, and the
     * day's button opens its report.
     */
    @Test
    public void handingInTheDaysPracticeClocksIn() throws Exception {
        ActivityController<CategoryDayExerciseActivity> calendar = openCalendar();
        assertTrue(texts(calendar.get()).toString(), texts(calendar.get()).contains("0人已成功打卡"));

        ScreenTestEnv.tap(calendar.get(), "开始练习");
        DayExerciseActivity exercise = PracticeJobs.started(DayExerciseActivity.class).get();
        await(() -> questions(exercise).size() == 5);
        answer(exercise, 0, rightOptions(questions(exercise).get(0)));
        answer(exercise, 1, rightOptions(questions(exercise).get(1))[0] == 0 ? 1 : 0);
        exercise.findViewById(R.id.tv_submit).performClick();
        PracticeJobs.tapDialog("确定");

        DayExerciseReportActivity report = PracticeJobs.started(DayExerciseReportActivity.class).get();
        await(() -> "50 %".equals(((TextView) report.findViewById(R.id.tv_accuracy1)).getText().toString()));
        assertEquals("1", ((TextView) report.findViewById(R.id.tv_right_count)).getText().toString());

        ActivityController<CategoryDayExerciseActivity> again = openCalendar();
        await(() -> texts(again.get()).contains("1人已成功打卡"));
        assertTrue(texts(again.get()).toString(), texts(again.get()).contains("查看报告"));
        ScreenTestEnv.tap(again.get(), "查看报告");
        assertEquals(DayExerciseReportActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A note on the day's practice is kept and listed, and a like counts once; the daily reminder sets an alarm. */
    @Test
    public void notesAreListedAndLikedAndTheReminderIsSet() throws Exception {
        CategoryDayExerciseActivity calendar = openCalendar().get();
        RecyclerView list = ScreenTestEnv.find(calendar.getWindow().getDecorView(), RecyclerView.class);
        // the notes load after the calendar: the user scrolls down to them
        await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            PracticeJobs.settle();
            return texts(calendar).contains("写留言");
        });
        ScreenTestEnv.tap(calendar, "写留言");
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) input.getContentView().findViewById(R.id.et_input)).setText("坚持打卡第一天");
        input.getContentView().findViewById(R.id.tv_save).performClick();
        await(() -> "评论成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        await(() -> texts(calendar).contains("坚持打卡第一天"));
        assertTrue(texts(calendar).toString(), texts(calendar).contains("小林"));

        calendar.getWindow().getDecorView().findViewById(R.id.iv_like).performClick();
        await(() -> "1".contentEquals(((TextView) calendar.getWindow().getDecorView().findViewById(R.id.tv_like_count)).getText()));

        list.scrollToPosition(0);
        PracticeJobs.settle();
        calendar.findViewById(R.id.switch_alarm).performClick();
        PracticeJobs.settle();
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    }
}
