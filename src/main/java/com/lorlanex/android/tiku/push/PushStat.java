/*
 * Reports received and clicked events for a push message id to the push client from HqPushManager.
 * When no client exists, the report is skipped.
 */
package com.lorlanex.android.tiku.push;

import android.content.Context;

import com.lorlanex.android.push.HqPushManager;

public class PushStat {

    public static void reportReceived(Context context, String msgId, String pushId) {
        if(HqPushManager.getInstance().getPushClient() != null) {
            HqPushManager.getInstance().getPushClient().reportReceived(msgId);
        }
    }

    public static void reportClicked(Context context, String msgId, String pushId) {
        if(HqPushManager.getInstance().getPushClient() != null) {
            HqPushManager.getInstance().getPushClient().reportClicked(msgId);
        }
    }
}
