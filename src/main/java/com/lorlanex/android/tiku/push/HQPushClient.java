/*
 * Static helpers that forward alias, tag and context calls to the push client held by
 * HqPushManager, and do nothing when no client is available.
 */
package com.lorlanex.android.tiku.push;

import android.content.Context;

import com.lorlanex.android.push.HqPushManager;
import com.lorlanex.android.push.IPushClient;

public class HQPushClient {

    /**
     * Binds the context using the user id turned into its decimal string; for example, uid 42
     * becomes "42".
     */
    public static void setAlias(Context context, long uid) {
        IPushClient pushClient = HqPushManager.getInstance().getPushClient();
        if (pushClient != null)
            pushClient.bindContext(context, String.valueOf(uid));
    }

    public static void setTag(Context context, String cid) {
        IPushClient pushClient = HqPushManager.getInstance().getPushClient();
        if (pushClient != null)
            pushClient.subscribe(context, cid);
    }

    public static void resumePush(Context context) {
        IPushClient pushClient = HqPushManager.getInstance().getPushClient();
        if (pushClient != null)
            pushClient.unbindContext(context);
    }

    public static void removeTag(Context context, String cid) {
        IPushClient pushClient = HqPushManager.getInstance().getPushClient();
        if (pushClient != null)
            pushClient.subscribe(context, cid);
    }
}
