package com.lorlanex.android.tiku.push;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.TikuTestEnv;
import com.lorlanex.android.tiku.mycourse.MyCourseActivityV2;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotificationManager;

/** Push messages: shown as a notification, opened on a tap (EduPushReceiver). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushMessageHandlerTest {

    private TikuApp app;
    private ShadowNotificationManager notifications;
    private ShadowApplication shadow;

    @Before
    public void setUp() throws Exception {
        app = TikuTestEnv.attach();
        // The router is set up here as at app start, because a tap on a notification opens the
        // message's link through it.
        TikuTestEnv.run(app, "initRouter");
        notifications = Shadows.shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
        shadow = Shadows.shadowOf(RuntimeEnvironment.getApplication());
    }

    /** A message is shown once however often it arrives; an expired one or another type is not shown. */
    @Test
    public void messageIsShownOnceUnlessExpired() {
        // The message with msgId 1 arrives twice and has exptime 0, so an exptime of 0 does not
        // count as expired.
        PushMessageHandler.handlePushMessage(app, push(1, 0, "app://my_course", 0), "p1");
        // This second delivery of the same msgId adds no notification, so the size stays 1.
        PushMessageHandler.handlePushMessage(app, push(1, 0, "app://my_course", 0), "p1");
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("New paper", notification.extras.getString(Notification.EXTRA_TITLE));

        // This message's exptime is one second in the past, so it is expired and is not shown.
        PushMessageHandler.handlePushMessage(app, push(2, 1, null, System.currentTimeMillis() - 1000), "p2");
        // This message has type 5 and no expiry, and it is not shown.
        PushMessageHandler.handlePushMessage(app, push(3, 5, null, 0), "p3");
        assertEquals(1, notifications.size());
    }

    /** Tapping the notification opens the home screen, then the message's link (a web link with the user's token). */
    @Test
    public void tapOpensTheLink() throws Exception {
        TikuTestEnv.login(42, "pass-42");
        PushMessageHandler.handlePushMessage(app, push(7, 0, "app://my_course", 0), "p7");
        tapTheLast();
        // the latest start first
        assertEquals(MyCourseActivityV2.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // HomeActivity comes out of the queue after the link's screen, so it was started before
        // it.
        assertEquals(HomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        PushMessageHandler.handlePushMessage(app, push(8, 0, "https://example.org/a", 0), "p8");
        tapTheLast();
        Intent browse = shadow.getNextStartedActivity();
        assertEquals(BrowseActivity.class.getName(), browse.getComponent().getClassName());
        assertEquals("https://example.org/a?token=pass-42", browse.getStringExtra("extra_url"));
        assertEquals(HomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    /** The user taps the last notification: the system sends its intent (to EduPushReceiver). */
    private void tapTheLast() throws PendingIntent.CanceledException {
        // Firing contentIntent stands for the system's delivery on a tap.
        notifications.getAllNotifications().get(notifications.size() - 1).contentIntent.send();
        // The main looper is paused under Robolectric, so the receiver only runs once idle()
        // drains its queue.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static String push(long msgId, int type, String url, long expTime) {
        return "{\"msgId\":" + msgId + ",\"evType\":" + type + ",\"data\":{\"title\":\"New paper\",\"content\":\"Try it\","
                + (url == null ? "" : "\"url\":\"" + url + "\",") + "\"exptime\":" + expTime + "}}";
    }
}
