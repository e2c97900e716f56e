/*
 * Callbacks MetricsService uses to ask the host for a system status string and to signal a
 * warning.
 */
package com.zaltenex.metrics;

public interface MetricsListener {

    /**
     * 获取系统当前状态信息
     */
    String getSystemStatus();

    /**
     * 告警回调
     */
    void onWarning();
}
