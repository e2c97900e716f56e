package com.lorlanex.android.tiku.ui.wrong;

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
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DestroyQuestionActivityTest {

    static final String OK = "{\"status\":{\"code\":0}";

    private TestServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = ScreenTestEnv.start(server);
        // Hosts are reset as in CollectionActivityV2Test before the first request of each test.
        CollectionActivityV2Test.resetHosts();
        // Chapter 12 has questionTotal 0, so only chapter 11 may be listed.
        server.answer("/chapter_list", 200, OK + ",\"data\":["
                + "{\"id\":11,\"name\":\"第一章 总论\",\"parentId\":0,\"questionTotal\":2,\"sort\":1},"
                + "{\"id\":12,\"name\":\"第二章 资产\",\"parentId\":0,\"questionTotal\":0,\"sort\":2}]}");
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static DestroyQuestionActivity open() {
        DestroyQuestionActivity.start(ScreenTestEnv.caller(), "3301", ScreenTestEnv.CATEGORY_ID);
        return ScreenTestEnv.openStarted(DestroyQuestionActivity.class);
    }

    private static void settle() {
        // Idles 50 ms so replies posted to the main looper run between polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * The destroyed wrong questions of the box: the book of the exam's category is looked up, its
     * chapters with destroyed questions listed under their total; the title opens all of them and
     * a chapter the ones of that chapter, in the question screen.
     */
    @Test
    public void listsTheChaptersAndOpensTheirDestroyedQuestions() throws Exception {
        // Only book 41 has category 5602, so it is the one used, as tech_id=41 and teachBookId=41.
        server.answer("/materiale_list", 200, OK + ",\"data\":[{\"id\":40,\"name\":\"其他\",\"categoryId\":5001},"
                + "{\"id\":41,\"name\":\"初级会计实务\",\"categoryId\":5602}]}");
        // The reply's total of 2 is what the title shows, so tapping "2" opens all of them.
        server.answer("/tiku/errorRecord/getDoneErrorQuestion", 200, OK + ",\"data\":{\"question_ids\":[7,8],\"total\":2}}");
        DestroyQuestionActivity screen = open();
        ScreenTestEnv.await(() -> { settle(); return ScreenTestEnv.shown(screen).contains("第一章 总论"); });
        assertTrue(server.last("/materiale_list").contains("categoryId=5602"));
        String chapters = server.last("/chapter_list");
        assertTrue(chapters, chapters.contains("box_id=3301") && chapters.contains("tech_id=41") && chapters.contains("mode=3"));
        String shown = ScreenTestEnv.shown(screen);
        assertTrue(shown, shown.contains("已消灭的错题") && shown.contains("2 | 第一章 总论") && !shown.contains("第二章 资产"));

        // Opening the whole box sends obj_type=1 and puts type 3, the ids 7 and 8, and book 41
        // into the intent.
        ScreenTestEnv.tap(screen, "2");
        Intent all = awaitStarted();
        assertEquals(3, all.getIntExtra("extra_type", 0));
        assertArrayEquals(new long[]{7, 8}, all.getLongArrayExtra("extra_question_ids"));
        assertEquals(41, all.getLongExtra("extra_tech_id", 0));
        String request = server.last("/tiku/errorRecord/getDoneErrorQuestion");
        assertTrue(request, request.contains("teachBookId=41") && request.contains("box_id=3301") && request.contains("obj_type=1"));

        ScreenTestEnv.tap(screen, "第一章 总论");
        awaitStarted();
        // A chapter's tap asks again with that chapter's id as objId.
        assertTrue(server.last("/tiku/errorRecord/getDoneErrorQuestion").contains("objId=11"));
    }

    /** No teaching book for the exam's category: the page says so and lists nothing. */
    @Test
    public void noBookForTheCategoryShowsTheErrorPage() throws Exception {
        server.answer("/materiale_list", 200, OK + ",\"data\":[]}");
        DestroyQuestionActivity screen = open();
        ScreenTestEnv.await(() -> { settle(); return ScreenTestEnv.shown(screen).contains("没有对应教材"); });
        // Without a book no chapter request is made.
        assertEquals(null, server.last("/chapter_list"));
    }

    private Intent awaitStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        // The intent is kept in an array because the lambda cannot assign a local; each call takes
        // the next started activity off the queue.
        ScreenTestEnv.await(() -> { settle(); return (next[0] = shadowOf(app).getNextStartedActivity()) != null; });
        assertEquals(CollectionActivityV2.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
