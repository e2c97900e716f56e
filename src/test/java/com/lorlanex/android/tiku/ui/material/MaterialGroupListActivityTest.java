package com.lorlanex.android.tiku.ui.material;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.zaltenex.newclass.LocalApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The group-buy list (the home's 更多) when its server refuses it. */
@RunWith(RobolectricTestRunner.class)
public class MaterialGroupListActivityTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        ScreenTestEnv.start(server);
        ShadowToast.reset();
        server.answer("/wxapp/activity/ziliao/get_wxapp_openid", 200, "{\"status\":{\"code\":0},\"data\":{\"openid\":\"wx-77\"}}");
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** The server refuses the list: its message is shown and no activity listed. */
    @Test
    public void aRefusedListShowsTheServersMessage() throws Exception {
        server.answer("/wxapp/activity/ziliao/app_activity_list", 200, "{\"status\":{\"code\":40001,\"msg\":\"活动已结束\"}}");
        MaterialGroupListActivity.start(ScreenTestEnv.caller(), ScreenTestEnv.CATEGORY_ID);
        Activity list = ScreenTestEnv.openStarted(MaterialGroupListActivity.class);
        ScreenTestEnv.await(() -> LocalApi.lastToast().equals("活动已结束(40001)"));
        assertEquals("资料拼团", ScreenTestEnv.shown(list));
    }
}
