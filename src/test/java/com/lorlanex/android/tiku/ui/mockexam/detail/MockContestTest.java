package com.lorlanex.android.tiku.ui.mockexam.detail;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.PaperBriefActivity;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.utils.AppRedirecter;

import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job 17: the national mock contest, opened by its in-app link. */
@RunWith(RobolectricTestRunner.class)
public class MockContestTest {

    private static MockExamActivity open(String exam) throws Exception {
        EduPrefStore.getInstance().setSecondCategory(RuntimeEnvironment.getApplication(), exam);
        EduPrefStore.getInstance().setCurrentQuestionBoxId(RuntimeEnvironment.getApplication(), "3301");
        AppRedirecter.redirect(ScreenTestEnv.caller(), "tiku://redirect/wanrenmokao?exam_id=701", null, null, null, null);
        return ScreenTestEnv.openStarted(MockExamActivity.class);
    }

    private static View laidOut(MockExamActivity mock) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView list = mock.findViewById(R.id.recycleView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The action button of a subject's row. */
    private static TextView action(MockExamActivity mock, String subject) {
        ViewGroup list = (ViewGroup) laidOut(mock);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(subject)) {
                return list.getChildAt(i).findViewById(R.id.action);
            }
        }
        throw new AssertionError(subject + " not in " + texts(list));
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : texts(ShadowToast.getLatestToast().getView()).toString();
    }

    /**
     * The contest of the exam with its subjects; applying for the one under way lets the user
     * start its paper, applying for the coming one waits for its start; the applicants are counted.
     */
    @Test
    public void applyingForTheSubjectsLeadsToTheirPapers() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20001);
        MockExamActivity mock = open("5600");
        await(() -> texts(mock.getWindow().getDecorView()).contains("2024年初级会计万人模考（第一期）"));
        assertTrue(texts(mock.getWindow().getDecorView()).contains("0人已报名"));
        action(mock, "会计实务").performClick();
        await(() -> toast().contains("报名成功") && "开始考试".contentEquals(action(mock, "会计实务").getText()));
        action(mock, "经济法基础").performClick();
        await(() -> !action(mock, "经济法基础").isEnabled());
        assertEquals("开始考试", action(mock, "经济法基础").getText().toString());
        assertTrue(texts(laidOut(mock)).toString().contains("距离考试还有"));

        MockExamActivity again = open("5600");
        await(() -> texts(again.getWindow().getDecorView()).contains("1人已报名"));
        action(again, "会计实务").performClick();
        Intent brief = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaperBriefActivity.class.getName(), brief.getComponent().getClassName());
        assertEquals("9101", brief.getStringExtra("intent_paper_id"));
    }

    /** Signed out, an application is refused; an exam without a contest shows the empty page. */
    @Test
    public void applyingNeedsASignInAndAnExamWithoutAContestShowsNone() throws Exception {
        ScreenTestEnv.startWithStandIn();
        MockExamActivity mock = open("5600");
        await(() -> texts(mock.getWindow().getDecorView()).contains("2024年初级会计万人模考（第一期）"));
        action(mock, "会计实务").performClick();
        await(() -> toast().contains("请先登录"));
        assertEquals("立即报名", action(mock, "会计实务").getText().toString());

        MockExamActivity none = open("6200");
        await(() -> none.findViewById(R.id.mock_empty).getVisibility() == View.VISIBLE);
        assertFalse(texts(none.getWindow().getDecorView()).contains("立即报名"));
    }
}
