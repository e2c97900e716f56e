package com.lorlanex.android.tiku.activity;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.activity.brushquestion.BrushQuestionRecordListActivity;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.storage.sp.PrefStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

/** The brush board of the chosen boxes (route /newBrushRank); nothing in the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class NewBrushRankActivityTest {

    private TestServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = ScreenTestEnv.start(server);
        // the old-style requests' host is kept by WebUrl once read
        java.lang.reflect.Field instance = com.lorlanex.android.tiku.net.WebUrl.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        QuestionBox box = new QuestionBox();
        box.setId(ScreenTestEnv.BOX_ID);
        box.setCategory_id(ScreenTestEnv.CATEGORY_ID);
        box.setName("初级会计实务");
        EduPrefStore.getInstance().saveEditSubjectChosenBoxes(app, 5600, Collections.singletonList(box));
        // The brush tip guide is marked as already shown before the board opens.
        PrefStore.getInstance().markBrushQuestionTipGuideShown();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** 刷题挑战's board of the chosen box: the top challengers with their best runs; 挑战记录 opens the box's records. */
    @Test
    public void showsTheBoxsBoardAndOpensTheRecords() throws Exception {
        server.answer("/brush_rank_list", 200, "{\"status\":{\"code\":0},\"data\":{\"brush_list\":["
                + "{\"name\":\"张三丰\",\"best_cnt\":120},{\"name\":\"李四\",\"best_cnt\":80}],"
                + "\"user_info\":{\"today_best_cnt\":5,\"today_ranking\":9,\"history_best_cnt\":30,\"serial_cnt\":12}}}");
        NewBrushRankActivity.start(ScreenTestEnv.caller());
        View root = ScreenTestEnv.openStarted(NewBrushRankActivity.class).getWindow().getDecorView();
        // The request goes out from the main looper, so the clock is moved on in 100 ms steps
        // until the server has logged it.
        await(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return server.last("/brush_rank_list") != null; });
        String request = server.last("/brush_rank_list");
        // num=100 is the size of the board the screen asks for.
        assertTrue(request, request.contains("box_id=3301") && request.contains("num=100"));
        await(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return texts(root).contains("张三丰"); });
        assertTrue(texts(root).toString(), texts(root).contains("刷题挑战") && texts(root).contains("120"));

        ScreenTestEnv.tap(root.findViewById(R.id.brush_record));
        Intent records = shadowOf(app).getNextStartedActivity();
        assertEquals(BrushQuestionRecordListActivity.class.getName(), records.getComponent().getClassName());
        // A missing extra would read as the default 0, so this checks the box was really passed
        // on.
        assertEquals(ScreenTestEnv.BOX_ID, records.getLongExtra("extra_box_id", 0));
    }
}
