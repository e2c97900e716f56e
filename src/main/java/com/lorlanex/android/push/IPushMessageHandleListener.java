/*
 * Callbacks for push events (notification clicks, received messages, shown notifications and
 * command results); HqPushManager holds one instance through its setter and getter.
 */
package com.lorlanex.android.push;

import android.content.Context;

public interface IPushMessageHandleListener {
    void onNotificationClicked(Context context, String id);

    void onMessageReceived(Context context, String type, String id, String msg);

    void onNotificationShown(Context context, String type, String id, String msg, boolean needNotification);

    void onCommandResult(Context context, String command, String reason, String param);
}
