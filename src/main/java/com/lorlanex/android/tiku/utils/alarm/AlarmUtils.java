package com.lorlanex.android.tiku.utils.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lorlanex.android.tiku.receiver.NotificationReceiver;

import java.util.Calendar;

/**
 * 每日一练提醒的闹钟：每天 20:00 向 NotificationReceiver 发送 DAY_EXERCISE_NOTIFICATION，
 * 收到后再设下一次。
 */
public class AlarmUtils {

    private static final int REQUEST_CODE_DAY_EXERCISE = 1001;
    private static final int REMIND_HOUR = 20;

    private AlarmUtils() {
    }

    /**
     * The same request code and action on create and cancel make cancel match the scheduled alarm.
     * FLAG_UPDATE_CURRENT makes a new alarm replace the old one.
     */
    private static PendingIntent dayExerciseIntent(Context context) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.setAction(context.getPackageName() + ".DAY_EXERCISE_NOTIFICATION");
        return PendingIntent.getBroadcast(context, REQUEST_CODE_DAY_EXERCISE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void createDayExerciseAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, REMIND_HOUR);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // If 20:00 today has passed, or is exactly now, the alarm moves to 20:00 tomorrow.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // From KitKat, set() may be delayed by batching, so setExact keeps the 20:00 time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), dayExerciseIntent(context));
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), dayExerciseIntent(context));
        }
    }

    public static void cancelAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(dayExerciseIntent(context));
        }
    }
}
