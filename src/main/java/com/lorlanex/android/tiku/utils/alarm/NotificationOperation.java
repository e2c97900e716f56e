package com.lorlanex.android.tiku.utils.alarm;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.utils.NotificationUtils;

/**
 * 发出提醒通知，点击时发送 clickAction 广播（或打开 intent）
 */
public class NotificationOperation {

    private NotificationOperation() {
    }

    public static void showNotification(Context context, String title, String content, Intent intent,
                                        String clickAction) {
        // Without an intent, open the app's launcher intent with its action set to clickAction, or
        // a blank Intent if there is none.
        if (intent == null) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                intent = new Intent();
            }
            intent.setAction(clickAction);
        }
        // All use request code 0, so intents with the same action share one PendingIntent, whose
        // extras the newest call replaces.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationUtils.CHANNEL_MESSAGE_PUSH)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL);
        // Tag clickAction with id 1: a new notification with the same clickAction replaces the one
        // shown.
        NotificationUtils.get(context).notify(clickAction, 1, builder.build());
    }
}
