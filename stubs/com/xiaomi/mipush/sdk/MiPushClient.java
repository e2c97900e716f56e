// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk), a push service that no registry serves: written
// from the project's callers, for this one device. Registering gives the app a registration id
// (its register result reaches the app's receiver, as the SDK's does); the messages that the app's
// own push server (the stand-in appserver.PushServer) sends reach the receiver as pass-through
// messages. No vendor server is reached: aliases, topics and accept times are only logged.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class MiPushClient {

    /** The app registered on this device, or null. */
    private static Context registered;

    public static void registerPush(Context context, String appId, String appKey) {
        registered = context.getApplicationContext();
        // Made up locally; the real SDK receives the registration id from Xiaomi's push server.
        String regId = appId + "-" + Integer.toHexString((context.getPackageName() + appKey).hashCode());
        Logger.log("MiPushClient.registerPush: registered " + regId);
        send(new MiPushCommandMessage("register", 0, regId));
    }

    public static void unregisterPush(Context context) {
        Logger.log("MiPushClient.unregisterPush");
        registered = null;
    }

    /**
     * A message that the push server sends to this device: it reaches the registered app's
     * receiver as a pass-through message; false when no app is registered.
     */
    public static boolean deliver(String messageId, String title, String content) {
        if (registered == null) {
            return false;
        }
        send(new MiPushMessage(messageId, title, content));
        return true;
    }

    private static void send(Serializable message) {
        Context context = registered;
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
    }

    public static void setAlias(Context context, String alias, String category) {
        Logger.log("MiPushClient.setAlias " + alias);
    }

    public static void subscribe(Context context, String topic, String category) {
        Logger.log("MiPushClient.subscribe " + topic);
    }

    public static void unsubscribe(Context context, String topic, String category) {
        Logger.log("MiPushClient.unsubscribe " + topic);
    }

    /** The topics subscribed with the push service: none. */
    public static List<String> getAllTopic(Context context) {
        // Always empty, even after subscribe, unlike the real SDK.
        return Collections.emptyList();
    }

    public static void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin, String category) {
        Logger.log("MiPushClient.setAcceptTime " + startHour + ":" + startMin + "-" + endHour + ":" + endMin);
    }
}
