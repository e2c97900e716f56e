// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk), a push service that no registry serves and that
// is not rebuilt: written from the project's callers. There is no push service here: registering gets no token (so no register
// result ever arrives), nothing is subscribed and no message is delivered; each call is logged.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("MiPushClient.registerPush: no push service in this build, no token");
    }

    public static void unregisterPush(Context context) {
        Logger.log("MiPushClient.unregisterPush");
    }

    public static void setAlias(Context context, String alias, String category) {
        Logger.log("MiPushClient.setAlias: not sent (no push service)");
    }

    public static void subscribe(Context context, String topic, String category) {
        Logger.log("MiPushClient.subscribe " + topic + ": not sent (no push service)");
    }

    public static void unsubscribe(Context context, String topic, String category) {
        Logger.log("MiPushClient.unsubscribe " + topic);
    }

    /** The topics subscribed with the push service: none. */
    public static List<String> getAllTopic(Context context) {
        return Collections.emptyList();
    }

    public static void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin, String category) {
        Logger.log("MiPushClient.setAcceptTime: not sent (no push service)");
    }
}
