package com.lorlanex.android.platform.utils;

import android.net.Uri;

/**
 * 读取 Uri 里的数字参数；参数缺失或不是数字时抛出 NumberFormatException
 */
public class UriUtils {

    public static int getIntQueryParameter(Uri uri, String key) {
        // A missing key gives null here, and parseInt rejects null with NumberFormatException too,
        // so both failures surface the same way.
        return Integer.parseInt(uri.getQueryParameter(key));
    }

    public static long getLongQueryParameter(Uri uri, String key) {
        return Long.parseLong(uri.getQueryParameter(key));
    }
}
