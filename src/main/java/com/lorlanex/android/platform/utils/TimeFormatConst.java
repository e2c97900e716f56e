/*
 * Shared SimpleDateFormat patterns for dates and times. Formatters built without an explicit
 * Locale take the default locale when the class initializes, just as the ones that pass
 * Locale.getDefault() do. SimpleDateFormat holds mutable state, so concurrent callers of one
 * shared instance need their own synchronization.
 */
package com.lorlanex.android.platform.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormatConst {

    /**
     * 日期格式YYYY-MM-DD字符串格式化器
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * 日期格式MM/DD HH:mm字符串格式化器
     */
    public static final SimpleDateFormat MONTH_DAY_TIME_FORMAT = new SimpleDateFormat("MM/dd HH:mm");

    /**
     * 日期格式YYYY/MM/DD字符串格式化器
     */
    public static final SimpleDateFormat SLASH_DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd");

    /**
     * 日期格式YYYY-MM-DD HH:mm:ss字符串格式化器
     */
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * 中文日期 MM月 dd日 HH:mm 字符串格式化器
     */
    public static final SimpleDateFormat CHINESE_MONTH_DAY_TIME_FORMAT = new SimpleDateFormat("MM月 dd日 HH:mm");
}
