/*
 * Date and time helpers. parseDate turns offset timestamps with fractions of varying length into a
 * Date. Small methods format epoch milliseconds with SimpleDateFormat patterns, and others turn
 * second counts into relative or clock-style text. formatTimeSince, formatTimeSpan and
 * formatTimeBetween all end in formatTimeAgo after converting their inputs to seconds. The
 * Calendar helpers change the Calendar they are given and return its new time; getNextWeekStart
 * relies on getWeekStart doing so.
 */
package com.lorsato.utils;

import android.annotation.SuppressLint;
import android.text.format.DateUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * 解析时间 示例：2017-09-13T03:43:10.3370000+08:00
     *
     * @param timeStr 时间字符串
     * @return Date
     */
    @SuppressLint("SimpleDateFormat")
    public static Date parseDate(String timeStr) {
        // Expects at least the 19 characters of yyyy-MM-ddTHH:mm:ss, since each path that keeps
        // the plain format cuts the string to that length. A zone sign after index 19 marks a
        // fraction and an offset, and the fraction pattern gets one S per digit. Input that cannot
        // be parsed is printed and gives null.
        int lastColonIdx = timeStr.lastIndexOf(':');
        int lastPlusIndex = timeStr.lastIndexOf('+');
        // Without a '+', the last '-' is taken as the offset sign. For a string with no offset,
        // that is the date's own dash at index 7, which is not past 19, so the plain branch runs.
        if (lastPlusIndex <= 0) {
            lastPlusIndex = timeStr.lastIndexOf('-');
        }
        String format = "yyyy-MM-dd'T'HH:mm:ss";
        if (lastPlusIndex > 19) {
            //有毫秒
            String millisFormat = "yyyy-MM-dd'T'HH:mm:ss.";
            if (timeStr.contains("GMT")) {
                int gmtIdx = timeStr.indexOf("GMT");
                int milSecIdx = gmtIdx - 20;
                if (milSecIdx < 0) {
                    throw new RuntimeException("格式不正确：" + timeStr);
                }
                for (int i = 0; i < milSecIdx; i++) {
                    millisFormat += "S";
                }
                millisFormat += "Z";
                // In the GMT branch, the colon form keeps the text unchanged. The four-character
                // offset form below drops the "GMT" letters so the offset follows the fraction
                // directly.
                if (lastColonIdx > lastPlusIndex && lastPlusIndex + 5 == timeStr.length() - 1) {
                    //时间最后有冒号
                    format = millisFormat;
                } else if (lastColonIdx < lastPlusIndex) {
                    if (lastPlusIndex + 4 != timeStr.length() - 1) {
                        //时间最后没有冒号，去除最后面一些字符串 例如 2017-05-06T15:42:22.5151389+081
                        timeStr = timeStr.substring(0, 19);
                    } else {
                        timeStr = timeStr.substring(0, gmtIdx) + timeStr.substring(gmtIdx + 3, timeStr.length());
                        format = millisFormat;
                    }
                } else {
                    //没有毫秒
                    timeStr = timeStr.substring(0, 19);
                }
            } else {
                int milSecIdx = lastPlusIndex - 20;
                if (milSecIdx < 0) {
                    throw new RuntimeException("格式不正确：" + timeStr);
                }
                if (milSecIdx > 3) {
                    // Only the first three fraction digits are kept, since S counts milliseconds.
                    int extra = milSecIdx - 3;
                    // For "2017-09-13T03:43:10.3370000+08:00" the sign is at 27, giving 7 fraction
                    // digits. This keeps "2017-09-13T03:43:10.337" and splices the offset back on.
                    // The four dropped digits move the sign index from 27 to 23 and the colon from
                    // 30 to 26.
                    timeStr = timeStr.substring(0, 23) + timeStr.substring(lastPlusIndex);
                    if (lastColonIdx > lastPlusIndex) {
                        lastColonIdx -= extra;
                    }
                    lastPlusIndex -= extra;
                    milSecIdx = 3;
                }
                for (int i = 0; i < milSecIdx; i++) {
                    millisFormat += "S";
                }
                millisFormat += "Z";
                // Here the sign is at 23 and the string ends at index 28 = 23 + 5, so the offset
                // has the "+08:00" shape. Removing the colon gives "+0800", which pattern Z reads
                // with yyyy-MM-dd'T'HH:mm:ss.SSSZ.
                if (lastColonIdx > lastPlusIndex && lastPlusIndex + 5 == timeStr.length() - 1) {
                    //时间最后有冒号，去除冒号
                    timeStr = timeStr.substring(0, lastColonIdx) + timeStr.substring(lastColonIdx + 1, timeStr.length());
                    format = millisFormat;
                } else if (lastColonIdx < lastPlusIndex) {
                    // When the colon comes before the sign, only an offset of exactly four
                    // characters after it, such as "+0800", keeps the fraction format. Any other
                    // length falls back to the whole-second prefix.
                    if (lastPlusIndex + 4 != timeStr.length() - 1) {
                        //时间最后没有冒号，去除最后面一些字符串 例如 2017-05-06T15:42:22.5151389+081
                        timeStr = timeStr.substring(0, 19);
                    } else {
                        format = millisFormat;
                    }
                } else {
                    //没有毫秒
                    timeStr = timeStr.substring(0, 19);
                }
            }
        } else {
            timeStr = timeStr.substring(0, 19);
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        Date d = null;
        try {
            d = dateFormat.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * SimpleDateFormat.format accepts the long as a Number holding epoch milliseconds, here and in
     * the other formatters that pass l directly.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDate(long l) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return format.format(l);
    }

    /**
     * 计算时间前
     */
    public static String formatTimeAgo(long timeBetween) {
        // timeBetween is in seconds, and only the largest nonzero unit is shown. 7500 gives 0 days
        // and 2 hours, so "2小时之前". 250 gives 4 minutes, under 5, so "刚刚". The day count is not
        // capped.
        StringBuilder sb = new StringBuilder();
        long minutes = 60;
        long hours = 3600;
        long days = 86400;
        long dayCount = timeBetween / days;
        long hourCount = timeBetween % days / hours;
        long minuteCout = timeBetween % hours / minutes;
        if (dayCount == 0) {
            if (hourCount == 0) {
                if (minuteCout < 5) {
                    sb.append("刚刚");
                } else {
                    sb.append(minuteCout);
                    sb.append("分钟之前");
                }
            } else {
                sb.append(hourCount);
                sb.append("小时之前");
            }
        } else {
            sb.append(dayCount);
            sb.append("天之前");
        }
        return sb.toString();
    }

    /**
     * 格式化成yyyy-MM-dd HH:mm字符串
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDateMinutes(long l) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(l);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDotDate(long l) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(l);
    }

    /**
     * 格式化成MM-dd HH:mm字符串
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatMonthDayTime(long l) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(l);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatIsoDate(long l) {
        Date date = new Date(l);
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return mSimpleDateFormat.format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatChineseDateHour(long l) {
        Date date = new Date(l);
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH时");
        return mSimpleDateFormat.format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatChineseDateTime(long l) {
        Date date = new Date(l);
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH:mm时");
        return mSimpleDateFormat.format(date);
    }

    /**
     * utc is epoch seconds, scaled to milliseconds to compare with now. A past time gives -1; a
     * future one gives the whole days left, truncated, so 36 hours ahead gives 1.
     */
    public static int daysUntil(long utc) {
        long nowMillis = System.currentTimeMillis();
        long millisUntil = utc * 1000 - nowMillis;
        if (millisUntil < 0) {
            return -1;
        }
        return (int) (millisUntil / DateUtils.DAY_IN_MILLIS);
    }

    public static String formatTimeSince(long utc) {
        long nowMillis = System.currentTimeMillis();
        return formatTimeSpan(utc, nowMillis / 1000);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatChineseMonthDayTime(long l) {
        Date date = new Date(l);
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        return mSimpleDateFormat.format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatClock(long l) {
        Date date = new Date(l);
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm");
        return mSimpleDateFormat.format(date);
    }

    public static String formatHourCount(long utc) {
        int minutes = (int) (utc / 60);
        int hours = (int) (minutes / 60);
        return String.valueOf(hours) + "";
    }

    /**
     * Seconds are cut to whole minutes before dividing, so 5459 seconds is 90 minutes and gives
     * "1.5".
     */
    public static String formatHours(long utc) {
        int minutes = (int) (utc / 60);
        float hours = minutes / 60.0F;
        DecimalFormat df = new DecimalFormat("##0.0");
        return df.format(hours);
    }

    /**
     * _seconds holds milliseconds and is divided by 1000 first. 3725000 gives 62 minutes and 5
     * seconds, which becomes "01:02:05" with "时". 65000 has no hours and gives "01:05" with "分".
     * The second element names the largest unit shown.
     */
    public static String[] formatDurationParts(long _seconds) {
        String time_leftC = "";
        long totalSeconds = _seconds / 1000;
        int minutes = (int) (totalSeconds / 60);
        int seconds = (int) (totalSeconds % 60);
        int hours = 0;
        hours = (int) (minutes / 60);
        if (hours > 0) {
            minutes = minutes % 60;
        }

        if (hours > 0) {
            time_leftC = hours < 10 ? "0" + hours + ":" : "" + hours + ":";
        }
        time_leftC = minutes < 10 ? time_leftC + "0" + minutes : time_leftC + "" + minutes;

        time_leftC = seconds < 10 ? time_leftC + ":0" + seconds : time_leftC + ":" + seconds;
        return new String[]{time_leftC, hours > 0 ? "时" : "分"};

    }

    /**
     * Also takes milliseconds, and minutes are not wrapped into hours: 3725000 gives "62:05".
     */
    public static String formatMinutesSeconds(long _seconds) {
        String timeLeft = "";
        long totalSeconds = _seconds / 1000;
        int minutes = (int) (totalSeconds / 60);
        int seconds = (int) (totalSeconds % 60);
        timeLeft = minutes < 10 ? timeLeft + "0" + minutes : timeLeft + "" + minutes;
        timeLeft = seconds < 10 ? timeLeft + ":0" + seconds : timeLeft + ":" + seconds;
        return timeLeft;
    }

    public static String formatRange(long start, long end) {
        String r = "";
        if (end - start > 24 * 60 * 60 * 1000) {
            r = formatMonthDayTime(start) + "-" + formatMonthDayTime(end);
        } else {
            r = formatMonthDayTime(start) + "-" + formatMonthDayTime(end);
        }
        return r;

    }

    /**
     * 某一天所在的周的下一周的开始时间
     */
    public static Date getNextWeekStart(Calendar c) {
        // getWeekStart first moves c to its week start, then seven days are added, so c itself
        // ends on the next week start at midnight.
        c.setTime(getWeekStart(c));
        c.add(Calendar.DAY_OF_WEEK, 7);
        return c.getTime();
    }

    /**
     * 是某一天所在月份的结束时间
     */
    public static Date getMonthEnd(Calendar c) {
        // Moves c to the last day of its month at midnight, then sets the hour to 24. A lenient
        // calendar, the default, rolls that into 00:00 on the first day of the next month, so
        // February 2024 ends at 1 March 00:00.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, 24);
        return c.getTime();
    }

    /**
     * 是某一天所在的周的开始时间
     */
    public static Date getWeekStart(Calendar c) {
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
        // DAY_OF_WEEK 1 is Calendar.SUNDAY, so the week is taken to start on Sunday at midnight.
        c.set(Calendar.DAY_OF_WEEK, 1);
        return c.getTime();
    }

    /**
     * 是某一天所在月份的开始时间
     */
    public static Date getMonthStart(Calendar c) {
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }


    @SuppressLint("SimpleDateFormat")
    public static String formatMonthDay(long l) {
        return new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(l);
    }

    /**
     * 按 b - a 的时间差格式化
     */
    public static String formatTimeBetween(Date a, Date b) {
        // Divides the millisecond difference by 1000 so formatTimeAgo gets seconds; b before a
        // gives a negative span.
        return formatTimeAgo((b.getTime() - a.getTime()) / 1000);
    }

    public static String formatTimeSpan(long utcFrom, long utcTo) {
        return formatTimeAgo((utcTo - utcFrom));
    }
}
