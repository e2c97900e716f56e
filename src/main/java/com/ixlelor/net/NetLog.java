package com.ixlelor.net;

import com.ixlelor.base.Logger2;

/**
 * 网络层日志，经由 {@link NetConfig} 设置的结果记录器输出
 */
public class NetLog {
    private static final String TAG = "FqlPaySDK-Network";

    public static void log(String tag, String msg) {
        if (NetConfig.getLogger() != null) {
            NetConfig.getLogger().logError(tag, msg);
        } else {
            Logger2.error(TAG, tag + " " + msg);
        }
    }
}
