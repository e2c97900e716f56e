package com.lorlanex.android.platform.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则匹配
 */
public class RegExpUtils {

    /**
     * The fraction needs digits after the dot, so "12." matches only "12".
     */
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");
    /**
     * A letter must follow "<" or "</", so "a < b" and "<3" are not tags.
     */
    private static final Pattern HTML_TAG = Pattern.compile("<\\s*/?\\s*[a-zA-Z][^>]*>");

    /**
     * @return 文本中第一个数字（可带小数）的区间 [start, end)；没有数字时为 [0, 0]
     */
    public static int[] findNumberRange(String text) {
        // text must not be null. Example: "ab12.5" gives [2, 6].
        Matcher matcher = NUMBER.matcher(text);
        if (matcher.find()) {
            return new int[]{matcher.start(), matcher.end()};
        }
        // start == end signals no match.
        return new int[]{0, 0};
    }

    /**
     * 是否含有 HTML 标签
     */
    public static boolean isHtml(String text) {
        return text != null && HTML_TAG.matcher(text).find();
    }
}
