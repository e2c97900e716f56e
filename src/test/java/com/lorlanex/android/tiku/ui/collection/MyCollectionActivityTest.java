package com.lorlanex.android.tiku.ui.collection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.activity.CollectionActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Each test gets its own TestServer and app; tearDown closes the server so the next test starts
 * with no canned replies.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    private TestServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = ScreenTestEnv.start(server);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * The newest collected questions, one row each with the question's type and title and its
     * chapter; "see" on a row opens that one question of its box.
     */
    @Test
    public void listsTheNewestCollectedQuestionsAndOpensOne() throws Exception {
        // Two collected items. The sourceId of each is the box that "see" passes on, so the second
        // row must open box 3302.
        server.answer("/tiku/report/getNewestFavorite", 200, "{\"status\":{\"code\":0},\"data\":{\"total\":2,\"userCollectItems\":["
                + "{\"id\":1,\"createDate\":1700000000000,\"sourceId\":3301,\"chapterName\":\"第一章 总论\","
                + "\"question\":{\"id\":501,\"qtype\":0,\"title\":\"会计的基本职能是\"}},"
                + "{\"id\":2,\"createDate\":1700000100000,\"sourceId\":3302,\"chapterName\":\"第二章 资产\","
                + "\"question\":{\"id\":502,\"qtype\":1,\"title\":\"下列属于流动资产的有\"}}]}}");

        MyCollectionActivity.start(ScreenTestEnv.caller());
        MyCollectionActivity collection = ScreenTestEnv.openStarted(MyCollectionActivity.class);
        View root = collection.getWindow().getDecorView();
        awaitTexts(root, Arrays.asList("第一章 总论", "第二章 资产"));
        List<String> shown = ScreenTestEnv.texts(root);
        assertTrue(shown.toString(), shown.toString().contains("会计的基本职能是") && shown.toString().contains("下列属于流动资产的有"));
        String request = server.last("/tiku/report/getNewestFavorite");
        // The first page is asked for, from=0 with 20 rows, under the signed-in user's passport.
        assertTrue(request, request.contains("passport=pass-9001") && request.contains("from=0") && request.contains("rows=20"));

        // the row of the second question: its 查看
        View row = ScreenTestEnv.findText(root, "下列属于流动资产的有", false);
        // The title's view sits inside its row, so climbing the parents until one holds a 查看 finds
        // the second question's row and not the first.
        while (ScreenTestEnv.findText(row, "查看") == null) {
            row = (View) row.getParent();
        }
        ScreenTestEnv.tap(ScreenTestEnv.findText(row, "查看"));
        Intent question = shadowOf(app).getNextStartedActivity();
        assertEquals(CollectionActivityV2.class.getName(), question.getComponent().getClassName());
        // Only the tapped question is passed, as a one-element array; the box id goes as a string.
        assertArrayEquals(new long[]{502}, question.getLongArrayExtra("extra_question_ids"));
        assertEquals("3302", question.getStringExtra("extra_box_id"));
    }

    /** Nothing collected yet: the list says so. */
    @Test
    public void noCollectedQuestionShowsTheEmptyTip() throws Exception {
        server.answer("/tiku/report/getNewestFavorite", 200, "{\"status\":{\"code\":0},\"data\":{\"total\":0,\"userCollectItems\":[]}}");
        MyCollectionActivity.start(ScreenTestEnv.caller());
        MyCollectionActivity collection = ScreenTestEnv.openStarted(MyCollectionActivity.class);
        awaitTexts(collection.getWindow().getDecorView(), Arrays.asList("暂无收藏"));
    }

    /**
     * Each poll advances the main looper by 50 ms, because Robolectric runs posted and delayed UI
     * work only when the test moves it on. The check repeats until all expected texts are shown or
     * await gives up.
     */
    static void awaitTexts(View root, List<String> expected) throws InterruptedException {
        ScreenTestEnv.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return ScreenTestEnv.texts(root).containsAll(expected);
        });
    }
}
