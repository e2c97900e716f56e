package com.lorlanex.android.tiku.activity.exercise;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WrongQuestionExerciseActivityTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        ScreenTestEnv.start(server);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Derived ids: topic id is id * 10, and option i has id id * 100 + i with seq 'A' + i.
     * Question 501 gives topic 5010 and options 50100/A and 50101/B.
     */
    static String question(long id, String stem, String answer, String... options) {
        StringBuilder json = new StringBuilder("{\"id\":" + id + ",\"qtype\":0,\"is_multi\":0,\"content\":\"" + stem
                + "\",\"topic_list\":[{\"id\":" + (id * 10) + ",\"q_id\":" + id + ",\"qtype\":0,\"content\":\"" + stem
                + "\",\"answer_option\":\"" + answer + "\",\"option_list\":[");
        for (int i = 0; i < options.length; i++) {
            json.append(i > 0 ? "," : "").append("{\"id\":").append(id * 100 + i).append(",\"seq\":\"")
                    .append((char) ('A' + i)).append("\",\"content\":\"").append(options[i]).append("\"}");
        }
        return json.append("]}]}").toString();
    }

    /**
     * Destroying the wrong questions of a chapter, as the wrong book opens it: the wrong questions
     * of that chapter and book come from the server as an exercise, shown one a page.
     */
    @Test
    public void practisesTheWrongQuestionsOfAChapter() throws Exception {
        // The server lists 502 first, yet the screen shows 501's stem right after the title, so
        // the test fixes the screen's order, not the server's.
        server.answer("/tiku/errorRecord/destroyErrorQuestions", 200, "{\"status\":{\"code\":0},\"data\":{"
                + "\"exerciseInfo\":{\"id\":79,\"name\":\"第一章 总论\"},\"questionList\":["
                + question(502, "会计主体是", "A", "特定单位", "法律主体") + ","
                + question(501, "会计的基本职能是", "B", "预测", "核算与监督") + "]}}");

        // As the request assert shows, 41 is sent as techId, 11 as objId, 1 as objType and 5 as
        // num.
        WrongQuestionExerciseActivity.start(ScreenTestEnv.caller(), ScreenTestEnv.CATEGORY_ID, ScreenTestEnv.BOX_ID, 41,
                11, 1, -1, "第一章 总论", 5);
        WrongQuestionExerciseActivity exercise = ScreenTestEnv.openStarted(WrongQuestionExerciseActivity.class);
        ScreenTestEnv.await(() -> {
            // Idles the main looper on each poll so the page gets drawn.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return ScreenTestEnv.shown(exercise).contains("错题练习 | 会计的基本职能是 | A | 预测 | B | 核算与监督");
        });
        String request = server.last("/tiku/errorRecord/destroyErrorQuestions");
        assertTrue(request, request.contains("passport=pass-9001") && request.contains("categoryId=" + ScreenTestEnv.CATEGORY_ID)
                && request.contains("techId=41") && request.contains("objType=1") && request.contains("objId=11")
                && request.contains("num=5"));
    }
}
