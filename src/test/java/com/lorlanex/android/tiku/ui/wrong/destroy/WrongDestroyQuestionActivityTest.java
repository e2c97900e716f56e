package com.lorlanex.android.tiku.ui.wrong.destroy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.activity.CollectionActivityV2;
import com.lorlanex.android.tiku.activity.CollectionActivityV2Test;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WrongDestroyQuestionActivityTest {

    static final String OK = "{\"status\":{\"code\":0}";

    private TestServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = ScreenTestEnv.start(server);
        ShadowToast.reset();
        server.answer("/tiku/errorRecord/getDoneErrorQuestion", 200, OK + ",\"data\":{\"question_ids\":[7,8],\"total\":2}}");
        server.answer("/tiku/practice/getChapterItemList", 200, OK + ",\"data\":["
                + "{\"id\":11,\"name\":\"第一章 总论\",\"parentId\":0,\"parentIds\":\"0,\",\"questionTotal\":2,\"sort\":1}]}");
        server.answer("/tiku/errorRecord/wipedOutQuestionListByType", 200, OK + ",\"data\":["
                + "{\"typeCode\":0,\"typeName\":\"单选题\",\"total\":2,\"questionIds\":[7,8]},"
                + "{\"typeCode\":1,\"typeName\":\"多选题\",\"total\":0,\"questionIds\":[]}]}");
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static WrongDestroyQuestionActivity open() {
        WrongDestroyQuestionActivity.start(ScreenTestEnv.caller(), ScreenTestEnv.BOX_ID, ScreenTestEnv.CATEGORY_ID, 41, "初级会计实务");
        return ScreenTestEnv.openStarted(WrongDestroyQuestionActivity.class);
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private Intent awaitQuestions() throws InterruptedException {
        Intent[] next = new Intent[1];
        ScreenTestEnv.await(() -> { settle(); return (next[0] = shadowOf(app).getNextStartedActivity()) != null; });
        assertEquals(CollectionActivityV2.class.getName(), next[0].getComponent().getClassName());
        assertEquals(3, next[0].getIntExtra("extra_type", 0));
        assertEquals(41, next[0].getLongExtra("extra_tech_id", 0));
        return next[0];
    }

    /**
     * The destroyed questions of a book by chapter: the chapters of the book's destroyed
     * questions are listed, and a chapter opens its destroyed questions.
     */
    @Test
    public void listsTheChaptersAndOpensTheQuestionsOfOne() throws Exception {
        WrongDestroyQuestionActivity screen = open();
        ScreenTestEnv.await(() -> { settle(); return ScreenTestEnv.shown(screen).contains("第一章 总论"); });
        String chapters = server.last("/tiku/practice/getChapterItemList");
        assertTrue(chapters, chapters.contains("categoryId=5602") && chapters.contains("bookId=41") && chapters.contains("mode=3"));

        assertTrue(ScreenTestEnv.shown(screen), ScreenTestEnv.shown(screen).contains("按章节 | 按题型 | 第一章 总论 | 2"));
        ScreenTestEnv.tap(screen, "第一章 总论");
        Intent questions = awaitQuestions();
        assertArrayEquals(new long[]{7, 8}, questions.getLongArrayExtra("extra_question_ids"));
        String request = server.last("/tiku/errorRecord/getDoneErrorQuestion");
        assertTrue(request, request.contains("objType=1") && request.contains("objId=11") && request.contains("bookId=41"));
    }

    /** Made again (e.g. the phone turned), the page lists the chapters of the book again. */
    @Test
    public void listsTheChaptersAgainWhenMadeAgain() throws Exception {
        WrongDestroyQuestionActivity.start(ScreenTestEnv.caller(), ScreenTestEnv.BOX_ID, ScreenTestEnv.CATEGORY_ID, 41, "初级会计实务");
        ActivityController<WrongDestroyQuestionActivity> controller =
                Robolectric.buildActivity(WrongDestroyQuestionActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ScreenTestEnv.await(() -> { settle(); return ScreenTestEnv.shown(controller.get()).contains("第一章 总论"); });

        controller.recreate();
        WrongDestroyQuestionActivity screen = controller.get();
        ScreenTestEnv.await(() -> { settle(); return ScreenTestEnv.shown(screen).contains("第一章 总论"); });
    }

    /**
     * By question type: each type with its count; a type opens its destroyed questions, a type
     * without any only warns.
     */
    @Test
    public void listsTheTypesAndOpensTheQuestionsOfOne() throws Exception {
        WrongDestroyQuestionActivity screen = open();
        ScreenTestEnv.tap(screen, "按题型");
        ScreenTestEnv.frames(screen, 500);
        ScreenTestEnv.await(() -> { settle(); return ScreenTestEnv.shown(screen).contains("单选题 | 2 | 多选题 | 0"); });
        assertTrue(server.last("/tiku/errorRecord/wipedOutQuestionListByType").contains("bookId=41"));

        ScreenTestEnv.tap(screen, "多选题");
        assertTrue(CollectionActivityV2Test.toastShows("暂无已消灭错题"));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        ScreenTestEnv.tap(screen, "单选题");
        assertArrayEquals(new long[]{7, 8}, awaitQuestions().getLongArrayExtra("extra_question_ids"));
    }
}
