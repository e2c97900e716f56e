package com.lorlanex.android.tiku.ui.chapterexercise;

import static com.lorlanex.android.tiku.PracticeJobs.answer;
import static com.lorlanex.android.tiku.PracticeJobs.questions;
import static com.lorlanex.android.tiku.PracticeJobs.rightOptions;
import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.activity.exercise.chapter.ChapterExerciseActivity;
import com.lorlanex.android.tiku.activity.solution.HomeworkSolutionActivity;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.report.ExerciseReportActivityV2;

import appserver.AnswerRecords;
import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/** Practice by chapter from the home's progress card, against the stand-in for the app's servers. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn as a device draws: the shared page's picture
@RunWith(RobolectricTestRunner.class)
public class ChapterPracticeJobTest {

    /**
     * 章节练习 on the home lists the subject's chapters; a chapter practised (three of its four
     * questions right) is handed in and its report opens, and the chapter list shows its progress
     * (4/4, 正确率75%), its knowledge points too; the home's card then counts 4 of the subject's 8
     * questions done today, the chapter 4/4. 重置 clears the progress in the list and,
     * when the app is opened again, in the home's card, today's answers staying.
     */
    @Test
    public void aChapterPractisedShowsItsProgressUntilReset() throws Exception {
        AppServer server = PracticeJobs.start();
        HomeActivity home = PracticeJobs.home();
        tap(home, "章节练习");
        ActivityController<CategoryChapterExerciseActivity> chapters = PracticeJobs.started(CategoryChapterExerciseActivity.class);
        awaitShown(chapters.get(), "第一章 会计概述");
        // Before any practice, the first chapter's four questions show 0/4 at 0%.
        assertTrue(shown(chapters.get()), shown(chapters.get()).contains("第一章 会计概述 | 正确率0% | 0/4 | 练习"));
        // the list's guide on the practise button shows the first time, a moment after the list: the user closes it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        awaitShown(chapters.get(), "我知道了");
        tap(chapters.get(), "我知道了");

        tap(chapters.get(), "第一章 会计概述");
        ChapterExerciseActivity exercise = PracticeJobs.started(ChapterExerciseActivity.class).get();
        await(() -> questions(exercise).size() == 4);
        List<QuestionWrapper> questions = questions(exercise);
        // Three of four right gives the 75% that the report, the list and the home show below. The
        // wrong pick is option 1 when the first right option is 0, else 0, so it never matches
        // that option.
        for (int i = 0; i < 4; i++) {
            // the third question is answered wrong
            answer(exercise, i, i == 2 ? new int[]{rightOptions(questions.get(i))[0] == 0 ? 1 : 0} : rightOptions(questions.get(i)));
        }
        // the user shares the last question with its answer: the page drawn goes to WeChat's share screen
        tap(exercise, "查看答案");
        // 查看答案 was tapped on the last page answered, so the share is of question 3, whose id the
        // mini program path carries.
        tap(exercise.findViewById(R.id.practices_header_iv_share));
        android.content.Intent share = com.zaltenex.newclass.MallJourney.nextStarted();
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        assertEquals("pages/appQuestionParser/appQuestionParser?qid=" + questions.get(3).questionId, share.getStringExtra("_wxminiprogram_path"));
        // The thumbnail is the page as drawn, which needs the native graphics mode set on the
        // class.
        assertTrue(share.getByteArrayExtra("_wxobject_thumbdata").length > 0);
        PracticeJobs.handIn(exercise, null);

        ExerciseReportActivityV2 report = PracticeJobs.started(ExerciseReportActivityV2.class).get();
        // the report (its ring's numbers are the report's helper's) and the hand-in the stand-in holds
        awaitShown(report, "全部解析");
        await(() -> !report.findViewById(R.id.rl_no_data).isShown()); // the user waits for the report's loading to go
        // the advice from the chapter's accuracy comes a moment later, under 学习建议
        await(() -> ((android.widget.TextView) report.findViewById(R.id.tv_suggest)).length() > 0);
        // Scrolls the advice into view before the report's text is read.
        ScreenTestEnv.scrollTo(report, "本次正确率75%，已达到及格线，继续保持。");
        assertTrue(shown(report), shown(report).contains("学习建议 | 本次正确率75%，已达到及格线，继续保持。"));
        tap(report, "全部解析");
        HomeworkSolutionActivity all = PracticeJobs.started(HomeworkSolutionActivity.class).get();
        awaitShown(all, "回答正确");
        // The first homework record held for the hand-in. Three of its four answers are right.
        AnswerRecords.Record handedIn = server.service(AnswerRecords.class).all("homework").get(0);
        assertEquals(3, handedIn.answers.stream().filter(a -> Boolean.TRUE.equals(a.right)).count());

        PracticeJobs.backTo(chapters);
        awaitShown(chapters.get(), "第一章 会计概述 | 正确率75% | 4/4");
        View row = ScreenTestEnv.find(chapters.get().getWindow().getDecorView(), RecyclerView.class).getChildAt(0);
        // The first row's middle image opens its knowledge points: 2/2 right and 1/2 right, which
        // make the chapter's 3/4.
        tap(row.findViewById(R.id.middle_img));
        awaitShown(chapters.get(), "会计基本假设");
        assertTrue(shown(chapters.get()), shown(chapters.get()).contains("会计的职能 | 正确率100% | 2/2 | 重做 | 会计基本假设 | 正确率50% | 2/2"));

        chapters.get().onBackPressed();
        // 4 of the subject's 8 questions makes 50% done. Today, 4 were answered at 75%.
        awaitShown(home, "已完成50% | 4 | /8 | 4 | 今日做题 | 75% | 今日正确率");
        assertTrue(shown(home), shown(home).contains("第一章 会计概述 | 正确率：75% | 本章进度：4/4"));

        tap(home, "章节练习");
        CategoryChapterExerciseActivity again = PracticeJobs.started(CategoryChapterExerciseActivity.class).get();
        awaitShown(again, "第一章 会计概述 | 正确率75% | 4/4");
        // Reset asks for confirmation; 确定 clears the chapter back to 0/4.
        tap(again.findViewById(R.id.iv_reset));
        PracticeJobs.tapDialog("确定");
        awaitShown(again, "第一章 会计概述 | 正确率0% | 0/4");
        // the user opens the app again
        again.onBackPressed();
        // Closing the home too and opening it again makes the card reload: progress is 0 of 8,
        // while today's 4 answers stay.
        home.onBackPressed();
        HomeActivity reopened = PracticeJobs.home();
        awaitShown(reopened, "已完成0% | 0 | /8 | 4 | 今日做题");
    }
}
