package com.zaltenex.edu;

import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Taking part in a live class: the room entered as the live lists enter it, its modules opened
 * from the tab bar and the toolbar. The classroom's native services answer defaults here, so the
 * modules that wait for the teacher (hand-up, answer card, sign-in, pushed goods) stay closed.
 */
@RunWith(RobolectricTestRunner.class)
public class EduActivityTest {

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
        UserHelper.logout(TikuApp.getInstance2());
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
}
