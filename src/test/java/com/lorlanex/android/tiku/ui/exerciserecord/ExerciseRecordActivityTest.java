package com.lorlanex.android.tiku.ui.exerciserecord;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExerciseRecordActivityTest {

    private TestServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = ScreenTestEnv.start(server);
        QuestionBox box = new QuestionBox();
        box.setId(ScreenTestEnv.BOX_ID);
        box.setCategory_id(ScreenTestEnv.CATEGORY_ID);
        box.setName("初级会计实务");
        // Saves box BOX_ID as the chosen box under second category 5600; the records screen asks
        // for that box.
        EduPrefStore.getInstance().saveEditSubjectChosenBoxes(app, 5600, Collections.singletonList(box));
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * The records of the chosen box: the practice records come first, one row each with its
     * name, question count and right count; tapping the kind (练习记录) lists the kinds, and 试卷记录 there shows the paper records.
     */
    @Test
    public void showsPracticeRecordsThenPaperRecords() throws Exception {
        // the first page holds the records, a later page none
        server.answer("/homework/getUserHomeworkRecord", 200, "{\"status\":{\"code\":0},\"data\":{\"total\":2,\"list\":[]}}");
        // Every page gets its total with an empty list. Only the first page, answered below, holds
        // records, so paging stops after it.
        server.answer("/homework/getPaperRecord", 200, "{\"status\":{\"code\":0},\"data\":{\"total\":1,\"list\":[]}}");
        // Matches only requests with from=0&, that is, the first page; any later page gets the
        // empty list above.
        server.answerWhen("/homework/getUserHomeworkRecord", "from=0&", 200, "{\"status\":{\"code\":0},\"data\":{\"total\":2,\"list\":["
                + "{\"homeworkId\":77,\"homeworkName\":\"第一章 总论\",\"num\":10,\"rightCount\":7,\"updateDate\":1700000000000},"
                + "{\"homeworkId\":78,\"homeworkName\":\"每日一练\",\"num\":5,\"rightCount\":5,\"updateDate\":1700000100000}]}}");
        server.answerWhen("/homework/getPaperRecord", "from=0&", 200, "{\"status\":{\"code\":0},\"data\":{\"total\":1,\"list\":["
                + "{\"id\":901,\"paperName\":\"2023年真题\",\"num\":60,\"right_count\":41,\"startTime\":1700000200000}]}}");

        ExerciseRecordActivity.start(ScreenTestEnv.caller());
        ExerciseRecordActivity records = ScreenTestEnv.openStarted(ExerciseRecordActivity.class);
        View root = records.getWindow().getDecorView();
        // The counts show as 共N题 for num and 答对N题 for rightCount.
        awaitTexts(root, Arrays.asList("练习记录", "第一章 总论", "共10题", "答对7题", "每日一练", "答对5题"));
        String request = server.last("/homework/getUserHomeworkRecord");
        assertTrue(request, request.contains("boxId=" + ScreenTestEnv.BOX_ID) && request.contains("passport=pass-9001"));

        // Tapping the kind title opens the list of kinds, and 试卷记录 is chosen from it.
        ScreenTestEnv.tap(records, "练习记录");
        ScreenTestEnv.tap(records, "试卷记录");
        awaitTexts(root, Arrays.asList("试卷记录", "2023年真题", "共60题", "答对41题"));
        assertTrue(server.last("/homework/getPaperRecord").contains("boxId=" + ScreenTestEnv.BOX_ID));
        // After the switch, the practice rows must be gone from the screen.
        assertTrue(!ScreenTestEnv.texts(root).contains("第一章 总论"));
    }

    /**
     * Same polling as elsewhere: advance the main looper 50 ms, then check that every expected
     * text is shown.
     */
    static void awaitTexts(View root, List<String> expected) throws InterruptedException {
        ScreenTestEnv.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return ScreenTestEnv.texts(root).containsAll(expected);
        });
    }
}
