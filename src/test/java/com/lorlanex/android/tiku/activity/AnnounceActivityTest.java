package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertEquals;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.storage.AnnounceStorage;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.zaltenex.newclass.MallJourney;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The announcements screen without any announcement of the user's. */
@RunWith(RobolectricTestRunner.class)
public class AnnounceActivityTest {

    @Before
    public void setUp() throws Exception {
        // Clearing the static instance makes getInstance open the store on this test's database.
        ScreenTestEnv.startWithStandIn();
        // the store of an earlier test's database is dropped
        Field instance = AnnounceStorage.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Without a signed-in user the server sends none, nothing is stored, and the screen says there is no content. */
    @Test
    public void noAnnouncementShowsTheEmptyPage() throws Exception {
        ActUtils.toAnnounceAct(ScreenTestEnv.caller(), false);
        AnnounceActivity list = MallJourney.opened(AnnounceActivity.class);
        assertEquals("公告 | 暂无内容", ScreenTestEnv.shown(list));
        // Zero rows for the current, signed-out user id means the server's empty reply stored
        // nothing.
        assertEquals(0, AnnounceStorage.getInstance().getByUid(UserHelper.getUserId()).size());
    }
}
