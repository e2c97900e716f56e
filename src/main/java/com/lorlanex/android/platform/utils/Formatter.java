/*
 * Formats counts as 万 or k abbreviations with one decimal, and formats byte sizes in binary units,
 * all through DecimalFormat.
 */
package com.lorlanex.android.platform.utils;

import java.text.DecimalFormat;

public class Formatter {
    /**
     * 将超过一万的数字转化为万表示,如1.8万
     */
    public static String formatWan(long value) {

        // Values below 10000, negatives included, are printed unchanged; for example, 12345
        // becomes 1.2345 and prints as "1.2万".
        if (value >= 10000) {
            DecimalFormat format = new DecimalFormat("##0.0");
            return format.format(value / 10000f) + "万";
        } else {
            return String.valueOf(value);
        }
    }

    /**
     * 将超过一千的数字转化为k表示,如 1000 = 1.0k
     */
    public static String formatThousands(long value) {
        if (value >= 1000) {
            DecimalFormat format = new DecimalFormat("##0.0");
            return format.format(value / 1000f) + "k";
        } else {
            return String.valueOf(value);
        }
    }

    public static String formatFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        // digitGroups is the whole power of 1024 contained in size; for example, for 1536 the log
        // ratio is about 1.06, which gives 1 and prints "1.5 kB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static String formatMegabytes(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        // Always divides by 1024² and labels the result MB, so 1572864 gives "1.50 MB".
        return new DecimalFormat("#,##0.00").format(size / Math.pow(1024, 2)) + " " + units[2];
    }

    public static String formatMegabytesNoUnit(long size) {
        if (size <= 0) return "0";
        return new DecimalFormat("#,##0.00").format(size / Math.pow(1024, 2));
    }
}
