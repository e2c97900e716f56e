package com.lorlanex.android.tiku.ui.home.index;

import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static com.zaltenex.newclass.MallJourney.awaitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Pair;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.home.index.model.HomeClassifyExamModel;
import com.lorlanex.android.tiku.ui.home.index.response.MockSubjectBean;
import com.lorlanex.android.tiku.ui.report.PaperReportActivityV2;

import appserver.AnswerRecords;
import appserver.AppServer;

import java.util.Collections;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * The home tab after the user has practised: a tab per subject chosen; the first subject's
     * page shows the progress the server computed from the user's hand-ins (questions done of
     * all, today's answers, accuracy and minutes, the chapter practised last and its progress)
     * and the weekly test that the user and one other have handed in, whose report it opens; the
     * second subject's tab shows its own questions, none practised.
     */
    @Test
    public void homeShowsTheSubjectsAndTheProgressOfTheUsersHandIns() throws Exception {
        AppServer server = PracticeJobs.start();
        long now = System.currentTimeMillis();
        AnswerRecords records = server.service(AnswerRecords.class);
        records.add(handIn(20001, "homework", 1402, now - 3 * DAY, 10006, true));
        records.add(handIn(20001, "homework", 1401, now, 10001, true, 10002, false, 10003, true));
        records.add(handIn(20002, "paper", 9211, now, 10001, true));
        AnswerRecords.Record own = records.add(handIn(20001, "paper", 9211, now, 10001, true));

        HomeActivity home = PracticeJobs.home();
        awaitShown(home, "第一章 会计概述");
        // four of the subject's eight questions done; four answers today (three right) in two
        // hand-ins of three minutes each; three of the last chapter's four questions done, two right
        assertTrue(shown(home), shown(home).matches("题库 \\| 初级会计 \\| (\\d+天 \\| )?(初级)?会计实务 \\| 经济法基础 \\| .*"));
        assertTrue(shown(home), shown(home).contains("已完成50% | 4 | /8 | 4 | 今日做题 | 75% | 今日正确率 | 6 | 今日用时(分钟) | "
                + "第一章 会计概述 | 正确率：66% | 本章进度：3/4 | 最近学习：3分钟 | 开始练习"));
        // the chapter not done yet: 开始练习 asks how many questions to practise
        tap(home, "开始练习");
        assertEquals(com.lorlanex.android.tiku.activity.exercise.chapter.SelectQueNumForChapterExerciseActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        ScreenTestEnv.scrollTo(home, "2人已完成测试");
        tap(home, "查看报告");
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaperReportActivityV2.class.getName(), report.getComponent().getClassName());
        assertEquals("9211", report.getStringExtra("extra_paper_id"));
        assertEquals(String.valueOf(own.id), report.getStringExtra("extra_user_answer_id"));

        tap(home, "经济法基础");
        // the page slides into place as the screen draws
        PracticeJobs.settle();
        awaitShown(home, "/10");
        assertEquals("3302", EduPrefStore.getInstance().getCurrentQuestionBoxId(TikuApp.getInstance2()));
        assertTrue(shown(home), shown(home).contains("已完成0% | 0 | /10"));
    }

    /** A live marked as subscribed while the home holds its exam group leaves the exam group as it was. */
    @Test
    public void markingALiveSubscribedKeepsTheExamGroup() {
        HomeAdapter adapter = new HomeAdapter(RuntimeEnvironment.getApplication(), 1, 2, new Handler(Looper.getMainLooper()),
                feature -> Unit.INSTANCE, live -> Unit.INSTANCE, material -> Unit.INSTANCE,
                new HomeExamGroupViewHolder.IHomeExamGroupBtnActionListener() {
                    public void onApply(MockSubjectBean mockSubject) {}
                    public void onResit(MockSubjectBean mockSubject) {}
                    public void onStartExam(MockSubjectBean mockSubject) {}
                }, null);
        HomeClassifyExamModel exams = new HomeClassifyExamModel();
        adapter.getMPairs().add(new Pair<>(4, Collections.singletonList(exams)));
        adapter.markLiveSubscribed(7);
        assertSame(exams, adapter.getItem(0));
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
            record.answers.add(answer);
        }
        return record;
    }
}
