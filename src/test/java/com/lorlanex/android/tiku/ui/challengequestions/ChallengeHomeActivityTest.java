package com.lorlanex.android.tiku.ui.challengequestions;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.activity.brushquestion.BrushQuestionActivity;
import com.lorlanex.android.tiku.activity.exercise.chapter.ChapterExerciseActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChallengeHomeActivityTest {

    static final String OK = "{\"status\":{\"code\":0}";

    private TestServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = ScreenTestEnv.start(server);
        // 30 wins and a 12-day streak show as "30场 | 12天".
        server.answer("/tiku/practice/getUserPkInfo", 200, OK + ",\"data\":{\"continuousCount\":12,\"successCount\":30,\"uid\":9001}}");
        // The book list's categoryId 5602 is the category that both the info request and the brush
        // request must carry.
        server.answer("/tiku/home/getTeachingBookItemList", 200, OK + ",\"data\":[{\"id\":41,\"name\":\"初级会计实务\",\"categoryId\":5602}]}");
        // The random set holds a single question, built by the chapter test's helper.
        server.answer("/tiku/practice/buildRandomBrush", 200, OK + ",\"data\":{\"questionList\":["
                + ChapterExerciseActivityTest.question(101, 0, "会计的基本职能是", "B", "预测", "核算与监督") + "]}}");
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** The home shows the user's streak and wins; 单机挑战 loads a random set of the category, then opens the challenge. */
    @Test
    public void showsTheStreakAndOpensTheSingleChallenge() throws Exception {
        ChallengeHomeActivity.start(ScreenTestEnv.caller());
        ChallengeHomeActivity home = ScreenTestEnv.openStarted(ChallengeHomeActivity.class);
        // Each poll moves the main looper 100 ms, so the home's delayed work runs while the test
        // waits.
        await(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return ScreenTestEnv.shown(home).contains("12天"); });
        assertTrue(ScreenTestEnv.shown(home), ScreenTestEnv.shown(home).contains("30场 | 12天"));
        String info = server.last("/tiku/practice/getUserPkInfo");
        assertTrue(info, info.contains("categoryId=5602") && info.contains("passport=pass-9001"));

        ScreenTestEnv.tap(home, "开始挑战");
        Intent[] next = new Intent[1];
        // Takes the started intent off the app's queue. The challenge opens only after the random
        // set has loaded.
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(BrushQuestionActivity.class.getName(), next[0].getComponent().getClassName());
        String brush = server.last("/tiku/practice/buildRandomBrush");
        // The set asks for all five question types, 0 to 4.
        assertTrue(brush, brush.contains("categoryId=5602") && brush.contains("questionTypes=0,1,2,3,4"));
        assertEquals(5602, next[0].getIntExtra("extra_category_id", 0));
        assertEquals("挑战答题", next[0].getStringExtra("extra_page_title"));
    }
}
