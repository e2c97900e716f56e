package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.AnnounceStorage;
import com.lorlanex.android.tiku.storage.bean.Announce;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AnnounceActivityTest {

    private TestServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = ScreenTestEnv.start(server);
        // the store of an earlier test's database is dropped
        Field instance = AnnounceStorage.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private AnnounceActivity open() {
        ActUtils.toAnnounceAct(ScreenTestEnv.caller(), false);
        return ScreenTestEnv.openStarted(AnnounceActivity.class);
    }

    /**
     * The user's announcements are listed newest first; opening one marks it read in the store
     * and shows its title, time and content on the detail screen.
     */
    @Test
    public void openingAnAnnouncementMarksItReadAndShowsIt() {
        long uid = UserHelper.getUserId();
        AnnounceStorage.getInstance().saveAll(Arrays.asList(
                new Announce(71L, "考试报名通知", "<p>报名开始</p>", 1700000000000L, 0, null, null),
                new Announce(72L, "成绩查询通知", "<p>成绩已出</p>", 1710000000000L, 0, null, null)), uid);
        AnnounceStorage.getInstance().saveAll(Arrays.asList(
                new Announce(73L, "别人的公告", "x", 1720000000000L, 0, null, null)), uid + 1);

        AnnounceActivity list = open();
        ListView rows = list.findViewById(R.id.notification_list);
        assertEquals(2, rows.getAdapter().getCount());
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("成绩查询通知", ((TextView) first.findViewById(R.id.announce_title)).getText().toString());

        rows.performItemClick(first, 0, 0);
        assertEquals(Boolean.TRUE, AnnounceStorage.getInstance().getBySerialId(72L).getIs_read());
        assertEquals(1, AnnounceStorage.getInstance().countUnread(uid));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(AnnounceDetailActivity.class.getName(), intent.getComponent().getClassName());

        AnnounceDetailActivity detail = Robolectric.buildActivity(AnnounceDetailActivity.class, intent).setup().get();
        assertEquals("成绩查询通知", ((TextView) detail.findViewById(R.id.announce_detail_title)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.announce_detail_pushtime)).getText().toString().contains("2024"));
    }

    /** With no announcement stored for the user the screen says there is no content. */
    @Test
    public void noAnnouncementShowsTheEmptyPage() {
        AnnounceActivity list = open();
        View empty = list.findViewById(R.id.error_page);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(ScreenTestEnv.texts(empty).contains(app.getString(R.string.common_no_content)));
    }
}
