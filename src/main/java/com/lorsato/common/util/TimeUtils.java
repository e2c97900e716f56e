/*
 * Static helpers that turn millisecond or second timestamps and date strings into display text and
 * back, using the default time zone and locale. Relative formatters compare against the current
 * clock and choose a message by elapsed seconds or by calendar day. isToday, isYesterday,
 * isTomorrow and formatTimeRange all reach isSameDay, which compares year, month and day-of-month
 * fields. formatDuration reuses one static Formatter, buffer and argument array on every call.
 */
package com.lorsato.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.lorsato.R;
import com.yy.android.educommon.log.YLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class TimeUtils {
    /**
     * Output buffer of the shared formatter; formatDuration empties it before each use, since
     * Formatter only appends.
     */
    private static StringBuilder formatBuilder = new StringBuilder();
    private static Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
    /**
     * Five values offered to the duration pattern resources; which of them a pattern actually
     * prints depends on that resource.
     */
    private static final Object[] formatArgs = new Object[5];

    public static String formatDuration(Context context, long durationSec) {
     /* Reuse one Formatter and one StringBuilder across all calls to this method */
        String durationFormat = context.getString(durationSec >= 3600 ? R.string.durationformatlong : R.string.durationformatshort);

        // Without this reset, the text from the previous call would stay in front of the new
        // result.
        formatBuilder.setLength(0);
        final Object[] timeArgs = formatArgs;
        // Example for 3725 seconds: hours 1, total minutes 62, minute of hour 2, total seconds
        // 3725, second of minute 5.
        timeArgs[0] = durationSec / 3600;
        timeArgs[1] = durationSec / 60;
        timeArgs[2] = (durationSec / 60) % 60;
        timeArgs[3] = durationSec;
        timeArgs[4] = durationSec % 60;

        // toString reads the whole shared builder, which holds only this call's text after the
        // reset.
        return formatter.format(durationFormat, timeArgs).toString();
    }

    public static String formatDateTime(long time) {
        // The long is taken as epoch milliseconds and printed with a 24-hour clock and zero-padded
        // fields in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(time);
    }

    public static Date parseDateTime(String time) {
        // Null or empty input returns null without parsing; malformed text is logged and also
        // yields null, so callers must check for null.
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = null;
        try {
            // DateFormat.parse reads from the start of the string and may leave trailing text
            // unused.
            date = sdf.parse(time);
        } catch (ParseException e) {
            YLog.error("ParseException", e);
        }
        return date;
    }

    /**
     * 将日期字符串 yyyy-MM-dd HH:mm:ss 转为毫秒
     */
    public static long parseDateTimeMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            // 0 is the result for empty or unparsable input, so it cannot be told apart from the
            // epoch instant itself.
            return 0;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            YLog.error("ParseException", e);
            return 0;
        }
        return date.getTime();
    }

    public static boolean isSameDay(Calendar left, Calendar right) {
        // Calendar.DATE is the day of month, so year and month must match too. Both calendars
        // should share a time zone for the answer to mean the same local day.
        return (left.get(Calendar.YEAR) == right.get(Calendar.YEAR))
                && (left.get(Calendar.MONTH) == right.get(Calendar.MONTH))
                && (left.get(Calendar.DATE) == right.get(Calendar.DATE));
    }


    public static boolean isSameDay(long time0, long time1) {
        // Identical instants fall on the same day in any zone, so the calendar work is skipped.
        if (time0 == time1) {
            return true;
        }

        // Both calendars use the default time zone, so the day boundary is local midnight.
        Calendar calendar0 = Calendar.getInstance();
        Calendar calendar1 = Calendar.getInstance();
        calendar0.setTimeInMillis(time0);
        calendar1.setTimeInMillis(time1);

        return isSameDay(calendar0, calendar1);
    }

    public static boolean isYesterday(Calendar time) {
        Calendar yesterday = Calendar.getInstance();
        // add rolls across month and year boundaries, so the first of a month gives the last day
        // of the month before.
        yesterday.add(Calendar.DATE, -1);
        return isSameDay(time, yesterday);
    }

    public static boolean isTomorrow(Calendar time) {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        return isSameDay(time, tomorrow);
    }

    public static boolean isToday(Calendar time) {
        Calendar today = Calendar.getInstance();
        return isSameDay(today, time);
    }

    public static boolean isToday(long time) {
        Calendar timeCal = Calendar.getInstance();
        timeCal.setTimeInMillis(time);
        return isToday(timeCal);
    }

    public static String formatHourMinute(long time) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(time);

        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        int day = date.get(Calendar.DAY_OF_MONTH);
        // HOUR_OF_DAY runs 0 to 23 and is zero-padded, so 9:05 in the evening prints as 21:05 and
        // in the morning as 09:05.
        int hour = date.get(Calendar.HOUR_OF_DAY);
        int minute = date.get(Calendar.MINUTE);
        return String.format("%02d:%02d", hour, minute);
    }

    public static String formatDateHourMinute(long time) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(time);

        int year = date.get(Calendar.YEAR);
        // Calendar months start at 0, hence the +1; month and day print without padding while hour
        // and minute are padded to two digits.
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DAY_OF_MONTH);
        int hour = date.get(Calendar.HOUR_OF_DAY);
        int minute = date.get(Calendar.MINUTE);
        return String.format("%d/%d/%d %02d:%02d", year, month, day, hour,
                minute);
    }

    public static String formatDate(long time) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(time);

        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DAY_OF_MONTH);
        int hour = date.get(Calendar.HOUR_OF_DAY);
        int minute = date.get(Calendar.MINUTE);
        // Only year, month and day reach the output; the time fields are read but not printed.
        return String.format("%d/%d/%d", year, month, day);
    }

    public static String formatMonthDayTime(long time) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(time);

        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DAY_OF_MONTH);
        int hour = date.get(Calendar.HOUR_OF_DAY);
        int minute = date.get(Calendar.MINUTE);
        // The year is left out, so two instants exactly a year apart print the same text.
        return String.format("%d/%d %02d:%02d", month, day, hour,
                minute);
    }

    //按年、月、日比较两个日期
    public static int compareDates(Date date1, Date date2) {
        // These Date getters read fields in the default time zone; getYear counts years since
        // 1900, which orders the same way as the full year.
        int year1 = date1.getYear();
        int month1 = date1.getMonth();
        int day1 = date1.getDate();

        int year2 = date2.getYear();
        int month2 = date2.getMonth();
        int day2 = date2.getDate();

        // Fields are compared from most to least significant, so the time of day never affects the
        // result, which is always -1, 0 or 1.
        if (year1 < year2)
            return -1;
        if (year1 > year2)
            return 1;
        if (month1 < month2)
            return -1;
        if (month1 > month2)
            return 1;
        if (day1 < day2)
            return -1;
        if (day1 > day2)
            return 1;
        return 0;
    }

    /**
     * 两个时间在同一天：MM-dd HH:mm-HH:mm，否则：MM-dd HH:mm～MM-dd HH:mm
     */
    public static String formatTimeRange(long startTime, long endTime) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        SimpleDateFormat hourMinutesFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // The day test runs in the default time zone; on the same day only the end's hour and
        // minute are shown after the dash.
        if (TimeUtils.isSameDay(startTime, endTime)) {
            return format.format(new Date(startTime)) + "-"
                    + hourMinutesFormat.format(new Date(endTime));
        }
        return format.format(new Date(startTime)) + "～" + format.format(new Date(endTime));
    }

    //时间戳单位为秒
    public static String formatTimeAgo(long timestamp) {
        // Converted to seconds to match the unit of timestamp.
        long now = System.currentTimeMillis() / 1000;
        long ago = now - timestamp;

        // A future timestamp gives a negative ago and also lands in this branch.
        if (ago < 60) {
            return "刚刚";
        } else if (ago >= 60 && ago < 3600) {
            // Integer division floors, so 150 seconds gives 2 minutes.
            return ago / 60 + "分钟前";
        } else if (ago >= 3600 && ago < 1 * 24 * 3600) {
            // Flooring again: 7199 seconds gives 1 hour.
            return ago / 3600 + "小时前";
        } else if (ago > 24 * 3600 && ago < 24 * 2 * 3600) {
            // Between one and two days of elapsed time prints the yesterday text; it counts
            // elapsed seconds, not calendar days.
            return "昨天";
        } else {
            // Older timestamps print the date only; the seconds are scaled to milliseconds for
            // Date.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date timeDate = new Date(timestamp * 1000);
            String result = simpleDateFormat.format(timeDate);
            return result;
        }
    }

    //时间戳单位为毫秒，一周以上显示日期
    public static String formatRelativeTime(long time) {
        long now = System.currentTimeMillis();
        // Elapsed milliseconds become whole seconds, truncating toward zero.
        long ago = (now - time) / 1000;

        // Under a minute gives 0 minutes, and a future time also takes this branch.
        if (ago < 3600) {
            return ago / 60 + "分钟前";
        } else if (ago >= 3600 && ago < 24 * 3600) {
            return ago / 3600 + "小时前";
        } else if (ago >= 24 * 3600 && ago < 7 * 24 * 3600) {
            // Whole days, floored: 200000 seconds gives 2 days.
            return ago / (24 * 3600) + "天前";
        }
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(now);
        Calendar timeCal = Calendar.getInstance();
        timeCal.setTimeInMillis(time);
        // From seven days on, the year is printed only when it differs from the current year.
        SimpleDateFormat format = timeCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)
                ? new SimpleDateFormat("M月d日") : new SimpleDateFormat("yyyy年M月d日");
        return format.format(new Date(time));
    }

    //补齐时间戳
    public static String padTimestamp(String str) {
        // Null or empty input returns an empty string rather than throwing.
        if (str == null || "".equals(str)) {
            return "";
        }
        String temp = "00000000000000";
        // Appending zeros and keeping the first 13 characters scales a 10-digit seconds value to
        // milliseconds, so 1234567890 becomes 1234567890000; a longer string is cut to 13
        // characters.
        str += temp;
        StringBuffer buf = new StringBuffer(str);
        str = buf.substring(0, 13);
        return str;
    }

    /**
     * @param timeStamp：毫秒时间戳
     * @param formatterStr：格式化样式 样式包括: 如formatterStr = "yyyy年M月d日 HH:mm:ss";
     * @return 格式化后的时间，出错时返回空字符串
     */
    public static String formatSmartTime(String timeStamp, String formatterStr) {
        if (timeStamp == null || "".equals(timeStamp)) {
            return "";
        }
        try {
            // Padding lets a seconds timestamp work here as well; a non-numeric string makes
            // parseLong throw, which the catch below turns into an empty result.
            timeStamp = TimeUtils.padTimestamp(timeStamp);
            long time = Long.parseLong(timeStamp);
            long timeInterval = System.currentTimeMillis() - time;
            // A future time gives a negative interval and also prints the just-now text.
            if (timeInterval < 60 * 1000) {
                return "刚刚";
            } else if (timeInterval < 60 * 60 * 1000) {
                return timeInterval / 1000 / 60 + "分钟前";
            } else {
                SimpleDateFormat timeFormat;
                Calendar cal = Calendar.getInstance();
                Calendar beforeCal = Calendar.getInstance();
                beforeCal.setTimeInMillis(time);
                // Matching now's calendar day picks the today prefix; both calendars use the
                // default time zone.
                if (beforeCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                        && beforeCal.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                        && beforeCal.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)) {
                    return new SimpleDateFormat("今天 HH:mm").format(beforeCal.getTime());
                } else if (beforeCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                        && beforeCal.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                        && beforeCal.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH) - 1) {
                    return new SimpleDateFormat("昨天 HH:mm").format(beforeCal.getTime());
                } else if (beforeCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {

                    // A non-empty caller pattern replaces the default both for earlier days of
                    // this year and for older years.
                    if (formatterStr != null && !formatterStr.equalsIgnoreCase(""))
                        timeFormat = new SimpleDateFormat(formatterStr);
                    else
                        timeFormat = new SimpleDateFormat("M月d日 HH:mm:ss");
                } else {

                    if (formatterStr != null && !formatterStr.equalsIgnoreCase(""))
                        timeFormat = new SimpleDateFormat(formatterStr);
                    else
                        timeFormat = new SimpleDateFormat("yyyy年M月d日 HH:mm:ss");
                }

                // Reached only for times that matched neither today nor yesterday, using the
                // pattern chosen in one of the two branches above.
                return timeFormat.format(beforeCal.getTime());
            }
        } catch (Exception e) {
            // Any exception, including an invalid caller pattern rejected by the SimpleDateFormat
            // constructor, ends in the empty string below.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @param timeStamp：毫秒时间戳，不足13位时补齐
     * @return 今天显示 HH:mm，其余显示 yyyy-MM-dd HH:mm，出错时返回空字符串
     */
    public static String formatChatTime(String timeStamp) {
        if (timeStamp == null || "".equals(timeStamp)) {
            return "";
        }
        try {
            // timeStamp的转换
            timeStamp = TimeUtils.padTimestamp(timeStamp);
            // The padded 13-digit value is read as epoch milliseconds; non-numeric input throws
            // and is caught below.
            long time = Long.parseLong(timeStamp);
            long timeInterval = System.currentTimeMillis(); // 当前时间
            Calendar cal = Calendar.getInstance();// 当前时间
            Calendar cal0 = Calendar.getInstance(); // timeStamp
            cal0.setTimeInMillis(time);

            // Only the same calendar day gets the bare HH:mm; every later branch uses the same
            // yyyy-MM-dd HH:mm pattern.
            if ((cal0.get(Calendar.YEAR) == cal.get(Calendar.YEAR))
                    && (cal0.get(Calendar.MONTH) == cal.get(Calendar.MONTH))
                    && (cal0.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH))) {
                // 今天
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                String rTime = format.format(cal0.getTime());
                return rTime;

            } else if ((cal0.get(Calendar.YEAR) == cal.get(Calendar.YEAR))
                    && (cal0.get(Calendar.MONTH) == cal.get(Calendar.MONTH))
                    && (cal0.get(Calendar.DAY_OF_MONTH)) == cal.get(Calendar.DAY_OF_MONTH) - 1) {
                // 昨天
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String rTime = format.format(cal0.getTime());
                return rTime;

            } else if (cal0.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
                // 当年
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String rTime = format.format(cal0.getTime());
                return rTime;

            } else {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String rTime = format.format(cal0.getTime());
                return rTime;
            }
        } catch (Exception e) {
            // Parse failures end here and the caller gets an empty string.
            e.printStackTrace();
            return "";
        }
    }

    //将 Date 格式化为 yyyy-MM-dd HH:mm:ss 字符串
    public static String formatDateTime(Date date) {
        // Uses the same pattern as the long overload, so the output parses back through
        // parseDateTime to the second.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(date);
    }
}
