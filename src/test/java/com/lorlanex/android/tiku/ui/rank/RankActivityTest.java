package com.lorlanex.android.tiku.ui.rank;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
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
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {

    /**
     * OK is an unclosed prefix; each reply appends its ",data" part and the closing brace.
     */
    static final String OK = "{\"status\":{\"code\":0}";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        TikuApp app = ScreenTestEnv.start(server);
        QuestionBox box = new QuestionBox();
        box.setId(ScreenTestEnv.BOX_ID);
        box.setCategory_id(ScreenTestEnv.CATEGORY_ID);
        box.setName("初级会计实务");
        // The chosen boxes are saved under 5600 before any screen opens, so the rank screen has a
        // box to rank.
        EduPrefStore.getInstance().saveEditSubjectChosenBoxes(app, 5600, Collections.singletonList(box));
        // Answered for every test: rank 3 is shown as NO.3 and firstIndex 25 as 挑战题数：25.
        server.answer("/tiku/rank/getUserRankInfo", 200, OK + ",\"data\":{\"uName\":\"我自己\",\"rank\":3,\"firstIndex\":\"25\",\"type\":5}}");
    }

    @After
    public void tearDown() {
        server.close();
    }

    private View open(int type) throws Exception {
        RankActivity.start(ScreenTestEnv.caller(), type);
        RankActivity rank = ScreenTestEnv.openStarted(RankActivity.class);
        View root = rank.getWindow().getDecorView();
        // The main looper is idled 100 ms on each poll so replies posted to it are handled; the
        // wait ends once the list has been requested.
        await(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return server.last("/tiku/rank/getUserRankList") != null; });
        return root;
    }

    /** The brush ranking of the box's category: the user's own rank on top, then the board's rows. */
    @Test
    public void showsTheUsersRankAndTheBoard() throws Exception {
        // The list reply must be set before open(), because the request goes out as the screen
        // starts.
        server.answer("/tiku/rank/getUserRankList", 200, OK + ",\"data\":["
                + "{\"uName\":\"张三丰\",\"rank\":1,\"firstIndex\":\"120\"},{\"uName\":\"李四\",\"rank\":2,\"firstIndex\":\"80\"}]}");
        // Type 5 is sent as type=5 to both requests and titles the screen 刷题排行榜; type 6 gives
        // PK排行榜.
        View root = open(5);
        await(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return texts(root).contains("NO.3"); });
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("刷题排行榜") && shown.contains("排名按挑战成绩计算") && shown.contains("我自己") && shown.contains("挑战题数：25")
                && shown.contains("120道"));
        String request = server.last("/tiku/rank/getUserRankList");
        assertTrue(request, request.contains("categoryId=5602") && request.contains("type=5") && request.contains("passport=pass-9001"));
        assertTrue(server.last("/tiku/rank/getUserRankInfo").contains("type=5"));
    }

    /** An empty board still shows the user's own rank and no row. */
    @Test
    public void anEmptyBoardShowsOnlyTheUsersRank() throws Exception {
        server.answer("/tiku/rank/getUserRankList", 200, OK + ",\"data\":[]}");
        View root = open(6);
        await(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return texts(root).contains("NO.3"); });
        assertTrue(texts(root).toString(), texts(root).contains("PK排行榜") && !texts(root).contains("120道"));
    }
}
