package com.lorlanex.android.tiku.msgcenter;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.drawn;
import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lorlanex.android.account.AccountTestEnv;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.velrono.data.DataApiFactory;
import com.zaltenex.newclass.MallJourney;

import appserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/** 消息中心, from the "我的" tab's bell, against the stand-in's message centre. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = ScreenTestEnv.startWithStandIn();
    }

    /** Nobody stays signed in for the tests that follow (the account module's settings outlive a test). */
    @After
    public void logOut() {
        UserHelper.logout(TikuApp.getInstance2());
    }

    /** The center as the app opens it; the notice tab asks 300 ms after it is shown. */
    private static MessageCenterActivity opened() throws InterruptedException {
        MessageCenterActivity center = MallJourney.opened(MessageCenterActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        MallJourney.settle();
        return center;
    }

    private static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    /**
     * The notice tab lists the user's notices newest first, each row with its type, date, title and
     * summary, and 查看详情 on those with a body; a tap on one without a body opens nothing, a tap on
     * an unread one clears its new mark and opens its detail with its title and time.
     */
    @Test
    public void noticesAreListedAndOpenTheirDetail() throws Exception {
        HomeActivity home = MallJourney.quietHome(server);
        tap(home, "我的");
        ScreenTestEnv.frames(home, 500);
        tap(home.findViewById(R.id.iv_topbar_msgcenter));
        MessageCenterActivity center = opened();
        String list = shown(center);
        assertTrue(list, list.startsWith("消息中心 | 通知 | 优惠券 | 课程 | 互动 | "
                + "考试提醒 | " + day(1718150400) + " | 初级会计报名今日截止 | 报名通道今晚 24 点关闭，请尽快完成报名。 | 查看详情 | "
                + "系统通知 | " + day(1718064000) + " | 题库更新了 120 道新题 | 第三章新增 120 道练习题。 | "
                + "系统通知 | " + day(1717977600) + " | 版本说明 | 新版本的练习记录支持按章节筛选。 | 查看详情"));

        tap(center, "题库更新了 120 道新题");
        assertNull(MallJourney.nextStarted());
        View unread = ScreenTestEnv.findText(center.getWindow().getDecorView(), "初级会计报名今日截止");
        View row = (View) unread.getParent().getParent();
        assertNotNull(drawn(row.findViewById(R.id.iv_new)));
        tap(unread);
        assertNull(drawn(row.findViewById(R.id.iv_new)));

        MessageDetailActivity detail = MallJourney.opened(MessageDetailActivity.class);
        await(() -> shown(detail).contains("初级会计报名今日截止"));
        assertEquals("消息详情 | 初级会计报名今日截止 | "
                + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(1718150400000L)), shown(detail));
    }

    /** A tab without messages says so; a refusal of the server (no user signed in) is told and leaves the empty list. */
    @Test
    public void emptyAndRefusedListsSaySo() throws Exception {
        DataApiFactory.getInstance().clearApis();
        ScreenTestEnv.signIn(server, MallJourney.USER);
        MessageCenterActivity.start(ScreenTestEnv.caller());
        MessageCenterActivity center = opened();
        tap(center, "互动");
        ScreenTestEnv.frames(center, 500);
        MallJourney.settle();
        assertTrue(shown(center), shown(center).endsWith("互动 | 您还没有收到消息哦~"));

        UserHelper.logout(TikuApp.getInstance2());
        MessageCenterActivity.start(ScreenTestEnv.caller());
        MessageCenterActivity refused = opened();
        await(() -> "401 用户未登录".equals(AccountTestEnv.toast()));
        assertEquals("消息中心 | 通知 | 优惠券 | 课程 | 互动 | 您还没有收到消息哦~", shown(refused));
    }
}
