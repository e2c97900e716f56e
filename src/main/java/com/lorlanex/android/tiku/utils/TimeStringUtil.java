package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 倒计时和日期区间的文字
 */
public class TimeStringUtil {

    private static final int COLOR_HIGHLIGHT = Color.parseColor("#FFFF1414");

    private TimeStringUtil() {
    }

    /**
     * @param seconds 剩余秒数
     * @return {天, 时, 分, 秒}
     */
    public static long[] getLessTimeArray(long seconds) {
        // An end time in the past shows as all zeros rather than negative values.
        if (seconds < 0) {
            seconds = 0;
        }
        // E.g. 90061 s gives {1, 1, 1, 1}. Days are not capped, so 100 days show as 100.
        long day = seconds / (24 * 3600);
        long hour = seconds % (24 * 3600) / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        return new long[]{day, hour, minute, second};
    }

    /**
     * 两位数字，不足补 0
     */
    public static String unitFormat(long value) {
        // Only 0-9 get a leading zero; larger or negative values are printed as they are.
        return value >= 0 && value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * 结束时间有的接口给秒（如推荐课程），有的给毫秒（如商品活动），按数量级换成毫秒
     */
    private static long toMillis(long time) {
        // Threshold 1e11: current times in seconds are far below it and in milliseconds far above,
        // so both units end up in milliseconds.
        return time < 100000000000L ? time * 1000 : time;
    }

    /**
     * @param endTime 结束时间（秒或毫秒）
     * @return 如 "1天01:01:01"
     */
    public static String getLessTime(long endTime) {
        // Integer division drops the remainder, so 1999 ms left shows as 00:00:01.
        long[] t = getLessTimeArray((toMillis(endTime) - System.currentTimeMillis()) / 1000);
        return t[0] + "天" + unitFormat(t[1]) + ":" + unitFormat(t[2]) + ":" + unitFormat(t[3]);
    }

    private static SpannableStringBuilder buildCountDown(long millis, int color) {
        long[] t = getLessTimeArray(millis / 1000);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendColored(builder, String.valueOf(t[0]), color);
        builder.append("天");
        appendColored(builder, unitFormat(t[1]) + ":" + unitFormat(t[2]) + ":" + unitFormat(t[3]), color);
        return builder;
    }

    private static void appendColored(SpannableStringBuilder builder, String text, int color) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(span);
    }

    /**
     * @param endTime 结束时间（秒或毫秒），数字标红
     */
    public static SpannableStringBuilder getLessTimeSpannableStringBuilder(Context context, long endTime) {
        SpannableStringBuilder builder = new SpannableStringBuilder("距结束还剩");
        builder.append(buildCountDown(toMillis(endTime) - System.currentTimeMillis(), COLOR_HIGHLIGHT));
        return builder;
    }

    /**
     * @param lessMillis 剩余毫秒数
     * @param color      数字的颜色
     */
    public static SpannableStringBuilder getLessTimeSpannableStringBuilderByWeeklyTest(long lessMillis, int color) {
        return buildCountDown(lessMillis, color);
    }

    public static String getTimeYear(Date startDate) {
        // A new formatter per call, because SimpleDateFormat is not safe to share across threads.
        return new SimpleDateFormat("yyyy", Locale.getDefault()).format(startDate);
    }

    /**
     * @return 从 startDate 到今天的区间，如 "03.01-03.07"
     */
    public static String getTimeInterval(Date startDate) {
        SimpleDateFormat format = new SimpleDateFormat("MM.dd", Locale.getDefault());
        return format.format(startDate) + "-" + format.format(new Date());
    }
}
