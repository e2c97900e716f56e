package com.lorlanex.android.liveplatform;

import static com.zaltenex.newclass.MallJourney.opened;
import static com.zaltenex.newclass.MallJourney.shown;
import static com.zaltenex.newclass.MallJourney.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;

import com.lorlanex.android.account.AccountConfig;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.zaltenex.edu.Edu;
import com.zaltenex.edu.EduActivity;
import com.zaltenex.edu.EduActivityTest;
import com.zaltenex.edu.EduEnterActivity;
import com.zaltenex.newclass.MallJourney;

import appserver.AppServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import sg.bigo.opensdk.api.IAVEngineTest;

/**
 * Entering a live class, by the course tab's live lesson (the live proxy) or by a share
 * command the user copied: the entry screen opens the classroom; the classroom's Java side sets up
 * around the native engines (which answer defaults here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {EduActivityTest.Platform.class, IAVEngineTest.VideoStats.class,
        IAVEngineTest.KeyExchange.class, IAVEngineTest.VideoEngine.class, IAVEngineTest.MediaEngine.class})
public class LiveEntranceTest {

    private EduActivity room;

    @After
    public void tearDown() {
        if (room != null && !room.isFinishing()) {
            room.finish();
        }
        UserHelper.logout(TikuApp.getInstance2());
    }

    /** The classroom the entry screen started, opened as Android opens it, on a device held upright. */
    private EduActivity classroom() throws Exception {
        opened(EduEnterActivity.class);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EduActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<EduActivity> controller = Robolectric.buildActivity(EduActivity.class, intent).setup();
        Configuration config = new Configuration(controller.get().getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(config);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        room = controller.get();
        return room;
    }

    @Test
    public void theCourseTabsLiveLessonOpensTheClassroom() throws Exception {
        HomeActivity home = MallJourney.home(ScreenTestEnv.startWithStandIn());
        MallJourney.closeStartPopUps(home);
        tap(home, "课程");
        ScreenTestEnv.frames(home, 1000);
        MallJourney.awaitShown(home, "[会计实务]存货计价方法精讲");
        tap(home, "[会计实务]存货计价方法精讲");
        opened(LiveActivityProxy.class);
        EduActivity classroom = classroom();
        assertEquals("讨论 | 0人 | 公告 | 老师", shown(classroom));
        // the room of the lesson, entered as the signed-in user under his nickname
        assertEquals(7001, Edu.INSTANCE.getLauncher().getRoomId());
        assertEquals(20001, Edu.INSTANCE.getLauncher().getAppUid());
        assertEquals("小林", Edu.INSTANCE.getLauncher().getAppUsername());
    }

    /** A share command copied by the user offers its room when the app comes to the front; 是 enters it. */
    @Test
    public void aCopiedShareCommandOffersItsRoom() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ClipboardManager clipboard = (ClipboardManager) TikuApp.getInstance2().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("分享", "复制这段话 ￥kj501share￥ 打开App进入直播间"));
        HomeActivity home = MallJourney.home(server);
        // the app looks at the clipboard a moment after it comes to the front
        ScreenTestEnv.frames(home, 200);
        MallJourney.awaitShown(home, "现在进入直播间：存货计价方法精讲？");
        List<View> windows = ScreenTestEnv.windows(home);
        View dialog = windows.get(windows.size() - 1);
        assertEquals("[提示, 现在进入直播间：存货计价方法精讲？, 否, 是]", ScreenTestEnv.texts(dialog).toString());
        ScreenTestEnv.tap(ScreenTestEnv.findText(dialog, "是"));
        assertEquals("讨论 | 0人 | 公告 | 老师", shown(classroom()));
        assertEquals(7001, Edu.INSTANCE.getLauncher().getRoomId());
    }

    /**
     * Entry rules: a paid lesson's share command, to a user without its goods, says to buy it and
     * enters nothing; without the live module's keys nothing starts; a user who is not signed in is
     * told so.
     */
    @Test
    public void entryNeedsTheRightTheLiveKeysAndASignedInUser() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ClipboardManager clipboard = (ClipboardManager) TikuApp.getInstance2().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("分享", "￥kj502share￥"));
        HomeActivity home = MallJourney.home(server);
        // the app looks at the clipboard a moment after it comes to the front
        ScreenTestEnv.frames(home, 200);
        MallJourney.awaitShown(home, "该直播属于正式课程，购买后才能进入");
        List<View> windows = ScreenTestEnv.windows(home);
        View dialog = windows.get(windows.size() - 1);
        assertEquals("[提示, 该直播属于正式课程，购买后才能进入, 确定]", ScreenTestEnv.texts(dialog).toString());
        ScreenTestEnv.tap(ScreenTestEnv.findText(dialog, "确定"));
        assertNull(MallJourney.nextStarted());

        Activity host = ScreenTestEnv.caller();
        UserHelper.logout(TikuApp.getInstance2());
        assertTrue(LiveEntrance.enterChannelFull(host, 11, 12, 13, "Accounting", 99));
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("appUid is 0", ShadowToast.getTextOfLatestToast());

        ScreenTestEnv.signIn(server, MallJourney.USER);
        LiveConfig.setConfig(new LiveConfig.ModuleConfig.Builder().setShareUrl("app-1").setAppSecret("im-key")
                .setToken("wx-pay").setLiveId("wx-1").build());
        assertFalse(LiveEntrance.enterChannelFull(host, 11, 12, 13, "Accounting", 99));
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
