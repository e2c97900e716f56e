package com.lorlanex.android.tiku.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知渠道和通知权限
 */
public class NotificationUtils {

    /** 推送和提醒消息的渠道 */
    public static final String CHANNEL_MESSAGE_PUSH = "tiku_message_push_channel";

    private NotificationUtils() {
    }

    public static NotificationManager get(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static void createChannels(Context context) {
        // Channels exist only from Android O. Below that, nothing is created and the channel id
        // given to notifications is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Once the channel exists, calling this again does not change its importance.
            NotificationChannel channel = new NotificationChannel(CHANNEL_MESSAGE_PUSH, "消息推送",
                    NotificationManager.IMPORTANCE_HIGH);
            get(context).createNotificationChannel(channel);
        }
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void goToNotificationSettings(Context context) {
        Intent intent;
        // The per-app notification page exists only from O; older versions open the app details
        // page instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK so any Context, not only an Activity, can start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
