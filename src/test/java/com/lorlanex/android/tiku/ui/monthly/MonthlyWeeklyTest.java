package com.lorlanex.android.tiku.ui.monthly;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.weeklytest.WeeklyTestActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;

import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

/** Job 18: the monthly exam and the weekly test, opened by their in-app links. */
@RunWith(RobolectricTestRunner.class)
public class MonthlyWeeklyTest {

    private static AppServer start(String exam) throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20001);
        EduPrefStore.getInstance().setSecondCategory(RuntimeEnvironment.getApplication(), exam);
        return server;
    }

    /** Waits until the screen's list, laid out in full, shows the texts. */
    private static void awaitTexts(Activity screen, String... shown) throws InterruptedException {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView list = ScreenTestEnv.find(screen.getWindow().getDecorView(), RecyclerView.class);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return texts(screen.getWindow().getDecorView()).containsAll(Arrays.asList(shown));
        });
    }

    /** The exam's monthly papers of the coming exam days, and the weekly tests of its subjects, each with how many took part. */
    @Test
    public void theExamsMonthlyAndWeeklyPapersAreListed() throws Exception {
        start("5600");
        AppRedirecter.redirect(ScreenTestEnv.caller(), "app://monthexam", null, null, null, null);
        MonthlyExamActivity monthly = ScreenTestEnv.openStarted(MonthlyExamActivity.class);
        awaitTexts(monthly, "初级会计实务 月月考", "经济法基础 月月考", "共0人参与");

        AppRedirecter.redirect(ScreenTestEnv.caller(), "app://weektest", null, null, null, null);
        WeeklyTestActivity weekly = ScreenTestEnv.openStarted(WeeklyTestActivity.class);
        awaitTexts(weekly, "初级会计实务", "经济法基础", "共0人参与");
    }

    /** An exam without such papers shows an empty list. */
    @Test
    public void anExamWithoutPapersShowsNone() throws Exception {
        start("6200");
        MonthlyExamActivity.start(ScreenTestEnv.caller());
        MonthlyExamActivity monthly = ScreenTestEnv.openStarted(MonthlyExamActivity.class);
        awaitTexts(monthly, "暂无内容");
        assertTrue(!texts(monthly.getWindow().getDecorView()).toString().contains("月月考 "));
    }
}
