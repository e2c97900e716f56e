package com.lorlanex.android.tiku.ui.material;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My packs (我的资料) for a user without the mini program. */
@RunWith(RobolectricTestRunner.class)
public class MaterialPackageListActivityTest {

    private static final String OPEN_ID = "/wxapp/activity/ziliao/get_wxapp_openid";
    private static final String PACKS = "/wxapp/activity/ziliao/get_app_user_pack";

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

    /** Without an open id for the user no package is asked for, and the screen shows it has none. */
    @Test
    public void noOpenIdShowsNoPackage() throws Exception {
        server.answer(OPEN_ID, 200, "{\"status\":{\"code\":0},\"data\":null}");
        MaterialPackageListActivity.start(ScreenTestEnv.caller());
        MaterialPackageListActivity list = ScreenTestEnv.openStarted(MaterialPackageListActivity.class);
        await(() -> shown(list).contains("暂无内容"));
        assertEquals("我的资料包 | 暂无内容", shown(list));
        assertNull(server.last(PACKS));
    }
}
