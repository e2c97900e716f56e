package com.lorlanex.android.tiku.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MaterialGroupListActivityTest {

    static final String OK = "{\"status\":{\"code\":0}";

    private TestServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = ScreenTestEnv.start(server);
        ShadowToast.reset();
        server.answer("/wxapp/activity/ziliao/get_wxapp_openid", 200, OK + ",\"data\":{\"openid\":\"wx-77\"}}");
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static View open() {
        MaterialGroupListActivity.start(ScreenTestEnv.caller(), ScreenTestEnv.CATEGORY_ID);
        return ScreenTestEnv.openStarted(MaterialGroupListActivity.class).getWindow().getDecorView();
    }

    private static void awaitTexts(View root, List<String> expected) throws InterruptedException {
        ScreenTestEnv.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return ScreenTestEnv.texts(root).containsAll(expected);
        });
    }

    /**
     * The group-buying activities of the exam, for the user's mini-program id: each with its
     * groups and the user's state; a tap opens that activity.
     */
    @Test
    public void listsTheActivitiesAndOpensOne() throws Exception {
        server.answer("/wxapp/activity/ziliao/app_activity_list", 200, OK + ",\"data\":{\"list\":["
                + "{\"id\":31,\"category_id\":5602,\"activity_name\":\"真题资料包\",\"open_group_num\":12,\"user_group_status\":0},"
                + "{\"id\":32,\"category_id\":5602,\"activity_name\":\"考点速记\",\"open_group_num\":3,\"user_group_status\":2}]}}");
        View root = open();
        awaitTexts(root, Arrays.asList("真题资料包", "已拼团 12", "去拼团", "考点速记", "已成团"));
        String request = server.last("/wxapp/activity/ziliao/app_activity_list");
        assertTrue(request, request.contains("category_id=5602") && request.contains("open_id=wx-77")
                && request.contains("zaltenex_token="));

        ScreenTestEnv.find(root, RecyclerView.class).getChildAt(1).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(MaterialGroupDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("wx-77", detail.getStringExtra("extra_open_id"));
        assertEquals(32, detail.getIntExtra("extra_activity_id", 0));
        assertEquals(5602, detail.getIntExtra("extra_category_id", 0));
    }

    /** The server refuses the list: its message is shown and no activity listed. */
    @Test
    public void aRefusedListShowsTheServersMessage() throws Exception {
        server.answer("/wxapp/activity/ziliao/app_activity_list", 200, "{\"status\":{\"code\":40001,\"msg\":\"活动已结束\"}}");
        View root = open();
        ScreenTestEnv.await(() -> {
            android.widget.Toast toast = ShadowToast.getLatestToast();
            return toast != null && ("活动已结束(40001)".equals(ShadowToast.getTextOfLatestToast())
                    || toast.getView() != null && ScreenTestEnv.texts(toast.getView()).contains("活动已结束(40001)"));
        });
        assertEquals(1, ScreenTestEnv.find(root, RecyclerView.class).getAdapter().getItemCount());
    }
}
