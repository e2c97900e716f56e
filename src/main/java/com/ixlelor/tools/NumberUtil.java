package com.ixlelor.tools;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字、字符串的常用处理
 */
public class NumberUtil {

    private NumberUtil() {
    }

    /**
     * 保留指定位数的小数（四舍五入，去掉末尾的0），例如 format(116.4, 6) 为 "116.4"
     */
    public static String format(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        BigDecimal decimal = new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros();
        return decimal.toPlainString();
    }

    public static String getStackTrace(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * @return 解析失败时为null
     */
    public static Integer parseInteger(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
