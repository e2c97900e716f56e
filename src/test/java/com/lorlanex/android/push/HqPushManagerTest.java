package com.lorlanex.android.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;

import com.ibm.mqtt.MqttSubackEx;
import com.ibm.mqtt.MqttSubscribeEx;
import appserver.PushServer;
import com.ibm.mqtt.MqttUtils;
import com.lorlanex.android.push.mi.MiPushReceiver;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.TikuTestEnv;
import com.lorlanex.android.tiku.push.HQPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/**
 * Push as TikuApp starts it: the push server named by the meta-data push.url (a local server
 * here) learns the signed-in user and his topics, and a message from the push service becomes a
 * notification whose receipt goes back to the push server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HqPushManagerTest {

    @Test
    public void userAndTopicReachThePushServerAndMessagesShow() throws Exception {
        // try-with-resources closes the server even when an assert fails.
        try (PushServer server = new PushServer()) {
            // Packets are answered by type; null sends no reply. Only types 1, 29 and 33 get one.
            server.rule = packet -> {
                switch (packet.type) {
                    case 1:
                        return PushServer.connack(0);
                    case 29: {
                        MqttSubackEx ack = new MqttSubackEx();
                        // The ack is built from the subscribe packet it answers.
                        ack.a(new MqttSubscribeEx(packet.data, packet.offset).d());
                        return ack.j();
                    }
                    case 33:
                        // Type 33 is answered with a type 34 frame built from the packet's own
                        // contents.
                        return PushServer.frame(34, MqttUtils.a(MqttUtils.a(MqttUtils.d(packet.data, packet.offset)),
                                MqttUtils.a((short) 0)));
                    default:
                        return null;
                }
            };
            Application base = RuntimeEnvironment.getApplication();
            // The meta-data has to be in place before initPush reads push.url.
            shadowOf(base.getPackageManager()).getInternalMutablePackageInfo(base.getPackageName())
                    .applicationInfo.metaData.putString("push.url", server.url());
            HqPushManager.serverUrl = null; // no "push.url" setting replaces the meta-data
            // Permission and ANDROID_ID are set before initPush runs, so it finds them.
            shadowOf(base).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            Settings.Secure.putString(base.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b8c1d9e7a3046");
            TikuApp app = TikuTestEnv.attach();
            TikuTestEnv.run(app, "initPush");

            // the push service has registered the app: the receiver makes the push client
            MiPushCommandMessage registered = new MiPushCommandMessage();
            set(registered, "command", "register");
            set(registered, "commandArguments", Collections.singletonList("reg-1"));
            // The push client only exists once the registration result has come in.
            new MiPushReceiver().onReceiveRegisterResult(app, registered);
            assertNotNull(HqPushManager.getInstance().getPushClient());

            HQPushClient.setAlias(app, 42);
            // setAlias sends a type 1 packet holding the user id as a long.
            assertTrue(server.next(1).holds(MqttUtils.a(42L)));
            HQPushClient.setTag(app, "exam-7");
            PushServer.Packet packet = server.next(29);
            MqttSubscribeEx subscribe = new MqttSubscribeEx(packet.data, packet.offset);
            assertArrayEquals(new String[]{"exam-7"}, subscribe.j);
            // The subscribe carries the tag and, in n, the alias 42 set above.
            assertEquals(42, subscribe.n);

            MiPushMessage message = new MiPushMessage();
            set(message, "title", "push-1");
            set(message, "content", "{\"msgId\":9,\"evType\":0,\"data\":{\"title\":\"New paper\",\"content\":\"Try it\"}}");
            new MiPushReceiver().onReceivePassThroughMessage(app, message);
            List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                    .getAllNotifications();
            assertEquals(1, shown.size());
            assertEquals("New paper", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
            PushServer.Packet report = server.next(33);
            // The receipt names its event and the msgId as the text "9".
            assertTrue(report.holds(MqttUtils.a("msg_received")));
            assertTrue(report.holds(MqttUtils.a("9")));
        }
    }

    /** The push service's fields are filled by the service itself; the test plays its part. */
    private static void set(Object target, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared on the target's own class, not on its
        // superclasses.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
