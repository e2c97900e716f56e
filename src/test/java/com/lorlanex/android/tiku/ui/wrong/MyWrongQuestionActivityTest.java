package com.lorlanex.android.tiku.ui.wrong;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.activity.CollectionActivityV2;
import com.lorlanex.android.tiku.activity.exercise.WrongQuestionExerciseActivity;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MyWrongQuestionActivityTest {

    /**
     * The opening of every canned body: status code 0, with the object left open so each answer
     * appends its ",\"data\":..." and the closing brace.
     */
    static final String OK = "{\"status\":{\"code\":0}";

    private TestServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = ScreenTestEnv.start(server);
        // The box is saved before the screen opens, because the wrong book builds its tabs from
        // the chosen boxes.
        chooseBox(app);
        // Only book 41 has categoryId 5602, and the wrong-question request must name it; book 40
        // is there to be passed over.
        server.answer("/tiku/home/getTeachingBookItemList", 200,
                OK + ",\"data\":[{\"id\":40,\"name\":\"其他教材\",\"categoryId\":5001},{\"id\":41,\"name\":\"初级会计实务\",\"categoryId\":5602}]}");
        // Two destroyed ids, so the header reads "2 | 已消灭".
        server.answer("/tiku/errorRecord/getDoneErrorQuestion", 200, OK + ",\"data\":{\"question_ids\":[7,8],\"total\":2}}");
        server.answer("/tiku/practice/getChapterItemList", 200, OK + ",\"data\":["
                + "{\"id\":11,\"name\":\"第一章 总论\",\"parentId\":0,\"parentIds\":\"0,\",\"errTotal\":4,\"sort\":1},"
                + "{\"id\":12,\"name\":\"第二章 资产\",\"parentId\":0,\"parentIds\":\"0,\",\"errTotal\":1,\"sort\":2}]}");
        // Empty answers, so these requests succeed without adding rows to the page.
        server.answer("/tiku/errorRecord/getChapterItemList", 200, OK + ",\"data\":{\"total\":0,\"questionIds\":[]}}");
        server.answer("/tiku/errorRecord/wrongQuestionListByType", 200, OK + ",\"data\":[]}");
        // Five wrong ids give the header's "5 | 错题数"; the same five later travel to
        // CollectionActivityV2.
        server.answer("/tiku/errorRecord/getErrorQuestions", 200, OK + ",\"data\":{\"question_ids\":[501,502,503,504,505],\"total\":5}}");
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** The exam's box as the subject editor stores it: the tabs of the wrong book are built from it. */
    static void chooseBox(TikuApp app) {
        QuestionBox box = new QuestionBox();
        box.setId(ScreenTestEnv.BOX_ID);
        box.setCategory_id(ScreenTestEnv.CATEGORY_ID);
        box.setName("初级会计实务");
        EduPrefStore.getInstance().saveEditSubjectChosenBoxes(app, 5600, Collections.singletonList(box));
    }

    static MyWrongQuestionActivity open() {
        ScreenTestEnv.caller().startActivity(new Intent(ScreenTestEnv.caller(), MyWrongQuestionActivity.class));
        return ScreenTestEnv.openStarted(MyWrongQuestionActivity.class);
    }

    /**
     * The wrong book of the chosen box: the book of the exam's category is found among the
     * teaching books, the header shows the wrong and the destroyed counts and the chapter page
     * lists the chapters with their wrong counts; 查看错题 opens the wrong questions' ids.
     */
    @Test
    public void showsWrongCountsAndChaptersAndOpensTheWrongQuestions() throws Exception {
        MyWrongQuestionActivity book = open();
        await(() -> ScreenTestEnv.shown(book).contains("5 | 错题数 | 2 | 已消灭"));
        String request = server.last("/tiku/errorRecord/getErrorQuestions");
        assertTrue(request, request.contains("teachBookId=41") && request.contains("categoryId=5602")
                && request.contains("passport=pass-9001"));

        ScreenTestEnv.tap(book, "章节");
        // The frames let the page switch run before the chapter list is read.
        ScreenTestEnv.frames(book, 500);
        // Each poll idles the main looper for 100 ms, so posted list updates get drawn.
        await(() -> { settle(); return ScreenTestEnv.shown(book).contains("第二章 资产"); });
        assertTrue(ScreenTestEnv.shown(book), ScreenTestEnv.shown(book).contains("第一章 总论 | 4 | 第二章 资产 | 1"));

        // 错题数 opens a choice, and 查看错题 is one of its options.
        ScreenTestEnv.tap(book, "错题数");
        ScreenTestEnv.tap(book, "查看错题");
        Intent shown = awaitStarted(CollectionActivityV2.class);
        // The ids are fetched again with rows set to the total of 5 shown in the header.
        assertTrue(server.last("/tiku/errorRecord/getErrorQuestions").contains("rows=5"));
        assertArrayEquals(new long[]{501, 502, 503, 504, 505}, shown.getLongArrayExtra("extra_question_ids"));
        // Type 2 marks the wrong questions; the destroyed list opens with type 3.
        assertEquals(2, shown.getIntExtra("extra_type", 0));
    }

    /** 消灭错题 opens the exercise of all the wrong questions of the box. */
    @Test
    public void destroyingTheWrongQuestionsOpensTheirExercise() throws Exception {
        MyWrongQuestionActivity book = open();
        await(() -> ScreenTestEnv.shown(book).contains("5 | 错题数"));

        ScreenTestEnv.tap(book, "错题数");
        ScreenTestEnv.tap(book, "消灭错题");
        Intent exercise = shadowOf(app).getNextStartedActivity();
        assertEquals(WrongQuestionExerciseActivity.class.getName(), exercise.getComponent().getClassName());
        assertEquals(ScreenTestEnv.CATEGORY_ID, exercise.getIntExtra("extra_category_id", 0));
        assertEquals(ScreenTestEnv.BOX_ID, exercise.getLongExtra("extra_box_id", 0));
        assertEquals(41, exercise.getLongExtra("extra_tech_id", 0));
        assertEquals(5, exercise.getIntExtra("extra_question_num", 0));
    }

    /** No teaching book for the category: the page says so; without wrong or destroyed questions their taps only warn. */
    @Test
    public void anEmptyBookShowsNothingToPractise() throws Exception {
        // Answered again after setUp, so no teaching book matches the category.
        server.answer("/tiku/home/getTeachingBookItemList", 200, OK + ",\"data\":[]}");
        MyWrongQuestionActivity book = open();
        await(() -> ScreenTestEnv.shown(book).contains("暂无内容"));
        ScreenTestEnv.tap(book, "错题数");
        assertEquals("暂无错题", com.zaltenex.newclass.LocalApi.lastToast());
        ScreenTestEnv.tap(book, "已消灭");
        assertEquals("暂无已消灭错题", com.zaltenex.newclass.LocalApi.lastToast());
        // Only the screen's own window is open: neither tap opened a choice.
        assertEquals(1, ScreenTestEnv.windows(book).size());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    static Intent awaitStarted(Class<?> type) throws InterruptedException {
        // A one-slot array, because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the poll keeps the first one
        // it finds.
        ScreenTestEnv.await(() -> (next[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }
}
