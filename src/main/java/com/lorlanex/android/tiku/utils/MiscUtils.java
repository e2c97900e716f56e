package com.lorlanex.android.tiku.utils;

/**
 * 杂项工具
 */
public class MiscUtils {

    private MiscUtils() {
    }

    /**
     * @return 用逗号连接的 id，如 "1,2,3"
     */
    public static String idsToString(int[] ids) {
        // Null and empty arrays both give ""; commas go only between elements, never at the end.
        if (ids == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(ids[i]);
        }
        return sb.toString();
    }
}
