package com.zaltenex.edu;

import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;

import com.lorlanex.android.liveplatform.LiveEntrance;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.Taps;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.google.gson.JsonObject;
import com.zaltenex.edu.module.toolbar.view.event.ShowToolbarEvent;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.MallJourney;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.order.activity.OrderConfirmActivity;
import com.zaltenex.newclass.order.activity.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystem;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

import appserver.AppServer;
import appserver.LbsServer;
import appserver.OrderService;
import media.core.engine.lbs.proto.JoinRequest;
import sg.bigo.opensdk.api.IAVEngine;
import sg.bigo.opensdk.api.IAVEngineTest;

/**
 * Taking part in a live class: the room entered as the live lists enter it, its modules opened
 * from the tab bar and the toolbar. The classroom's native services answer defaults here; what the
 * teacher's side sends (entering the room, a question, a sign-in, pushed goods and coupons) is
 * handed in through the services' own callbacks, as their native libraries call them. The room's
 * live platform is the RTC engine's ("aestronlive"), whose native key exchange and media engines
 * answer as in IAVEngineTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {EduActivityTest.Platform.class, IAVEngineTest.VideoStats.class,
        IAVEngineTest.KeyExchange.class, IAVEngineTest.VideoEngine.class, IAVEngineTest.MediaEngine.class})
public class EduActivityTest {

    /** The classroom service's native side: the room's live platform is the RTC engine. */
    @Implements(com.zaltenex.classroom.ClassRoomService.class)
    public static class Platform {
        @Implementation
        protected byte[] nativeGetCurLivePlatform(long ctx) {
            return "{\"platform\":\"aestronlive\",\"appid\":\"rtc-app-1\",\"area\":1}".getBytes();
        }
    }

    /** The classroom's ad list (the suite's native side): one ad, linking to a partner's page. */
    @Implements(com.zaltenex.liveclass.SuiteService.class)
    public static class PartnerAd {
        @Implementation
        protected byte[] nativeGetNoticeList(long ctx, int openMode) {
            return (openMode == 1 ? "[{\"id\":61,\"uid\":1,\"enable\":true,\"text\":\"春季班\","
                    + "\"link\":\"https://partner.example/spring\",\"type\":0,\"openMode\":0}]" : "[]").getBytes();
        }
    }

    private AppServer server;
    private EduActivity room;
    private ActivityController<EduActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20001);
        assertTrue(LiveEntrance.enterChannelFull(ScreenTestEnv.caller(), 880001, 880101, 66001, "存货计价方法精讲", 7001));
        Intent enter = shadowOf(TikuApp.getInstance2()).getNextStartedActivity();
        Robolectric.buildActivity(EduEnterActivity.class, enter).setup();
        controller = Robolectric.buildActivity(EduActivity.class, shadowOf(TikuApp.getInstance2()).getNextStartedActivity()).setup();
        room = controller.get();
        // the room asks for portrait (its manifest orientation, which Robolectric does not keep):
        // the device reports it
        turn(Configuration.ORIENTATION_PORTRAIT);
    }

    /** The signed-in user is not left to the next test (the account module keeps this app's context). */
    @After
    public void tearDown() {
        if (!room.isFinishing()) {
            room.finish();
        }
        UserHelper.logout(TikuApp.getInstance2());
    }

    /** Hands an event in through a classroom service's native callback. */
    private void hand(Object service, String callback, Object... args) throws Exception {
        for (Method m : service.getClass().getDeclaredMethods()) {
            if (m.getName().equals(callback) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(service, args);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return;
            }
        }
        throw new NoSuchMethodException(callback);
    }

    private void turn(int orientation) {
        Configuration config = new Configuration(room.getResources().getConfiguration());
        config.orientation = orientation;
        controller.configurationChange(config);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private View view(String id) {
        return room.findViewById(room.getResources().getIdentifier(id, "id", room.getPackageName()));
    }

    /**
     * The page a web view of the window was asked to load (Robolectric's web view draws nothing,
     * so the page is read from the request, not from the screen).
     */
    private static String page(View root) {
        if (root instanceof WebView) {
            return shadowOf((WebView) root).getLastLoadedUrl();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                String found = page(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The top window of the room: a dialog over it, or the room itself. */
    private View top() {
        List<View> windows = ScreenTestEnv.windows(room);
        return windows.get(windows.size() - 1);
    }

    @Test
    public void modulesOpenFromTheTabBarAndToolbar() throws Exception {
        assertEquals("讨论 | 0人 | 公告 | 老师", ScreenTestEnv.shown(room));
        Taps.tap(room.getWindow().getDecorView(), "公告");
        // no notice yet: the empty picture
        assertNotNull(ScreenTestEnv.drawn(view("lc_p_notice_no_data_view")));

        Taps.tap(room.getWindow().getDecorView(), "老师");
        String page = page(view("lc_p_fragment_discuss_and_consultation"));
        assertTrue(page, page.contains("teacherEvaluation") && page.contains("room_id=7001") && page.contains("lesson_id=66001"));

        ScreenTestEnv.tap(view("lc_p_toolbar_btn_eixt"));
        assertEquals("您是否要退出课堂？ | 取消 | 确定", ScreenTestEnv.texts(top()).stream().collect(java.util.stream.Collectors.joining(" | ")));
        Taps.tap(top(), "确定");
        assertTrue(room.isFinishing());
    }

    /** Hears what the toolbar tells the room about its bars. */
    public static class ToolbarEvents {
        public final List<Boolean> shown = new ArrayList<>();

        public void onEvent(ShowToolbarEvent event) {
            shown.add(event.show);
        }
    }

    /** A tap on the toolbar shows or hides its bars and tells the room which of the two it did. */
    @Test
    public void aTapOnTheToolbarTellsTheRoomWhetherItsBarsShow() throws Exception {
        ToolbarEvents events = new ToolbarEvents();
        EventBus.getDefault().register(events);
        try {
            ScreenTestEnv.tap(((ViewGroup) view("lc_p_fragment_toolbar")).getChildAt(0));
            assertEquals(1, events.shown.size());
            assertEquals(view("lc_top_layout").getVisibility() == View.VISIBLE, events.shown.get(0));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /** Landscape, asked from the toolbar, shows the slides' thumbnails and the chat beside the board. */
    @Test
    public void landscapeShowsTheSlidesAndTheSideChat() throws Exception {
        ScreenTestEnv.tap(view("lc_p_toolbar_btn_landscape"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, room.getRequestedOrientation());
        turn(Configuration.ORIENTATION_LANDSCAPE);
        assertNotNull(view("lc_wbc_thumb_list"));
        assertTrue(view("lc_wbc_thumb_list").isShown());
        assertTrue(view("lc_l_side_fragment").isShown());
    }

    /** In landscape, dragging to change the volume leaves the title bar as it was; a tap shows it. */
    @Test
    public void aDragInLandscapeLeavesTheTitleBarAndATapShowsIt() throws Exception {
        ScreenTestEnv.tap(view("lc_p_toolbar_btn_landscape"));
        turn(Configuration.ORIENTATION_LANDSCAPE);
        assertFalse(ScreenTestEnv.shown(room), ScreenTestEnv.shown(room).contains("存货计价方法精讲"));
        int x = room.getWindow().getDecorView().getWidth() * 3 / 4;
        int y = room.getWindow().getDecorView().getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        room.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        room.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        room.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - 100, 0));
        ScreenTestEnv.frames(room, 1500);
        assertFalse(ScreenTestEnv.shown(room), ScreenTestEnv.shown(room).contains("存货计价方法精讲"));
        t = SystemClock.uptimeMillis();
        room.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        room.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ScreenTestEnv.frames(room, 300);
        assertTrue(ScreenTestEnv.shown(room), ScreenTestEnv.shown(room).contains("存货计价方法精讲"));
    }

    /** In landscape, the notice list opened from the title bar's notice icon closes with its 关闭. */
    @Test
    public void theNoticeListInLandscapeClosesWithItsCloseControl() throws Exception {
        ScreenTestEnv.tap(view("lc_p_toolbar_btn_landscape"));
        turn(Configuration.ORIENTATION_LANDSCAPE);
        // a tap on the board shows the title bar
        int x = room.getWindow().getDecorView().getWidth() * 3 / 4;
        int y = room.getWindow().getDecorView().getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        room.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        room.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ScreenTestEnv.frames(room, 300);
        ScreenTestEnv.tap(view("lc_title_notice"));
        View notices = top();
        assertTrue(ScreenTestEnv.texts(notices).toString(), ScreenTestEnv.texts(notices).contains("关闭"));
        Taps.tap(notices, "关闭");
        ScreenTestEnv.frames(room, 300);
        assertFalse(notices.isShown());
        assertEquals(room.getWindow().getDecorView(), top());
    }

    /**
     * Entering the room logs the media engine in through its LBS server (the stand-in) to
     * the room's channel; the user reads the teacher's message and opens the chat input, answers
     * the teacher's question from the answer card and signs in.
     */
    @Test
    public void takingPartJoinsTheChannelChatsAnswersAndSignsIn() throws Exception {
        hand(Edu.INSTANCE.getClassRoomService(), "onEnterClassroom", true, false, "live-token-7001".getBytes());
        JoinRequest join = LbsServer.get().joins.poll(20, TimeUnit.SECONDS);
        assertEquals("7001", join.channelName);
        assertEquals(20001L, join.channelId);
        for (int i = 0; i < 100 && !IAVEngine.instance.isInChannel(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(IAVEngine.instance.isInChannel());

        // the chat connects (the IM service's state) and the teacher writes
        hand(Edu.INSTANCE.getMessageService(), "onStateChange", 1);
        String message = "[{\"id\":1,\"reqSeq\":1,\"sendTime\":" + ShadowSystem.currentTimeMillis() + ",\"status\":1,"
                + "\"beenReCall\":false,\"type\":12,\"toUid\":7001,\"sender\":{\"uid\":71,\"nickname\":\"王立\","
                + "\"roleType\":1,\"platform\":0},\"msgAddType\":0,\"content\":\"大家好，开始上课\"}]";
        hand(Edu.INSTANCE.getMessageService(), "onNewMessages", 12, 7001L, message.getBytes());
        assertEquals("讨论 | 0人 | 公告 | 老师 | 参与讨论... | 王立: 大家好，开始上课", ScreenTestEnv.shown(room));
        Taps.tap(room.getWindow().getDecorView(), "参与讨论...");
        assertTrue(ScreenTestEnv.shown(room), ScreenTestEnv.shown(room).endsWith(" || 发送"));
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        Object interactive = Edu.INSTANCE.getInteractiveService();
        hand(interactive, "onQuestionCreate", 501L, 4, 60);
        ScreenTestEnv.frames(room, 600);
        assertTrue(ScreenTestEnv.shown(room), ScreenTestEnv.shown(room).endsWith("选择题，请作答 | 提交 | A | B | C | D"));
        Taps.tap(view("lc_dlg_question_answers"), "B");
        Taps.tap(room.getWindow().getDecorView(), "提交");
        assertTrue(ScreenTestEnv.shown(room), ScreenTestEnv.shown(room).contains("你的答案：B"));

        long now = ShadowSystem.currentTimeMillis();
        hand(interactive, "onSignInActivity", 601L, now - 1000, now + 120000);
        assertTrue(ScreenTestEnv.texts(top()).toString(), ScreenTestEnv.texts(top()).contains("签到"));
        Taps.tap(top(), "签到");
        hand(interactive, "onSignInResp", 601L, true);
        assertTrue(ScreenTestEnv.texts(top()).toString(), ScreenTestEnv.texts(top()).contains("已签到"));
    }

    /** A room page the system destroys is let go by the static list of room pages (CacheActivity). */
    @Test
    public void aRoomTheSystemDestroysIsNoLongerHeldByTheListOfRoomPages() throws Exception {
        java.lang.reflect.Field pages = CacheActivity.class.getDeclaredField("activityStack");
        pages.setAccessible(true);
        assertTrue(((List<?>) pages.get(null)).contains(room));
        controller.pause().stop().destroy();
        assertFalse(((List<?>) pages.get(null)).contains(room));
    }

    /** A sign-in closed and sent again for the same window counts down to its end and shows 未签到. */
    @Test
    public void aSignInSentAgainForTheSameWindowCountsDownToItsEnd() throws Exception {
        Object interactive = Edu.INSTANCE.getInteractiveService();
        // a wide window: while the dialog shows, the clock jumps some seconds on each looper idle
        long now = ShadowSystem.currentTimeMillis();
        hand(interactive, "onSignInActivity", 611L, now - 1000, now + 30000);
        ScreenTestEnv.tap(top().findViewById(room.getResources().getIdentifier("lc_sign_in_close", "id", room.getPackageName())));
        assertEquals(room.getWindow().getDecorView(), top());
        hand(interactive, "onSignInActivity", 612L, now - 1000, now + 30000);
        assertTrue(ScreenTestEnv.texts(top()).toString(), ScreenTestEnv.texts(top()).contains("签到"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        List<String> shown = ScreenTestEnv.texts(top());
        assertTrue(shown.toString(), shown.contains("未签到"));
        assertFalse(shown.toString(), shown.stream().anyMatch(text -> text.startsWith("倒计时")));
    }

    /** A smiley's tag in the teacher's chat message is drawn as the smiley's picture. */
    @Test
    public void aSmileyInTheChatIsDrawnAsItsPicture() throws Exception {
        hand(Edu.INSTANCE.getMessageService(), "onStateChange", 1);
        String message = "[{\"id\":2,\"reqSeq\":2,\"sendTime\":" + ShadowSystem.currentTimeMillis() + ",\"status\":1,"
                + "\"beenReCall\":false,\"type\":12,\"toUid\":7001,\"sender\":{\"uid\":71,\"nickname\":\"王立\","
                + "\"roleType\":1,\"platform\":0},\"msgAddType\":0,\"content\":\"早上好/{wx\"}]";
        hand(Edu.INSTANCE.getMessageService(), "onNewMessages", 12, 7001L, message.getBytes());
        TextView row = ScreenTestEnv.findText(room.getWindow().getDecorView(), "早上好/{wx", false);
        assertNotNull(ScreenTestEnv.shown(room), row);
        Spanned text = (Spanned) row.getText();
        ImageSpan[] faces = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, faces.length);
        assertEquals(text.toString().indexOf("/{wx"), text.getSpanStart(faces[0]));
    }

    /** The teacher letting the user turn the camera on leaves the user's microphone allowed, without a notice. */
    @Test
    public void allowingTheCameraLeavesTheMicrophoneAllowed() throws Exception {
        Object suite = Edu.INSTANCE.getSuiteService();
        hand(suite, "onClassPermissionUpdate", 6, true);
        hand(suite, "onClassPermissionUpdate", 5, true);
        assertFalse(ScreenTestEnv.shown(room), ScreenTestEnv.shown(room).contains("麦克风已被老师禁用"));
    }

    /** Showing only the teacher's messages, and then all again, lists each message once. */
    @Test
    public void theChatFilterListsEachMessageOnce() throws Exception {
        hand(Edu.INSTANCE.getMessageService(), "onStateChange", 1);
        long now = ShadowSystem.currentTimeMillis();
        String messages = "[{\"id\":3,\"reqSeq\":3,\"sendTime\":" + now + ",\"status\":1,"
                + "\"beenReCall\":false,\"type\":12,\"toUid\":7001,\"sender\":{\"uid\":71,\"nickname\":\"王立\","
                + "\"roleType\":150,\"platform\":0},\"msgAddType\":0,\"content\":\"请翻到第三页\"},"
                + "{\"id\":4,\"reqSeq\":4,\"sendTime\":" + now + ",\"status\":1,"
                + "\"beenReCall\":false,\"type\":12,\"toUid\":7001,\"sender\":{\"uid\":72,\"nickname\":\"李明\","
                + "\"roleType\":1,\"platform\":0},\"msgAddType\":0,\"content\":\"好的\"}]";
        hand(Edu.INSTANCE.getMessageService(), "onNewMessages", 12, 7001L, messages.getBytes());
        Taps.tap(room.getWindow().getDecorView(), "讨论");
        Taps.tap(top(), "只看老师");
        ScreenTestEnv.frames(room, 300);
        String shown = ScreenTestEnv.shown(room);
        assertEquals(shown, 1, shown.split("请翻到第三页", -1).length - 1);
        assertFalse(shown, shown.contains("李明: 好的"));
        Taps.tap(room.getWindow().getDecorView(), "只看老师");
        Taps.tap(top(), "全部聊天");
        ScreenTestEnv.frames(room, 300);
        shown = ScreenTestEnv.shown(room);
        assertEquals(shown, 1, shown.split("请翻到第三页", -1).length - 1);
        assertEquals(shown, 1, shown.split("李明: 好的", -1).length - 1);
    }

    /** A message from a sender on the platform that has an icon (7) shows that icon beside the sender. */
    @Test
    public void aMessageFromThePlatformWithAnIconShowsTheIcon() throws Exception {
        hand(Edu.INSTANCE.getMessageService(), "onStateChange", 1);
        String message = "[{\"id\":5,\"reqSeq\":5,\"sendTime\":" + ShadowSystem.currentTimeMillis() + ",\"status\":1,"
                + "\"beenReCall\":false,\"type\":12,\"toUid\":7001,\"sender\":{\"uid\":73,\"nickname\":\"赵敏\","
                + "\"roleType\":1,\"platform\":7},\"msgAddType\":0,\"content\":\"请看第二题\"}]";
        hand(Edu.INSTANCE.getMessageService(), "onNewMessages", 12, 7001L, message.getBytes());
        TextView row = ScreenTestEnv.findText(room.getWindow().getDecorView(), "请看第二题", false);
        assertNotNull(ScreenTestEnv.shown(room), row);
        View icon = ((View) row.getParent()).findViewById(room.getResources().getIdentifier("lc_platform_iv", "id", room.getPackageName()));
        assertTrue(icon.isShown());
    }

    /** An ad the classroom shows that links to a partner's page opens that page without the user's token. */
    @Test
    @Config(shadows = PartnerAd.class)
    public void anAdLinkingToAPartnerOpensWithoutTheUserToken() throws Exception {
        hand(Edu.INSTANCE.getSuiteService(), "onClassNoticeUpdate", true);
        assertEquals("https://partner.example/spring", page(top()));
    }

    /** Pushed goods open the course push page for this room and user; the goods button opens it again; pushed coupons open theirs. */
    @Test
    public void pushedGoodsAndCouponsOpenTheirPages() throws Exception {
        hand(Edu.INSTANCE.getInteractiveService(), "onProductPushListChange", new long[]{81L, 82L}, true, true);
        View goods = top();
        String page = page(goods);
        assertTrue(page, page.contains("pages/coursePush") && page.contains("room_id=7001") && page.contains("hq_uid=20001"));
        ScreenTestEnv.tap(goods.findViewById(room.getResources().getIdentifier("lc_dialog_goods_close", "id", room.getPackageName())));
        ScreenTestEnv.frames(room, 600);
        assertEquals(room.getWindow().getDecorView(), top());
        // the goods button shows the count of goods pushed
        Taps.tap(room.getWindow().getDecorView(), "2");
        ScreenTestEnv.frames(room, 600);
        assertTrue(page(top()), page(top()).contains("pages/coursePush"));

        hand(Edu.INSTANCE.getSuiteService(), "onCouponPushBroadcast", true, new int[]{91, 92});
        page = page(top());
        assertTrue(page, page.contains("pages/coupon") && page.contains("activity_id=91,92"));
    }

    /**
     * A course pushed in class is bought from its page: the page's link (the H5 page, which
     * Robolectric doesn't run, follows it as the user's tap on a course would) puts the room in a
     * picture-in-picture window and opens the course's detail; its order goes to the pay screen,
     * whose default WeChat pay says WeChat isn't installed; the order stays unpaid.
     */
    @Test
    public void aPushedCourseIsOrderedFromItsPageAndWeChatPaySaysItIsMissing() throws Exception {
        hand(Edu.INSTANCE.getInteractiveService(), "onProductPushListChange", new long[]{101L}, true, true);
        WebView page = (WebView) top().findViewById(room.getResources().getIdentifier("lc_dialog_goods_webview", "id", room.getPackageName()));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "app://redirect/goods?id=101"));
        ScreenTestEnv.frames(room, 300);
        assertTrue(room.isInPictureInPictureMode());
        GoodsDetailActivity detail = MallJourney.opened(GoodsDetailActivity.class);
        MallJourney.awaitShown(detail, "初级会计实务 精讲班");
        assertTrue(MallJourney.shown(detail), MallJourney.shown(detail).contains("699"));

        // the confirmation that the detail's 立即购买 opens (the buy bar is the mall's)
        OrderConfirmActivity.start(detail, 101, "1011", false, true);
        OrderConfirmActivity confirm = MallJourney.opened(OrderConfirmActivity.class);
        MallJourney.awaitShown(confirm, "¥699");
        ScreenTestEnv.tap(confirm.findViewById(com.zaltenex.newclass.order.R.id.btn_confirm));
        PayActivity pay = MallJourney.opened(PayActivity.class);
        MallJourney.awaitShown(pay, "微信支付");
        ScreenTestEnv.tap(pay.findViewById(com.zaltenex.newclass.order.R.id.btn_pay));
        MallJourney.settle();
        assertEquals("请先安装最新版本的微信", LocalApi.lastToast());
        JsonObject order = server.service(OrderService.class).orders(MallJourney.USER).get(0);
        assertEquals(699, order.get("money").getAsInt());
        assertEquals(0, order.get("payed").getAsInt());
    }
}
