package com.lorlanex.android.platform.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

/**
 * 杂项：BS2 存储签名、应用版本名、按日期范围取起止时间
 */
public class Utils {

    /**
     * BS2 请求签名："accessKey:签名:expires"，签名为 HmacSHA1(secretKey, "方法\nbucket\n对象名\nexpires\n")
     * 的 URL 安全 Base64
     */
    public static String getAuthorization(String method, String objectName, String expires,
                                          String accessKey, String secretKey, String bucketName)
            throws InvalidKeyException, NoSuchAlgorithmException {
        // Each field ends with a newline, expires included, and the server must sign the identical
        // string. For example, "PUT", bucket "b", object "a.jpg" and expires "60" give
        // "PUT\nb\na.jpg\n60\n".
        String content = method + "\n" + bucketName + "\n" + objectName + "\n" + expires + "\n";
        byte[] signature = HmacSha1.hmacSha1(content.getBytes(StandardCharsets.UTF_8),
                secretKey.getBytes(StandardCharsets.UTF_8));
        // URL_SAFE uses - and _ in place of + and /, and NO_WRAP keeps the signature free of line
        // breaks.
        String encoded = Base64.encodeToString(signature, Base64.URL_SAFE | Base64.NO_WRAP);
        return accessKey + ":" + encoded + ":" + expires;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Callers get an empty string, never null, when the package lookup fails.
            return "";
        }
    }

    /**
     * @param dateRangeType "day"、"week" 或 "month"：今天、本周、本月；其它值不限开始时间
     */
    public static long getRangeStartTime(String dateRangeType) {
        Calendar calendar = startOfToday();
        if ("day".equals(dateRangeType)) {
            return calendar.getTimeInMillis();
        } else if ("week".equals(dateRangeType)) {
            // The first day of the week comes from the default locale, so the week starts on
            // Sunday or Monday depending on the device.
            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
            return calendar.getTimeInMillis();
        } else if ("month".equals(dateRangeType)) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            return calendar.getTimeInMillis();
        }
        // Paired with Long.MAX_VALUE from getRangeEndTime, an unknown type means no time limit at
        // all.
        return 0;
    }

    /**
     * @see #getRangeStartTime(String)
     */
    public static long getRangeEndTime(String dateRangeType) {
        Calendar calendar = startOfToday();
        if ("day".equals(dateRangeType)) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        } else if ("week".equals(dateRangeType)) {
            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
            calendar.add(Calendar.WEEK_OF_YEAR, 1);
        } else if ("month".equals(dateRangeType)) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MONTH, 1);
        } else {
            return Long.MAX_VALUE;
        }
        // Ends are inclusive, one millisecond before the next range starts. For example, "day"
        // ends today at 23:59:59.999.
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * @param monthOffset 0 本月，-1 上个月，1 下个月
     */
    public static long getRangeStartTime(int monthOffset) {
        Calendar calendar = startOfToday();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Offsets past December or before January roll into the next or previous year.
        calendar.add(Calendar.MONTH, monthOffset);
        return calendar.getTimeInMillis();
    }

    public static long getRangeEndTime(int monthOffset) {
        // For example, offset 0 ends on the last day of this month at 23:59:59.999, whatever that
        // month's length.
        return getRangeStartTime(monthOffset + 1) - 1;
    }

    /**
     * Midnight in the default time zone, so ranges move when the device time zone changes.
     */
    private static Calendar startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
