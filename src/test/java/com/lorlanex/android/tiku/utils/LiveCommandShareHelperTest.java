package com.lorlanex.android.tiku.utils;

import static com.lorlanex.android.tiku.ScreenTestEnv.await;
import static com.lorlanex.android.tiku.ScreenTestEnv.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.Taps;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.zaltenex.edu.EduEnterActivity;
import com.zaltenex.edu.EduLauncher;

import appserver.AppServer;
import appserver.MallService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A live room's share command ("￥key￥") copied before the app comes to the front: the share info
 * and the user's right to the room come from the live service, and entering opens the room that
 * the command names.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCommandShareHelperTest {

    private AppServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20001);
        app = TikuApp.getInstance2();
        EduPrefStore.getInstance().setSecondCategory(app, "5600");
        EduPrefStore.getInstance().setCategoryName(app, "初级会计");
    }

    /** The signed-in user is not left to the next test (the account module keeps this app's context). */
    @After
    public void tearDown() {
        UserHelper.logout(TikuApp.getInstance2());
    }

    /** The user copies the command and brings the app's home page to the front; the answer is a dialog. */
    private View dialogFor(String copied) throws Exception {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("share", copied));
        // The command goes on the clipboard before the home opens, because it is read when the app
        // comes to the front.
        HomeActivity.launch(app);
        ScreenTestEnv.openStarted(HomeActivity.class);
        await(() -> {
            // Idles 100 ms per poll, so the live service's answers can post the dialog.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing();
        });
        // The decor view, so texts and taps search the whole dialog.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static EduLauncher entered() {
        Intent enter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EduEnterActivity.class.getName(), enter.getComponent().getClassName());
        // The room to enter travels as the serialized EduLauncher.
        return (EduLauncher) enter.getSerializableExtra(EduLauncher.LAUNCHER_EXTRA_KEY);
    }

    @Test
    public void commandOfAFreeLessonEntersItsRoom() throws Exception {
        // The command is found inside the surrounding text of the copied share.
        View dialog = dialogFor("老师分享了直播：￥kj501share￥ 打开题库App进入");
        assertTrue(texts(dialog).toString(), texts(dialog).toString().contains("存货计价方法精讲"));
        Taps.tap(dialog, "是");
        EduLauncher launcher = entered();
        assertEquals(7001, launcher.getRoomId());
        assertEquals(66001, launcher.getLessonId());
        assertEquals(880001, launcher.getSid());
        // The app uid is the user signed in by setUp.
        assertEquals(20001, launcher.getAppUid());
    }

    /** A paid lesson's room opens only to a user who holds its goods: others are told to buy it. */
    @Test
    public void paidLessonNeedsItsGoods() throws Exception {
        View refused = dialogFor("￥kj502share￥");
        // Texts in order: title, message, button. There is no 是, so nothing can enter.
        assertEquals("[提示, 该直播属于正式课程，购买后才能进入, 确定]", texts(refused).toString());
        Taps.tap(refused, "确定");
        assertNull(shadowOf(app).getNextStartedActivity());

        // Once user 20001 holds goods 1011, the same command reaches the room.
        server.service(MallService.class).enrol(20001, 1011, 0);
        Taps.tap(dialogFor("￥kj502share￥"), "是");
        assertEquals(7002, entered().getRoomId());
    }

    /** A lesson that has not begun is announced with its start time, and nothing opens. */
    @Test
    public void lessonNotBegunOnlyTellsItsStart() throws Exception {
        View dialog = dialogFor("￥kj503share￥");
        // The start time is matched by its shape yyyy-MM-dd HH:mm:ss, not by its value.
        assertTrue(texts(dialog).toString(), texts(dialog).toString().matches("\\[提示, 该课程将于\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d开始, 确定]"));
        // Idles once more, so a start posted after the dialog would still show up here.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
