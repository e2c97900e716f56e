package com.ixlelor.tools;

import android.webkit.URLUtil;

/**
 * 网络地址判断
 */
public class NetWorkInfo {

    private NetWorkInfo() {
    }

    /**
     * 是否为 http/https 地址
     */
    public static boolean isUrl(String url) {
        return url != null && URLUtil.isNetworkUrl(url.trim());
    }
}
