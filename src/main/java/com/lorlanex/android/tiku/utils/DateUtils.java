/*
 * Formats millisecond timestamps and durations into display strings and compares calendar dates.
 * Each method builds its SimpleDateFormat per call in the device's default time zone, so results
 * follow the device's locale and zone. Apart from the public hour field, the class keeps no state.
 */
package com.lorlanex.android.tiku.utils;

import com.lorsato.common.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/*******************************************************************************
 * 功能描述: 日期帮助类
 * 应用权限：无
 ******************************************************************************/
public class DateUtils {
    /**
     * Evaluates to 86,400,000 milliseconds, the length of 24 hours.
     */
    public static int hour = 1000 * 60 * 60 * 24;

    /**
     *返回视频时长
     * @param duration 毫秒
     * @return
     */
    public static  String generateTime(long duration) {
        // Hours are not wrapped at 24, and the hour field appears only when nonzero. Example:
        // 3,725,000 ms is 3725 s, giving 5 s, 62 % 60 = 2 min and 1 h, so the result is
        // "01:02:05"; 65,000 ms gives "01:05".
        int totalSeconds = (int) (duration / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String
                .format("%02d:%02d", minutes, seconds);
    }

    /**
     * 根据开始结束时间获得课程开课时间
     * 同一天：2016/05/10 12:00-13:00
     * 跨天：2016/05/10 12:00～2016/05/11 13:00
     *
     * @param startTime 时间戳
     * @param endTime 时间戳
     * @return
     */
    public static String getClassDuration(long startTime, long endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String classDuration;
        // When TimeUtils.isSameDay reports a single day, the end shows only its time after a
        // hyphen. Otherwise both full stamps are joined with a full-width tilde.
        if (TimeUtils.isSameDay(startTime, endTime)) {
            classDuration = format.format(new Date(startTime)) + "-" + timeFormat.format(new Date(endTime));
        } else {
            classDuration = format.format(new Date(startTime))
                    + "～"
                    + format.format(new Date(endTime));
        }
        return classDuration;
    }

    public static String getClassDurationNew(long startTime, long endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        String classDuration;
        // Same split as getClassDuration but with dates only, so a single day yields one date.
        if (TimeUtils.isSameDay(startTime, endTime)) {
            classDuration = format.format(new Date(startTime));
        } else {
            classDuration = format.format(new Date(startTime))
                    + "～"
                    + format.format(new Date(endTime));
        }
        return classDuration;
    }


    /**
     * 格式化日期
     *
     * @param mtime
     * @return
     */
    public static String getYYYYMMDDStingDate(long mtime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // SimpleDateFormat.format(Object) accepts a Number and treats it as epoch milliseconds, so
        // the long is autoboxed and formatted directly.
        return formatter.format(mtime);
    }


    /**
     * 格式化日期
     *
     * @param mtime
     * @return
     */
    public static String getYYYYMMDDhhmmssStingDate(long mtime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(mtime);
    }

    /**
     * 比较两个日期是否属于同一天
     * @return
     */
    public static boolean sameDate(Calendar a, Calendar b) {
        // Compares the year, month and day-of-month fields, each read in its own Calendar's time
        // zone; time of day is ignored.
        return a.get(Calendar.MONTH) == b.get(Calendar.MONTH) &&
                a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
                a.get(Calendar.DATE) == b.get(Calendar.DATE);
    }
}
