package com.lorlanex.android.tiku.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.activity.SettingActivity;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.ActUtils;

import appserver.AppServer;
import appserver.PushServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Push as the app starts it against the push server named by the setting: the user's push
 * switch binds him and his exam's topic, a message sent to the topic is shown, and its tap opens
 * the home page and the page the message names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushFromServerTest {

    @Test
    public void messageToTheExamTopicIsShownAndOpensItsPage() throws Exception {
        TikuApp app = (TikuApp) RuntimeEnvironment.getApplication();
        // Granted before the app starts, so the push setup at start sees the permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        AppServer server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20001);
        // Category 5600 is the exam the topic app/user/examid/5600 is named after.
        EduPrefStore.getInstance().setSecondCategory(app, "5600");
        PushServer push = PushServer.get();

        ActUtils.toSettingAct(ScreenTestEnv.caller(), false);
        SettingActivity settings = ScreenTestEnv.openStarted(SettingActivity.class);
        // the user turns push off and on again
        ScreenTestEnv.tap(settings, "推送通知");
        ScreenTestEnv.tap(settings, "推送通知");
        // After two taps the switch is back on.
        assertTrue(((CompoundButton) settings.findViewById(R.id.sb_jpush)).isChecked());
        // Binding and the topic subscription are asynchronous; wait for both before publishing.
        ScreenTestEnv.await(() -> push.bound.containsKey(20001L)
                && push.topics.getOrDefault(20001L, Collections.emptySet()).contains("app/user/examid/5600"));

        // Exactly one subscriber, this device, receives the message.
        assertEquals(1, push.publish("app/user/examid/5600", "7001", "{\"msgId\":7001,\"evType\":0,\"data\":"
                + "{\"title\":\"模考大赛今晚开赛\",\"content\":\"20:00 准时开考\",\"url\":\"https://h5.example/h5/study-tips.html\"}}"));
        // Lets pending main-thread work run once, so the notification is posted.
        ScreenTestEnv.await(() -> true);
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("模考大赛今晚开赛", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("20:00 准时开考", String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
        // Drains the screens started before, so only those from the tap are counted below.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens opened before
        }

        // the user taps the notification: the system sends its intent
        shown.get(0).contentIntent.send();
        // The tap is reported to the push server with message id 7001.
        ScreenTestEnv.await(() -> push.reports.stream().anyMatch(report -> report.endsWith("msg_clicked 7001")));
        Map<String, Intent> opened = new HashMap<>();
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            opened.put(started.getComponent().getClassName(), started);
        }
        // The tap opens exactly two screens, the home and the browser.
        assertEquals(2, opened.size());
        assertTrue(opened.containsKey(HomeActivity.class.getName()));
        String url = opened.get(BrowseActivity.class.getName()).getStringExtra("extra_url");
        // The message's url is opened with the user's token appended as a query.
        assertTrue(url, url.startsWith("https://h5.example/h5/study-tips.html?token="));
    }
}
