package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.storage.AnnounceStorage;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.UserHelper;

import appserver.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The announcements screen joins the server's announcements to the stored ones. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementsFromServerTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = ScreenTestEnv.startWithStandIn();
        // the store of an earlier test's database is dropped
        Field instance = AnnounceStorage.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static AnnounceActivity open() throws InterruptedException {
        ActUtils.toAnnounceAct(ScreenTestEnv.caller(), false);
        AnnounceActivity list = ScreenTestEnv.openStarted(AnnounceActivity.class);
        ListView rows = list.findViewById(R.id.notification_list);
        ScreenTestEnv.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        return list;
    }

    /** The server's announcements are listed newest first; one read stays read when the server sends it again. */
    @Test
    public void serverAnnouncementsAreListedAndKeepTheirReadState() throws Exception {
        ScreenTestEnv.signIn(server, 20001);
        AnnounceActivity list = open();
        ListView rows = list.findViewById(R.id.notification_list);
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("题库服务升级公告", ((TextView) first.findViewById(R.id.announce_title)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.error_page).getVisibility());
        rows.performItemClick(first, 0, 0);
        assertEquals(1, AnnounceStorage.getInstance().countUnread(UserHelper.getUserId()));

        open();
        assertEquals(Boolean.TRUE, AnnounceStorage.getInstance().getBySerialId(902L).getIs_read());
        assertEquals(1, AnnounceStorage.getInstance().countUnread(UserHelper.getUserId()));
    }

    /** Without a signed-in user the server sends none and the screen stays empty. */
    @Test
    public void refusedAnnouncementsLeaveTheEmptyPage() throws Exception {
        ActUtils.toAnnounceAct(ScreenTestEnv.caller(), false);
        AnnounceActivity list = ScreenTestEnv.openStarted(AnnounceActivity.class);
        Thread.sleep(500);
        ScreenTestEnv.await(() -> true);
        assertEquals(View.VISIBLE, list.findViewById(R.id.error_page).getVisibility());
        assertEquals(0, AnnounceStorage.getInstance().getByUid(UserHelper.getUserId()).size());
    }
}
