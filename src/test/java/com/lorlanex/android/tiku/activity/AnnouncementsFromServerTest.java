package com.lorlanex.android.tiku.activity;

import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.AnnounceStorage;
import com.lorlanex.android.tiku.storage.bean.Announce;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.zaltenex.newclass.MallJourney;

import appserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/** 公告, from the settings: the server's announcements joined to the stored ones. */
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

    /** Nobody stays signed in for the tests that follow (the account module's settings outlive a test). */
    @After
    public void logOut() {
        UserHelper.logout(TikuApp.getInstance2());
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * From the me tab's settings, 公告 lists the server's announcements newest first (not another
     * user's stored one); opening one shows its title and time, and back on the list it is greyed
     * as read, which it stays when the server sends it again.
     */
    @Test
    public void serverAnnouncementsAreListedAndKeepTheirReadState() throws Exception {
        HomeActivity home = MallJourney.quietHome(server);
        AnnounceStorage.getInstance().saveAll(Arrays.asList(
                new Announce(73L, "别人的公告", "x", 1720000000000L, 0, null, null)), UserHelper.getUserId() + 1);
        tap(home, "我的");
        ScreenTestEnv.frames(home, 500);
        tap(home.findViewById(R.id.iv_topbar_setting));
        SettingActivity setting = MallJourney.opened(SettingActivity.class);
        tap(setting, "公告");
        AnnounceActivity list = MallJourney.opened(AnnounceActivity.class);
        assertEquals("公告 | 题库服务升级公告 | " + time(1718300000000L) + " | 端午节客服时间调整 | " + time(1717900000000L), shown(list));
        TextView first = ScreenTestEnv.findText(list.getWindow().getDecorView(), "题库服务升级公告");
        assertEquals(Color.parseColor("#333333"), first.getCurrentTextColor());

        tap(first);
        ScreenTestEnv.frames(list, 500);
        AnnounceDetailActivity detail = MallJourney.opened(AnnounceDetailActivity.class);
        String page = shown(detail);
        assertTrue(page, page.startsWith("公告 | 详情 | 题库服务升级公告 | "));
        assertEquals(1, AnnounceStorage.getInstance().countUnread(UserHelper.getUserId()));
        tap(detail.findViewById(R.id.tv_arrow_title));
        assertTrue(detail.isFinishing());
        // Android hands the detail's result back to the list
        list.onActivityResult(1, 0, null);
        ScreenTestEnv.frames(list, 500);
        first = ScreenTestEnv.findText(list.getWindow().getDecorView(), "题库服务升级公告");
        assertEquals(Color.parseColor("#7c7c7c"), first.getCurrentTextColor());

        list.onBackPressed();
        tap(setting, "公告");
        AnnounceActivity again = MallJourney.opened(AnnounceActivity.class);
        first = ScreenTestEnv.findText(again.getWindow().getDecorView(), "题库服务升级公告");
        assertEquals(Color.parseColor("#7c7c7c"), first.getCurrentTextColor());
        assertEquals(1, AnnounceStorage.getInstance().countUnread(UserHelper.getUserId()));
    }
}
