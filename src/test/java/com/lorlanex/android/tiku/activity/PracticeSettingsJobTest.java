package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The questions per set chosen in the settings (我的, the gear, 做题数量). */
@RunWith(RobolectricTestRunner.class)
public class PracticeSettingsJobTest {

    /** The count list as the settings' 做题数量 opens it. */
    private static SelectQuestionActivity counts(SettingActivity settings) {
        ScreenTestEnv.tap(settings, "做题数量");
        return PracticeJobs.started(SelectQuestionActivity.class).get();
    }

    /** The count shown chosen: white on the chosen colour, the others dark. */
    private static boolean chosen(SelectQuestionActivity counts, String text) {
        return ((TextView) ScreenTestEnv.scrollTo(counts, text)).getCurrentTextColor() == Color.WHITE;
    }

    /** The count tapped is shown chosen, and chosen still when the list is opened again. */
    @Test
    public void theChosenNumberIsKeptForTheNextTime() throws Exception {
        PracticeJobs.start();
        HomeActivity home = PracticeJobs.home();
        ScreenTestEnv.tap(home, "我的");
        ScreenTestEnv.frames(home, 500);
        ScreenTestEnv.tap(home.findViewById(R.id.iv_topbar_setting));
        SettingActivity settings = PracticeJobs.started(SettingActivity.class).get();

        SelectQuestionActivity counts = counts(settings);
        String shown = ScreenTestEnv.shown(counts);
        assertTrue(shown, shown.contains("做题选择 | 每次练习题数 | 5道 | 10道 | 15道 | 20道 | 25道 | 30道 | 35道"));
        // 15 until the user chooses
        assertTrue(chosen(counts, "15道") && !chosen(counts, "20道"));
        ScreenTestEnv.tap(counts, "20道");
        assertTrue(chosen(counts, "20道") && !chosen(counts, "15道"));
        counts.onBackPressed();
        assertTrue(counts.isFinishing());

        SelectQuestionActivity again = counts(settings);
        assertTrue(chosen(again, "20道") && !chosen(again, "15道"));
        assertEquals(20, com.lorlanex.android.tiku.storage.sp.EduPrefStore.getInstance().getSelectQuestionNum(again));
    }
}
