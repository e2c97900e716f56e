package com.zaltenex.edu;

import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.lorlanex.android.liveplatform.LiveEntrance;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.Taps;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.utils.UserHelper;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import appserver.LbsServer;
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

    private EduActivity room;
    private ActivityController<EduActivity> controller;

    @Before
    public void setUp() throws Exception {
        ScreenTestEnv.signIn(ScreenTestEnv.startWithStandIn(), 20001);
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

    @Test
    public void modulesOpenFromTheTabBarAndToolbar() throws Exception {
        view("lc_p_tab_bar_notices").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view("lc_p_notice_no_data_view").isShown());

        view("lc_p_tab_bar_teacher_info").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView teacher = ScreenTestEnv.find(view("lc_p_fragment_discuss_and_consultation"), WebView.class);
        String page = shadowOf(teacher).getLastLoadedUrl();
        assertTrue(page, page.contains("teacherEvaluation") && page.contains("room_id=7001") && page.contains("lesson_id=66001"));

        view("lc_p_toolbar_btn_eixt").performClick();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(texts(quit.getWindow().getDecorView()).contains("您是否要退出课堂？"));
        Taps.tap(quit.getWindow().getDecorView(), "确定");
        assertTrue(room.isFinishing());
    }

    /** Landscape, asked from the toolbar, shows the slides' thumbnails and the chat beside the board. */
    @Test
    public void landscapeShowsTheSlidesAndTheSideChat() throws Exception {
        view("lc_p_toolbar_btn_landscape").performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, room.getRequestedOrientation());
        turn(Configuration.ORIENTATION_LANDSCAPE);
        assertNotNull(view("lc_wbc_thumb_list"));
        assertTrue(view("lc_wbc_thumb_list").isShown());
        assertTrue(view("lc_l_side_fragment").isShown());
    }

    /**
     * Entering the room logs the media engine in through its LBS server (the stand-in) to the
     * room's channel; the teacher's question is answered from the answer card and the sign-in
     * signed.
     */
    @Test
    public void takingPartJoinsTheChannelAnswersAndSignsIn() throws Exception {
        hand(Edu.INSTANCE.getClassRoomService(), "onEnterClassroom", true, false, "live-token-7001".getBytes());
        JoinRequest join = LbsServer.get().joins.poll(20, TimeUnit.SECONDS);
        assertEquals("7001", join.channelName);
        assertEquals(20001L, join.channelId);
        for (int i = 0; i < 100 && !IAVEngine.instance.isInChannel(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(IAVEngine.instance.isInChannel());

        Object interactive = Edu.INSTANCE.getInteractiveService();
        hand(interactive, "onQuestionCreate", 501L, 4, 60);
        ((android.view.ViewGroup) view("lc_dialog_saq_b_layout")).getChildAt(0).performClick();
        Taps.tap(room.getWindow().getDecorView(), "提交");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(room.getWindow().getDecorView()).toString().contains("你的答案：B"));

        long now = ShadowSystem.currentTimeMillis();
        hand(interactive, "onSignInActivity", 601L, now - 1000, now + 120000);
        Dialog signIn = ShadowDialog.getLatestDialog();
        Taps.tap(signIn.getWindow().getDecorView(), "签到");
        hand(interactive, "onSignInResp", 601L, true);
        assertTrue(texts(signIn.getWindow().getDecorView()).contains("已签到"));
    }

    /** Pushed goods open the course push page for this room and user; the goods button opens it again; pushed coupons open theirs. */
    @Test
    public void pushedGoodsAndCouponsOpenTheirPages() throws Exception {
        hand(Edu.INSTANCE.getInteractiveService(), "onProductPushListChange", new long[]{81L, 82L}, true, true);
        Dialog goods = ShadowDialog.getLatestDialog();
        String page = shadowOf(ScreenTestEnv.find(goods.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertTrue(page, page.contains("pages/coursePush") && page.contains("room_id=7001") && page.contains("hq_uid=20001"));
        goods.findViewById(room.getResources().getIdentifier("lc_dialog_goods_close", "id", room.getPackageName())).performClick();
        assertFalse(goods.isShowing());
        view("lc_p_btn_goods").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        hand(Edu.INSTANCE.getSuiteService(), "onCouponPushBroadcast", true, new int[]{91, 92});
        Dialog coupons = ShadowDialog.getLatestDialog();
        page = shadowOf(ScreenTestEnv.find(coupons.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertTrue(page, page.contains("pages/coupon") && page.contains("activity_id=91,92"));
    }
}
