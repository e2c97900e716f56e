package com.lorlanex.android.platform.utils.permission;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import java.util.TimeZone;

/**
 * 向系统日历写入 / 删除提醒事件（需已获得日历读写权限）
 */
public class CalendarReminderUtils {

    private static final String ACCOUNT_NAME = "tiku_calendar";
    private static final String ACCOUNT_DISPLAY_NAME = "学习提醒";

    /**
     * 添加一个日历事件
     *
     * @param reminderTime    开始时间（毫秒）
     * @param endTime         结束时间（毫秒）
     * @param remind          是否在开始前提醒
     * @param previousMinutes 提前提醒的分钟数
     * @return 是否写入成功
     */
    public static boolean addReminder(Context context, String title, String description, long reminderTime,
                                      long endTime, boolean remind, int previousMinutes) {
        if (context == null) {
            return false;
        }
        long calendarId = obtainCalendarAccount(context);
        if (calendarId < 0) {
            return false;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.DTSTART, reminderTime);
        event.put(CalendarContract.Events.DTEND, Math.max(endTime, reminderTime));
        event.put(CalendarContract.Events.HAS_ALARM, remind ? 1 : 0);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            return false;
        }
        if (remind) {
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
            reminder.put(CalendarContract.Reminders.MINUTES, previousMinutes);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            return context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        }
        return true;
    }

    public static boolean addCalendarEvent(Context context, String title, String description, long reminderTime,
                                           long endTime, boolean remind, int previousMinutes) {
        return addReminder(context, title, description, reminderTime, endTime, remind, previousMinutes);
    }

    /**
     * 删除标题为 title 的全部日历事件
     */
    public static void clearReminders(Context context, String title) {
        if (context == null || TextUtils.isEmpty(title)) {
            return;
        }
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + " = ?", new String[]{title});
    }

    /**
     * @return 可写入的日历账户 id；没有时新建一个本地账户，失败返回 -1
     */
    private static long obtainCalendarAccount(Context context) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " >= ?",
                new String[]{String.valueOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR)}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues account = new ContentValues();
        account.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        account.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        account.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        account.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_DISPLAY_NAME);
        account.put(CalendarContract.Calendars.VISIBLE, 1);
        account.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        account.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        account.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        account.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri result = context.getContentResolver().insert(uri, account);
        return result == null ? -1 : ContentUris.parseId(result);
    }
}
