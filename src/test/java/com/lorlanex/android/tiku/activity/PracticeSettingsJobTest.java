package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.exercise.chapter.ChapterExerciseActivity;
import com.lorlanex.android.tiku.activity.exercise.chapter.SelectQueNumForChapterExerciseActivity;
import com.lorlanex.android.tiku.utils.ActUtils;

import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 28: the questions per set chosen in the settings, used by the next chapter exercise. */
@RunWith(RobolectricTestRunner.class)
public class PracticeSettingsJobTest {

    @Test
    public void theChosenNumberIsKeptForTheNextExercise() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20001);
        ActUtils.toSettingAct(ScreenTestEnv.caller(), false);
        SettingActivity settings = ScreenTestEnv.openStarted(SettingActivity.class);
        settings.findViewById(R.id.tv_question_number).performClick();
        SelectQuestionActivity numbers = ScreenTestEnv.openStarted(SelectQuestionActivity.class);
        numbers.findViewById(R.id.request_num_20).performClick();
        numbers.finish();

        SelectQueNumForChapterExerciseActivity.start(ScreenTestEnv.caller(), 3301, 5602, 801, 901, 1, "第一章 总论", "第一章 总论", null);
        SelectQueNumForChapterExerciseActivity picker = ScreenTestEnv.openStarted(SelectQueNumForChapterExerciseActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, picker.findViewById(R.id.request_num_30).getVisibility());
        picker.findViewById(R.id.tv_start_exercise).performClick();
        Intent exercise = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChapterExerciseActivity.class.getName(), exercise.getComponent().getClassName());
        assertEquals(20, exercise.getIntExtra("extra_question_num", 0));
        assertTrue(picker.isFinishing());
    }
}
