/*
 * Returns byte counts since boot as {all traffic, mobile traffic}, each summing sent and received
 * bytes; callers depend on that order.
 */
package com.ixlelor.risk_manage;

import android.net.TrafficStats;

/**
 * 手机流量
 */
public class TrafficUtils {

    public static long[] getTrafficBytes() {
        // 移动网络的上传与下载流量
        long mobileBytes = TrafficStats.getMobileTxBytes() + TrafficStats.getMobileRxBytes();
        // 系统从启动至现在所有的上传与下载流量
        long allTrafficBytes = TrafficStats.getTotalTxBytes() + TrafficStats.getTotalRxBytes();
        return new long[]{allTrafficBytes, mobileBytes};
    }
}
