package com.lorlanex.android.tiku.activity.exercise.chapter;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.ui.home.HomeActivity;

import appserver.AnswerRecords;
import appserver.AppServer;
import appserver.PracticeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The question count picker that the home's 开始练习 opens for the chapter practised last;
 * it offers the counts up to the questions the server counts for the chapter's exercise.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectQueNumForChapterExerciseActivityTest {

    /** A chapter hand-in of the user's in which the question given was answered. */
    private static void practised(AppServer server, long chapterId, long categoryId, long boxId, long bookId, long questionId) {
        AnswerRecords.Record record = new AnswerRecords.Record();
        record.uid = 20001;
        record.kind = "homework";
        record.objId = chapterId;
        record.categoryId = categoryId;
        record.boxId = boxId;
        record.startTime = System.currentTimeMillis() - 60_000;
        record.endTime = System.currentTimeMillis();
        record.extra.addProperty("bookId", bookId);
        AnswerRecords.Answer answer = new AnswerRecords.Answer();
        answer.questionId = questionId;
        answer.topicId = questionId;
        answer.given.add("A");
        answer.right = true;
        answer.duration = 30;
        record.answers.add(answer);
        server.service(AnswerRecords.class).add(record);
    }

    /** The homework of the chapter that the stand-in built last. */
    private static PracticeService.Homework newestHomework(AppServer server, long chapterId) {
        PracticeService.Homework newest = null;
        for (long id = 7001; server.service(PracticeService.class).homework(id) != null; id++) {
            PracticeService.Homework homework = server.service(PracticeService.class).homework(id);
            newest = homework.objId == chapterId ? homework : newest;
        }
        return newest;
    }

    /**
     * The user taps the subject's tab on the home (none: the first, shown), drags the page to the chapter practised last
     * (progress) and taps its 开始练习; the picker's guide is taken away (我知道了).
     */
    private static SelectQueNumForChapterExerciseActivity picker(String subject, String total, String progress) throws Exception {
        HomeActivity home = PracticeJobs.home();
        if (subject != null) {
            ScreenTestEnv.tap(home, subject);
            ScreenTestEnv.frames(home, 500);
        }
        await(() -> shown(home).contains(total));
        ScreenTestEnv.scrollTo(home, progress);
        ScreenTestEnv.tap(home, "开始练习");
        SelectQueNumForChapterExerciseActivity picker = PracticeJobs.started(SelectQueNumForChapterExerciseActivity.class).get();
        ScreenTestEnv.tap(picker, "我知道了");
        return picker;
    }

    /**
     * 第一章 总论 of 经济法基础 has 7 questions, one answered: the picker offers 全部 and 5道, not
     * 10道; 5道 and 开始练习 start the chapter's exercise with 5 of the 6 not answered yet.
     */
    @Test
    public void theCountChosenLimitsTheChapterExercise() throws Exception {
        AppServer server = PracticeJobs.start();
        practised(server, 1501, 5603, 3302, 22, 10009);
        SelectQueNumForChapterExerciseActivity picker = picker("经济法基础", "/10", "本章进度：1/7");
        await(() -> shown(picker).contains("5道"));
        String offered = shown(picker);
        assertTrue(offered, offered.startsWith("选择题量 | 每次练习题数 | 全部 | 5道 | 开始练习") && !offered.contains("10道"));

        ScreenTestEnv.tap(picker, "5道");
        ScreenTestEnv.tap(picker, "开始练习");
        assertTrue(picker.isFinishing());
        ChapterExerciseActivity exercise = PracticeJobs.started(ChapterExerciseActivity.class).get();
        await(() -> !PracticeJobs.questions(exercise).isEmpty());
        assertEquals(5, PracticeJobs.questions(exercise).size());
        assertEquals(Arrays.asList(10010L, 10011L, 10033L, 10034L, 10035L), newestHomework(server, 1501).questionIds);
    }

    /** 第一章 会计概述 (4 questions, one answered) has fewer than the smallest count: only 全部, the 3 left. */
    @Test
    public void aChapterWithFewerQuestionsThanTheSmallestCountOffersAll() throws Exception {
        AppServer server = PracticeJobs.start();
        practised(server, 1401, 5602, 3301, 21, 10001);
        Activity picker = picker(null, "/8", "本章进度：1/4");
        await(() -> shown(picker).contains("全部"));
        assertFalse(shown(picker), shown(picker).contains("5道"));
        ScreenTestEnv.tap(picker, "开始练习");
        ChapterExerciseActivity exercise = PracticeJobs.started(ChapterExerciseActivity.class).get();
        await(() -> !PracticeJobs.questions(exercise).isEmpty());
        assertEquals(Arrays.asList(10002L, 10003L, 10004L), newestHomework(server, 1401).questionIds);
    }
}
