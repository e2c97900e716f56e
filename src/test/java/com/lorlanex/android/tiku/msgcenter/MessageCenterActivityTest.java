package com.lorlanex.android.tiku.msgcenter;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;
import com.lorlanex.android.tiku.TikuApp;
import com.velrono.data.DataApiFactory;
import com.zaltenex.android.hqdns.impl.HqHttpOkClient3Impl;
import com.velrono.data.server.msgcenter.MsgCenterApiImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    private static final String LIST = "/v1/umsgcenter/queryUserMsgList";
    private static final String NOTICES = "{\"status\":{\"code\":1,\"msg\":\"ok\"},\"data\":["
            + "{\"msgid\":501,\"msgtitle\":\"考前冲刺直播开课\",\"msgtype\":1,\"msgsummary\":\"今晚八点开讲\",\"msgsubtypestr\":\"课程提醒\","
            + "\"havebody\":true,\"bodytype\":1,\"readflag\":0,\"ctime\":1718000000},"
            + "{\"msgid\":500,\"msgtitle\":\"题库更新\",\"msgtype\":1,\"msgsummary\":\"新增一百题\",\"msgsubtypestr\":\"系统通知\","
            + "\"havebody\":false,\"bodytype\":1,\"readflag\":1,\"ctime\":1717000000}]}";

    private TestServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = ScreenTestEnv.start(server);
        pointMsgCenterAt(server);
        server.answer(LIST, 200, "{\"status\":{\"code\":1,\"msg\":\"ok\"},\"data\":[]}");
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** The message center's host (fixed in MsgCenterApiImpl) resolves to the local server, as a hosts file would make it. */
    private static void pointMsgCenterAt(TestServer server) throws Exception {
        HttpUrl local = HttpUrl.get(server.url());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().scheme("http").host(local.host()).port(local.port()).build()).build())).build();
        Field api = DataApiFactory.class.getDeclaredField("msgCenterApi");
        api.setAccessible(true);
        api.set(DataApiFactory.getInstance(), new MsgCenterApiImpl(new HqHttpOkClient3Impl(client), "tiku", "5.1.2"));
    }

    /** Opens the center and lets the notice tab load (it asks 300 ms after it is shown). */
    private MessageCenterActivity open() throws Exception {
        MessageCenterActivity.start(ScreenTestEnv.caller());
        MessageCenterActivity center = ScreenTestEnv.openStarted(MessageCenterActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return center;
    }

    private static RecyclerView notices(MessageCenterActivity center) {
        RecyclerView list = center.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * The notice tab lists the user's notices from the server; tapping an unread one with a body
     * clears its new mark and opens its detail, which shows the title and time the server sends.
     */
    @Test
    public void noticesAreListedAndOpenTheirDetail() throws Exception {
        server.answerWhen(LIST, "msgtype=1", 200, NOTICES);
        server.answer("/v1/umsgcenter/queryMsgBody", 200, "{\"status\":{\"code\":1},\"data\":[{\"msgid\":501,"
                + "\"msgtitle\":\"考前冲刺直播开课\",\"havebody\":true,\"bodytype\":1,\"msgbody\":\"<p>今晚八点</p>\",\"ctime\":1718000000}]}");
        MessageCenterActivity center = open();
        await(() -> notices(center).getAdapter().getItemCount() == 2);
        String request = "";
        for (String sent : server.requests) {
            request = sent.startsWith(LIST + "?") && sent.contains("msgtype=1") ? sent : request;
        }
        assertTrue(request, request.contains("uid=9001") && request.contains("msgtype=1") && request.contains("rows=10")
                && !request.contains("lmsgid"));

        RecyclerView list = notices(center);
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList("考前冲刺直播开课", "课程提醒", "题库更新")));
        View unread = list.getChildAt(0);
        assertEquals(View.VISIBLE, unread.findViewById(R.id.iv_new).getVisibility());
        list.getChildAt(1).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        unread.performClick();
        assertEquals(View.GONE, unread.findViewById(R.id.iv_new).getVisibility());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());

        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, next).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        await(() -> title.getText().length() > 0);
        assertTrue(server.last("/v1/umsgcenter/queryMsgBody").contains("msgid=501"));
        assertEquals("考前冲刺直播开课", title.getText().toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(1718000000000L)),
                ((TextView) detail.findViewById(R.id.tv_date)).getText().toString());
    }

    /** A refusal of the server is told to the user, and a tab without messages says so. */
    @Test
    public void refusedListShowsTheReasonAndTheEmptyView() throws Exception {
        server.answerWhen(LIST, "msgtype=1", 200, "{\"status\":{\"code\":-3,\"msg\":\"登录已过期\"}}");
        MessageCenterActivity center = open();
        await(() -> ShadowToast.getLatestToast() != null);
        Toast toast = ShadowToast.getLatestToast();
        String told = toast.getView() != null ? texts(toast.getView()).toString() : ShadowToast.getTextOfLatestToast();
        assertTrue(told, told.contains("登录已过期"));
        assertTrue(texts(notices(center)).contains("您还没有收到消息哦~"));
    }
}
