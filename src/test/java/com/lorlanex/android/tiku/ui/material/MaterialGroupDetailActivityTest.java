package com.lorlanex.android.tiku.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MaterialGroupDetailActivityTest {

    static final String OK = "{\"status\":{\"code\":0}";

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        ScreenTestEnv.start(server);
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * A group-buying activity as its list opens it: its name, groups, the places left in the
     * user's group and the documents it unlocks; "open a group" sends the activity and the user's
     * mini-program id, says so and shows the activity again.
     */
    @Test
    public void showsTheActivityAndOpensAGroup() throws Exception {
        server.answer("/wxapp/activity/ziliao/get_activity", 200, OK + ",\"data\":{\"id\":32,\"activity_name\":\"真题资料包\","
                + "\"pid\":501,\"group_num\":3,\"open_group_num\":12,\"user_group_status\":0,\"end_time\":4102444800000,"
                + "\"member_avatars\":[]}}");
        server.answer("/wxapp/activity/ziliao/get_documents", 200, OK + ",\"data\":[{\"document_name\":\"2024真题汇编.pdf\"}]}");
        server.answer("/wxapp/activity/ziliao/create_group", 200, OK + ",\"data\":{}}");

        MaterialGroupDetailActivity.start(ScreenTestEnv.caller(), "wx-77", ScreenTestEnv.CATEGORY_ID, 32);
        MaterialGroupDetailActivity detail = ScreenTestEnv.openStarted(MaterialGroupDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        ScreenTestEnv.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return ScreenTestEnv.texts(root).containsAll(Arrays.asList("真题资料包", "已拼团 12", "还差3人成团"));
        });
        RecyclerView documents = root.findViewById(R.id.recycleView);
        ScreenTestEnv.await(() -> documents.getAdapter() != null && documents.getAdapter().getItemCount() == 1);
        String request = server.last("/wxapp/activity/ziliao/get_activity");
        assertTrue(request, request.contains("open_id=wx-77") && request.contains("activity_id=32"));
        assertTrue(server.last("/wxapp/activity/ziliao/get_documents").contains("pid=501"));

        int shown = server.requests.size();
        root.findViewById(R.id.open_group).performClick();
        ScreenTestEnv.await(() -> {
            Toast toast = ShadowToast.getLatestToast();
            return toast != null && ("开团成功".equals(ShadowToast.getTextOfLatestToast())
                    || toast.getView() != null && ScreenTestEnv.texts(toast.getView()).contains("开团成功"));
        });
        String create = server.last("/wxapp/activity/ziliao/create_group");
        assertTrue(create, create.contains("activity_id=32") && create.contains("open_id=wx-77"));
        ScreenTestEnv.await(() -> server.requests.subList(shown, server.requests.size()).toString().contains("get_activity"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.open_group).getVisibility());
    }
}
